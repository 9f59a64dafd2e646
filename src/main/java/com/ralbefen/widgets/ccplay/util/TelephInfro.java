/*
 * Activity that reports the device and subscriber ids from the telephony service, its own package
 * name, and the version code of a fixed other package.
 */
package com.ralbefen.widgets.ccplay.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class TelephInfro extends Activity {
    TelephonyManager telephonyManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // System services can be had only once the base context is attached.
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
    }

    public String getImei() {
        // This works only after attachBaseContext has set telephonyManager; called earlier, it
        // throws NullPointerException.
        return telephonyManager.getDeviceId();
    }

    public String getImsi() {
        return telephonyManager.getSubscriberId();
    }


    public String getAppPackageName() {

        return getPackageName();
    }

    public int getInfro() throws PackageManager.NameNotFoundException {
        PackageManager pm = getPackageManager();
        // Throws NameNotFoundException when that package is not installed. The 0 flag requests no
        // extra package data.
        PackageInfo pi = pm.getPackageInfo("com.splendor.mrobot2", 0);
        return pi.versionCode;
    }

}
