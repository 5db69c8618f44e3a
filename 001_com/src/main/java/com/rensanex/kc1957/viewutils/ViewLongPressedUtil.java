/*
 * Turns one touch sequence into calls to onLongPressedOnceActivate. A short tap fires once on
 * release. After more than a second of moves, every later move event fires once 300 ms have passed
 * since the long press began. The time and flag are static, so all callers share one tracked
 * gesture.
 */
package com.rensanex.kc1957.viewutils;

import android.view.MotionEvent;

public class ViewLongPressedUtil {
    //延时多久响应长按事件(ms)
    private static final int LONG_PRESSED_TIME = 1 * 1000;

    //激活间隔
    private static final int ACTIVATE_VALUE = 300;

    private static long currentTime;
    private static boolean isLongPressed;


    public static void touchClick(MotionEvent event,OnTouchEventListener listener){
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            currentTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (isLongPressed) {
                // currentTime is not reset after firing. Example: down at 0 and a move at 1100
                // start the long press with currentTime 1100, and every move after 1400 then
                // fires.
                if ((System.currentTimeMillis() - currentTime) > ACTIVATE_VALUE) {
                    listener.onLongPressedOnceActivate();
                }
            } else if ((System.currentTimeMillis() - currentTime) > LONG_PRESSED_TIME) {
                isLongPressed = true;
                currentTime = System.currentTimeMillis();
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release after a long press does not fire again. It only clears the flag.
            if (!isLongPressed) {
                listener.onLongPressedOnceActivate();
            }
            isLongPressed = false;
        }else {
            isLongPressed = false;
        }
    }

    public interface OnTouchEventListener{
        void onLongPressedOnceActivate();
    }


    /**
     * Adds step, then clamps it. For example 95 + 10 with max 100 gives 100. If max is below min,
     * the result is min.
     */
    public static int changeValue(int curValue, int max, int min, int step) {
        curValue += step;
        curValue = curValue >max?max:curValue;
        curValue = curValue <min?min:curValue;
        return curValue;
    }
}
