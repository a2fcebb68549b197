/*
 * Checks that a wrong password on ActivityLogin shows the "invalid Password" toast, leaves the
 * activity open and starts no other activity.
 */
package com.clj.STMTableTop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void wrongPasswordShowsToastAndStays() {
        ActivityLogin activity = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) activity.findViewById(R.id.etPassword)).setText("tap0000");
        activity.findViewById(R.id.btnPassword).performClick();
        // Runs the main-looper work the click posted, so the toast exists before ShadowToast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("invalid Password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
