// Stand-in for the swipetoloadlayout library's SwipeToLoadLayout (not the library itself): a
// FrameLayout round the swipe_target list; setRefreshing(true) is the pull and calls the
// OnRefreshListener, setRefreshing(false) ends it.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener listener;
    private boolean refreshing;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        boolean pulled = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (pulled && listener != null) {
            listener.onRefresh();
        }
    }
}
