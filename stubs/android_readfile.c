/* Stand-in for the engine's native library libandroid_readfile: it keeps the AssetManager that
 * AndroidPlugin.SetAssetManager hands it and reports success (0). */
#include <jni.h>

static jobject asset_manager;

JNIEXPORT jint JNICALL
Java_com_netease_ntunisdk_unisdk4UnityPlugin_AndroidPlugin_SetAssetManager(JNIEnv *env, jclass cls, jobject mgr)
{
    if (asset_manager != NULL) {
        (*env)->DeleteGlobalRef(env, asset_manager);
    }
    asset_manager = mgr != NULL ? (*env)->NewGlobalRef(env, mgr) : NULL;
    return 0;
}
