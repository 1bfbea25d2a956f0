// Stand-in for the platform SDK's OnWebViewListener: the SDK calls it back; here a run or a test does.
package com.netease.ntunisdk.base;

public interface OnWebViewListener {
    void OnWebViewNativeCall(String action, String data);
}
