/*
 * Checks two helpers against a Robolectric application. SharedPreferencesUtils must read back each
 * supported type and leave a double unwritten. ActivityResultDispatcher must deliver a result only
 * to the most recently registered callback, and to none once cleared.
 */
package net.gallevio.mup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.List;

import net.gallevio.mup.common.ActivityResultDispatcher;
import net.gallevio.mup.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    @Test
    public void preferencesKeepTheirTypesAndSkipOthers() {
        Context context = RuntimeEnvironment.getApplication();
        // All pairs share one key, so each round overwrites the last; each default differs from
        // its value, so a miss would fail the check.
        Object[][] valueAndDefault = {{"s", ""}, {7, 0}, {true, false}, {1.5f, 0f}, {9L, 0L}};
        for (Object[] pair : valueAndDefault) {
            SharedPreferencesUtils.setParam(context, "key", pair[0]);
            assertEquals(pair[0], SharedPreferencesUtils.getParam(context, "key", pair[1]));
        }
        // A double is not written at all. Reading with a double default then gives that default
        // back, although key still holds 9L from the loop.
        SharedPreferencesUtils.setParam(context, "double", 2.5d);
        assertFalse(context.getSharedPreferences("QZWL", 0).contains("double"));
        assertEquals(2.5d, SharedPreferencesUtils.getParam(context, "key", 2.5d));
    }

    @Test
    public void resultsReachOnlyTheLastCallback() {
        ActivityResultDispatcher dispatcher = new ActivityResultDispatcher();
        List<String> got = new ArrayList<>();
        // The second registration replaces the first, and after clearCallback the second dispatch
        // reaches nobody, so got ends with one entry.
        dispatcher.registerActivityResultCallback(result -> got.add("first"));
        dispatcher.registerActivityResultCallback(result -> got.add("last"));
        ActivityResult result = new ActivityResult(Activity.RESULT_OK, null);
        dispatcher.onActivityResult(result);
        dispatcher.clearCallback();
        dispatcher.onActivityResult(result);
        assertEquals(List.of("last"), got);
    }
}
