// Stand-in for GBanner, a customised Banner that sat beside Youth Banner in the app's build and is in
// no served library: the plain Banner does its work.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

public class GBanner extends Banner {

    public GBanner(Context context) {
        super(context);
    }

    public GBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
