// Stand-in for com.smarteist:autoimageslider (SliderView), which no registry here serves: a frame
// holding a ViewPager that shows the pages of the adapter setSliderAdapter gives and swipes through them.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Never auto-cycles and has no indicator, unlike the library.
 */
public class SliderView extends FrameLayout {

    private final ViewPager pager;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        pager.setAdapter(adapter);
    }
}
