package com.easygame.union.api;

/** Stand-in for the channel SDK's order: it keeps each value it is given, by its name. */
public class PayInfo extends RoleInfo {
    public void setPrice(int price) {
        values.put("price", price);
    }

    public void setPriceUnit(int priceUnit) {
        values.put("priceUnit", priceUnit);
    }

    public void setOrderId(String orderId) {
        values.put("orderId", orderId);
    }

    public void setExt1(String ext1) {
        values.put("ext1", ext1);
    }

    public void setExt2(String ext2) {
        values.put("ext2", ext2);
    }

    @Override
    public String toString() {
        return "PayInfo" + values;
    }
}
