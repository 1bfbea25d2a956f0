// Stand-in for the platform SDK's product details, as a price query hands them back.
package com.netease.ntunisdk.base;

public class SkuDetailsInfo {
    private final String productId;
    private final String price;

    public SkuDetailsInfo(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }
}
