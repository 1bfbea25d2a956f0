/*
 * Exercises the permission flow through Utility's Check methods. A check answers true when the
 * permission is granted. Otherwise it shows an explanation dialog whose Allow button requests the
 * permission under a fixed code. Once the permission's label is recorded as asked, and the system
 * offers no rationale, it instead shows a dialog that opens the app's settings page.
 * AndroidPlugin.savePermissionApplied records a label and isPermissionApplied reads it back.
 * Request results are fed straight into onRequestPermissionsResult to test the storage retry and
 * exit path and the location and camera follow-ups.
 */
package com.netease.tools;

import static com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport.idleMain;
import static com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport.sdk;
import static com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport.unity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.netease.ntunisdk.unisdk4UnityPlugin.AndroidPlugin;
import com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The permission checks, their dialogs and AndroidPlugin.onRequestPermissionsResult. */
@RunWith(RobolectricTestRunner.class)
public class UtilityPermissionTest {
    private static final String LOC = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String MIC = Manifest.permission.RECORD_AUDIO;
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String CAM = Manifest.permission.CAMERA;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;
    /**
     * Engine message sent once location is granted, matched whole against the logged messages.
     */
    private static final String LOCATION_DONE =
            "UniSdkCallback.OnSdkMsgCallback({\"callbackType\":\"CheckLocationPermissionDone\",\"code\":1,\"data\":\"\"})";

    /**
     * Shared by the storage second-chance dialog and the final exit dialog; only their buttons
     * tell them apart.
     */
    private static final String STORAGE_EXIT =
            "The game needs storage access to save its resources. Without it the game will close.";

    private Application app;
    private AndroidPlugin activity;
    /**
     * Shadow of the launched activity, used to read the last permission request and the intents it
     * started.
     */
    private ShadowActivity shadow;

    /**
     * Every test starts from a freshly launched activity, which has already put up the storage
     * explanation dialog.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = PluginTestSupport.launch();
        shadow = shadowOf(activity);
    }

    /**
     * Returns the most recent alert dialog after asserting that it is still showing and has
     * exactly this title and message.
     */
    private AlertDialog latest(String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /**
     * Clicks, then drains the main looper, so the work the click posted, such as a permission
     * request or a started activity, is done before the caller checks.
     */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idleMain();
    }

