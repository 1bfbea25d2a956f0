/*
 * Public static entry point to the tracker. init validates its arguments, opens the local database
 * on the application context, stores the app id, channel and domain through g.a, and starts a
 * config request whose callback receives the listener. setUploadInterval, getLastInterval, upload,
 * update, register, login, logout, createRole and the GDPR and adult accessors first check d_2 on
 * the object from b.a(); when it is false they do nothing or return a default. pay, the cache
 * methods and showFullAdView skip that check. login and logout share state: login stores the
 * current time under key_last_login, and logout reads it back to compute online_time.
 */
package com.netease.leihuo.tracker;

import android.app.Activity;
import android.content.Context;

import com.netease.leihuo.tracker.b.b.a;
import com.netease.leihuo.tracker.c.c;
import com.netease.leihuo.tracker.c.d;
import com.netease.leihuo.tracker.c.e;
import com.netease.leihuo.tracker.c.f;
import com.netease.leihuo.tracker.c.g;
import com.netease.leihuo.tracker.c.k;
import com.netease.leihuo.tracker.constants.CurrencyUnit;
import com.netease.leihuo.tracker.constants.PayType;
import com.netease.leihuo.tracker.e.i;
import com.netease.leihuo.tracker.e.j;
import com.netease.leihuo.tracker.g.b;
import com.netease.leihuo.tracker.g.b$1;
import com.netease.leihuo.tracker.g.b$2;
import com.netease.leihuo.tracker.meta.DeviceInfo;
import com.netease.leihuo.tracker.view.Ad;

import java.util.HashMap;
import java.util.Map;

public class AdTracker {
    /**
     * Shorthand for the full init with an empty domain and no listener.
     */
    public static void init(Context context, String appId, String channel) {
        init("", context, appId, channel, null);
    }

    /**
     * Same as the full init but with no listener.
     */
    public static void init(String domain, Context context, String appId, String channel) {
        init(domain, context, appId, channel, null);
    }

    /**
     * Same as the full init with an empty domain.
     */
    public static void init(Context context, String appId, String channel, InitializeListener initializeListener) {
        init("", context, appId, channel, initializeListener);
    }

    /**
     * Validation runs after b.a() but before the database is opened or any key is stored, so a
     * null context or a null or empty appId throws before those steps. channel and domain are
     * never checked and may be null.
     */
    public static void init(String domain, Context context, String appId, String channel, final InitializeListener initializeListener) {
        b tracker = b.a();
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        if (appId == null || appId.length() == 0) {
            throw new IllegalArgumentException("app id can not be null");
        }
        d databaseHolder = d.a();
        // The database gets the application context rather than the caller's context, which may be
        // an Activity. The request callback below still receives the context exactly as passed.
        Context applicationContext = context.getApplicationContext();
        // Open the local tracker database with its table definitions
        databaseHolder.a = new a(applicationContext, "ux_tracker.db",
                new com.netease.leihuo.tracker.b.b.b[]{new com.netease.leihuo.tracker.c.i(), new f(), new c(), new k()});
        // These keys are stored before the request starts, so they are set even if that request
        // later fails. domain is "" when an overload without it was used.
        g.a("key_app_id", appId);
        g.a("key_app_channel", channel);
        g.a("key_domain", domain);
        // Initialization finishes in the callback once the app config request completes
        new com.netease.leihuo.tracker.d.d(appId, new b$1(tracker, initializeListener, context)).a();
    }

    /**
     * Does nothing unless d_2 is set. Any value under 5, including zero and negatives, becomes the
     * 5000 ms floor; otherwise seconds become a millisecond string. For example, 3 gives "5000"
     * and 30 gives "30000".
     */
    public static void setUploadInterval(int second) {
        if (b.a().d_2) {
            if (second < 5L) {
                e.a("upload_interval", "5000");
            } else {
                e.a("upload_interval", String.valueOf(second * 1000));
            }
        }
    }

    /**
     * Returns 0 while d_2 is false; otherwise g.a() is divided by 1000 with truncation, so 7999
     * gives 7.
     */
    public static int getLastInterval() {
        return !b.a().d_2 ? 0 : (int) (g.a() / 1000L);
    }

    /**
     * Only zeroes b_3.b when d_2 is set; this method itself sends nothing.
     */
    public static void upload() {
        b tracker = b.a();
        if (tracker.d_2) {
            tracker.b_3.b = 0L;
        }
    }

    /**
     * Each event method passes a numeric id string and a name to a_3.a: Update is "6" with no
     * data, Register "2", Login "3", CreateRole "5" and Logout "7".
     */
    public static void update() {
        b tracker = b.a();
        if (tracker.d_2) {
            tracker.a_3.a("6", "Update", null);
        }
    }

    /**
     * Runs without the d_2 check. The close step is skipped when init never set databaseHolder.a,
     * and afterwards that field still points at the object it closed. The three flags are then
     * cleared, and j.a().b() is called last.
     */
    public static void destroy() {
        b tracker = b.a();
        d databaseHolder = d.a();
        if (databaseHolder.a != null) {
            a database = databaseHolder.a;
            database.a_3.close();
            database.a_3.releaseReference();
        }
        tracker.a_3.a_3 = false;
        tracker.b_3.a = false;
        tracker.c_3.a_3 = false;
        j.a().b();
    }

