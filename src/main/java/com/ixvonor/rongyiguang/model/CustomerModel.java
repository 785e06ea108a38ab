/*
 * A v5 envelope that carries a list of Customer under data, with a getter.
 */
package com.ixvonor.rongyiguang.model;

import com.ixvonor.rongyiguang.bean.Customer;
import java.util.ArrayList;

public class CustomerModel extends BaseModel {
    public ArrayList<Customer> data;
    public ArrayList<Customer> getData() { return data; }
}
