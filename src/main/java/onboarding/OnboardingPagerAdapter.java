/*
 * Supplies the onboarding pages to a ViewPager2 from a list fixed at construction. The list holds
 * slides one and two, then slide six only when this run's ad flag is "1", then slides three, five
 * and four. createFragment returns the stored instance for a position, and getItemCount is the
 * list size.
 */
package onboarding;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.onbording.OnBordingActivity;

import java.util.ArrayList;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public final ArrayList fragments;

    public OnboardingPagerAdapter(OnBordingActivity mainActivity, OnBordingActivity fragmentActivity) {
        super(fragmentActivity);
        ArrayList arrayList = new ArrayList();
        this.fragments = arrayList;
        arrayList.add(mainActivity.slideOne);
        arrayList.add(mainActivity.slideTwo);
        // Missing preferences default to a first run with both ad flags "1", so a fresh install
        // shows the ad page.
        boolean isFirstTime = AppPreferences.get(mainActivity).prefs.getBoolean("is_first_time", true);
        String fullscreenOne = AppPreferences.get(mainActivity).prefs.getString("native_fullscreen_1", "1");
        String fullscreenSecond = AppPreferences.get(mainActivity).prefs.getString("native_fullscreen1_2nd", "1");
        Log.d("AdDebug", "isFirstTime = " + isFirstTime + ", ad1 = " + fullscreenOne + ", ad2 = " + fullscreenSecond);

        NativeAdFragment1 nativeAdFragment1 = mainActivity.slideSix;

        // isFirstTime makes the two conditions exclude each other, so slide six is added at most
        // once; a first run with native_fullscreen_1 "0" gives five pages.
        if (isFirstTime && fullscreenOne.equals("1")) {
            this.fragments.add(nativeAdFragment1);
        }
        if (!isFirstTime && fullscreenSecond.equals("1")) {
            this.fragments.add(nativeAdFragment1);
        }

        this.fragments.add(mainActivity.slideThree);

        this.fragments.add(mainActivity.slideFive);

        this.fragments.add(mainActivity.slideFour);

    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
