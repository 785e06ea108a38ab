/*
 * Empty Serializable bean; it declares no fields or methods.
 */
package com.ixvonor.rongyiguang.bean;

import java.io.Serializable;

public class Activities implements Serializable {
}
