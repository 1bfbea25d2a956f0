// Stand-in for the platform SDK's OnCodeScannerListener: the SDK calls it back; here a run or a test does.
package com.netease.ntunisdk.base;

public interface OnCodeScannerListener {
    void codeScannerFinish(int code, String extra);
}
