/*
 * Carries a game's purchase request to IChannel.pay, with plain accessors and no validation.
 */
package com.dralevex.sdk.beans;

/***
 * 订单信息，money为金额字符串（元）
 */
public class OrderInfo {

    /**
     * MultiSDKTest sees this reach the channel SDK as cp_order_id and come back as the first
     * argument of onPaySuccess and onPayFailed.
     */
    private String orderId;
    private String cpOrderId;
    /**
     * Kept as text; MultiSDKTest expects "12.345" to arrive on the channel SDK as product_price
     * 12.35f.
     */
    private String money;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Returned unchanged as the ext argument of onPaySuccess, as MultiSDKTest checks with "x".
     */
    private String extString;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getCpOrderId() { return cpOrderId; }
    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public String getExtString() { return extString; }
    public void setExtString(String extString) { this.extString = extString; }
}
