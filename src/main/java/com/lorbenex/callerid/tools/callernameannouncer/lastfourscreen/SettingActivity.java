/*
 * Builds the settings screen by inflating its layout, confirming that each required child view
 * exists, and wrapping the root and five of those views in a SettingBinding. Lookups run in a
 * fixed order and stop at the first absent view, which is then named in a NullPointerException, so
 * a layout change that drops any listed ID fails at once rather than later. Once bound, the four
 * option rows and the back button each get a SettingsClickListener that tells them apart only by
 * an index from 0 to 4. MyApplication.initAds is called both on creation and on every resume.
 */
package com.lorbenex.callerid.tools.callernameannouncer.lastfourscreen;

import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import views.SettingBinding;

import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.state.ShowTarget;

import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;

import ratedialog.SettingsClickListener;

/**
 * Extends ShowTarget, whose lifecycle methods run through super before any work here.
 */
public class SettingActivity extends ShowTarget {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until onCreate finds every required view; the click listeners set up there read its
     * option and back-button fields.
     */
    public SettingBinding binding;

    /**
     * Each nested check below first stores the ID it is about to look up in missingId, then
     * fetches that view. A null result leaves the chain and falls through to the throw at the end,
     * with missingId still holding the failed ID.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the view stands alone until
        // setContentView installs it.
        View root = getLayoutInflater().inflate(R.layout.settings_app, null, false);
        // Example: if ic_back is found but imgLanguage is not, missingId has already moved to
        // R.id.imgLanguage when the second check fails, so the message names imgLanguage.
        int missingId = R.id.ic_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.ic_back);
        if (imageView != null) {
            missingId = R.id.imgLanguage;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imgLanguage);
            if (appCompatImageView != null) {
                missingId = R.id.imgPrivacy;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imgPrivacy);
                if (appCompatImageView2 != null) {
                    missingId = R.id.imgShare;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imgShare);
                    if (appCompatImageView3 != null) {
                        missingId = R.id.imgRate;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imgRate);
                        if (appCompatImageView4 != null) {
                            // The four side-arrow images are only checked for presence; none of
                            // them is passed to the binding.
                            missingId = R.id.img_side_arrow1;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, R.id.img_side_arrow1);
                            if (imageView2 != null) {
                                missingId = R.id.img_side_arrow2;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, R.id.img_side_arrow2);
                                if (imageView3 != null) {
                                    missingId = R.id.img_side_arrow3;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(root, R.id.img_side_arrow3);
                                    if (imageView4 != null) {
                                        missingId = R.id.img_side_arrow4;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(root, R.id.img_side_arrow4);
                                        if (imageView5 != null) {
                                            // Of the five RelativeLayout rows, row_language,
                                            // row_privacy, row_rate and share_layout become
                                            // binding arguments, while row_wrapper is only
                                            // checked.
                                            missingId = R.id.row_language;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.row_language);
                                            if (relativeLayout != null) {
                                                missingId = R.id.row_privacy;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.row_privacy);
                                                if (relativeLayout2 != null) {
                                                    missingId = R.id.row_rate;
                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.row_rate);
                                                    if (relativeLayout3 != null) {
                                                        missingId = R.id.row_wrapper;
                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.row_wrapper);
                                                        if (relativeLayout4 != null) {
                                                            missingId = R.id.share_layout;
                                                            RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.share_layout);
                                                            if (relativeLayout6 != null) {
                                                                // The five TextViews are checked the same way and
                                                                // then dropped; only their presence is required.
                                                                missingId = R.id.tvHeader;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tvHeader);
                                                                if (textView != null) {
                                                                    missingId = R.id.tvLanguage;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.tvLanguage);
                                                                    if (textView2 != null) {
                                                                        missingId = R.id.tvPrivacy;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.tvPrivacy);
                                                                        if (textView3 != null) {
                                                                            missingId = R.id.tvRateUs;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(root, R.id.tvRateUs);
                                                                            if (textView4 != null) {
                                                                                missingId = R.id.tvWithFriends;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(root, R.id.tvWithFriends);
                                                                                if (textView5 != null) {
                                                                                    // The layout's root must be a RelativeLayout, or
                                                                                    // this cast throws ClassCastException after every
                                                                                    // child check has passed.
                                                                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                                                                    // the last argument tells the shared binding class which layout it holds
                                                                                    this.binding = new SettingBinding(rootLayout, imageView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout6, 6);
                                                                                    // The view is installed only after the binding is
                                                                                    // built, so a failed lookup never puts a half-bound
                                                                                    // screen on display.
                                                                                    setContentView(rootLayout);
                                                                                    AppPreferences.get(this);
                                                                                    // Called here and again in onResume, so it runs on
                                                                                    // first creation and on each return to the screen.
                                                                                    MyApplication.initAds(this);
                                                                                    ((RelativeLayout) this.binding.optionThree).setOnClickListener(new SettingsClickListener(this, 0));
                                                                                    ((RelativeLayout) this.binding.optionFour).setOnClickListener(new SettingsClickListener(this, 1));
                                                                                    ((RelativeLayout) this.binding.optionOne).setOnClickListener(new SettingsClickListener(this, 2));
                                                                                    ((RelativeLayout) this.binding.optionTwo).setOnClickListener(new SettingsClickListener(this, 3));
                                                                                    ((ImageView) this.binding.backButton).setOnClickListener(new SettingsClickListener(this, 4));
                                                                                    // Reached only when all nineteen lookups above found
                                                                                    // their views, and it skips the throw below. The
                                                                                    // five listeners before it share this activity and
                                                                                    // differ only by index, 0 to 4, so the index is the
                                                                                    // only thing that tells them apart.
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
        // getResourceName turns the numeric ID into its full resource name in the form
        // package:id/entry, so a missing tvHeader gives a message ending in ':id/tvHeader'. This
        // line runs only after one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Runs on every resume, including the first one after onCreate. It sets appResumeEnabled on
     * the shared AppOpenManager instance back to true, overriding any value left by other screens,
     * then calls initAds again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.getInstance().appResumeEnabled = true;
        MyApplication.initAds(this);
    }
}
