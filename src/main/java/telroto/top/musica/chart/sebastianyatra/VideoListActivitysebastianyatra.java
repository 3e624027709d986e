/*
 * Shows a scrollable list of videos from one YouTube playlist and opens a player screen for the
 * tapped entry, with an adaptive banner ad below the list. onCreate wires the RecyclerView to a
 * VideoAdapter that shares the videoList instance, starts FetchData, then sets up the banner.
 * FetchData requests the playlist items in the background and parses them into VideoLalalala
 * objects in its own list. On the UI thread it appends them to videoList and refreshes the
 * adapter. A tap stores the entry's video ID in videoUrl and launches TampilanYoutsebastianyatra
 * through action().
 */
package telroto.top.musica.chart.sebastianyatra;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import telroto.top.musica.chart.sebastianyatra.adaptersebastianyatra.RecyclerlagiTouchListener;
import telroto.top.musica.chart.sebastianyatra.adaptersebastianyatra.VideoAdapter;
import telroto.top.musica.chart.sebastianyatra.module.CloudPlok;
import telroto.top.musica.chart.sebastianyatra.module.VideoLalalala;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListActivitysebastianyatra extends AppCompatActivity {

    /**
     * The adapter holds this same list, and it only grows in onPostExecute on the UI thread, so
     * the list contents and notifyDataSetChanged stay in step.
     */
    List<Object> videoList = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    ProgressDialog progressDialog;
    /**
     * Set by each item click just before action() reads it; it holds the video ID from the
     * playlist response, not a full URL.
     */
    String videoUrl;
    FrameLayout adContainer;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aktivit_daftar);

        recyclerView = findViewById(R.id.recViewyou_terbang);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new VideoAdapter(VideoListActivitysebastianyatra.this, videoList);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerlagiTouchListener(this,recyclerView, new RecyclerlagiTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position from the touch listener indexes videoList directly, so every
                // element must be a VideoLalalala for this cast to succeed.
                VideoLalalala music = (VideoLalalala) videoList.get(position);
                videoUrl = music.getUrl_video();
                action();
            }


            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Loading runs in the background, and the progress dialog stays up until onPostExecute or onDestroy.
        new FetchData().execute();

        // The completion callback is empty, so the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        adContainer = findViewById(R.id.harusbangkitterus);

        adView = new AdView(this);
        // The view is attached first and given its unit ID here; loadBanner then sets its size,
        // which has to happen before loadAd is called.
        adContainer.addView(adView);
        adView.setAdUnitId(getString(R.string.iklan_bane));
        loadBanner();

    }

    private void loadBanner() {


        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);


        adView.loadAd(adRequest);
    }


    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent pixels, truncating the
        // fraction; for example 1080 px at density 2.75 gives 392.7, cast to 392.
        int adWidth = (int) (widthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void action() {
        Intent intent = new Intent(this, TampilanYoutsebastianyatra.class);
        intent.putExtra("url",videoUrl);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tomtom, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Privacy item opens a screen, but every path returns true, so any item selection
        // is reported as handled.
        if (item.getItemId() == R.id.Privacy) {
            Intent intent = new Intent(VideoListActivitysebastianyatra.this, SebastianPrivacy.class);
            startActivity(intent);
        } else
            return true;
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog created in onPreExecute so it is not left attached to a destroyed
        // window.
        progressDialog.dismiss();
    }

    private class FetchData extends AsyncTask<Void, Void, Void> {

        /**
         * The response body accumulates here line by line; title, thumbnail and videoId are reused
         * as scratch values for each parsed item.
         */
        String data = "";
        String title = "";
        String thumbnail = "";
        String videoId = "";
        /**
         * Items are collected here off the UI thread and only handed to videoList in
         * onPostExecute.
         */
        List<Object> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(VideoListActivitysebastianyatra.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setMessage("Loading video ...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpURLConnection httpURLConnection = null;
            try {
                // The request URL is the playlistItems base plus the playlist ID and API key from
                // string resources, asking for at most 50 items in a single page.
                URL url = new URL(CloudPlok.YT_URLku
                        + getString(R.string.link_youtube)
                        + "&key="
                        + getString(R.string.api_yt)
                        + "&maxResults=50");

                httpURLConnection = (HttpURLConnection) url.openConnection();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                while (line != null) {
                    line = bufferedReader.readLine();
                    data = data + line;
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each item's title sits at items[i].snippet.title and its thumbnail at
                        // snippet.thumbnails.medium.url.
                        jsonObject = jsonArray.getJSONObject(i).getJSONObject("snippet");
                        title = jsonObject.getString("title");

                        jsonObject = jsonObject.getJSONObject("thumbnails");
                        jsonObject = jsonObject.getJSONObject("medium");
                        thumbnail = jsonObject.getString("url");

                        // jsonObject was moved down to the thumbnail object, so snippet is fetched
                        // again to reach resourceId.videoId.
                        jsonObject = jsonArray.getJSONObject(i).getJSONObject("snippet");
                        jsonObject = jsonObject.getJSONObject("resourceId");
                        videoId = jsonObject.getString("videoId");

                        loaded.add(new VideoLalalala(thumbnail, title, videoId));

                        Log.d("VideoLalalala Title", title);
                    }

                } catch (JSONException e) {
                    // A malformed item stops the loop, but items added before it stay in loaded
                    // and are still shown.
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                // URL and network errors are only logged, leaving loaded empty, so onPostExecute
                // still runs, adds nothing and closes the dialog.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (httpURLConnection != null) httpURLConnection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            videoList.addAll(loaded);
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }
    }

}
