/*
 * Robolectric tests that each drive one app-wide service through its public calls and check what
 * comes out. The TestApi rule points the app at a MockWebServer, queues its answers and hands back
 * each recorded request as path and form body. started() returns the next activity the application
 * was asked to open. ReflectionHelpers reads private fields where no getter exists, and two tests
 * share the minimal template view built by template().
 */
package app;

import static app.TestApi.started;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import app.core.base.BasePresenter;
import app.events.EventBroadcaster;
import app.route.paths.PathConstants;
import app.update.UpdateApi;
import app.user.manager.UserManager;

import com.being.chemist.resurgence.R;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.ManifestParser;
import com.bumptech.glide.request.Request;
import com.camera.MyApplication;
import com.camera.common.model.BannerGifImageLoader;
import com.camera.common.model.BannerImageLoader;
import com.camera.common.model.GlideCache;
import com.camera.cpa.base.BaseCpaTempleteView;
import com.camera.cpa.bean.ResolutionInfo;
import com.camera.cpa.bean.TempleteItem;
import com.camera.cpa.ui.activity.CpaImagePreviewActivity;
import com.camera.splash.bean.UserConfigBean;
import com.camera.util.ScreenUtils;
import com.camera.view.widget.RoundImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import pl.droidsonroids.gif.GifImageView;

/** Jobs 23 to 28: update check, events, storage path, banner loaders, file providers, CPA template. */
@RunWith(RobolectricTestRunner.class)
public class OtherCallsTest {
    /**
     * A rule, so each test gets a fresh server and base URL before it runs and the server is shut
     * down after.
     */
    @Rule
    public final TestApi api = new TestApi();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void updateCheckPostsDeviceAndPackageTypeAndTheLoginOnlyWhenLoggedIn() throws Exception {
        // Two answers queued, one for each checkUpdate call below.
        api.answer("{'code':1}").answer("{'code':1}");
        UpdateApi.checkUpdate("2");
        String out = api.next();
        // Logged out, the form must carry the package type and the imeil field set to
        // MyApplication.mUuid, with no login token.
        assertTrue(out, out.startsWith("/update?") && out.contains("package_type=2")
                && out.contains("imeil=" + MyApplication.mUuid) && !out.contains("login_token"));
        // After saveLogin the same call must add both the token and the user id.
        UserManager.getInstance().saveLogin("7", "tok");
        UpdateApi.checkUpdate("2");
        String in = api.next();
        assertTrue(in, in.contains("login_token=tok") && in.contains("userid=7"));
    }

    @Test
    public void publishReachesEveryObserverEachTime() {
        List<Object> got = new ArrayList<>();
        EventBroadcaster broadcaster = new EventBroadcaster();
        // Two observers and two publishes: each publish reaches both observers before the next
        // starts, giving a, a, b, b in that order.
        broadcaster.addObserver((o, arg) -> got.add(arg));
        broadcaster.addObserver((o, arg) -> got.add(arg));
        broadcaster.publish("a");
        broadcaster.publish("b");
        assertEquals(Arrays.asList("a", "a", "b", "b"), got);
    }

    @Test
    public void storagePathIsTtappUnderDcim() {
        // Only the suffix is checked, so the test does not depend on where the DCIM folder itself
        // lives.
        assertTrue(PathConstants.storagePath, PathConstants.storagePath.endsWith("/DCIM/ttapp/"));
    }

    @Test
    public void bannerLoadersMakePlainOrRoundViewsAndTheGifLoaderPrefersTheUrl() throws Exception {
        // Exact class match: the loader without a radius must make a plain ImageView, not a
        // RoundImageView.
        assertEquals(ImageView.class, new BannerImageLoader().createCarouselView(context).getClass());
        RoundImageView round = (RoundImageView) new BannerImageLoader(8).createCarouselView(context);
        // The loader's radius is in dp and the view holds px, so 8 dp is stored as
        // ScreenUtils.dp2px(8), for example 16 px at density 2.
        assertEquals(ScreenUtils.dp2px(8), (int) ReflectionHelpers.getField(round, "roundRadius"));

        BannerGifImageLoader gif = new BannerGifImageLoader();
        UserConfigBean.PopupWindowBean popup = new UserConfigBean.PopupWindowBean();
        // Only the resource id is set and image_min stays null, so displayView must fall back to
        // the resource.
        popup.img_min_res = R.drawable.ic_launcher;
        final int[] resource = {0};
        // GifImageView decodes resources natively; the spy only records the fallback id.
        GifImageView byRes = new GifImageView(context) {
            @Override
            public void setImageResource(int resId) {
                resource[0] = resId;
            }
        };
        gif.displayView(context, popup, byRes);
        assertEquals(R.drawable.ic_launcher, resource[0]);
        // Giving a URL makes the loader start a network load instead of using the resource.
        popup.image_min = api.server.url("/a.gif").toString();
        GifImageView byUrl = gif.createCarouselView(context);
        gif.displayView(context, popup, byUrl);
        // Nothing is drawn synchronously; the Glide Request kept as the view's tag shows that a
        // load was started through Glide.
        assertNull(byUrl.getDrawable());
        assertTrue(byUrl.getTag() instanceof Request);
    }

