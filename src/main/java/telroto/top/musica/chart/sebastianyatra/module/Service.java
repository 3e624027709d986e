/*
 * Declares a Retrofit GET on the tracks endpoint with the client ID and a limit of 40 fixed in the
 * path, adding the search term as the q query parameter.
 */
package telroto.top.musica.chart.sebastianyatra.module;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Service {

    @GET("/tracks?client_id="+CloudPlok.myCLIENT_ID+"&limit=40")
    Call<List<Track>> getListTrack(@Query("q") String trackname);

}
