package com.obbetro.znwg;

import android.app.Activity;
import android.content.Intent;

import com.obbetro.znwg.ui.activity.GuideActivity;
import com.obbetro.znwg.ui.activity.LoginActivity;
import com.obbetro.znwg.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The launcher: a first run shows the guide; once past it, the app starts on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void firstRunShowsGuideThenLoginAfterIt() throws Exception {
        launch(SplashActivity.class, new Intent());
        passTime(2100);
        Activity guide = followNext(5000);
        assertTrue(guide instanceof GuideActivity);

        guide.findViewById(R.id.tv_confirm).performClick();
        assertTrue(follow(nextStarted()) instanceof LoginActivity);

        // The next start skips the guide.
        launch(SplashActivity.class, new Intent());
        passTime(2100);
        assertTrue(followNext(5000) instanceof LoginActivity);
    }
}
