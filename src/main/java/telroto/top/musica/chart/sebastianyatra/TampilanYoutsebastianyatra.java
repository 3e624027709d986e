/*
 * Builds a WebView in code with JavaScript on, because the embed player page needs it to play, and
 * loads the embed address built from the extra. With no extra, the id part reads null.
 */
package telroto.top.musica.chart.sebastianyatra;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video whose id comes in the extra "url", in YouTube's embed page.
 */
public class TampilanYoutsebastianyatra extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("url"));
        setContentView(webView);
    }
}
