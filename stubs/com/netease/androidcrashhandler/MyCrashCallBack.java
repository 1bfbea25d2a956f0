// Stand-in for the crash report SDK's callback, called once a crash has its identity.
package com.netease.androidcrashhandler;

public interface MyCrashCallBack {
    void crashCallBack();
}
