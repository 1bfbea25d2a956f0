/*
 * Bridges QR code generation and scanning between a Unity game and the SDK manager, and returns
 * each result to Unity as a JSON message. Init has to run first so that the shared singleton is
 * registered as both the generation and the scanner listener before the create or scan methods are
 * called. Both callbacks go through SendJsonToUnity, which sends the callback type, the code and
 * the data to the OnSdkMsgCallback method of the UniSdkCallback object.
 */
package com.netease.ntunisdk.qrcode;

import android.os.Build;
import android.util.Log;

import com.netease.ntunisdk.base.OnCodeScannerListener;
import com.netease.ntunisdk.base.OnQRCodeListener;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.tools.CommonUtil;
import com.netease.tools.Utility;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeManage implements OnQRCodeListener, OnCodeScannerListener {
    private static QrCodeManage instance;
    private static String ObjectName = "UniSdkCallback";
    private static String OnQrCodeGen = "OnQrCodeGen";
    private static String OnQrCodeScanner = "OnQrCodeScanner";


    /**
     * Created lazily on first call, with no locking.
     */
    public static QrCodeManage getInst() {
        if (instance == null) {
            instance = new QrCodeManage();
        }
        return instance;
    }

    public static void Init(){
        initQrCodeListener();
    }

    private static void initQrCodeListener(){
        Log.d("QrCode","initQrCodeListener");
        SdkMgr.getInst().setQRCodeListener(getInst(), 1);
        SdkMgr.getInst().setCodeScannerListener(getInst(), 1);
    }


    //生成二维码回调
    @Override
    public void createQRCodeDone(String qrCodeData) {
        CommonUtil.LogInfo("createQRCodeDone, qrCodeData:" + qrCodeData);
        int code = 0;
        // A null or empty result is reported as code 1 and anything else as code 0, so "" gives
        // code 1.
        if(qrCodeData==null||qrCodeData.isEmpty()){
            code = 1;
        }
        SendJsonToUnity(OnQrCodeGen,code,qrCodeData);
    }

    //扫描二维码结果回调
    @Override
    public void codeScannerFinish(int code, String extra) {
        Log.d("QrCode","codeScannerFinish code="+ code +" extra="+ extra);
        CommonUtil.LogInfo("OnCodeScannerListener, code:"+ code +", extra: "+extra);
        // The scanner's code is forwarded to Unity unchanged.
        SendJsonToUnity(OnQrCodeScanner,code,extra);
    }

    //发送代理回调
    private static  void SendJsonToUnity(String CallbackType,int code, String data) {
        try {
            JSONObject jsonObject = new JSONObject("{}");
            jsonObject.put("callbackType", CallbackType);
            jsonObject.put("code",code);
            // With org.json, putting a null value removes the key, so a null data string leaves
            // "data" out of the message.
            jsonObject.put("data", data);
            UnityPlayer.UnitySendMessage(ObjectName,"OnSdkMsgCallback",jsonObject.toString());
        } catch (JSONException e) {
            // On a JSON error the failure is only logged and Unity gets no callback.
            Log.e("GenJson",e.getLocalizedMessage());
        }
    }

    //生成二维码
    public static void CreateQrCode (String cfgString, int wid, int hei, String type){
        SdkMgr.getInst().ntCreateQRCode(cfgString, wid, hei,type);
    }

    //生成二维码带logo
    public static void CreateQrCodeWithLogo (String cfgString, int wid, int hei, String type, String logoUrl) {
        SdkMgr.getInst().ntCreateQRCode(cfgString, wid, hei, type, logoUrl);
    }

    //扫描二维码
    public static void QrCodeScanner () {
        boolean hasPermission = Utility.CheckCameraPermission();
        // Below Android M there are no runtime permissions, so the scan starts anyway; otherwise,
        // without permission, nothing happens and no callback is sent.
        if (hasPermission || Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
            // permission is granted start camera
            DoQrCodeScanner();
        }
    }

    public static void DoQrCodeScanner () {
        SdkMgr.getInst().ntPresentQRCodeScanner("",0);
    }
}
