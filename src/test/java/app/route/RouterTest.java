package app.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.camera.active.activity.RewardCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void jumpLinkStartsTheRegisteredScreenWithEachParamAsExtra() {
        String url = "lezhuan://jump?type=13&content=%7B%22showSimpleTask%22%3A%221%22%7D";
        Router.openUrl(url);
        Intent intent = nextStarted();
        assertEquals(RewardCardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13", intent.getStringExtra("type"));
        assertEquals(url, intent.getStringExtra("uri_cl"));
        assertEquals("1", intent.getStringExtra("showSimpleTask"));
    }
}
