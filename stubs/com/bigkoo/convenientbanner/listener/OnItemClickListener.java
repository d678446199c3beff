// Stand-in for the convenientbanner library's item click listener (not the library itself).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
