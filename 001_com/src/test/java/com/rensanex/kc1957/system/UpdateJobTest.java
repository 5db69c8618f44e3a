/*
 * Starts an update through UpdateBusiness and checks that this launches UpdateActivity. It then
 * builds that activity from the launch intent and calls its updateStart, updateProcess and
 * updateFinish directly. After each step it reads the progress bar, the status text and the leave
 * button, with Robolectric on a fixed 1024×600 landscape configuration.
 */
package com.rensanex.kc1957.system;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.update.UpdateBusiness;
import com.rensanex.kc1957.view.activity.UpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An update that starts opens the update screen with both versions, which then follows its progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class UpdateJobTest {

    @Test
    public void updateStartOpensUpdateScreenThatShowsProgressAndFailure() throws Exception {
        Application app = Panel.up();
        new UpdateBusiness(app).updateStart("TS-SMART10_1.0", "TS-SMART10_1.1");
        // This is the intent the business asked Android to start; it carries both version names to
        // the screen.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<UpdateActivity> controller = Robolectric.buildActivity(UpdateActivity.class, started).setup();
        UpdateActivity activity = controller.get();
        // The current version is shown with ".apk" after it, while the new version is shown as it
        // was passed.
        assertEquals("TS-SMART10_1.0.apk", ((TextView) activity.findViewById(R.id.current_version_value)).getText().toString());
        assertEquals("TS-SMART10_1.1", ((TextView) activity.findViewById(R.id.new_version_value)).getText().toString());

        activity.updateStart("TS-SMART10_1.1.apk", "");
        activity.updateProcess("TS-SMART10_1.1.apk", 40);
        // Idling the main looper runs anything the calls posted to it before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, ((ProgressBar) activity.findViewById(R.id.update_progress)).getProgress());
        // While the download runs, the leave button is hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_cut_call).getVisibility());
        assertEquals(app.getString(R.string.downloading), ((TextView) activity.findViewById(R.id.updating)).getText().toString());

        activity.updateFinish("TS-SMART10_1.1.apk", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.update_fail), ((TextView) activity.findViewById(R.id.updating)).getText().toString());
        // a failed download lets the user leave again
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_cut_call).getVisibility());
        // Takes the activity through its shutdown callbacks so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
