package com.lorbenex.callerid.tools.callernameannouncer.lastfourscreen;

import views.SettingBinding;

import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.state.ShowTarget;

import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;

import ratedialog.SettingsClickListener;

public class SettingActivity extends ShowTarget {
    public static final int DEFAULT_INDEX = 0;
    public SettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated without a parent, and later the code casts it to RelativeLayout, so
        // the layout's top element must stay a RelativeLayout or the cast fails.
        View root = getLayoutInflater().inflate(2131558686, null, false);
        // missingId is always set to the ID about to be looked up, so when a lookup returns null
        // the exception at the bottom names exactly that view.
        int missingId = 2131362165;
        // Each view is required. The first null lookup skips all the remaining nesting and ends at
        // the throw below.
        ImageView imageView = (ImageView) a_2.l(2131362165, root);
        if (imageView != null) {
            missingId = 2131362190;
            AppCompatImageView appCompatImageView = (AppCompatImageView) a_2.l(2131362190, root);
            if (appCompatImageView != null) {
                missingId = 2131362191;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) a_2.l(2131362191, root);
                if (appCompatImageView2 != null) {
                    missingId = 2131362193;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) a_2.l(2131362193, root);
                    if (appCompatImageView3 != null) {
                        missingId = 2131362192;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) a_2.l(2131362192, root);
                        if (appCompatImageView4 != null) {
                            missingId = 2131362211;
                            ImageView imageView2 = (ImageView) a_2.l(2131362211, root);
                            if (imageView2 != null) {
                                missingId = 2131362213;
                                ImageView imageView3 = (ImageView) a_2.l(2131362213, root);
                                if (imageView3 != null) {
                                    missingId = 2131362214;
                                    ImageView imageView4 = (ImageView) a_2.l(2131362214, root);
                                    if (imageView4 != null) {
                                        missingId = 2131362215;
                                        ImageView imageView5 = (ImageView) a_2.l(2131362215, root);
                                        if (imageView5 != null) {
                                            missingId = 2131362624;
                                            RelativeLayout relativeLayout = (RelativeLayout) a_2.l(2131362624, root);
                                            if (relativeLayout != null) {
                                                missingId = 2131362625;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) a_2.l(2131362625, root);
                                                if (relativeLayout2 != null) {
                                                    missingId = 2131362628;
                                                    RelativeLayout relativeLayout3 = (RelativeLayout) a_2.l(2131362628, root);
                                                    if (relativeLayout3 != null) {
                                                        missingId = 2131362629;
                                                        RelativeLayout relativeLayout4 = (RelativeLayout) a_2.l(2131362629, root);
                                                        if (relativeLayout4 != null) {
                                                            missingId = 2131362666;
                                                            RelativeLayout relativeLayout6 = (RelativeLayout) a_2.l(2131362666, root);
                                                            if (relativeLayout6 != null) {
                                                                missingId = 2131362779;
                                                                TextView textView = (TextView) a_2.l(2131362779, root);
                                                                if (textView != null) {
                                                                    missingId = 2131362781;
                                                                    TextView textView2 = (TextView) a_2.l(2131362781, root);
                                                                    if (textView2 != null) {
                                                                        missingId = 2131362783;
                                                                        TextView textView3 = (TextView) a_2.l(2131362783, root);
                                                                        if (textView3 != null) {
                                                                            missingId = 2131362784;
                                                                            TextView textView4 = (TextView) a_2.l(2131362784, root);
                                                                            if (textView4 != null) {
                                                                                missingId = 2131362805;
                                                                                TextView textView5 = (TextView) a_2.l(2131362805, root);
                                                                                if (textView5 != null) {
                                                                                    // This line runs only when every lookup succeeded.
                                                                                    // Several of the views found are checked for
                                                                                    // presence but never passed to the binding.
                                                                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                                                                    // the last argument tells the shared binding class which layout it holds
                                                                                    this.binding = new SettingBinding(rootLayout, imageView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout6, 6);
                                                                                    // The content view is set only after all required
                                                                                    // views are confirmed, so a layout missing one
                                                                                    // throws before anything is shown.
                                                                                    setContentView(rootLayout);
                                                                                    com.facebook.b_2.b(this);
                                                                                    // Ads are initialised here and again in onResume, so
                                                                                    // they run on first creation and on every return to
                                                                                    // the screen.
                                                                                    MyApplication.initAds(this);
                                                                                    ((RelativeLayout) this.binding.optionThree).setOnClickListener(new SettingsClickListener(this, 0));
                                                                                    ((RelativeLayout) this.binding.optionFour).setOnClickListener(new SettingsClickListener(this, 1));
                                                                                    ((RelativeLayout) this.binding.optionOne).setOnClickListener(new SettingsClickListener(this, 2));
                                                                                    ((RelativeLayout) this.binding.optionTwo).setOnClickListener(new SettingsClickListener(this, 3));
                                                                                    ((ImageView) this.binding.backButton).setOnClickListener(new SettingsClickListener(this, 4));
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
        // This is reached only when some lookup returned null. getResourceName turns the numeric
        // ID into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is set on the AppOpenManager instance on every resume, before ads are
        // initialised again.
        AppOpenManager.d().k = true;
        MyApplication.initAds(this);
    }
}