    public static void register(String server, String account, String userId) {
        b tracker = b.a();
        if (tracker.d_2) {
            Map<String, Object> map = new HashMap<>();
            map.put("server", server);
            map.put("account", account);
            map.put("user_id", userId);
            tracker.a_3.a("2", "Register", map);
        }
    }

    public static void login(String server, String account, String userId) {
        b tracker = b.a();
        if (tracker.d_2) {
            // The login time is kept as a millisecond string under key_last_login for logout to
            // read; a later login overwrites it.
            e.a("key_last_login", String.valueOf(System.currentTimeMillis()));
            Map<String, Object> map = new HashMap<>();
            map.put("server", server);
            map.put("account", account);
            map.put("user_id", userId);
            tracker.a_3.a("3", "Login", map);
        }
    }

    /**
     * online_time example: login at 1,000,000 ms and logout at 1,360,000 ms give 360000. When
     * lastLogin is 0, or the difference is not positive, the value is -1. The stored login key is
     * not cleared, so a second logout measures from the same login.
     */
    public static void logout(String server, String account, String userId, int userLevel) {
        b tracker = b.a();
        if (tracker.d_2) {
            Map<String, Object> map = new HashMap<>();
            map.put("server", server);
            map.put("account", account);
            map.put("user_id", userId);
            map.put("lv", userLevel);
            long lastLogin = g.b(e.a("key_last_login"));
            long onlineTime = System.currentTimeMillis() - lastLogin;
            if (lastLogin != 0L && onlineTime > 0L) {
                // A measured time is put as a Long, while the -1 fallback below is put as an
                // Integer.
                map.put("online_time", onlineTime);
            } else {
                map.put("online_time", -1);
            }
            tracker.a_3.a("7", "Logout", map);
        }
    }

    public static void createRole(String server, String account, String userId, String roleName) {
        b tracker = b.a();
        if (tracker.d_2) {
            Map<String, Object> map = new HashMap<>();
            map.put("server", server);
            map.put("account", account);
            map.put("user_id", userId);
            map.put("role_name", roleName);
            tracker.a_3.a("5", "CreateRole", map);
        }
    }

    /**
     * No null or d_2 check here. currencyUnit goes through CurrencyUnit.valueOf(int), so 3 gives
     * "USD" and any index outside 0 to 4, such as 9, gives "CNY". payType is forwarded unchanged.
     */
    public static void pay(String server, String account, String userId, String productName, int amount, int currencyUnit, int payType) {
        b.a().a(server, account, userId, productName, amount, CurrencyUnit.valueOf(currencyUnit).name(), payType);
    }

    /**
     * Null enums are rejected with IllegalArgumentException. Then the enum name, for example
     * "HKD", and payType.getType() go to the same b.a().a call as the int overload.
     */
    public static void pay(String server, String account, String userId, String productName, int amount, CurrencyUnit currencyUnit, PayType payType) {
        b tracker = b.a();
        if (currencyUnit == null) {
            throw new IllegalArgumentException("currency unit can not be null");
        }
        if (payType == null) {
            throw new IllegalArgumentException("pay type ca not be null");
        }
        tracker.a(server, account, userId, productName, amount, currencyUnit.name(), payType.getType());
    }

    public static void setGDPR(boolean isGDPR) {
        if (b.a().d_2) {
            // Stored as "true" or "false" under key_gdpr.
            e.a("key_gdpr", Boolean.toString(isGDPR));
        }
    }

    /**
     * While d_2 is false this reports false, whereas isAdult reports true in the same state.
     */
    public static boolean isGDPR() {
        return !b.a().d_2 ? false : g.c();
    }

    public static void setAdult(boolean isAdult) {
        if (b.a().d_2) {
            e.a("key_adult", Boolean.toString(isAdult));
        }
    }

    /**
     * Defaults to true while d_2 is false; otherwise returns g.b().
     */
    public static boolean isAdult() {
        return !b.a().d_2 ? true : g.b();
    }

    /**
     * The preload, deleteCache and isLoaded methods go straight to i, whatever the value of d_2.
     */
    public static void preload(Context context, String positionId, boolean isReload, PreloadCallback callback) {
        i.a(context, positionId, isReload, callback);
    }
    
    public static void deleteCache(String positionId) {
        i.d(positionId);
    }

    public static void deleteCache() {
        i.a();
    }

    public static boolean isLoaded(String positionId) {
        return i.c(positionId);
    }

    /**
     * Defaults cachedOnly to true, so this form never starts a network request.
     */
    public static void showFullAdView(Activity context, String positionId, TrackerCallback callback) {
        showFullAdView(context, positionId, true, callback);
    }

    /**
     * A cached ad from i.b is shown at once through b.a. If none is cached and cachedOnly is true,
     * loadFailed is called synchronously, so callback must be non-null there. Otherwise device
     * info is built and a request for positionId starts.
     */
    public static void showFullAdView(Activity context, String positionId, boolean cachedOnly, final TrackerCallback callback) {
        b tracker = b.a();
        Ad ad = i.b(positionId);
        if (ad != null) {
            b.a(context, positionId, ad, callback);
        } else if (cachedOnly) {
            callback.loadFailed("no cached ad data");
        } else {
            // No cached ad: request one from the server and show it when it arrives
            DeviceInfo info = com.netease.leihuo.tracker.e.f.a(context.getApplicationContext());
            new com.netease.leihuo.tracker.d.a(positionId, info, new b$2(tracker, positionId, context, callback)).a();
        }
    }
}
