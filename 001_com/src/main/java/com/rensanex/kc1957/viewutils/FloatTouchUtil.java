/*
 * Puts a draggable floating button over a RelativeLayout: the inflated button sits at a given
 * offset inside a new AbsoluteLayout, which is added to that layout. After the first layout pass
 * it measures the host's on-screen rectangle. It passes that rectangle, the host's top offset and
 * an edge margin to a FloatTouchListener that handles the button's touches. A click plays the
 * touch sound and opens the settings screen.
 */
package com.rensanex.kc1957.viewutils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.view.activity.SettingActivity;

/**
 * 浮动按钮的工具类
 *
 */
public class FloatTouchUtil {
    /**
     * 供外界调用的添加一个可以移动的浮动按钮
     *
     * @param intX        初始横坐标
     * @param intY        初始纵坐标
     */
    public static void addFloatBtn(final RelativeLayout mMainLayout, final Activity activity, final int intX, final int intY) {
        // 浮动按钮内部Layout
        final RelativeLayout mFloatBtnWrapper = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_main_float, null, false);
        // 浮动按钮内部Layout的位置参数
        final AbsoluteLayout.LayoutParams mFloatBtnWindowParams = new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                intX,
                intY);
        // 一个绝对布局用充当浮动按钮布局的根
        AbsoluteLayout root = new AbsoluteLayout(activity);
        // The AbsoluteLayout wraps its content, so the button's place comes only from the x and y
        // in its layout params.
        mMainLayout.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 添加浮动按钮
        root.addView(mFloatBtnWrapper, mFloatBtnWindowParams);
        // 根据分辨率得到10dp的长度,用于屏幕边界缓冲
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Rounds the 10dp margin to pixels, e.g. density 2.75 gives 27.5 + 0.5 = 28.
        final int mEdgePadding = (int) (10 * scale + 0.5);
        // 监听获取布局时及布局完成时的窗口的尺寸
        ViewTreeObserver vto = mFloatBtnWrapper.getViewTreeObserver();
        // The host's size and screen position are only known once layout has run, so the touch and
        // click listeners are set up here rather than straight away.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 删除监听
                mFloatBtnWrapper.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Rect mParentRect = new Rect(); // 浮动按钮的有效移动区间
                int[] outLocation = new int[2]; // View在屏幕的坐标
                // 获取控件在屏幕的坐标
                mMainLayout.getLocationOnScreen(outLocation);
                // 设置控件有效移动区间
                mParentRect.set(
                        outLocation[0], //起始Left
                        outLocation[1], //起始Top
                        outLocation[0] + mMainLayout.getWidth(), //结束Right
                        outLocation[1] + mMainLayout.getHeight()); //结束Bottom

                FloatTouchListener mFloatBtnOnTouchListener = // 基于坐标转换和触摸监听
                        new FloatTouchListener(
                                activity,
                                mParentRect,
                                mFloatBtnWrapper,
                                mFloatBtnWindowParams,
                                outLocation[1],
                                mEdgePadding);//设置了留有10dp的空间
                mFloatBtnWrapper.setOnTouchListener(mFloatBtnOnTouchListener);
                mFloatBtnWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This runs only when the touch listener lets the event through to the
                        // view's own handling, so whether a drag also counts as a click depends on
                        // what that listener returns.
                        MediaBusiness.playTouchSound();
                        activity.startActivity(new Intent(activity, SettingActivity.class));
                    }
                });
            }
        });
    }
}
