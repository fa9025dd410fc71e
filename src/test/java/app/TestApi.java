package app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.route.Router;

import com.being.chemist.resurgence.R;
import app.route.paths.ApiUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import rx.plugins.RxJavaHooks;

/**
 * Test rule: a MockWebServer the app's api_base_url points at, and a wait for the app's requests
 * (they run on Schedulers.io()) until their answers have been handled on the main looper.
 */
public class TestApi extends ExternalResource {
    private static final AtomicInteger running = new AtomicInteger();

    static {
        // Counts scheduled actions until they have run; a request posts its answer to the main
        // looper inside its action.
        RxJavaHooks.setOnScheduleAction(action -> {
            running.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    running.decrementAndGet();
                }
            };
        });
    }

    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        server.start();
        // Router keeps the application it first saw; Robolectric makes a new one for each test.
        Router.appContext = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiUrls.KEY_BASE_URL, server.url("/").toString()).commit();
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Queues a 200 answer; single quotes in json stand for double quotes. */
    public TestApi answer(String json) {
        server.enqueue(new MockResponse().setBody(json.replace('\'', '"')));
        return this;
    }

    public TestApi fail() {
        server.enqueue(new MockResponse().setResponseCode(500));
        return this;
    }

    /** Fails the requests of two taps; the second is only sent if the first failure was handled. */
    public void failTwice(View trigger) throws InterruptedException {
        fail().fail();
        trigger.performClick();
        next();
        trigger.performClick();
        next();
    }

    /** Waits for the app's next request and its handling; returns "path?form body". */
    public String next() throws InterruptedException {
        settle();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request", request);
        return request.getPath() + "?" + request.getBody().readUtf8();
    }

    /** Runs the main looper until no request is running and nothing is queued. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        do {
            while (running.get() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(2);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (running.get() > 0 && System.currentTimeMillis() < end);
    }

    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String startedClass() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The analytics events sent so far (the MobclickAgent stand-in logs them). */
    public static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            events.add(item.msg.replace("onEvent: ", ""));
        }
        return events;
    }

    /** The row view at a position, laid out at phone size. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message view of the list's state panel (the DataLoadingView shown while it is empty). */
    public static TextView panel(RecyclerView list) {
        return row(list, 0).findViewById(R.id.loading_message);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
