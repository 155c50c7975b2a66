/*
 * Shows three seek bars for the ring, media and notification stream volumes, each scaled to 0–100
 * with a percent label. onCreate inflates the layout, checks that each required child view is
 * present, and throws naming the first one missing. It then builds a ScreenBinding, installs the
 * inflated tree and wires each bar through setupVolumeBar. setupVolumeBar hands each bar to a
 * VolumeSeekBarListener along with that stream's real maximum. The isReady flag is set at the end
 * of a successful onCreate, cleared in onPause, and read in onResume, so
 * MyApplication.refreshActivity runs only when the screen returns after a pause, not on its first
 * resume.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import app.dispatch.ObserverCallback;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import holders.ScreenBinding;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import ads.AdEventHandler;

import androidx.viewbinding.ViewBindings;

import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.facebook.AppPreferences;

import app.click.BaseActivity;
import app.click.VolumeClickListener;
import app.click.VolumeSeekBarListener;

public class ActVolumeControl extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;
    public AudioManager audioManager;
    public Button btnNext;
    /**
     * Holds the root, the reward icon, the ad wrapper and the inline ad frame; it is assigned only
     * when every view check in onCreate passes.
     */
    public ScreenBinding binding;
    public SeekBar sbMedia, sbNotification, sbRing;
    public TextView txtMedia, txtNotification, txtRing;
    /**
     * Gates the refresh in onResume: true from the end of onCreate until the next onPause.
     */
    public Boolean isReady = false;

    /**
     * Reads the stream's current and maximum level from audioManager, so that field must be set
     * before this is called. The bar always runs 0–100 whatever the stream's own number of steps.
     * The stream's maximum, type, label and event string all go to the listener.
     */
    public final void setupVolumeBar(SeekBar seekBar, int audioStreamType, TextView textView, String str) {
        int maxVolume = this.audioManager.getStreamMaxVolume(audioStreamType);
        int streamVolume = this.audioManager.getStreamVolume(audioStreamType);
        seekBar.setMax(100);
        // Multiplying before dividing keeps a usable percentage: level 5 of max 15 gives 500 / 15
        // = 33, while 5 / 15 * 100 in integer math would give 0 for every level below the maximum.
        // The division truncates, so 33.3 shows as 33.
        int i = (streamVolume * 100) / maxVolume;
        seekBar.setProgress(i);
        // The label is optional; with a null TextView only the bar position is set.
        if (textView != null) {
            textView.setText(i + "%");
        }
        seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this,maxVolume, audioStreamType, textView, str));
    }

    /**
     * Calls finish() directly instead of super.onBackPressed(), so back handling in BaseActivity
     * is not run here.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Returns true without inflating anything, so the menu counts as shown but has no items.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Reports every item as handled without acting on it.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_volume_control);
        // A second, parentless copy of the layout is inflated so its children can be checked; this
        // copy is the one installed by the setContentView call further down.
        View inflate = getLayoutInflater().inflate(R.layout.layout_volume_control, null, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception at the end names exactly that view.
        int id = R.id.alarm_volume_layout;
        if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.alarm_volume_layout) != null) {
            id = R.id.btn_dilogYes;
            if ((AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_dilogYes) != null) {
                id = R.id.ic_back;
                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.ic_back) != null) {
                    id = R.id.img_reward;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_reward);
                    if (imageView2 != null) {
                        id = R.id.inc_ad_native_shimmer;
                        View nativeAdsView = ViewBindings.findChildViewById(inflate, R.id.inc_ad_native_shimmer);
                        if (nativeAdsView != null) {
                            // The included shimmer view is wrapped by AdEventHandler.bind, and the
                            // result is later passed into ScreenBinding.
                            AdEventHandler bind = AdEventHandler.bind(nativeAdsView);
                            id = R.id.inline_ad;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.inline_ad);
                            if (frameLayout != null) {
                                id = R.id.ring_volume_layout;
                                if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.ring_volume_layout) != null) {
                                    id = R.id.rl_sound_notification;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_sound_notification) != null) {
                                        id = R.id.rl_submit;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_submit) != null) {
                                            id = R.id.rl_toolbar;
                                            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_toolbar) != null) {
                                                id = R.id.sb_media;
                                                if ((SeekBar) ViewBindings.findChildViewById(inflate, R.id.sb_media) != null) {
                                                    id = R.id.sb_notification;
                                                    if ((SeekBar) ViewBindings.findChildViewById(inflate, R.id.sb_notification) != null) {
                                                        id = R.id.sb_ring;
                                                        if ((SeekBar) ViewBindings.findChildViewById(inflate, R.id.sb_ring) != null) {
                                                            id = R.id.text_media;
                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.text_media) != null) {
                                                                id = R.id.text_notification;
                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.text_notification) != null) {
                                                                    id = R.id.text_ring;
                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.text_ring) != null) {
                                                                        id = R.id.tvHeader;
                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvHeader) != null) {
                                                                            id = R.id.tvValueMedia;
                                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvValueMedia) != null) {
                                                                                id = R.id.tvValueNotification;
                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvValueNotification) != null) {
                                                                                    id = R.id.tvValueRing;
                                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvValueRing) != null) {
                                                                                        // Only the root, reward icon, ad wrapper and inline
                                                                                        // frame are kept in the binding; the other views
                                                                                        // were only checked for presence and are fetched
                                                                                        // again below with findViewById.
                                                                                        this.binding = new ScreenBinding((RelativeLayout) inflate, imageView2, bind, frameLayout, 21);
                                                                                        // Set before the first onResume, so that first
                                                                                        // resume skips MyApplication.refreshActivity.
                                                                                        this.isReady = true;
                                                                                        // From here on findViewById searches this inflated
                                                                                        // tree, which is why the lookups below return the
                                                                                        // same views that were just checked.
                                                                                        setContentView((RelativeLayout) inflate);
                                                                                        AnalyticsLogger.logEvent(MyApplication.instance, "volume_view");
                                                                                        // Registers an ObserverCallback on the application's
                                                                                        // status, with this activity as the lifecycle owner.
                                                                                        MyApplication.instance.status.observe(this, new ObserverCallback(this, 24));
                                                                                        this.btnNext = (Button) findViewById(R.id.btn_dilogYes);
                                                                                        this.txtRing = (TextView) findViewById(R.id.tvValueRing);
                                                                                        this.txtMedia = (TextView) findViewById(R.id.tvValueMedia);
                                                                                        this.txtNotification = (TextView) findViewById(R.id.tvValueNotification);
                                                                                        ImageView imageView3 = (ImageView) findViewById(R.id.ic_back);
                                                                                        // "audio" is the value of Context.AUDIO_SERVICE. It
                                                                                        // must be assigned before the setupVolumeBar calls
                                                                                        // below, which read this field.
                                                                                        this.audioManager = (AudioManager) getSystemService("audio");
                                                                                        this.sbRing = (SeekBar) findViewById(R.id.sb_ring);
                                                                                        this.sbMedia = (SeekBar) findViewById(R.id.sb_media);
                                                                                        this.sbNotification = (SeekBar) findViewById(R.id.sb_notification);
                                                                                        // Streams 2, 3 and 5 are AudioManager's ring, music
                                                                                        // and notification stream constants; the media bar
                                                                                        // is fed from stream 3.
                                                                                        setupVolumeBar(this.sbRing, 2, this.txtRing, "volume_click_ringtone_volume");
                                                                                        // Each bar gets its own analytics event string,
                                                                                        // passed on to its listener.
                                                                                        setupVolumeBar(this.sbMedia, 3, this.txtMedia, "volume_click_media_volume");
                                                                                        setupVolumeBar(this.sbNotification, 5, this.txtNotification, "volume_click_notification_volume");

                                                                                        // The reward icon is visible when the stored
                                                                                        // reward_apply string equals "1", ignoring case, and
                                                                                        // also when the key is absent, since "1" is the
                                                                                        // default. Any other value hides it with GONE so it
                                                                                        // takes no layout space.
                                                                                        if (AppPreferences.get(this).prefs.getString("reward_apply", "1").equalsIgnoreCase("1")) {
                                                                                            ((ImageView) this.binding.iconView).setVisibility(View.VISIBLE);
                                                                                        } else {
                                                                                            ((ImageView) this.binding.iconView).setVisibility(View.GONE);
                                                                                        }
                                                                                        // The next button and the back icon share one
                                                                                        // listener class, told apart by the index 0 or 1.
                                                                                        this.btnNext.setOnClickListener(
                                                                                                new VolumeClickListener(this, 0));

                                                                                        imageView3.setOnClickListener(
                                                                                                new VolumeClickListener(this, 1));
                                                                                        // Returning here skips the throw below; control
                                                                                        // reaches the throw only when some view lookup above
                                                                                        // came back null.
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Clearing isReady makes the next onResume call MyApplication.refreshActivity.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.isReady = false;
    }

    /**
     * appResumeEnabled is set to true on every resume, including the first one after onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.getInstance().appResumeEnabled = true;
        if (!this.isReady) {
            MyApplication.refreshActivity(this);
        }

    }
}
