/*
 * Empty listener type for group changes that IMMsgReceiver stores; it declares no methods.
 */
package com.ixvonor.rongyiguang.im;

public interface IMMsgReceiver$IMGroupChangeUIListener {
}
