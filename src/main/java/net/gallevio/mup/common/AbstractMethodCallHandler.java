/*
 * Base handler that splits a Flutter MethodCall into its method name and arguments and forwards
 * them to the three-argument overload. Subclasses override that overload; by default it claims
 * nothing and returns false.
 */
package net.gallevio.mup.common;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;

public class AbstractMethodCallHandler implements FlutterMethodCallHandler {

    @Override
    public boolean dispatchCallMethod(MethodCall call, MethodChannel.Result result) throws JSONException {
        if (call.method != null) {
            return dispatchCallMethod(call.method, call.arguments(), result);
        } else {
            // A call with no method name gets an error reply and counts as handled, so the plugin
            // stops trying other handlers.
            result.error("no method receive", "no method receive", "no method receive");
            return true;
        }
    }

    @Override
    public boolean dispatchCallMethod(String method, Object arguments, MethodChannel.Result result) throws JSONException {
        return false;
    }
}
