/*
 * Builds identifiers in two ways. getUUID joins four 8-digit hex parts (time, local IP, the given
 * object's hash and a secure random int) into a 32-character string. getDeviceID returns an id
 * kept in SharedPreferences, computing it on first use from ANDROID_ID or, when that is null or
 * the one excluded value, from the IMEI, with a random UUID as fallback. The static uuid holds the
 * last computed value and is shared between getDeviceID and its permission callback.
 */
package com.zalsalix.cclog.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.UUID;

public class UUIDUtils {

    private static final String PREFS_DEVICE_ID = "gank_device_id";
    private static String uuid;

    public static String getUUID(Object obj) {

        String first = UUIDUtils.firstPart();
        String second = UUIDUtils.secondPart();
        String third = UUIDUtils.thirdPart(obj);
        String fourth = UUIDUtils.fourthPart();

        return first + second + third + fourth;
    }

    /*
     * 第一部分: 当前时间毫秒数的十六进制字符串的最后8位
     * */
    private static String firstPart() {
        // Only the low 32 bits survive: millis 0x18a2b3c4d5e gives "2b3c4d5e", so this part
        // repeats about every 49.7 days (2^32 ms); substring needs at least 8 hex digits.
        String str = Long.toHexString(System.currentTimeMillis());
        int length = str.length();
        return str.substring(length - 8);
    }

    /*
     * 第二部分: 本机IP地址的各字节移位异或后得到的8位十六进制字符串
     * */
    private static String secondPart() {
        InetAddress address;
        try {
            address = InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            address = InetAddress.getLoopbackAddress();
        }
        byte[] bytes = address.getAddress();
        int i = bytes[0] << 24 ^ bytes[1] << 16 ^ bytes[2] << 8 ^ bytes[3];
        // Values below 0x10000000 give fewer than 8 hex digits, so the result is padded.
        return getEightHex(Integer.toHexString(i));
    }

    /*
     * 第三部分: 传入对象散列码的8位十六进制字符串
     * */

    private static String thirdPart(Object obj) {
        // obj must be non-null, since hashCode is called on it directly.
        return getEightHex(Integer.toHexString(obj.hashCode()));
    }

    /*
     * 第四部分: 随机数的8位十六进制字符串
     * */
    private static String fourthPart() {
        int nextInt = new SecureRandom().nextInt();

        // Negative ints print as 8 two's-complement digits (-1 gives "ffffffff"); 255 gives "ff",
        // padded to "000000ff".
        return getEightHex(Integer.toHexString(nextInt));
    }

    /**
     * 获取到8位的字符串。高位补0
     *
     * @param hexString
     * @return
     */
    private static String getEightHex(String hexString) {
        final String str = "0";

        // Longer strings come back unchanged; shorter ones are left-padded with zeros, and an
        // empty string becomes eight zeros.
        if (hexString.length() >= 8) {
            return hexString;
        }

        switch (hexString.length()) {
            case 7:
                hexString = str + hexString;
                break;
            case 6:
                hexString = str + str + hexString;
                break;
            case 5:
                hexString = str + str + str + hexString;
                break;
            case 4:
                hexString = str + str + str + str + hexString;
                break;
            case 3:
                hexString = str + str + str + str + str + hexString;
                break;
            case 2:
                hexString = str + str + str + str + str + str + hexString;
                break;
            case 1:
                hexString = str + str + str + str + str + str + str + hexString;
                break;
            case 0:
                hexString = str + str + str + str + str + str + str + str;
                break;
            default:
                break;
        }

        return hexString;
    }

    @SuppressLint({"CheckResult", "HardwareIds"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static String getDeviceID(Activity activity) {
        // The prefs file name includes the package name, so each app package keeps its own stored
        // id.
        SharedPreferences sharedPrefs = activity.getSharedPreferences(
                "file_device_id" + activity.getPackageName(), Context.MODE_PRIVATE);
        String deviceId = sharedPrefs.getString(PREFS_DEVICE_ID, null);

        // Once stored, the same id is returned on every later call, whatever ANDROID_ID or the
        // IMEI later becomes.
        if (deviceId != null) {
            // Use the ids previously computed and stored in the prefs file
            uuid = deviceId;
            return uuid;
        }


        String androidId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        try {
            // Any other non-null ANDROID_ID becomes a name-based UUID, so the same ANDROID_ID
            // always gives the same id.
            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                // nameUUIDFromBytes gives a version 3 (MD5) UUID from the UTF-8 bytes.
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
            } else {
                // The permission result arrives in a callback that this method does not wait for.
                // The value stored below is whatever uuid holds when the method continues, until
                // the callback stores its own.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //申请READ_PHONE_STATE运行时权限
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe(granted -> {
                                // When permission is denied, id stays the empty string, which is
                                // non-null, so the name-based branch below runs rather than
                                // randomUUID.
                                String id = "";
                                try {
                                    if (granted) {
                                        TelephonyManager tm = (TelephonyManager)
                                                activity.getSystemService(Context.TELEPHONY_SERVICE);
                                        //获取IMEI号
                                        id = tm.getDeviceId();
                                    }
                                    uuid = (id != null ? UUID.nameUUIDFromBytes(id.getBytes("utf8")) :
                                            UUID.randomUUID()).toString();
                                } catch (Exception e) {
                                    uuid = (id != null ? UUID.nameUUIDFromBytes(id.getBytes("utf8")) :
                                            UUID.randomUUID()).toString();
                                }
                                // The id made here replaces the one stored before the answer came.
                                sharedPrefs.edit().putString(PREFS_DEVICE_ID, uuid).commit();
                            });
                } else {
                    //已授权
                    TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    //获取IMEI号
                    @SuppressLint("MissingPermission") String id = tm.getDeviceId();
                    // A null IMEI gives a random UUID, which is stored below and so stays fixed
                    // across later calls.
                    uuid = (id != null ? UUID.nameUUIDFromBytes(id.getBytes("utf8")) : UUID.randomUUID()).toString();
                }
            }
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception is rethrown unchecked, so callers need not catch it.
            throw new RuntimeException(e);
        }

        // On the permission-request path uuid may still be null on first use, so a random UUID is
        // stored until the callback writes its own.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
        }

        // Write the value out to the prefs file
        sharedPrefs.edit().putString(PREFS_DEVICE_ID, uuid).commit();

        return uuid;
    }

}
