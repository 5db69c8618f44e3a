/*
 * A layout the user can drag with one finger and pinch-zoom with two, by changing its own
 * translation and scale. moveType records the gesture: 0 none, 1 drag, 2 pinch. Each intercept
 * call asks the parent not to intercept, so the parent's containers do not take the gesture.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.base.logger.LogUtil;

public class ZoomView extends RelativeLayout {
    private static final String TAG = "ZoomView";
    /**
     * The scale applied so far. Each pinch move multiplies it by a distance ratio.
     */
    private float scale = 1.0f;
    private float actionX;
    private float actionY;
    /**
     * These offsets build up across drags, so a new drag continues from where the last one
     * stopped.
     */
    private float translationX;
    private float translationY;
    /**
     * Set only when the second finger lands. Each move compares the current finger distance with
     * this one.
     */
    private float spacing;
    private int moveType;


    public ZoomView(Context context) {
        this(context,null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes the base onTouchEvent return true, so the view keeps getting the
        // move and up events after down.
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        getParent()
                .requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                moveType = 1;
                // Raw screen coordinates are used because the view's own translation would shift
                // local coordinates during the drag.
                actionX = event.getRawX();
                actionY = event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                if (moveType == 1){
                    translationX = translationX + event.getRawX() - actionX;
                    translationY = translationY + event.getRawY() - actionY;
                    setTranslationX(translationX);
                    setTranslationY(translationY);
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                }else if (moveType ==2){
                    // The ratio is taken against the starting distance and multiplied in on every
                    // move. With spacing 100, two moves at 120 give 1.2 and then 1.44.
                    scale = scale * getSpacing(event) / spacing;
                    LogUtil.d(TAG, "onTouchEvent: ACTION_MOVE scale :->" + scale);
                    // A scale below 1 stays in the field but is not applied, so the view never
                    // draws smaller than its size. Later pinches start from the field value.
                    if (scale >= 1f) {
                        setScaleX(scale);
                        setScaleY(scale);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                moveType = 0;
                break;


            case MotionEvent.ACTION_POINTER_DOWN:
                LogUtil.d(TAG, "onTouchEvent: ACTION_POINTER_DOWN 0:->" + event.getX(0));
                LogUtil.d(TAG, "onTouchEvent: ACTION_POINTER_DOWN 1:->" + event.getX(1));
               // A second finger switches to pinch mode, which ends any drag in progress.
               moveType = 2;
                spacing = getSpacing(event);//两点的距离
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture. The finger left on the screen does not
                // resume dragging until a new down.
                moveType = 0;
                break;

            default:
                break;
        }

        return super.onTouchEvent(event);
    }

 /*获取两点之间的距离*/
    private float getSpacing(MotionEvent event) {
        // Uses pointer indexes 0 and 1, so only the first two fingers count.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


}
