/*
 * Hosts the Flutter UI and wires native bridges into its engine. On engine configuration it takes
 * the process-wide BridgePlugin, registers a single DeviceCheckingHandler with it, and adds that
 * plugin and the OpenIM SDK plugin to the engine. While resumed, it keeps FlutterApplication's
 * current-activity reference pointing at itself. On pause it clears that reference only if it
 * still points at this instance.
 */
package net.gallevio.mup;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import io.flutter.app.FlutterApplication;
import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.openim.flutter_openim_sdk.FlutterOpenimSdkPlugin;

import net.gallevio.mup.module.BridgePlugin;
import net.gallevio.mup.module.DeviceCheckingHandler;

public class MainActivity extends FlutterFragmentActivity {

    static final String TAG = "MainActivity";

    ActivityResultLauncher<Intent> launcher;
    // Kept for the process like the plugin, so a recreated activity adds no second handler.
    private static DeviceCheckingHandler deviceCheckingHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG, "onCreate");
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        Log.e(TAG, "configureFlutterEngine");
        // The plugin is a process-wide singleton, so every engine configuration receives the same
        // instance and the same handler list.
        BridgePlugin bridgePlugin = BridgePlugin.getInstance(getApplicationContext());

        if (deviceCheckingHandler == null) {
            deviceCheckingHandler = new DeviceCheckingHandler(getApplicationContext());
        }
        // Repeated configurations add nothing new, because addHandler skips a handler that is
        // already in the list.
        bridgePlugin.addHandler(deviceCheckingHandler);
        try {
            // Both plugins are added through getFlutterEngine(). When it returns null, neither is
            // added, and any exception thrown while adding is printed instead of rethrown.
            if (getFlutterEngine() != null) {
                getFlutterEngine().getPlugins().add(bridgePlugin);
                getFlutterEngine().getPlugins().add(new FlutterOpenimSdkPlugin());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Application application = (Application) getApplicationContext();
        if (application instanceof FlutterApplication) {
            ((FlutterApplication) application).setCurrentActivity(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Application application = (Application) getApplicationContext();
        if (application instanceof FlutterApplication) {
            FlutterApplication flutterApplication = (FlutterApplication) application;
            // Clears the reference only when the stored activity is still this one, so a reference
            // set by another activity's onResume is not wiped.
            if (this.equals(flutterApplication.getCurrentActivity())) {
                flutterApplication.setCurrentActivity(null);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
