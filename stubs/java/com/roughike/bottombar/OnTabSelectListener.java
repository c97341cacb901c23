// Stand-in for BottomBar's OnTabSelectListener (com.roughike:bottom-bar, not served by any registry).
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
