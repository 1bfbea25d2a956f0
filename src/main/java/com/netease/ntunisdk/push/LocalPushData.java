/*
 * Parses a JSON string into a schedulable notification. The factory picks a subclass by which
 * marker key is present, fills the shared Id, time, message and title fields, and returns an
 * object whose StartPush does the scheduling. The base class schedules nothing, so any input that
 * matches no type or fails to parse yields a no-op.
 */
package com.netease.ntunisdk.push;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalPushData {
    /**
     * Shared with the subclasses for their error logs.
     */
    protected  static final String TAG = "PushTag";
    String Id;
    String pushMessage;
    int pushTime_Hour;
    int pushTime_Minute;

    String title;

    /**
     * Each schedule type overrides this. The base object stays a no-op so that bad input schedules
     * nothing.
     */
    public void StartPush() {}

    public static LocalPushData GenNotificationsWithJsonString(String jsonString) {
        LocalPushData notificationData = new LocalPushData();
        try {
            JSONObject notifyJsonObject = new JSONObject(jsonString);
            // Keys are tested in this order and only the first match counts, so JSON with both
            // DayRepeat and WeekRepeat becomes daily. An empty weekdays or monthdays array leaves
            // the base object and does not fall through to later types.
            if (notifyJsonObject.has("DayRepeat")) {
                notificationData = new LocalDailyPushData();
            } else if (notifyJsonObject.has("WeekRepeat") && notifyJsonObject.has("weekdays")) {
                // getJSONArray and getInt throw JSONException on a non-array value or an entry
                // that can't be read as an integer, which sends control to the catch.
                JSONArray weekdays = notifyJsonObject.getJSONArray("weekdays");
                if (weekdays.length() > 0) {
                    notificationData = new LocalWeeklyPushData();
                    List<Integer> newWeekDays = new ArrayList<Integer>();
                    for (int i = 0; i < weekdays.length(); i++) {
                        newWeekDays.add(weekdays.getInt(i));
                    }
                    ((LocalWeeklyPushData) notificationData).weekdays = newWeekDays;
                }

            } else if (notifyJsonObject.has("MonthRepeat") && notifyJsonObject.has("monthdays")) {
                JSONArray monthdays = notifyJsonObject.getJSONArray("monthdays");
                if (monthdays.length() > 0) {
                    notificationData = new LocalMonthlyPushData();
                    List<Integer> newMonthDays = new ArrayList<Integer>();
                    for (int i = 0; i < monthdays.length(); i++) {
                        newMonthDays.add(monthdays.getInt(i));
                    }
                    ((LocalMonthlyPushData) notificationData).monthdays = newMonthDays;
                }
            } else if (notifyJsonObject.has("Once") && notifyJsonObject.has("year") && notifyJsonObject.has("month") && notifyJsonObject.has("day")) {
                notificationData = new LocalOncePushData();
                ((LocalOncePushData) notificationData).year = notifyJsonObject.getInt("year");
                ((LocalOncePushData) notificationData).month = notifyJsonObject.getInt("month");
                ((LocalOncePushData) notificationData).day = notifyJsonObject.getInt("day");
            } else if (notifyJsonObject.has("OnceLater") && notifyJsonObject.has("OnceLaterSeconds")) {
                notificationData = new LocalOnceLaterPushData();
                ((LocalOnceLaterPushData) notificationData).seconds = notifyJsonObject.getInt("OnceLaterSeconds");
            }

            // Id, PushMessage and Title are required. If one is missing, the base object is
            // returned instead, so no partly filled alarm is scheduled.
            notificationData.Id = notifyJsonObject.getString("Id");
            // A missing hour or minute stays at the int default of 0, which is midnight for the
            // time-based types.
            if (notifyJsonObject.has("PushTime_Hour")) {
                notificationData.pushTime_Hour = notifyJsonObject.getInt("PushTime_Hour");
            }
            if (notifyJsonObject.has("PushTime_Minute")) {
                notificationData.pushTime_Minute = notifyJsonObject.getInt("PushTime_Minute");
            }

            notificationData.pushMessage = notifyJsonObject.getString("PushMessage");
            notificationData.title = notifyJsonObject.getString("Title");

        } catch (JSONException err) {
           Log.e(TAG, err.getLocalizedMessage());
           // Any parse error discards a partly built subclass and returns a fresh base object.
           notificationData = new LocalPushData();
        }

        return notificationData;
    }
}