    @Test
    public void glideCacheIsDeclaredInTheManifestAndKeeps100MbInternally() {
        assertTrue(new ManifestParser(context).parse().get(0) instanceof GlideCache);
        GlideBuilder builder = new GlideBuilder();
        new GlideCache().applyOptions(context, builder);
        Object factory = ReflectionHelpers.getField(builder, "diskCacheFactory");
        assertTrue(factory instanceof InternalCacheDiskCacheFactory);
        // The limit is 100_000_000 bytes, decimal, not 100 * 1024 * 1024.
        assertEquals(100_000_000L, (long) ReflectionHelpers.getField(factory, "diskCacheSize"));
    }

    @Test
    public void eachFileProviderHandsOutContentUrisForItsFiles() throws Exception {
        File file = new File(context.getFilesDir(), "a.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("apk".getBytes());
        }
        // Each authority is the package name plus a provider name; all three must be declared for
        // the file under getFilesDir to map to /files/a.apk.
        for (String name : new String[]{"apkprovider", "pickprovider", "buglyprovider"}) {
            String authority = "com.being.chemist.resurgence." + name;
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            assertEquals("content://" + authority + "/files/a.apk", uri.toString());
            // The provider's query must report the display name and the 3-byte size written above.
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                assertTrue(cursor.moveToFirst());
                assertEquals("a.apk", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                assertEquals(3, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
            }
        }
    }

    /**
     * The smallest concrete template: setData does nothing, and checkFunctionEnabled passes its
     * argument through.
     */
    private static BaseCpaTempleteView<BasePresenter> template(Context context) {
        return new BaseCpaTempleteView<BasePresenter>(context) {
            @Override
            public void setData(TempleteItem item) {
            }

            @Override
            public boolean checkFunctionEnabled(boolean hasAdAccessibilityPermission) {
                return hasAdAccessibilityPermission;
            }
        };
    }

    @Test
    public void cpaTemplatePreviewsItsImageAndReleasesThePresenterOnce() {
        BaseCpaTempleteView<BasePresenter> view = template(context);
        // An empty path must start no activity.
        view.new ImagePreviewClickListener("").onClick(view);
        assertNull(started());
        view.new ImagePreviewClickListener("/a.png").onClick(view);
        Intent preview = started();
        assertEquals(CpaImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // A single path is sent as a one-element list, with index 0 pointing at it.
        assertEquals(Collections.singletonList("/a.png"), preview.getStringArrayListExtra("paths"));
        assertEquals(0, preview.getIntExtra("index", -1));

        final int[] destroyed = {0};
        view.presenter = new BasePresenter() {
            @Override
            public void onDestroy() {
                destroyed[0]++;
            }
        };
        // The second release must not call onDestroy again, so the count stays at 1.
        view.release();
        view.release();
        assertEquals(1, destroyed[0]);
    }

    @Test
    public void cpaTemplateSpanSpacingHeightAndBestResolutionDefaults() {
        BaseCpaTempleteView<BasePresenter> view = template(context);
        // Span count is 2 for null, empty or four items, and 3 for six items.
        assertEquals(2, view.getSpanCount(null));
        assertEquals(2, view.getSpanCount(Collections.emptyList()));
        assertEquals(3, view.getSpanCount(Arrays.asList(1, 2, 3, 4, 5, 6)));
        assertEquals(2, view.getSpanCount(Arrays.asList(1, 2, 3, 4)));
        // Spacing and height both grow by 4/3 from 2 spans to 3 spans: 48 to 64 and 36 to 48.
        assertEquals(48f, view.getItemSpacing(2), 0f);
        assertEquals(64f, view.getItemSpacing(3), 0f);
        assertEquals(36f, view.getItemHeight(2), 0f);
        assertEquals(48f, view.getItemHeight(3), 0f);

        // "bad" is skipped, both x and * separate width from height, and the biggest size wins
        // (2340 over 1280 and 1500). A zero width comes back as 1080, as 0x900 turning into
        // 1080x900 shows.
        assertEquals("1080x2340", size(view.getBestResolution(Arrays.asList("720x1280", "bad", "1080*2340", "0x1500"))));
        assertEquals("1080x900", size(view.getBestResolution(Arrays.asList("bad", "0x900"))));
        // With no valid entry the result is 1080x1920, but with a null list it is 0x0, so the two
        // cases differ.
        assertEquals("1080x1920", size(view.getBestResolution(Arrays.asList("bad"))));
        assertEquals("0x0", size(view.getBestResolution(null)));
    }

    private static String size(ResolutionInfo info) {
        return info.getWidth() + "x" + info.getHeight();
    }
}
