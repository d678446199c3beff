// Stand-in for the swipetoloadlayout library's OnRefreshListener (not the library itself).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
