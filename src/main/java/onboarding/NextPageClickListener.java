/*
 * Click handler that moves the pager held statically by OnBordingActivity forward by one page;
 * onClick never reads the stored mode.
 */
package onboarding;

import android.view.View;

import com.lorbenex.callerid.tools.callernameannouncer.onbording.OnBordingActivity;

public final class NextPageClickListener implements View.OnClickListener {
    public final int mode;

    public NextPageClickListener(int i) {
        mode = i;
    }

    @Override
    public final void onClick(View view) {
        int currentItem = OnBordingActivity.viewPager.getCurrentItem();
        OnBordingActivity.viewPager.setCurrentItem(currentItem + 1);
    }
}
