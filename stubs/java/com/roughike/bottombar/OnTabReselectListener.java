// Stand-in for BottomBar's OnTabReselectListener (com.roughike:bottom-bar, not served by any registry).
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
