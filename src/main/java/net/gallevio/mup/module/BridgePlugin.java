/*
 * Native end of two Flutter channels, shared across the process through a lazily created
 * singleton. Calls on the method channel are offered in turn to registered
 * FlutterMethodCallHandlers. The event channel's sink carries data pushed from Java. Events are
 * built as JSON objects tagged with a name under _meetu_pro_event_, unwrapped into plain
 * collections, and delivered on the main thread. Events are dropped until Dart starts listening.
 */
package net.gallevio.mup.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import io.flutter.Log;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.JSONUtil;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import net.gallevio.mup.common.FlutterMethodCallHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgePlugin implements FlutterPlugin, EventChannel.StreamHandler, MethodChannel.MethodCallHandler {
    public static final String METHOD_NAME = "net.gallevio.mup_meetu_pro__";
    public static final String CHANNEL_NAME = "net.gallevio.mup_meetu_pro_event_";

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile BridgePlugin instance;
    private EventChannel eventChannel;
    private EventChannel.EventSink eventSink;
    private MethodChannel methodChannel;

    private Context context;
    private List<FlutterMethodCallHandler> handlers;

    private BridgePlugin(Context context) {
        this.context = context;
        this.handlers = new ArrayList<>();
    }

    public static BridgePlugin getInstance(Context context) {
        // The context from the first caller is the one kept; later calls return the same instance
        // and ignore their argument.
        if (instance == null) {
            synchronized (BridgePlugin.class) {
                if (instance == null) {
                    instance = new BridgePlugin(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventSink) {
        // Replaced on each new listen. Until the first listen it stays null, and sendEventData
        // sends nothing.
        this.eventSink = eventSink;
    }

    public void sendEventData(Object data) {
        Log.e("BridgePlugin", "need to send:" + data);
        if (this.eventSink != null) {

            // Comparing thread ids detects the main thread. On any other thread the send is posted
            // to the main looper instead of running inline.
            if (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId()) {
                this.eventSink.success(data);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        BridgePlugin.this.eventSink.success(data);
                    }
                });
            }
        }
    }

    public void sendEventToChanel(JSONObject object,String eventName) throws JSONException {
        // Puts the name into the given object itself, so the caller's JSONObject is changed; a
        // JSONException from put is passed on to the caller.
        object.put("_meetu_pro_event_",eventName);
        sendEventToChanel(object);
    }
    public void sendEventToChanel(String event,String eventName){

        try {
            JSONObject jsonObject = new JSONObject();
            // For ("x", "tap") the object sent is {"event":"x","_meetu_pro_event_":"tap"}. Any
            // exception is printed rather than thrown.
            jsonObject.put("event",event);
            sendEventToChanel(jsonObject,eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void sendEventToChanel(JSONObject object) {
        // JSONUtil.unwrap turns the JSONObject into a Map of plain values that the channel's codec
        // can encode.
        sendEventData(JSONUtil.unwrap(object));
    }
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {

        // The event channel is built on the binary messenger, and the method channel below on the
        // engine's Dart executor. Both names must match the ones used on the Dart side.
        eventChannel = new EventChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        eventChannel.setStreamHandler(this);

        methodChannel = new MethodChannel(binding.getFlutterEngine().getDartExecutor(), METHOD_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Ends the Dart-side stream, then removes this stream handler from the event channel.
        if (eventSink != null) {
            eventSink.endOfStream();
        }
        if (eventChannel != null) {
            eventChannel.setStreamHandler(null);
        }
    }

    public void addHandler(FlutterMethodCallHandler dispatchMethodCallHandler) {
        // The check uses equals, so one handler object added several times, as MainActivity does
        // on each engine configuration, is kept only once.
        if(!handlers.contains(dispatchMethodCallHandler)){
            handlers.add(dispatchMethodCallHandler);
        }
    }

    @Override
    public void onCancel(Object arguments) {

    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        try {
            // Handlers are tried in the order they were added. The first that returns true answers
            // the call, and later ones are skipped.
            int length = handlers.size();
            boolean isDispatched = false;
            for (int i = 0; i < length; i++) {
                FlutterMethodCallHandler methodCallHandler = handlers.get(i);
                if (methodCallHandler.dispatchCallMethod(call, result)) {
                    isDispatched = true;
                    break;
                }
            }
            if(!isDispatched){
                // No handler claimed the method, so Dart gets an error reply instead of waiting
                // with no reply.
                result.error("method not handle yet", "method not handle yet", "method not handle yet");
            }
        }catch (Exception e){
            e.printStackTrace();
            // A JSONException or any other exception from a handler is printed and sent to Dart,
            // with its message used as both message and details.
            result.error("BridgePlugin Error",e.getMessage(),e.getMessage());
        }

    }
}
