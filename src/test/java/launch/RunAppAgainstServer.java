/*
 * Stores a local base URL in the default preferences, launches the home activity, and polls the
 * main looper until its game adapter holds rows or 20 seconds pass. It then prints the window
 * title with the search button's text, followed by each row's texts, numbered from 1. texts()
 * flattens a view tree into one line for that output.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.adapter.ItemViewHolder;
import app.core.index.adapter.IndexGameAdapter;
import app.route.paths.ApiUrls;

import com.being.chemist.resurgence.R;
import com.camera.index.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the start run by stubs/server/run-app.sh. Launches the launcher activity under
 * Robolectric against the API stand-in (stubs/server) on the default port, waits for the home
 * list and prints what the screen shows. Its name matches none of surefire's default test
 * patterns, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunAppAgainstServer {

    @Test
    public void run() throws Exception {
        // Written and committed before the activity is built, because the home list request starts
        // during setup and reads the base URL from these preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiUrls.KEY_BASE_URL, "http://127.0.0.1:8090/").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        IndexGameAdapter adapter = (IndexGameAdapter) list.getAdapter();
        // Each pass sleeps 100 ms and then runs what is queued on the main looper, where the
        // response handling lands; at about 200 passes the deadline fails the run with a hint
        // about the server.
        long deadline = System.currentTimeMillis() + 20000;
        while (adapter.getData().isEmpty()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no home rows within 20 s; is the server running?");
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getTitle() + " | " + texts(activity.findViewById(R.id.btn_search)));
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Rows are created and bound through the adapter directly, so every item is printed,
            // including rows the RecyclerView has not laid out.
            ItemViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            System.out.println((i + 1) + ". " + texts(row.itemView));
        }
    }

    /**
     * Depth-first: a TextView (buttons and edit fields included) gives its own text, a ViewGroup
     * joins its children's non-empty results with " | ", and any other view gives "". Example: a
     * row holding name "A", an empty label and a group with "B" yields "A | B".
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (text.length() > 0) {
                    out.append(out.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return out.toString();
    }
}
