// Stand-in for Banner's OnBannerListener (com.youth.banner, not served by any reachable registry).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
