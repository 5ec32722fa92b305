package com.fenridex.ring;

import android.os.Environment;

/**
 * 接口配置类
 */

public interface AppConstant {

    //  RINGTONE = 0, NOTIFICATION = 1, ALARM = 2, ALL = 3
    int Ringtone = 0;
    int RINGTONE = 0;
    int Alarm = 1;
    int ALARM = 2;
    int Notification = 2;
    int NOTIFICATION = 1;
    int ALL = 3;
    /**
     * The ring catalogue server; its stand-in in stubs/server listens here.
     */
    String BASE_URL = "http://127.0.0.1:8085/";
    /**
     * These paths are built once, when the interface loads, from the external storage root at that
     * moment.
     */
    String FileRingtone = Environment.getExternalStorageDirectory() + "/music/ringtones";
    String FileAlarm = Environment.getExternalStorageDirectory() + "/music/alarms";
    String FileNotification = Environment.getExternalStorageDirectory() +"/music/notifications";
}
