/*
 * Currency codes for pay. valueOf(int) maps indexes 0 to 4 in declaration order to CNY, HKD, TWD,
 * USD and EUR, and maps any other int, negatives included, to CNY.
 */
package com.netease.leihuo.tracker.constants;

public enum CurrencyUnit {
    CNY, HKD, TWD, USD, EUR;

    public static CurrencyUnit valueOf(int index) {
        switch (index) {
            case 0:
                return CNY;
            case 1:
                return HKD;
            case 2:
                return TWD;
            case 3:
                return USD;
            case 4:
                return EUR;
            default:
                return CNY;
        }
    }
}
