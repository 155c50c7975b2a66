/*
 * Onboarding page that shows a fullscreen native ad. onCreateView inflates the layout, checks that
 * each required child view exists and keeps six of them in an AnnounceViewHolder. It then observes
 * one of two application-wide ad sources, chosen by the stored first-time flag, and
 * NativeAdObserver shows or hides the ad. It also loads a swipe-up GIF and wires the arrow to move
 * the pager on. onAttach stores the host activity, which the observer later passes to the ad
 * helper.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ads.qtonz.admob.AppOpenManager;
import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import holders.AnnounceViewHolder;

public class NativeAdFragment1 extends Fragment {

    public AnnounceViewHolder binding;
    /**
     * Set only when the attaching context is an Activity; otherwise it is left as it was.
     */
    public Activity activity;  // Переменная для хранения активити

    public NativeAdFragment1() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Получаем активити из контекста
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_native_full_1, container, false);
        // id follows the view being checked, so when a lookup fails the exception names that exact
        // resource.
        int id = R.id.ads_container;
        // Some views are only checked for presence and not stored: the ads container, install
        // button, icon, headline, paragraph and both native layouts must exist even though they
        // are not kept.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ads_container) != null) {
            id = R.id.btn_install;
            if ((Button) ViewBindings.findChildViewById(view, R.id.btn_install) != null) {
                id = R.id.fl_native_ad;
                FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_native_ad);
                if (adContainer != null) {
                    id = R.id.holder_space;
                    View spacerView = ViewBindings.findChildViewById(view, R.id.holder_space);
                    if (spacerView != null) {
                        id = R.id.img_arrow;
                        ImageView nextButton = (ImageView) ViewBindings.findChildViewById(view, R.id.img_arrow);
                        if (nextButton != null) {
                            id = R.id.onboarding_ad_icon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.onboarding_ad_icon) != null) {
                                id = R.id.onboarding_headline;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.onboarding_headline) != null) {
                                    id = R.id.onboarding_para;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.onboarding_para) != null) {
                                        id = R.id.rl_native_bottom;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_native_bottom) != null) {
                                            id = R.id.rl_native_top;
                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_native_top) != null) {
                                                id = R.id.shimmer_view_container;
                                                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_view_container);
                                                if (shimmer != null) {
                                                    id = R.id.swipe_gif;
                                                    ImageView gifView = (ImageView) ViewBindings.findChildViewById(view, R.id.swipe_gif);
                                                    if (gifView != null) {
                                                        // Holds the root, ad container, spacer, arrow,
                                                        // shimmer and GIF view; NativeAdObserver reads
                                                        // adContainer and shimmer from it.
                                                        AnnounceViewHolder holder = new AnnounceViewHolder();
                                                        holder.root = (FrameLayout) view;
                                                        holder.adContainer = adContainer;
                                                        holder.spacerView = spacerView;
                                                        holder.nextButton = nextButton;
                                                        holder.shimmer = shimmer;
                                                        holder.gifView = gifView;
                                                        binding = holder;

                                                        // The flag defaults to true, so on a fresh install
                                                        // the first-run ad source is observed.
                                                        boolean isFirstTime = AppPreferences.get(requireActivity()).prefs
                                                                .getBoolean("is_first_time", true);

                                                        if (isFirstTime) {
                                                            // Observation is tied to the view lifecycle owner,
                                                            // so updates stop when the view is destroyed. Modes
                                                            // 0 and 1 change only the log text in the observer.
                                                            MyApplication.instance.nativeAdFullOne.observe(getViewLifecycleOwner(), new NativeAdObserver(this, 0));
                                                        } else {
                                                            MyApplication.instance.nativeAdFullscreenSecond.observe(getViewLifecycleOwner(), new NativeAdObserver(this, 1));
                                                        }

                                                        // Glide is bound to this fragment, so the GIF
                                                        // request follows the fragment's lifecycle.
                                                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                                                        requestManager.asGif()
                                                                .load(R.drawable.swipe_up)
                                                                .into((ImageView) binding.gifView);

                                                        ((ImageView) binding.nextButton).setOnClickListener(new NextPageClickListener(0));

                                                        return (FrameLayout) binding.root;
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
        // Reached when a required view is absent; getResourceName turns the last checked id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume of this page, so app-open ads stay off while it shows; nothing in
        // this class turns the flag back on.
        AppOpenManager.getInstance().appResumeEnabled = false;
    }
}
