/*
 * Gives the home screen's ViewPager2 three tab pages, creating a new fragment each time a position
 * is requested.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.ButtonFragmentA;
import app.fragments.ButtonFragmentB;
import app.fragments.ButtonFragmentC;

/**
 * The home screen's three tab pages.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {

    public HomePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Positions 0 and 1 give A and B; any other position, including 2, gives C.
        switch (position) {
            case 0:
                return new ButtonFragmentA();
            case 1:
                return new ButtonFragmentB();
            default:
                return new ButtonFragmentC();
        }
    }

    @Override
    public final int getItemCount() {
        // Fixed at three, matching the pages createFragment builds.
        return 3;
    }
}
