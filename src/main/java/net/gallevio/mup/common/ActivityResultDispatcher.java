/*
 * Holds an activity-result launcher and forwards each delivered result to at most one registered
 * callback. Registering a callback replaces the previous one, and clearCallback drops it.
 */
package net.gallevio.mup.common;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public class ActivityResultDispatcher implements ActivityResultCallback<ActivityResult> {
    ActivityResultLauncher<Intent> launcher;

     ActivityResultCallback resultCallback;

    public void setLauncher(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    public ActivityResultLauncher<Intent> getLauncher() {
        return this.launcher;
    }

    public void registerActivityResultCallback( ActivityResultCallback callback){
        this.resultCallback = callback;
    }
    public void clearCallback(){
        this.resultCallback=null;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
            // Copies the field into a local once, so the null check and the call use the same
            // callback even if it is cleared in between.
            ActivityResultCallback callback = resultCallback;
            if(callback!=null){
                callback.onActivityResult(result);
            }
    }
}
