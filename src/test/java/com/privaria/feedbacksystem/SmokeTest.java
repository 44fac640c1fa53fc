package com.privaria.feedbacksystem;

import android.widget.Button;

import com.privaria.feedbacksystem.ui.loginScreen.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void emptyUserName() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((Button) activity.findViewById(R.id.btnLogin)).performClick();
        assertEquals("Enter UserName", ShadowToast.getTextOfLatestToast());
    }
}
