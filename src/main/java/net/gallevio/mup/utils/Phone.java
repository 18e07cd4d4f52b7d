/*
 * Hands out a device ID as a fresh random UUID string, ignoring the context, just as getPhone
 * ignores it and returns a new Phone.
 */
package net.gallevio.mup.utils;

import android.content.Context;

import java.util.UUID;

/**
 * Device identity. getDeviceId makes a new random ID on each call; BaseApplication stores the
 * first one and reuses it.
 */
public class Phone {
    public static Phone getPhone(Context context) {
        return new Phone();
    }

    public static String getDeviceId(Context context) {
        return UUID.randomUUID().toString();
    }
}
