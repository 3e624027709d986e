/*
 * Holds the YouTube playlistItems base URL that the video list appends a playlist ID to, plus one
 * Retrofit Service built once when the class loads, pointed at the tracks API base URL with Gson
 * converting JSON responses; getService returns that same instance on every call.
 */
package telroto.top.musica.chart.sebastianyatra.module;

import java.io.Serializable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CloudPlok implements Serializable {


    public final static String myCLIENT_ID ="YOUR_CLIENT_ID";
    public final static String YT_URLku = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&playlistId=";
    private static final Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl("https://api.soundcloud.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    private static final Service SERVICE = RETROFIT.create(Service.class);

    public static Service getService() {
        return SERVICE;
    }



}
