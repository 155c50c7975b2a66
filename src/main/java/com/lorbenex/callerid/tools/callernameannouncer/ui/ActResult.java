/*
 * Builds the result screen: inflates its layout, checks that each required view exists, and wraps
 * the back, copy and share images plus the native ad views in a ResultBinding before showing the
 * layout. After that it observes a LiveData, logs a view event, loads an animated GIF into
 * binding.copy with Glide, and gives the back and share views ResultClickListener instances built
 * with this activity and 0 or 1.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import app.dispatch.ObserverCallback;

import screen.ResultBinding;

import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;

import app.state.ShowTarget;

import app.click.ResultClickListener;

import ads.AdEventHandler;

public class ActResult extends ShowTarget {
    public static final int DEFAULT_MODE;
    /**
     * Set only after every required view was found; the Glide load and both click listeners read
     * their views from it.
     */
    public ResultBinding binding;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.act_result, (ViewGroup) null, false);
        // Every view the layout is expected to contain must be present, else the missing id is reported
        int id = R.id.btn_back_main;
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(contentView, R.id.btn_back_main);
        if (backImage != null) {
            id = R.id.btn_copy;
            ImageView copyImage = (ImageView) ViewBindings.findChildViewById(contentView, R.id.btn_copy);
            if (copyImage != null) {
                id = R.id.btn_share;
                ImageView shareImage = (ImageView) ViewBindings.findChildViewById(contentView, R.id.btn_share);
                if (shareImage != null) {
                    id = R.id.native_ads;
                    View nativeAdsView = ViewBindings.findChildViewById(contentView, R.id.native_ads);
                    if (nativeAdsView != null) {
                        AdEventHandler nativeAds = AdEventHandler.bind(nativeAdsView);
                        id = R.id.native_ads_framelayout;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.native_ads_framelayout);
                        if (frameLayout != null) {
                            // The layout root must be a ConstraintLayout or this cast throws
                            // ClassCastException; the cast runs before r1, result and result_title
                            // are checked.
                            ConstraintLayout constraintLayout = (ConstraintLayout) contentView;
                            id = R.id.r1;
                            if (((RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.r1)) != null) {
                                id = R.id.result;
                                if (((TextView) ViewBindings.findChildViewById(contentView, R.id.result)) != null) {
                                    id = R.id.result_title;
                                    if (((TextView) ViewBindings.findChildViewById(contentView, R.id.result_title)) != null) {
                                        // r1, result and result_title are only checked for
                                        // presence and are not passed to the binding.
                                        this.binding = new ResultBinding(constraintLayout, backImage, copyImage, shareImage, nativeAds, frameLayout, 5);
                                        setContentView(constraintLayout);
                                        MyApplication.setupActivity(this);
                                        // Tied to this activity's lifecycle, so updates arrive
                                        // only while it is at least started.
                                        MyApplication.instance.resultLiveData.observe(this, new ObserverCallback(this, 18));
                                        MyApplication.instance.logEvent(new Bundle(), "result_view");
                                        RequestManager requestManager = Glide.with(this);
                                        // asGif() asks Glide to decode the drawable as an animated
                                        // GIF and show it in binding.copy.
                                        requestManager.asGif().load(R.drawable.qr_code_image).into((ImageView) this.binding.copy);
                                        ((ImageView) this.binding.btn_back_main).setOnClickListener(new ResultClickListener(this, 0));
                                        ((ImageView) this.binding.shareIg).setOnClickListener(new ResultClickListener(this, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the tracked id becomes its resource name in
        // the message.
        String resourceName = contentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
