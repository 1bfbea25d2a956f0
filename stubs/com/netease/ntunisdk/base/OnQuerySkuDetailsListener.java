// Stand-in for the platform SDK's OnQuerySkuDetailsListener: the SDK calls it back; here a run or a test does.
package com.netease.ntunisdk.base;

import java.util.List;

public interface OnQuerySkuDetailsListener {
    void querySkuDetailsFinished(List<SkuDetailsInfo> skuDetails);
}
