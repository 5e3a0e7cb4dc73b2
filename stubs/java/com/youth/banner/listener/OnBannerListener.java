// Stand-in for Banner's OnBannerListener: only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
