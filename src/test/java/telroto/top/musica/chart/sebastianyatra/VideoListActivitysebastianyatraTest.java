/*
 * Runs the playlist screen end to end under Robolectric, loading from the stub server. It checks
 * row titles and thumbnails, the banner's ad unit and adaptive size, that a tap starts the player
 * with that video's id, that the privacy item opens the policy screen, and that leaving mid-load
 * closes the dialog. idleUntil, startLoaded and row are also used by AppLauncher, and idleUntil by
 * LirikAdapterTest.
 */
package telroto.top.musica.chart.sebastianyatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The playlist screen against stubs/ApiStub.java, which serves YOUR_PLAYLIST_ID from stubs/playlists.tsv. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivitysebastianyatraTest {

    /**
     * Polls up to 300 rounds. Each round advances the paused main looper by 20 ms of fake time and
     * sleeps 20 ms of real time, so work on other threads can finish and post back; that is about
     * 6 s of each at most. It returns silently when rounds run out, so callers must check the
     * state afterwards.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Starts the screen as Android does and waits until the dialog is gone and every row's thumbnail is set. */
    static VideoListActivitysebastianyatra startLoaded() throws InterruptedException {
        // setup() runs create, start, resume and visible. The wait compares laid-out children with
        // videoList, not with the adapter, so an empty playlist passes once the dialog hides. Only
        // rows on screen count as children, so a playlist longer than the screen can hold would
        // never meet the condition and the wait would run out.
        VideoListActivitysebastianyatra activity = Robolectric.buildActivity(VideoListActivitysebastianyatra.class).setup().get();
        idleUntil(() -> {
            for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
                if (((ImageView) activity.recyclerView.getChildAt(i).findViewById(R.id.gambar)).getDrawable() == null) {
                    return false;
                }
            }
            return !activity.progressDialog.isShowing() && activity.recyclerView.getChildCount() == activity.videoList.size();
        });
        return activity;
    }

    /**
     * The holder is null for a position not laid out. startLoaded makes every row laid out, so all
     * positions below the item count work here.
     */
    static View row(VideoListActivitysebastianyatra activity, int position) {
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsThePlaylistInItsOrder() throws InterruptedException {
        VideoListActivitysebastianyatra activity = startLoaded();
        assertFalse(activity.progressDialog.isShowing());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            titles.add(((TextView) row(activity, i).findViewById(R.id.tulisan)).getText().toString());
            assertNotNull(((ImageView) row(activity, i).findViewById(R.id.gambar)).getDrawable());
        }
        // The stub keeps row order for the playlist id, so this checks that the screen shows the
        // rows in the order received.
        assertEquals(Arrays.asList("Morning Light (Official Video)", "River Song (Live)", "Night Drive (Lyric Video)"), titles);
    }

    @Test
    public void showsTheBannerAtScreenWidth() throws InterruptedException {
        VideoListActivitysebastianyatra activity = startLoaded();
        // The cast assumes the AdView is the first child of the harusbangkitterus frame.
        AdView adView = (AdView) ((FrameLayout) activity.findViewById(R.id.harusbangkitterus)).getChildAt(0);
        assertEquals(activity.getString(R.string.iklan_bane), adView.getAdUnitId());
        // The expected size comes from the same AdSize call fed the configuration's screenWidthDp,
        // so this passes only if the activity sizes the banner by the full width in dp for the
        // current orientation.
        int widthDp = activity.getResources().getConfiguration().screenWidthDp;
        assertEquals(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp), adView.getAdSize());
    }

    @Test
    public void tapOpensThatVideo() throws InterruptedException {
        VideoListActivitysebastianyatra activity = startLoaded();
        View row = row(activity, 1);
        // The tap lands at the centre of row 1. Row coordinates are relative to the RecyclerView,
        // which is the frame dispatchTouchEvent expects. UP comes 50 ms after DOWN, well inside
        // the long-press timeout, so a gesture detector sees a single tap.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TampilanYoutsebastianyatra.class.getName(), intent.getComponent().getClassName());
        // Row 1 is the second playlist entry, so its video id must reach the player unchanged as
        // the url extra.
        assertEquals("vid-aaa-002", intent.getStringExtra("url"));
        // The player is built from the very intent the tap produced, so this checks the whole path
        // from tap to loaded embed address. The WebView is content's first child because the
        // player sets it directly as its content view.
        TampilanYoutsebastianyatra player = Robolectric.buildActivity(TampilanYoutsebastianyatra.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/vid-aaa-002", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void privacyItemOpensThePolicyAndOtherItemsNothing() throws InterruptedException {
        VideoListActivitysebastianyatra activity = startLoaded();
        // A PopupMenu supplies a real Menu to inflate into without a toolbar; its anchor view is
        // never shown.
        Menu menu = new PopupMenu(activity, new View(activity)).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.Privacy)));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SebastianPrivacy.class.getName(), intent.getComponent().getClassName());
        SebastianPrivacy privacy = Robolectric.buildActivity(SebastianPrivacy.class, intent).setup().get();
        ScrollView scrollView = (ScrollView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(privacy.getString(R.string.privacy_policy), ((TextView) scrollView.getChildAt(0)).getText().toString());

        // android.R.id.home must be handled yet start nothing. The earlier getNextStartedActivity
        // already took the policy intent from the queue, so null here means no further start.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingWhileLoadingClosesTheDialog() {
        // A no-op executor keeps any AsyncTask from running, so loading never ends and the dialog
        // stays up.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        ActivityController<VideoListActivitysebastianyatra> controller = Robolectric.buildActivity(VideoListActivitysebastianyatra.class).setup();
        assertTrue(controller.get().progressDialog.isShowing());
        // The load never finishes, so one of the pause, stop or destroy callbacks must be what
        // dismisses the dialog.
        controller.pause().stop().destroy();
        assertFalse(controller.get().progressDialog.isShowing());
    }
}
