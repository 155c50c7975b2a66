package tabsetup;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab setup of the home pager (kind 11): the tabs carry no text or icon, they only mark the pages.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigurator(int kind) {
        this.kind = kind;
    }

    /**
     * Leaves each tab as created, with no text or icon; the mediator still links each tab to its
     * page.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
