// Stand-in for BottomBar (com.roughike:bottom-bar, not served by any registry): a horizontal LinearLayout whose child
// views, as the layout declares them (e.g. TextViews with a title and an icon), are the tabs; a tab's id is the child's
// id. The first tab starts selected. Clicking a tab selects it (the child is setSelected) and calls the select
// listener with its id; clicking the current tab calls the reselect listener. A tab's position is its child index.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;
    private int currentTabId = View.NO_ID;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setOnClickListener(tab -> onTabClicked(tab.getId()));
        if (getChildCount() > 0) {
            currentTabId = getChildAt(0).getId();
            getChildAt(0).setSelected(true);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // Unlike BottomBar, which calls a new listener at once with the current tab, this stub
        // waits for a click.
        onTabSelectListener = listener;
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public int findPositionForTabWithId(int tabId) {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).getId() == tabId) return i;
        return -1;
    }

    public int getCurrentTabPosition() {
        return findPositionForTabWithId(currentTabId);
    }

    private void onTabClicked(int tabId) {
        if (tabId == currentTabId) {
            if (onTabReselectListener != null) onTabReselectListener.onTabReSelected(tabId);
            return;
        }
        currentTabId = tabId;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(getChildAt(i).getId() == tabId);
        if (onTabSelectListener != null) onTabSelectListener.onTabSelected(tabId);
    }
}
