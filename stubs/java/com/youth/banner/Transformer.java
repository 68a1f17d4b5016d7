// Stand-in for Banner's Transformer (com.youth.banner, not served by any reachable registry): only Default, the
// plain slide (no transformation).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
