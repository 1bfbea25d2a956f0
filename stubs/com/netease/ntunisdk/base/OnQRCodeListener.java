// Stand-in for the platform SDK's OnQRCodeListener: the SDK calls it back; here a run or a test does.
package com.netease.ntunisdk.base;

public interface OnQRCodeListener {
    void createQRCodeDone(String qrCodeData);
}
