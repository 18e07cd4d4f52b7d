// Stand-in for the Flutter engine's JSON helper: unwrap turns JSON values into plain Java ones.
package io.flutter.plugin.common;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JSONUtil {
    public static Object unwrap(Object o) {
        if (o == JSONObject.NULL) {
            return null;
        }
        if (o instanceof JSONArray) {
            JSONArray array = (JSONArray) o;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.opt(i)));
            }
            return list;
        }
        if (o instanceof JSONObject) {
            JSONObject object = (JSONObject) o;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, unwrap(object.opt(key)));
            }
            return map;
        }
        // This stub returns any other object as is; Flutter's gives null for types beyond boxed
        // primitives and strings.
        return o;
    }
}
