/*
 * Sends one real search through CloudPlok's service to the stub server and checks the titles
 * returned, in the order returned. The stub lowercases both the query and each title before
 * matching.
 */
package telroto.top.musica.chart.sebastianyatra;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telroto.top.musica.chart.sebastianyatra.module.CloudPlok;
import telroto.top.musica.chart.sebastianyatra.module.Track;

/** Track search against stubs/ApiStub.java, which serves stubs/tracks.tsv. */
@RunWith(RobolectricTestRunner.class)
public class CloudPlokTest {

    @Test
    public void searchGetsTheMatchingTracks() throws IOException {
        List<String> titles = new ArrayList<>();
        for (Track track : CloudPlok.getService().getListTrack("rain").execute().body()) {
            titles.add(track.getTitle());
        }
        // The stub keeps the order of tracks.tsv, so this list checks both which titles contain
        // "rain" and their order in the file.
        assertEquals(Arrays.asList("Summer Rain", "Rain on the Roof"), titles);
    }
}
