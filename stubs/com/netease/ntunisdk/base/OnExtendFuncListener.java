// Stand-in for the platform SDK's OnExtendFuncListener: the SDK calls it back; here a run or a test does.
package com.netease.ntunisdk.base;

public interface OnExtendFuncListener {
    void onExtendFuncCall(String json);
}
