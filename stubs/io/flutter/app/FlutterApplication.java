// Stand-in for the Flutter engine's application: it only keeps the foreground activity.
package io.flutter.app;

import android.app.Activity;
import android.app.Application;

/**
 * Unlike Flutter's, this stub's onCreate starts no Flutter loader.
 */
public class FlutterApplication extends Application {
    private Activity currentActivity;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
