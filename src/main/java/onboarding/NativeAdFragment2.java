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
import com.facebook.shimmer.ShimmerFrameLayout;

import holders.ViewSet;

/**
 * Onboarding slide laid out like NativeAdFragment1, but it observes no ad data, so adContainer
 * keeps the state the layout gives it.
 */
public class NativeAdFragment2 extends Fragment {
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
        View view = inflater.inflate(2131558484, container, false);
        // id tracks the last ID checked, so the exception names the missing view. The shimmer and
        // other views not kept are still required.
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
                                                if ((ShimmerFrameLayout) a_2.l(2131362672, view) != null) {
                                                    id = 2131362718;
                                                    ImageView gifView = (ImageView) a_2.l(2131362718, view);
                                                    if (gifView != null) {
                                                        // This must be built before the image load and the
                                                        // click listener, which read gifView and nextButton
                                                        // from it.
                                                        binding = new ViewSet((FrameLayout) view, adContainer, spacerView, nextButton, gifView, 2);

                                                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
                                                        requestManager.asGif()
                                                                .load(2131231411)
                                                                .into((ImageView) binding.fifth);

                                                        ((ImageView) binding.fourth).setOnClickListener(new NextPageClickListener(1));
                                                        // The layout root must be a FrameLayout for this
                                                        // cast.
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
        // This is reached only when one of the required views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.d().k = false;
    }
}
