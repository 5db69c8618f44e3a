/*
 * Moves a view by rewriting the shared AbsoluteLayout.LayoutParams x and y, measured from
 * parentRect.left horizontally and from parentTop vertically. ACTION_DOWN records the start point
 * and grab offset, ACTION_MOVE starts a drag once past the slop and clamps each new position, and
 * ACTION_UP ends the drag. Returning false on down, on small moves and on a non-drag up lets the
 * view's own touch handling run, so a tap can still click.
 */
package com.rensanex.kc1957.viewutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsoluteLayout;

/**
 * Drags the floating button inside parentRect (screen coordinates) and keeps it edgePadding away
 * from the edges. A touch that never moves past the touch slop is left to the button's click
 * listener.
 */
public class FloatTouchListener implements View.OnTouchListener {
    private final Rect parentRect;
    private final View floatView;
    private final AbsoluteLayout.LayoutParams params;
    private final int parentTop;
    private final int edgePadding;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private int offsetX;
    private int offsetY;
    private boolean dragging;

    public FloatTouchListener(Activity activity, Rect parentRect, View floatView, AbsoluteLayout.LayoutParams params, int parentTop, int edgePadding) {
        this.parentRect = parentRect;
        this.floatView = floatView;
        this.params = params;
        this.parentTop = parentTop;
        this.edgePadding = edgePadding;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Where inside the button the finger landed, so the button does not jump.
                offsetX = (int) event.getRawX() - parentRect.left - params.x;
                offsetY = (int) event.getRawY() - parentTop - params.y;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // A move is passed on until either axis is more than touchSlop pixels from the
                // down point. Once dragging is set, every later move drags, whatever the distance.
                if (!dragging && Math.abs(event.getRawX() - downRawX) <= touchSlop
                        && Math.abs(event.getRawY() - downRawY) <= touchSlop) {
                    return false;
                }
                dragging = true;
                // If the parent is 1080 wide, the view 150 wide and edgePadding 20, x is kept
                // between 20 and 910.
                int maxX = parentRect.width() - floatView.getWidth() - edgePadding;
                int maxY = parentRect.height() - floatView.getHeight() - edgePadding;
                params.x = Math.max(edgePadding, Math.min(maxX, (int) event.getRawX() - parentRect.left - offsetX));
                params.y = Math.max(edgePadding, Math.min(maxY, (int) event.getRawY() - parentTop - offsetY));
                floatView.setLayoutParams(params);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A drag is not a click.
                    floatView.setPressed(false);
                    dragging = false;
                    // Consuming the up keeps the view's own handler from seeing it, so no click
                    // fires after a drag.
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
