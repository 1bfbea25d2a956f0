// Stand-in for the platform SDK's OnExitListener: the SDK calls it back; here a run or a test does.
package com.netease.ntunisdk.base;

public interface OnExitListener {
    void exitApp();

    void onOpenExitViewFailed();
}
