/*
 * Draws a circular progress gauge: a background ring, a two-color sweep-gradient arc starting at
 * 12 o'clock, and centered text. setAngle records a new target angle, and BarAnimation then grows
 * mSweepAngle each frame from 0 to the difference between the new and old angles; onDraw draws an
 * arc of mOldAngle + mSweepAngle degrees, so the arc moves smoothly from the previous target to
 * the new one. When requested, a 100 ms ScaleAnimation pulse runs first, and its end starts the
 * sweep. isAnimation is set by barAnimation's start and end callbacks, and setAngle ignores calls
 * while it is true. When radius and ring widths are 0 they are derived from the view size at draw
 * time.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import com.rensanex.kc1957.R;

/**
 * 圆进度控件，采用Canvas相关API画
 */
public class RoundView extends View implements Animation.AnimationListener {
    private Paint mRingPaint;//背景圆环
    private Paint mProgressRingPaint;
    private Paint mTextPaint;//中间字体

    private Shader mProgressRingShader;

    private String value = "";
    /**
     * The delta that onDraw adds to mOldAngle. Its initial value of 1 makes a 1-degree arc visible
     * before any setAngle call.
     */
    private float mSweepAngle = 1;
    /**
     * mOldAngle and mNewAngle are the start and target in degrees of the current sweep;
     * changeAngle moves the previous target into mOldAngle.
     */
    private float mOldAngle = 0;
    private float mNewAngle = 0;

    /**
     * 0 means onDraw uses one fifth of the outer radius instead.
     */
    private float mRingWidth = 0;
    private int mRingColor = 0;

    private float mProgressRingWidth = 0;
    private int mProgressRingStartColor = 0;
    private int mProgressRingEndColor = 0;


    /**
     * 0 means onDraw uses half of the smaller side of the view.
     */
    private float mRadius = 0;


    private int mTextColor;
    private float mTextSize;

    /**
     * Gradient stops for mProgressRingShader; the shader is built from this array lazily in
     * onDraw.
     */
    private int arcColors[] = {};

    /**
     * true only between barAnimation's onAnimationStart and onAnimationEnd; the scale pulse does
     * not set it.
     */
    private boolean isAnimation = false;

    private BarAnimation barAnimation;
    private ScaleAnimation scaleAnimation;//自定义的缩放动画

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // Each getter below falls back to its default when the attribute is missing; widths and
        // radius default to 0, which onDraw treats as "derive from size".
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        mRingWidth = typedArray.getDimension(6, 0);//未扫描的外弧宽度
        mRingColor = typedArray.getColor(5, Color.parseColor("#CBCBCB"));//未扫描的外弧颜色
        mProgressRingWidth = typedArray.getDimension(3, 0);//已扫描的外弧宽度
        mProgressRingStartColor = typedArray.getColor(2, Color.parseColor("#086ab5"));//已扫描到的外弧开始的颜色
        mProgressRingEndColor = typedArray.getColor(1, Color.parseColor("#21cbe2"));//已扫描到的外弧结束的颜色

        mRadius = typedArray.getDimension(0, 0);//半径
        mTextColor = typedArray.getColor(7, Color.parseColor("#ffffff"));//文字颜色
        mTextSize = typedArray.getDimension(8, dp2px(context, 30));//文字大小

        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used afterward.
        typedArray.recycle();