    /**
     * Looks only at the last request, so a caller must check right after the step that should have
     * made it.
     */
    private void assertRequested(int code, String... permissions) {
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);
    }

    /**
     * First-time path for one permission: the check answers false and the dialog explains. The
     * label stays unrecorded until Allow is clicked, and that click both requests the permissions
     * under code and records the label.
     */
    private void assertExplained(Callable<Boolean> check, String title, String content, int code,
                                 String label, String... permissions) throws Exception {
        assertFalse(check.call());
        AlertDialog dialog = latest(title, content);
        assertEquals("Allow", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(AndroidPlugin.isPermissionApplied(activity, label));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertRequested(code, permissions);
        assertTrue(AndroidPlugin.isPermissionApplied(activity, label));
    }

    @Test
    public void launchExplainsStorageAndEachCheckExplainsBeforeRequesting() throws Exception {
        // The launch shows the storage explanation but requests nothing until its button is
        // pressed.
        latest("Storage", "The game uses storage to save its resources and screenshots.");
        assertNull("explained, not yet asked", shadow.getLastRequestedPermission());

        // Codes are 8001 location, 8002 microphone, 8003 storage and 8004 camera; storage asks for
        // read and write in one request.
        assertExplained(Utility::CheckLocationPermission, "Location",
                "The game uses your location to show nearby players.", 8001, "LOCATION", LOC);
        assertExplained(Utility::CheckMicPermission, "Microphone",
                "The game uses the microphone to send voice messages.", 8002, "RECORD_AUDIO", MIC);
        assertExplained(Utility::CheckStoragePermission, "Storage",
                "The game uses storage to save its resources and screenshots.", 8003, "STORAGE", READ, WRITE);
        assertExplained(Utility::CheckCameraPermission, "Camera",
                "The game uses the camera to scan QR codes.", 8004, "CAMERA", CAM);
        // Requesting location is not granting it, so the done message must not have been sent yet.
        assertFalse(unity().contains(LOCATION_DONE));
    }

    /**
     * Path for a permission already recorded as asked while the system offers no rationale: the
     * check answers false, and the dialog's positive button opens the settings details page for
     * this package.
     */
    private void assertRationale(Callable<Boolean> check, String label, String title, String content)
            throws Exception {
        // Recording the label as asked is what moves the check off the explanation path.
        AndroidPlugin.savePermissionApplied(activity, label);
        assertFalse(check.call());
        click(latest(title, content), DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.netease.eclipseisle", settings.getDataString());
    }

    @Test
    public void askedBeforeWithoutSystemRationaleOffersAppSettings() throws Exception {
        assertRationale(Utility::CheckLocationPermission, "LOCATION", "Location is off",
                "Allow location for this app in Settings to show nearby players.");
        assertRationale(Utility::CheckMicPermission, "RECORD_AUDIO", "Microphone is off",
                "Allow the microphone for this app in Settings to send voice messages.");
        assertRationale(Utility::CheckCameraPermission, "CAMERA", "Camera is off",
                "Allow the camera for this app in Settings to scan QR codes.");
        // Storage: the system must be willing to explain both permissions, or settings it is.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        assertRationale(Utility::CheckStoragePermission, "STORAGE", "Storage is off",
                "Allow storage for this app in Settings to save resources and screenshots.");
        assertNull("the settings route asks nothing", shadow.getLastRequestedPermission());

        // With a rationale for both READ and WRITE, storage goes back to the explanation dialog
        // even though STORAGE is recorded as asked.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        assertFalse(Utility.CheckStoragePermission());
        latest("Storage", "The game uses storage to save its resources and screenshots.");
    }

    @Test
    public void grantedChecksAnswerTrueWithoutDialogs() {
        // Baseline count, because launch has already shown the storage dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        // The DontRequest variant answers false for a missing permission and requests nothing.
        assertFalse(Utility.CheckMicPermissionDontRequest());
        assertNull(shadow.getLastRequestedPermission());

        // WRITE is left out on purpose, to show that storage needs both permissions.
        shadowOf(app).grantPermissions(LOC, MIC, CAM, READ);
        assertTrue(Utility.CheckLocationPermission());
        // A granted location check sends the done message to the engine at once, not only after a
        // request result.
        assertTrue(unity().contains(LOCATION_DONE));
        assertTrue(Utility.CheckMicPermission());
        assertTrue(Utility.CheckMicPermissionDontRequest());
        assertTrue(Utility.CheckCameraPermission());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // With WRITE still missing, storage falls back to its explanation dialog, which is the
        // single extra dialog counted below.
        assertFalse("storage needs write too", Utility.CheckStoragePermission());
        shadowOf(app).grantPermissions(WRITE);
        assertTrue(Utility.CheckStoragePermission());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void storageDenialGivesASecondChanceThenTheExitDialog() {
        String[] storage = {READ, WRITE};
        // A first storage denial shows the exit message with a Cancel button, as a second chance.
        activity.onRequestPermissionsResult(8003, storage, new int[] {DENIED, DENIED});
        AlertDialog second = latest("Storage", STORAGE_EXIT);
        assertEquals("Cancel", second.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Allow asks again under the same code, for both permissions.
        click(second, DialogInterface.BUTTON_POSITIVE);
        assertRequested(8003, READ, WRITE);
        // The result is also handed to the SDK; the last SDK call starts with the handler's name
        // and code 8003.
        assertTrue(sdk().get(sdk().size() - 1).startsWith("handleOnRequestPermissionsResult(8003"));

        // One of the two still denied counts as denied: this time the same message comes without
        // Cancel.
        activity.onRequestPermissionsResult(8003, storage, new int[] {GRANTED, DENIED});
        AlertDialog exit = latest("Storage", STORAGE_EXIT);
        // The negative button is hidden here, leaving only the button that ends the game.
        assertFalse(exit.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        click(exit, DialogInterface.BUTTON_POSITIVE);
        // That click relaunches AndroidPlugin with isExit set to true instead of requesting
        // anything.
        Intent relaunch = shadow.getNextStartedActivity();
        assertEquals(AndroidPlugin.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra("isExit", false));

        // With both granted, no further dialog appears.
        int shown = ShadowDialog.getShownDialogs().size();
        activity.onRequestPermissionsResult(8003, storage, new int[] {GRANTED, GRANTED});
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void locationAndCameraGrantsReachTheGameAndTheScanner() {
        String scanner = "ntPresentQRCodeScanner(, 0)";
        // Only a grant sends the done message; a denial or an empty results array adds nothing, so
        // the count stays at 1.
        activity.onRequestPermissionsResult(8001, new String[] {LOC}, new int[] {GRANTED});
        assertEquals(1, Collections.frequency(unity(), LOCATION_DONE));
        activity.onRequestPermissionsResult(8001, new String[] {LOC}, new int[] {DENIED});
        activity.onRequestPermissionsResult(8001, new String[] {LOC}, new int[0]);
        assertEquals(1, Collections.frequency(unity(), LOCATION_DONE));

        // A camera result opens the QR scanner through the SDK only when it is granted.
        activity.onRequestPermissionsResult(8004, new String[] {CAM}, new int[] {DENIED});
        assertFalse(sdk().contains(scanner));
        activity.onRequestPermissionsResult(8004, new String[] {CAM}, new int[] {GRANTED});
        assertTrue(sdk().contains(scanner));
    }
}
