// Stand-in for the platform SDK's OnShareListener: the SDK calls it back; here a run or a test does.
package com.netease.ntunisdk.base;

public interface OnShareListener {
    void onShareFinished(boolean isSuccess);
}
