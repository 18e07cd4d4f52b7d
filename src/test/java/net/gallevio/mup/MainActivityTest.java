/*
 * Plays the Dart side against a Robolectric-started MainActivity by directly calling the handlers
 * BridgePlugin registers under its channel names. BridgePlugin is a process-wide singleton, so its
 * instance is reset before each test.
 */
package net.gallevio.mup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.gallevio.mup.module.BridgePlugin;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app as Android starts it, with the Dart side played through the engine's channels. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
    /**
     * Everything the Dart side receives on the event channel, in order; endOfStream adds the
     * string end.
     */
    private final List<Object> events = new ArrayList<>();
    private final EventChannel.EventSink sink = new EventChannel.EventSink() {
        public void success(Object event) { events.add(event); }
        public void endOfStream() { events.add("end"); }
    };

    @Before
    public void newProcess() throws Exception {
        // Clearing the static singleton through reflection lets getInstance build a fresh plugin,
        // so handlers and a listening sink from an earlier test cannot leak in.
        Field instance = BridgePlugin.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static Object dart(ActivityController<MainActivity> activity, String channel) {
        return activity.get().getFlutterEngine().getDartExecutor().getMessageHandler(channel);
    }

    private static Object call(ActivityController<MainActivity> activity, String method, boolean failReply) {
        // The handler answers before onMethodCall returns, so reply holds the success value or the
        // error code; failReply makes success throw to reach the plugin's error path.
        Object[] reply = new Object[1];
        ((MethodChannel.MethodCallHandler) dart(activity, BridgePlugin.METHOD_NAME)).onMethodCall(
                new MethodCall(method, null), new MethodChannel.Result() {
                    public void success(Object result) {
                        if (failReply) throw new IllegalStateException("reply failed");
                        reply[0] = result;
                    }
                    public void error(String code, String message, Object details) { reply[0] = code; }
                });
        return reply[0];
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        // The application's onCreate already ran when Robolectric built it; running it again must
        // reuse the stored ID, though Phone.getDeviceId would make a new one.
        String stored = app.getSharedPreferences("QZWL", 0).getString("UUID", "");
        assertFalse(stored.isEmpty());
        assertEquals(stored, BaseApplication.LOCAL_UUID);
        app.onCreate();
        assertEquals(stored, BaseApplication.LOCAL_UUID);
        assertEquals(stored, app.getSharedPreferences("QZWL", 0).getString("UUID", ""));
    }

    @Test
    public void dartGetsDeviceDetailsAndErrors() throws Exception {
        // recreate destroys the first activity and builds a second, so exactly one handler below
        // shows that the detach on destroy removed what the first attach added.
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        Field handlers = BridgePlugin.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        assertEquals(1, ((List<?>) handlers.get(BridgePlugin.getInstance(app))).size());
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        // resolution is width then height in pixels, e.g. 1080 and 1920 give 1080x1920.
        assertEquals(Map.of(
                "common", Map.of("project", "MUP", "uuid", BaseApplication.LOCAL_UUID),
                "clientInfo", Map.of("deviceBrand", Build.BRAND, "deviceModel", Build.MODEL, "osVer", "35",
                        "resolution", dm.widthPixels + "x" + dm.heightPixels)),
                call(activity, "getStaticParamsInfo", false));
        // An unknown method and a null method name get different error codes, and a success
        // callback that throws is turned into an error reply.
        assertEquals("method not handle yet", call(activity, "other", false));
        assertEquals("no method receive", call(activity, null, false));
        assertEquals("BridgePlugin Error", call(activity, "getStaticParamsInfo", true));
    }

    @Test
    public void eventsReachDartOnceItListens() throws Exception {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        BridgePlugin plugin = BridgePlugin.getInstance(app);
        // Sent before onListen, so it is dropped rather than queued: events starts with hello.
        plugin.sendEventToChanel("early", "e0");
        ((EventChannel.StreamHandler) dart(activity, BridgePlugin.CHANNEL_NAME)).onListen(null, sink);
        plugin.sendEventToChanel("hello", "e1");
        JSONObject nested = new JSONObject().put("o", new JSONObject().put("k", 1)).put("a", new JSONArray().put(2));
        plugin.sendEventToChanel(nested, "e2");
        // A plain value is wrapped under event; a JSONObject keeps its own keys, with nested
        // objects and arrays turned into maps and lists; both get their tag under
        // _meetu_pro_event_.
        assertEquals(List.of(Map.of("event", "hello", "_meetu_pro_event_", "e1"),
                Map.of("o", Map.of("k", 1), "a", List.of(2), "_meetu_pro_event_", "e2")), events);

        events.clear();
        // Sent from another thread, the event is posted to the main looper, so nothing arrives
        // until that looper runs its queue.
        Thread other = new Thread(() -> plugin.sendEventToChanel("late", "e3"));
        other.start();
        other.join();
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Map.of("event", "late", "_meetu_pro_event_", "e3")), events);

        // Destroying the activity detaches the plugin, which ends the stream right after late.
        activity.pause().stop().destroy();
        assertEquals("end", events.get(1));
    }

    @Test
    public void pauseClearsOnlyTheCurrentActivity() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(first.get(), app.getCurrentActivity());
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing an activity that is no longer current leaves the current one in place; only
        // pausing the current one clears it.
        first.pause();
        assertSame(second.get(), app.getCurrentActivity());
        second.pause();
        assertNull(app.getCurrentActivity());
    }
}
