/*
 * Carries a shopping cart count given once through the constructor.
 */
package com.ixvonor.rongyiguang.event;

/**
 * 更新购物车 数量
 */
public class UpdateShoppingCartCountEvent {
    public int count;

    public UpdateShoppingCartCountEvent(int count) {
        this.count = count;
    }
}
