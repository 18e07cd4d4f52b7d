/*
 * Prints to standard output what the Dart side would see: the reply to a known method, the error
 * for an unknown one, and one event.
 */
package net.gallevio.mup;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import net.gallevio.mup.module.BridgePlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android does and plays the Dart side: `mvn -q test -Dtest=StartExample`. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The engine's Dart executor, where each channel's handler is kept under its name.
        io.flutter.plugin.common.BinaryMessenger dart = activity.getFlutterEngine().getDartExecutor();
        ((EventChannel.StreamHandler) dart.getMessageHandler(BridgePlugin.CHANNEL_NAME)).onListen(null, new EventChannel.EventSink() {
            public void success(Object event) { System.out.println("event: " + event); }
            public void endOfStream() { System.out.println("event stream ended"); }
        });
        MethodChannel.Result print = new MethodChannel.Result() {
            public void success(Object result) { System.out.println("reply: " + result); }
            public void error(String code, String message, Object details) { System.out.println("error: " + code); }
        };
        MethodChannel.MethodCallHandler methods = (MethodChannel.MethodCallHandler) dart.getMessageHandler(BridgePlugin.METHOD_NAME);
        methods.onMethodCall(new MethodCall("getStaticParamsInfo", null), print);
        // An unknown name reaches error, which prints just the code.
        methods.onMethodCall(new MethodCall("unknownMethod", null), print);
        // Sent on the test's main thread, so it is printed at once rather than waiting for the
        // looper.
        BridgePlugin.getInstance(activity).sendEventToChanel("hello", "greeting");
    }
}