        // Must run after the attributes are read, since the paints copy the colors, sizes and
        // stroke width at creation.
        init();
    }


    private void init() {
        mRingPaint = new Paint();//创建画笔
        mRingPaint.setAntiAlias(true);//设置抗锯齿
        mRingPaint.setStyle(Paint.Style.STROKE);//设置空心
        mRingPaint.setColor(mRingColor);//设置环形颜色

        //设置环形颜色
        arcColors = new int[]{mProgressRingStartColor, mProgressRingEndColor};

        mProgressRingPaint = new Paint();
        mProgressRingPaint.setAntiAlias(true);
        mProgressRingPaint.setStyle(Paint.Style.STROKE);
        mProgressRingPaint.setStrokeWidth(mProgressRingWidth);
        // A round cap extends each arc end by half the stroke width; radianToAngle computes that
        // extension as an angle.
        mProgressRingPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);

        barAnimation = new BarAnimation();//处理下一部分圆弧扫描动画
        // This view listens to barAnimation, which drives isAnimation.
        barAnimation.setAnimationListener(this);
        scaleAnimation = new ScaleAnimation();
        scaleAnimation.setDuration(100);

    }

    public void setAngle(float angle) {
        setAngle(angle, true);
    }

    /**
     * @param angle   圆弧的角度
     * @param isVisit 是否先执行缩放动画
     */
    public void setAngle(final float angle, final boolean isVisit) {
        // Calls made during a sweep are dropped, not queued, so the last value requested in that
        // window is lost.
        if (isAnimation) {
            return;
        }
        if (isVisit) {
            // The listener is replaced on each call, so the angle captured by the newest call is
            // applied when the pulse ends.
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {


                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {//缩放动画完成后执行圆弧扫描动画
                    changeAngle(angle);
                }
            });
            startAnimation(scaleAnimation);
        } else { //不需要动画直接执行
            changeAngle(angle);
        }
    }

    private void changeAngle(float angle) {
        mOldAngle = mNewAngle;
        mNewAngle = angle;
        //角度差越大 动画越慢
        float differAngle = Math.abs(mNewAngle - mOldAngle);
        // 15 ms per degree of change: 0→90 runs 1350 ms, 90→30 runs 900 ms, and an unchanged angle
        // gives a duration of 0.
        int duration = (int) (differAngle * 15f);

        barAnimation.setDuration(duration);
        barAnimation.setInterpolator(new DecelerateInterpolator());
        startAnimation(barAnimation);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // getWidth() / 2 is integer division before conversion, so a 301 px wide view centers at
        // 150.
        float xPoint = getWidth() / 2;
        float yPoint = getHeight() / 2;


        // Example: a 200×300 view with no attributes gives outerRadius 100, ringWidth 20 and r 90,
        // so the stroke centered on r spans radii 80 to 100 and fits the view.
        float outerRadius = mRadius == 0 ? Math.min(getWidth() / 2, getHeight() / 2) : mRadius;
        float ringWidth = mRingWidth == 0 ? outerRadius / 5 : mRingWidth;
        float r = outerRadius - ringWidth / 2;

        //画外圆弧背景
        mRingPaint.setStrokeWidth(ringWidth);
        canvas.drawCircle(xPoint, yPoint, r, mRingPaint);//画环形


        if (mProgressRingShader == null) {
            // Built once at the current center; it is rebuilt only after setProgressColor sets the
            // shader back to null.
            mProgressRingShader = new SweepGradient(xPoint, yPoint, arcColors, null); //以控件中心为渐变中心
            mProgressRingPaint.setShader(mProgressRingShader);//给总圆弧画笔设置圆弧渐变
        }

        // If no progress width is set, the progress arc uses the same width as the background
        // ring.
        float progressRingWidth = mProgressRingWidth != 0 ? mProgressRingWidth : ringWidth;
        mProgressRingPaint.setStrokeWidth(progressRingWidth);
        // 开始角度
        double angle = radianToAngle(r);

        //旋转画板
        double degrees = Math.toDegrees(-0.017453292519943295 * (angle + 90));
        // Rotating by -(angle+90) and starting the arc at angle cancel out, so the arc always
        // begins at -90, that is 12 o'clock, and sweeps clockwise; with angle 5 the canvas turns
        // -95 and the start lands at -90.
        canvas.save();
        canvas.rotate((float) degrees, xPoint, yPoint);

        //和Canvas画矩形的套路一样，创建矩形 然后画圆弧
        RectF arcRectF = new RectF(xPoint - r, yPoint - r, xPoint + r, yPoint + r);
        // Sweep trace: old 30 and new 90 at half progress gives 30 + 30 = 60 degrees drawn.
        canvas.drawArc(arcRectF, (float) angle, mOldAngle + mSweepAngle, false, mProgressRingPaint);

        // Restored before the text is drawn so the text is not rotated.
        canvas.restore();

        float mTextHeight = getFontHeight();
        // setCenterValue only changes mTextSize, so the paint picks up the new size here on the
        // next draw.
        mTextPaint.setTextSize(mTextSize);// 设置字体大小  后加的会覆盖之前的值
        // The baseline sits below the center by half the font height less a fixed 8 px, so the
        // glyphs appear roughly vertically centered.
        canvas.drawText(value, xPoint, yPoint + (mTextHeight - 8) / 2, mTextPaint);//设置中间显示文字
        super.onDraw(canvas);
    }

    /**
     * 获取文字高度
     */
    public float getFontHeight() {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // ascent is negative, so this difference is the full line height of mTextPaint at its
        // current size.
        return fontMetrics.descent - fontMetrics.ascent;
    }

    private double radianToAngle(float outerRadius) {//使用反三角函数计算角度
        //弧度 = asin(对边/斜边)
        double sine = mProgressRingWidth / 2 / outerRadius;
        double radians = Math.asin(sine);
        //弧度转换为角度 1度=π/180，一度约是0.01745
        return Math.toDegrees(radians);
    }

    /**
     * Pulse in four equal phases: scale rises from 1.0 to 1.1, falls back to 1.0, drops to 0.9,
     * then returns to 1.0 at the end. Each formula matches the previous one at its boundary, so
     * the scale never jumps.
     */
    public class ScaleAnimation extends Animation {
        private int centerX;
        private int centerY;

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The view center computed here is the pivot, so the view scales in place.
            centerX = width / 2;
            centerY = height / 2;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {

            super.applyTransformation(interpolatedTime, t);
            if (interpolatedTime < 0.25f) {//第一阶段：放大
                float scaleRatio = 1.0f + 0.4f * interpolatedTime;
                t.getMatrix().setScale(scaleRatio, scaleRatio, centerX, centerY);
            } else if (interpolatedTime >= 0.25f && interpolatedTime < 0.5f) {//第二阶段：缩回原大小
                float scaleRatio = 1.0f + 0.4f * (0.5f - interpolatedTime);
                t.getMatrix().setScale(scaleRatio, scaleRatio, centerX, centerY);
            } else if (interpolatedTime >= 0.5f && interpolatedTime < 0.75f) {//第三阶段：缩小
                float scaleRatio = 0.9f + 0.4f * (0.75f - interpolatedTime);
                t.getMatrix().setScale(scaleRatio, scaleRatio, centerX, centerY);
            } else if (interpolatedTime >= 0.75f && interpolatedTime <= 1f) {//第四阶段：恢复原大小
                float scaleRatio = 0.6f + 0.4f * interpolatedTime;
                t.getMatrix().setScale(scaleRatio, scaleRatio, centerX, centerY);
            }
        }


    }

    /**
     * 动画修改扫描的进度
     */
    public class BarAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // The sweep runs from 0 to new minus old and is negative when shrinking; with old 90
            // and new 30, at progress 0.5 the sweep is -30 and the arc shows 60 degrees.
            if (mNewAngle - mOldAngle >= 0) {
                mSweepAngle = (mNewAngle - mOldAngle) * interpolatedTime;
            } else { //介于当前的角度比转换角度小
                mSweepAngle = (mNewAngle - mOldAngle) * interpolatedTime;
            }
            // Requests a redraw on every animation frame so onDraw shows the updated sweep.
            postInvalidate();
        }

    }

    /**
     * 动画开始
     */
    @Override
    public void onAnimationStart(Animation animation) {
        isAnimation = true;
    }

    /**
     * 动画结束
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        isAnimation = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private int dp2px(Context context, float dpValue) {
        // Converts a dp value with the display density, and the cast truncates any fraction of a
        // pixel.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 设置圆弧的颜色
     */
    public void setProgressColor(int color) {
        // Setting both gradient stops to one color makes the arc a solid color; nulling the shader
        // makes onDraw rebuild it with the new array.
        mProgressRingStartColor = color;
        mProgressRingEndColor = color;

        //设置环形颜色
        arcColors = new int[]{mProgressRingStartColor, mProgressRingStartColor};
        //重新创建渐变
        mProgressRingShader = null;
        invalidate();
    }

    public void setCenterValue(String value) {
        this.value = value;
        //圆环里面空间有限，显示文本过长，改变字体大小
        if (value.length() >= 10) {
            mTextSize = dp2px(getContext(), 24);
        } else if (value.length() == 9) {
            mTextSize = dp2px(getContext(), 27);
        } else {
            mTextSize = dp2px(getContext(), 30);
        }
        invalidate();
    }

    public void setTextColor(int textColor) {
        if (null != mTextPaint) {
            // Changes the paint directly and leaves mTextColor as read from the attributes.
            mTextPaint.setColor(textColor);
            invalidate();
        }
    }

    public void setCenterValue(int value) {
        // Unlike the String overload, this keeps the current text size.
        this.value = String.valueOf(value);
        invalidate();
    }
}
