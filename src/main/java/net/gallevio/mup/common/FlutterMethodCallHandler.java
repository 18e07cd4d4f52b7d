/*
 * Contract for native handlers of Flutter method calls. Each overload returns true when it has
 * answered the call and false to let another handler try.
 */
package net.gallevio.mup.common;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;

public interface FlutterMethodCallHandler {
    boolean dispatchCallMethod(MethodCall call, MethodChannel.Result result) throws JSONException;
    boolean dispatchCallMethod(String method, Object arguments, MethodChannel.Result result) throws JSONException;
}
