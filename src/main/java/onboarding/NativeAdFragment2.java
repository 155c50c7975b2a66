/*
 * Onboarding page built like NativeAdFragment1 but with no ad observer. onCreateView inflates the
 * second fullscreen layout, checks that each required child view exists, packs five of them into a
 * ViewSet, loads the swipe-up GIF and wires the arrow to move the pager on. The shimmer view is
 * checked for presence but not kept. onAttach stores the host activity, and onResume turns off
 * app-open resume ads each time the page shows.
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
import com.facebook.shimmer.ShimmerFrameLayout;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import holders.ViewSet;

public class NativeAdFragment2 extends Fragment {
    /**
     * Assigned only when the context passed to onAttach is an Activity.
     */
    public Activity activity;  // Переменная для хранения активити
    public ViewSet binding;

    public NativeAdFragment2() {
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
        // The view is not attached to the container here; the fragment manager attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_native_full_2, container, false);
        // id always holds the view being looked up, so the final exception names the first missing
        // view.
        int id = R.id.ads_container;
        // The lookups form one chain: each must succeed before the next runs, and the first null
        // falls through to the exception below.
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
                                                if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_view_container) != null) {
                                                    id = R.id.swipe_gif;
                                                    ImageView gifView = (ImageView) ViewBindings.findChildViewById(view, R.id.swipe_gif);
                                                    if (gifView != null) {
                                                        // ViewSet gets the root, ad container, spacer, arrow
                                                        // and GIF as first to fifth, plus the int 2; later
                                                        // code uses fourth as the arrow and fifth as the
                                                        // GIF.
                                                        binding = new ViewSet((FrameLayout) view, adContainer, spacerView, nextButton, gifView, 2);

                                                        // Glide is tied to this fragment, so the GIF load
                                                        // follows the fragment's lifecycle.
                                                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                                                        requestManager.asGif()
                                                                .load(R.drawable.swipe_up)
                                                                .into((ImageView) binding.fifth);

                                                        ((ImageView) binding.fourth).setOnClickListener(new NextPageClickListener(1));
                                                        return (FrameLayout) binding.first;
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
        // The message names the resource of the last id tried, which is the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on each resume, so app-open ads stay off while this page shows.
        AppOpenManager.getInstance().appResumeEnabled = false;
    }
}
