/*
 * Stores and reads single values in one private preferences file. The typed accessor is chosen
 * from the runtime class name of the value (setParam) or of the default (getParam). Only String,
 * Integer, Boolean, Float and Long are handled, and both methods call getClass, so the object must
 * not be null.
 */
package net.gallevio.mup.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    /**
     * 存储
     *
     * @param object  参数类型
     */
    public static boolean setParam(Context context, String key, Object object) {

        // For any other type nothing is put, but commit still runs.
        String type = object.getClass().getSimpleName();

        SharedPreferences sp = context.getSharedPreferences("QZWL", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        // commit writes synchronously and returns whether the write succeeded, so the calling
        // thread waits for the disk write.
        return editor.commit();
    }


    public static Object getParam(Context context, String key, Object defaultObject) {

        // The default's type picks the getter; for example, passing "" reads a String. A value of
        // another type stored under the same key makes that getter throw ClassCastException.
        String type = defaultObject.getClass().getSimpleName();

        SharedPreferences sp = context.getSharedPreferences("QZWL", Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // For an unsupported default type no key is read, and the default is returned unchanged.
        return defaultObject;
    }

}
