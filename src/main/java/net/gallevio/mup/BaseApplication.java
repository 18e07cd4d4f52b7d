/*
 * Sets up a per-install identifier when the process starts: it reuses the value stored under UUID,
 * or on first run gets one through Phone, saves it, and exposes it through the static LOCAL_UUID.
 */
package net.gallevio.mup;

import android.text.TextUtils;

import io.flutter.app.FlutterApplication;

import net.gallevio.mup.utils.Phone;
import net.gallevio.mup.utils.SharedPreferencesUtils;

public class BaseApplication extends FlutterApplication {
    public static String LOCAL_UUID = "";

    public static final String UUID = "UUID";

    @Override
    public void onCreate() {
        super.onCreate();

        Object uuid = SharedPreferencesUtils.getParam(getApplicationContext(),UUID,"");

        // The default passed above is an empty String, so an empty result means no value has been
        // saved yet.
        if(TextUtils.isEmpty(uuid.toString())){
            Phone.getPhone(this);
            uuid = Phone.getDeviceId(getApplicationContext());
            SharedPreferencesUtils.setParam(getApplicationContext(),UUID,uuid.toString());
        }

        LOCAL_UUID = uuid.toString();
    }
}
