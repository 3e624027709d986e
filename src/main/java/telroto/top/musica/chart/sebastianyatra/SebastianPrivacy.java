/*
 * Builds its screen in code: a TextView holding the privacy_policy string, wrapped in a ScrollView
 * so that text longer than the screen can scroll. No layout file is used.
 */
package telroto.top.musica.chart.sebastianyatra;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy policy.
 */
public class SebastianPrivacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(R.string.privacy_policy);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
