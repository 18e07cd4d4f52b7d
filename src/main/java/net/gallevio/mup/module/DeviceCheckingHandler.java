/*
 * Answers getStaticParamsInfo with a nested map. A common section holds a fixed project tag and
 * BaseApplication's identifier; a clientInfo section holds brand, model, SDK level and screen
 * size. Any other method returns false so BridgePlugin can try the next handler.
 */
package net.gallevio.mup.module;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import io.flutter.plugin.common.JSONUtil;
import io.flutter.plugin.common.MethodChannel;

import net.gallevio.mup.BaseApplication;
import net.gallevio.mup.common.AbstractMethodCallHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCheckingHandler extends AbstractMethodCallHandler {
    Context context;

    public DeviceCheckingHandler(Context context) {
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Screen size is read once, at construction, as width x height in pixels (for example
        // 1080x2400), so later display changes are not reflected.
        this.resolution = dm.widthPixels + "x" + dm.heightPixels;
    }

    @Override
    public boolean dispatchCallMethod(String method, Object arguments, MethodChannel.Result result) throws JSONException {
        switch (method) {
            case METHOD_GET_STATIC_PARAMS_INFO: {

                JSONObject common = new JSONObject();
                common.put("project", "MUP");
                common.put("uuid", BaseApplication.LOCAL_UUID);

                JSONObject clientInfo = new JSONObject();
                clientInfo.put("deviceBrand", Build.BRAND);
                clientInfo.put("deviceModel", Build.MODEL);
                // SDK_INT is an int; joining it to an empty string sends it as text, such as "33".
                clientInfo.put("osVer", "" + Build.VERSION.SDK_INT);
                clientInfo.put("resolution", resolution);

                JSONObject info = new JSONObject();
                info.put("common", common);
                info.put("clientInfo", clientInfo);

                result.success(JSONUtil.unwrap(info));
                return true;
            }
        }
        return false;

    }

    private static final String METHOD_GET_STATIC_PARAMS_INFO = "getStaticParamsInfo";
    String resolution;


}
