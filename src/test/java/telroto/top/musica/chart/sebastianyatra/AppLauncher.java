/*
 * Prints a dump of the loaded playlist screen instead of asserting: the dialog state, the row
 * count, each row's title and whether its thumbnail is set, then the banner's ad unit and size. It
 * reuses startLoaded and row from VideoListActivitysebastianyatraTest, so it waits on the same
 * conditions.
 */
package telroto.top.musica.chart.sebastianyatra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what its playlist screen shows.
 * Not a test: run it by name, as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws InterruptedException {
        VideoListActivitysebastianyatra activity = VideoListActivitysebastianyatraTest.startLoaded();
        // Prints true only if idleUntil ran out of rounds before loading finished.
        System.out.println("Loading dialog showing: " + activity.progressDialog.isShowing());
        System.out.println("Rows: " + activity.adapter.getItemCount());
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            View row = VideoListActivitysebastianyatraTest.row(activity, i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.tulisan)).getText()
                    + " | thumbnail set: " + (((ImageView) row.findViewById(R.id.gambar)).getDrawable() != null));
        }
        // The cast assumes the AdView is the first child of the harusbangkitterus frame.
        AdView adView = (AdView) ((FrameLayout) activity.findViewById(R.id.harusbangkitterus)).getChildAt(0);
        System.out.println("Banner: " + adView.getAdUnitId() + " " + adView.getAdSize());
    }
}
