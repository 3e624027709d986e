/*
 * Binds two Lyric items through LirikAdapter in a bare Activity's RecyclerView, then checks each
 * row's title text and that its icon drawable is set. No app screen or stub server is involved;
 * the plain Activity only hosts the list so that layout happens.
 */
package telroto.top.musica.chart.sebastianyatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telroto.top.musica.chart.sebastianyatra.adaptersebastianyatra.LirikAdapter;
import telroto.top.musica.chart.sebastianyatra.module.Lyric;

@RunWith(RobolectricTestRunner.class)
public class LirikAdapterTest {

    @Test
    public void rowsShowTitlesAndTheIcon() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The explicit <Object> types the list as List<Object> rather than List<Lyric>.
        recyclerView.setAdapter(new LirikAdapter(activity, Arrays.<Object>asList(new Lyric("First", "a"), new Lyric("Second", "b"))));
        activity.setContentView(recyclerView);
        // Waits for layout to produce both rows and for the second row's icon. idleUntil gives up
        // silently after its 300 rounds, so a timeout shows up as a failed assertion below rather
        // than here.
        VideoListActivitysebastianyatraTest.idleUntil(() -> recyclerView.getChildCount() == 2
                && ((ImageView) recyclerView.getChildAt(1).findViewById(R.id.foto_nya)).getDrawable() != null);

        String[] titles = {"First", "Second"};
        for (int i = 0; i < 2; i++) {
            // This returns null for a position with no laid-out row, so a missing row fails with a
            // NullPointerException, not an assertion message.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], ((TextView) holder.itemView.findViewById(R.id.desc_nya)).getText().toString());
            assertNotNull(((ImageView) holder.itemView.findViewById(R.id.foto_nya)).getDrawable());
        }
    }
}
