package app.state;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base of the app's screens; the ad manager shows its splash interstitial on it.
 */
public class ShowTarget extends AppCompatActivity {
}
