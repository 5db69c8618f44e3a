/*
 * Text view that scrolls text too long for one line as a marquee from creation, without needing
 * focus.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RaceTextView extends AppCompatTextView {
    public RaceTextView(Context context) {
        super(context);
        // Every constructor runs init last, so the marquee setup overrides any singleLine or
        // ellipsize values from XML attributes.
        init();
    }

    public RaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // the marquee only runs while the view is selected
        setSelected(true);
        // The scroll repeats two times, then stops.
        setMarqueeRepeatLimit(2);
    }
}
