/*
 * An order handed to SGChargerCommon: order id, item name, amount and result callback, each final
 * and set once without null checks.
 */
package com.bririrex.game.model;

import com.bririrex.game.interf.SGPayCallBackInf;

public class SGPayParam {
    private final String orderId;
    private final String itemName;
    /**
     * SGMoney keeps fen; valueOfRMBYuan gives yuan with two decimals, e.g. 650 fen is 6.50.
     */
    private final SGMoney money;
    private final SGPayCallBackInf payCallback;

    public SGPayParam(String orderId, String itemName, SGMoney money, SGPayCallBackInf payCallback) {
        this.orderId = orderId;
        this.itemName = itemName;
        this.money = money;
        this.payCallback = payCallback;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getItemName() {
        return itemName;
    }

    public SGMoney getMoney() {
        return money;
    }

    public SGPayCallBackInf getPayCallback() {
        return payCallback;
    }
}
