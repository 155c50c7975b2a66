package onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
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
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.facebook.shimmer.ShimmerFrameLayout;

import holders.AnnounceViewHolder;

/**
 * Onboarding slide holding a full-screen native ad; which ad data it watches depends on
 * "is_first_time".
 */
public class NativeAdFragment1 extends Fragment {

    public AnnounceViewHolder binding;
    public Activity activity;  // Переменная для хранения активити

    public NativeAdFragment1() {
        // Required empty public constructor
    }

    /**
     * activity stays null when the context is not an Activity, and NativeAdObserver passes this
     * field to showNativeAd.
     */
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
        // attachToRoot is false because the fragment manager attaches the returned root.
        View view = inflater.inflate(2131558483, container, false);
        // id always holds the last ID checked, so the exception below names the first missing
        // view. Every listed view must be present, including those not kept in the holder.
        int id = 2131361888;
        if ((LinearLayout) a_2.l(2131361888, view) != null) {
            id = 2131361988;
            if ((Button) a_2.l(2131361988, view) != null) {
                id = 2131362121;
                FrameLayout adContainer = (FrameLayout) a_2.l(2131362121, view);
                if (adContainer != null) {
                    id = 2131362163;
                    View spacerView = a_2.l(2131362163, view);
                    if (spacerView != null) {
                        id = 2131362195;
                        ImageView nextButton = (ImageView) a_2.l(2131362195, view);
                        if (nextButton != null) {
                            id = 2131362513;
                            if ((ImageView) a_2.l(2131362513, view) != null) {
                                id = 2131362517;
                                if ((TextView) a_2.l(2131362517, view) != null) {
                                    id = 2131362518;
                                    if ((TextView) a_2.l(2131362518, view) != null) {
                                        id = 2131362604;
                                        if ((RelativeLayout) a_2.l(2131362604, view) != null) {
                                            id = 2131362605;
                                            if ((RelativeLayout) a_2.l(2131362605, view) != null) {
                                                id = 2131362672;
                                                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) a_2.l(2131362672, view);
                                                if (shimmer != null) {
                                                    id = 2131362718;
                                                    ImageView gifView = (ImageView) a_2.l(2131362718, view);
                                                    if (gifView != null) {
                                                        // binding must be set before the observers and the
                                                        // image load below, because both read it.
                                                        AnnounceViewHolder holder = new AnnounceViewHolder();
                                                        holder.root = (FrameLayout) view;
                                                        holder.adContainer = adContainer;
                                                        holder.spacerView = spacerView;
                                                        holder.nextButton = nextButton;
                                                        holder.shimmer = shimmer;
                                                        holder.gifView = gifView;
                                                        binding = holder;

                                                        // A missing "is_first_time" value counts as the
                                                        // first time.
                                                        boolean isFirstTime = com.facebook.b_2.a(requireActivity()).a
                                                                .getBoolean("is_first_time", true);

                                                        // Observers are bound to the view lifecycle, so they
                                                        // stop when the view is destroyed and a recreated
                                                        // view registers fresh ones. The first time uses
                                                        // nativeAdFullOne with mode 0; later runs use
                                                        // nativeAdFullscreenSecond with mode 1.
                                                        if (isFirstTime) {
                                                            MyApplication.instance.nativeAdFullOne.observe(getViewLifecycleOwner(), new NativeAdObserver(this, 0));
                                                        } else {
                                                            MyApplication.instance.nativeAdFullscreenSecond.observe(getViewLifecycleOwner(), new NativeAdObserver(this, 1));
                                                        }

                                                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                                                        requestManager.asGif()
                                                                .load(2131231411)
                                                                .into((ImageView) binding.gifView);

                                                        ((ImageView) binding.nextButton).setOnClickListener(new NextPageClickListener(0));

                                                        // The layout root must stay a FrameLayout for this
                                                        // cast.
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
        // This is reached only when one of the required views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.d().k = false;
    }
}
