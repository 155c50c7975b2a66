package com.lorbenex.callerid.tools.callernameannouncer.ui;

import app.dispatch.ObserverCallback;

import holders.ActivityHelper;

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

import android.support.v4.media.session.a_2;

import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.facebook.b_2;

import app.click.BaseActivity;
import app.click.VolumeClickListener;
import app.click.VolumeSeekBarListener;

public class ActVolumeControl extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;
    public AudioManager audioManager;
    public Button btnNext;
    public ActivityHelper binding;
    public SeekBar sbMedia, sbNotification, sbRing;
    public TextView txtMedia, txtNotification, txtRing;
    public Boolean isReady = false;

    /**
     * Initialises one seek bar from the current volume of the given audio stream, shows the
     * percentage in textView when one is given, and attaches a listener that carries the stream,
     * its max and the event name str.
     */
    public final void setupVolumeBar(SeekBar seekBar, int audioStreamType, TextView textView, String str) {
        int maxVolume = this.audioManager.getStreamMaxVolume(audioStreamType);
        int streamVolume = this.audioManager.getStreamVolume(audioStreamType);
        // The bar always runs 0..100 regardless of the stream's own step count, so the listener
        // needs maxVolume to convert back.
        seekBar.setMax(100);
        // Maps the stream's device volume onto a 0..100 scale with integer division, e.g. volume 5
        // of max 7 gives 500 / 7 = 71. A stream reporting a max of 0 would throw
        // ArithmeticException.
        int i = (streamVolume * 100) / maxVolume;
        seekBar.setProgress(i);
        if (textView != null) {
            textView.setText(i + "%");
        }
        seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this,maxVolume, audioStreamType, textView, str));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558509);
        // The layout is inflated a second time here even though setContentView already set one;
        // the views checked and bound below come from this second tree, which replaces the first
        // once validation passes.
        View inflate = getLayoutInflater().inflate(2131558509, null, false);
        int id = 2131361906;
        // Each required child is checked in turn; id is updated before every lookup so the
        // exception at the end names the first view that is missing.
        if ((RelativeLayout) a_2.l(2131361906, inflate) != null) {
            id = 2131361976;
            if ((AppCompatButton) a_2.l(2131361976, inflate) != null) {
                id = 2131362165;
                if ((ImageView) a_2.l(2131362165, inflate) != null) {
                    id = 2131362202;
                    ImageView imageView2 = (ImageView) a_2.l(2131362202, inflate);
                    if (imageView2 != null) {
                        id = 2131362220;
                        View nativeAdsView = a_2.l(2131362220, inflate);
                        if (nativeAdsView != null) {
                            AdEventHandler bind = AdEventHandler.bind(nativeAdsView);
                            id = 2131362222;
                            FrameLayout frameLayout = (FrameLayout) a_2.l(2131362222, inflate);
                            if (frameLayout != null) {
                                id = 2131362548;
                                if ((RelativeLayout) a_2.l(2131362548, inflate) != null) {
                                    id = 2131362621;
                                    if ((RelativeLayout) a_2.l(2131362621, inflate) != null) {
                                        id = 2131362622;
                                        if ((RelativeLayout) a_2.l(2131362622, inflate) != null) {
                                            id = 2131362623;
                                            if ((RelativeLayout) a_2.l(2131362623, inflate) != null) {
                                                id = 2131362659;
                                                if ((SeekBar) a_2.l(2131362659, inflate) != null) {
                                                    id = 2131362660;
                                                    if ((SeekBar) a_2.l(2131362660, inflate) != null) {
                                                        id = 2131362661;
                                                        if ((SeekBar) a_2.l(2131362661, inflate) != null) {
                                                            id = 2131362744;
                                                            if ((TextView) a_2.l(2131362744, inflate) != null) {
                                                                id = 2131362745;
                                                                if ((TextView) a_2.l(2131362745, inflate) != null) {
                                                                    id = 2131362746;
                                                                    if ((TextView) a_2.l(2131362746, inflate) != null) {
                                                                        id = 2131362779;
                                                                        if ((TextView) a_2.l(2131362779, inflate) != null) {
                                                                            id = 2131362797;
                                                                            if ((TextView) a_2.l(2131362797, inflate) != null) {
                                                                                id = 2131362798;
                                                                                if ((TextView) a_2.l(2131362798, inflate) != null) {
                                                                                    id = 2131362799;
                                                                                    if ((TextView) a_2.l(2131362799, inflate) != null) {
                                                                                        this.binding = new ActivityHelper((RelativeLayout) inflate, imageView2, bind, frameLayout, 21);
                                                                                        // isReady is set only once the whole layout has been
                                                                                        // validated and bound; onResume reads it to decide
                                                                                        // whether to refresh the activity.
                                                                                        this.isReady = true;
                                                                                        setContentView((RelativeLayout) inflate);
                                                                                        com.google.android.gms.internal.measurement.a_2.m(MyApplication.instance, "volume_view");
                                                                                        MyApplication.instance.status.observe(this, new ObserverCallback(this, 24));
                                                                                        // These findViewById calls run after setContentView
                                                                                        // with the inflated tree, so they resolve against
                                                                                        // the same views that were validated above.
                                                                                        this.btnNext = (Button) findViewById(2131361976);
                                                                                        this.txtRing = (TextView) findViewById(2131362799);
                                                                                        this.txtMedia = (TextView) findViewById(2131362797);
                                                                                        this.txtNotification = (TextView) findViewById(2131362798);
                                                                                        ImageView imageView3 = (ImageView) findViewById(2131362165);
                                                                                        this.audioManager = (AudioManager) getSystemService("audio");
                                                                                        this.sbRing = (SeekBar) findViewById(2131362661);
                                                                                        this.sbMedia = (SeekBar) findViewById(2131362659);
                                                                                        this.sbNotification = (SeekBar) findViewById(2131362660);
                                                                                        // Streams 2, 3 and 5 are AudioManager's ring, music
                                                                                        // and notification stream constants; the media bar
                                                                                        // is fed from stream 3.
                                                                                        setupVolumeBar(this.sbRing, 2, this.txtRing, "volume_click_ringtone_volume");
                                                                                        setupVolumeBar(this.sbMedia, 3, this.txtMedia, "volume_click_media_volume");
                                                                                        setupVolumeBar(this.sbNotification, 5, this.txtNotification, "volume_click_notification_volume");

                                                                                        // The icon is shown when the stored "reward_apply"
                                                                                        // value is "1", compared case-insensitively; a
                                                                                        // missing value defaults to "1", so the icon shows
                                                                                        // by default.
                                                                                        if (b_2.a(this).a.getString("reward_apply", "1").equalsIgnoreCase("1")) {
                                                                                            ((ImageView) this.binding.iconView).setVisibility(View.VISIBLE);
                                                                                        } else {
                                                                                            ((ImageView) this.binding.iconView).setVisibility(View.GONE);
                                                                                        }
                                                                                        this.btnNext.setOnClickListener(
                                                                                                new VolumeClickListener(this, 0));

                                                                                        imageView3.setOnClickListener(
                                                                                                new VolumeClickListener(this, 1));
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
        // Reached only when some required view is absent; id holds the last one looked up, which
        // is the one that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing isReady on pause makes the next onResume call MyApplication.refreshActivity.
        this.isReady = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.getInstance().k = true;
        // Refresh is skipped on the first resume after a successful onCreate, because isReady is
        // still true then.
        if (!this.isReady) {
            MyApplication.refreshActivity(this);
        }

    }
}
