/*
 * With no constructor or setter, a Track made with new returns null from both getters.
 */
package telroto.top.musica.chart.sebastianyatra.module;

/**
 * One track of the track search. Gson fills the fields by the API's own names.
 */
public class Track {

    String title;
    String stream_url;

    public String getTitle() {
        return title;
    }

    public String getStream_url() {
        return stream_url;
    }
}
