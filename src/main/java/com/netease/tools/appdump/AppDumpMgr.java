/*
 * Wraps a crash-reporting library for a Unity game through static calls. Init must run first: it
 * fetches the handler singleton, its network helper and the default post entity into the three
 * static fields, fills project, appkey and client_v on that entity, and starts crash capture.
 * PostUserInfo and PostMessage then write more parameters into that same shared entity before
 * posting, so values set by one call sit on the object that later calls send.
 */
package com.netease.tools.appdump;

import android.content.Context;
import android.util.Log;

import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.androidcrashhandler.MyCrashCallBack;
import com.netease.androidcrashhandler.MyNetworkUtils;
import com.netease.androidcrashhandler.MyPostEntity;
import com.unity3d.player.UnityPlayer;

public class AppDumpMgr {
    public AppDumpMgr()
    {
    }

    public static void Init(String project, String appKey, String version, String user)
    {

        Log.e("AppDumpMgr Init:", appKey);
        // If any other method runs before this line, the static fields are still null and that
        // call throws NullPointerException.
        m_Ach = AndroidCrashHandler.getInstance();
        m_NetworkUtils = m_Ach.getNetworkUtils();
        m_DefaultEntity = m_NetworkUtils.getDefaultPostEntity();

        m_Ach.setCallBack(new MyCrashCallBack() {
            @Override
            public void crashCallBack() {
                Log.e("crashCallBack:", AndroidCrashHandler.getInstance().getCrashIdentity());
            }
        });

        m_DefaultEntity.setParam("project", project);

        // 设置appkey
        m_DefaultEntity.setParam("appkey", appKey);

        //设置客户端版本
        String client_v = String.format("%s(%s)", version, user);
        m_DefaultEntity.setParam("client_v", client_v);

        // This needs UnityPlayer.currentActivity to be set, so Init can only be called once the
        // Unity activity exists.
        Context appContext = UnityPlayer.currentActivity.getApplicationContext();
        // 开始捕获异常
        m_Ach.startCrashHandle(appContext);
    }

    public static void PostUserInfo(String serverName,String serverID,String playerName,String playerID)
    {
        Log.e("postUserInfo:", playerName);

        m_DefaultEntity.setParam("server_name", serverName);
        m_DefaultEntity.setParam("uid", serverID);
        m_DefaultEntity.setParam("username", playerName);
        // An empty playerID leaves info unset; null is not equal to "", so a null playerID is
        // passed through.
        if(!"".equals(playerID)){
            m_DefaultEntity.setParam("info",playerID);
        }
        m_NetworkUtils.postUserInfo(serverID, playerName, serverName);
    }

    // type 1:script error
    public static void PostMessage(String baseName, String path, int type, String identify, String dumpId)
    {
        Log.e("PostMessage:",path);

        m_DefaultEntity.setParam("identify", identify);
        if(!"".equals(dumpId)){
            m_DefaultEntity.setParam("dumpid", dumpId, false);
        }

        // Types 1 and 2 each send an extra post with their own file suffix. Any other type skips
        // the switch, and only the U3D post below is sent.
        switch (type){

            case 1:
                m_DefaultEntity.setFile(path, baseName + ".script", "text/plain");
                m_NetworkUtils.postScriptError(m_DefaultEntity);
                break;
            case 2:
                m_DefaultEntity.setFile(path, baseName + ".other", "text/plain");
                m_NetworkUtils.postOtherError(m_DefaultEntity);
        }

        // This runs for every type, after any type-specific post, and attaches the same path again
        // under a .u3d name.
        m_DefaultEntity.setParam("error_type", "U3D_ERROR");
        m_DefaultEntity.setFile(path, baseName + ".u3d", "text/plain");
        m_NetworkUtils.post(m_DefaultEntity);
    }

    public static AndroidCrashHandler m_Ach;
    public static MyNetworkUtils m_NetworkUtils;
    public static MyPostEntity m_DefaultEntity;
}
