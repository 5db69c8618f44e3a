/*
 * A custom RelativeLayout that shows a stack of ten slat images and a vertical seek bar, and
 * redraws the slats from two inputs: an angle and a seek-bar progress from 0 to 100. Each
 * constructor inflates the layout and wires the seek-bar listeners. Progress decides how many
 * slats, counted from img1 upward, are drawn at the angle-based drawable level; all the others are
 * set to level 10000. The angle is stored in a field and read on every progress-driven redraw. An
 * optional VenetianBlindsViewLitener is told about angle changes, progress changes and the seek
 * bar's moveUp/moveDown callbacks.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.rensanex.kc1957.R;

/**
 * 描   述： 窗纱视图
 */
public class VenetianBlindsView extends RelativeLayout {
    /**
     * Last angle passed to changeView; changeViewByInterval turns it into the slat level angle *
     * 100 - 1000, so 10 gives level 0, 55 gives 4500 and 110 gives 10000.
     */
    private int angle = 0;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private ImageView img5;
    private ImageView img6;
    private ImageView img7;
    private ImageView img8;
    private ImageView img9;
    private ImageView img10;
    private ImageView ivShutter;
    /**
     * Latest seek-bar progress, 0 to 100 when it comes from the bar. changeView reads it to decide
     * how many slats the new angle reaches, and the moveup callback forwards it to the listener.
     */
    private int Myprogress = 0;
    private Context context;
    /**
     * Public so callers can drive the bar directly; its range is set to 0..100 in
     * initSeekBarListener, and its progress changes all flow through the listener installed there.
     */
    public VerticalSeekBar verticalSeekBar;

    /**
     * All three constructors keep the context before calling initViewAndSetUp, because inflation
     * reads this field.
     */
    public VenetianBlindsView(Context context) {
        super(context);
        this.context = context;
        initViewAndSetUp();
    }

    public VenetianBlindsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViewAndSetUp();
    }

    public VenetianBlindsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViewAndSetUp();
    }

    //初始化视图和相关Listener
    public void initViewAndSetUp() {
        // The ten slat images and the seek bar are looked up on the inflated tree before it is
        // attached; every later method dereferences these fields, so this must run before any
        // redraw.
        View view = LayoutInflater.from(context).inflate(R.layout.view_venetian_blinds, null, false);
        img1 = view.findViewById(R.id.iv_progress_1);
        img2 = view.findViewById(R.id.iv_progress_2);
        img3 = view.findViewById(R.id.iv_progress_3);
        img4 = view.findViewById(R.id.iv_progress_4);
        img5 = view.findViewById(R.id.iv_progress_5);
        img6 = view.findViewById(R.id.iv_progress_6);
        img7 = view.findViewById(R.id.iv_progress_7);
        img8 = view.findViewById(R.id.iv_progress_8);
        img9 = view.findViewById(R.id.iv_progress_9);
        img10 = view.findViewById(R.id.iv_progress_10);
        verticalSeekBar = view.findViewById(R.id.vertical_seekBar);

        // The listeners are installed only after the layout is attached and verticalSeekBar has
        // been assigned, since initSeekBarListener calls methods on it.
        this.addView(view);
        initSeekBarListener();
    }

    //通用回调方法
    public void changeView(int finalAngle) {
        // The angle is stored first, so later progress changes reuse it when they redraw slats
        // through changeViewByInterval.
        angle = finalAngle;
        // The listener is told about the new angle before any slat is redrawn, and only if one has
        // been set.
        if (litener != null) {
            litener.angle(finalAngle);
        }
        // Only the slats that the current progress covers are updated; the rest keep their present
        // level. For example, progress 37 maps to 3, so img1 to img3 take the new angle and img4
        // to img10 stay as they are. A result of 0, for progress below 10 or outside 0..100,
        // matches no case, and nothing is redrawn.
        switch (setInterceptViewChanges(Myprogress)) {
            case 1:
                // Drawable levels conventionally run from 0 to 10000; angle 60 gives 60 * 100 -
                // 1000 = 5000 here.
                img1.getDrawable().setLevel(angle * 100 - 1000);
                break;
            case 2:
                img1.getDrawable().setLevel(angle * 100 - 1000);
                img2.getDrawable().setLevel(angle * 100 - 1000);
                break;
            case 3:
                img1.getDrawable().setLevel(angle * 100 - 1000);
                img2.getDrawable().setLevel(angle * 100 - 1000);
                img3.getDrawable().setLevel(angle * 100 - 1000);
                break;
            case 4:
                img1.getDrawable().setLevel(angle * 100 - 1000);
                img2.getDrawable().setLevel(angle * 100 - 1000);
                img3.getDrawable().setLevel(angle * 100 - 1000);
                img4.getDrawable().setLevel(angle * 100 - 1000);
                break;
            case 5:
                img1.getDrawable().setLevel(angle * 100 - 1000);
                img2.getDrawable().setLevel(angle * 100 - 1000);
                img3.getDrawable().setLevel(angle * 100 - 1000);
                img4.getDrawable().setLevel(angle * 100 - 1000);
                img5.getDrawable().setLevel(angle * 100 - 1000);
                break;
            case 6:
                img1.getDrawable().setLevel(angle * 100 - 1000);
                img2.getDrawable().setLevel(angle * 100 - 1000);
                img3.getDrawable().setLevel(angle * 100 - 1000);
                img4.getDrawable().setLevel(angle * 100 - 1000);
                img5.getDrawable().setLevel(angle * 100 - 1000);
                img6.getDrawable().setLevel(angle * 100 - 1000);
                break;
            case 7:
                img1.getDrawable().setLevel(angle * 100 - 1000);
                img2.getDrawable().setLevel(angle * 100 - 1000);
                img3.getDrawable().setLevel(angle * 100 - 1000);
                img4.getDrawable().setLevel(angle * 100 - 1000);
                img5.getDrawable().setLevel(angle * 100 - 1000);
                img6.getDrawable().setLevel(angle * 100 - 1000);
                img7.getDrawable().setLevel(angle * 100 - 1000);
                break;
            case 8:
                img1.getDrawable().setLevel(angle * 100 - 1000);
                img2.getDrawable().setLevel(angle * 100 - 1000);
                img3.getDrawable().setLevel(angle * 100 - 1000);
                img4.getDrawable().setLevel(angle * 100 - 1000);
                img5.getDrawable().setLevel(angle * 100 - 1000);
                img6.getDrawable().setLevel(angle * 100 - 1000);
                img7.getDrawable().setLevel(angle * 100 - 1000);
                img8.getDrawable().setLevel(angle * 100 - 1000);
                break;
            case 9:
                img1.getDrawable().setLevel(angle * 100 - 1000);
                img2.getDrawable().setLevel(angle * 100 - 1000);
                img3.getDrawable().setLevel(angle * 100 - 1000);
                img4.getDrawable().setLevel(angle * 100 - 1000);
                img5.getDrawable().setLevel(angle * 100 - 1000);
                img6.getDrawable().setLevel(angle * 100 - 1000);
                img7.getDrawable().setLevel(angle * 100 - 1000);
                img8.getDrawable().setLevel(angle * 100 - 1000);
                img9.getDrawable().setLevel(angle * 100 - 1000);
                break;
            case 10:
                img1.getDrawable().setLevel(angle * 100 - 1000);
                img2.getDrawable().setLevel(angle * 100 - 1000);
                img3.getDrawable().setLevel(angle * 100 - 1000);
                img4.getDrawable().setLevel(angle * 100 - 1000);
                img5.getDrawable().setLevel(angle * 100 - 1000);
                img6.getDrawable().setLevel(angle * 100 - 1000);
                img7.getDrawable().setLevel(angle * 100 - 1000);
                img8.getDrawable().setLevel(angle * 100 - 1000);
                img9.getDrawable().setLevel(angle * 100 - 1000);
                img10.getDrawable().setLevel(angle * 100 - 1000);
                break;
        }
    }

    public void initSeekBarListener() {
        // Fixes the progress range that the ten-step intervals in changeViewByInterval and
        // setInterceptViewChanges assume.
        verticalSeekBar.setMax(100);
        verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is recorded before the redraw and before the listener call, so a
                // changeView made from inside the callback already sees the new value.
                Myprogress = progress;
                // Every progress change redraws all ten slats at once, whether it came from the
                // user or from code.
                changeViewByInterval(progress);


                // Reports the raw progress after the slats have been redrawn.
                if (litener != null) {
                    litener.progressHight(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The seek bar's own callbacks are relayed; moveup passes along the last recorded
        // progress, while moveDown carries no value.
        verticalSeekBar.setMyListener(new SeekBarListener() {
            @Override
            public void moveDown() {
                if (litener != null) {
                    litener.moveDown();
                }
            }

            @Override
            public void moveup() {
                if (litener != null) {
                    litener.moveUp(Myprogress);
                }
            }
        });
    }

    /**
     * Sets the level of every slat from progress and the stored angle. The number of slats at the
     * angle level is progress / 10 for 10 to 100; the rest get 10000. For example, progress 45
     * gives img1 to img4 the angle level and img5 to img10 level 10000. Progress above 100 matches
     * no branch and leaves every slat unchanged.
     */
    public void changeViewByInterval(int progress) {
        this.Myprogress = progress;
        // Progress 0 and the range 1..9 both set all ten slats to 10000. The second branch also
        // catches negative values, since they are below 10.
        if (progress == 0) {
            img1.getDrawable().setLevel(10000);
            img2.getDrawable().setLevel(10000);
            img3.getDrawable().setLevel(10000);
            img4.getDrawable().setLevel(10000);
            img5.getDrawable().setLevel(10000);
            img6.getDrawable().setLevel(10000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 10) {
            img1.getDrawable().setLevel(10000);
            img2.getDrawable().setLevel(10000);
            img3.getDrawable().setLevel(10000);
            img4.getDrawable().setLevel(10000);
            img5.getDrawable().setLevel(10000);
            img6.getDrawable().setLevel(10000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 20) {
            // From 10 up, each further block of ten brings one more slat, in order img1 to img10,
            // under the angle level.
            img1.getDrawable().setLevel(angle * 100 - 1000);
            img2.getDrawable().setLevel(10000);
            img3.getDrawable().setLevel(10000);
            img4.getDrawable().setLevel(10000);
            img5.getDrawable().setLevel(10000);
            img6.getDrawable().setLevel(10000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 30) {
            img1.getDrawable().setLevel(angle * 100 - 1000);
            img2.getDrawable().setLevel(angle * 100 - 1000);
            img3.getDrawable().setLevel(10000);
            img4.getDrawable().setLevel(10000);
            img5.getDrawable().setLevel(10000);
            img6.getDrawable().setLevel(10000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 40) {
            img1.getDrawable().setLevel(angle * 100 - 1000);
            img2.getDrawable().setLevel(angle * 100 - 1000);
            img3.getDrawable().setLevel(angle * 100 - 1000);
            img4.getDrawable().setLevel(10000);
            img5.getDrawable().setLevel(10000);
            img6.getDrawable().setLevel(10000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 50) {
            img1.getDrawable().setLevel(angle * 100 - 1000);
            img2.getDrawable().setLevel(angle * 100 - 1000);
            img3.getDrawable().setLevel(angle * 100 - 1000);
            img4.getDrawable().setLevel(angle * 100 - 1000);
            img5.getDrawable().setLevel(10000);
            img6.getDrawable().setLevel(10000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 60) {
            img1.getDrawable().setLevel(angle * 100 - 1000);
            img2.getDrawable().setLevel(angle * 100 - 1000);
            img3.getDrawable().setLevel(angle * 100 - 1000);
            img4.getDrawable().setLevel(angle * 100 - 1000);
            img5.getDrawable().setLevel(angle * 100 - 1000);
            img6.getDrawable().setLevel(10000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 70) {
            img1.getDrawable().setLevel(angle * 100 - 1000);
            img2.getDrawable().setLevel(angle * 100 - 1000);
            img3.getDrawable().setLevel(angle * 100 - 1000);
            img4.getDrawable().setLevel(angle * 100 - 1000);
            img5.getDrawable().setLevel(angle * 100 - 1000);
            img6.getDrawable().setLevel(angle * 100 - 1000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 80) {
            img1.getDrawable().setLevel(angle * 100 - 1000);
            img2.getDrawable().setLevel(angle * 100 - 1000);
            img3.getDrawable().setLevel(angle * 100 - 1000);
            img4.getDrawable().setLevel(angle * 100 - 1000);
            img5.getDrawable().setLevel(angle * 100 - 1000);
            img6.getDrawable().setLevel(angle * 100 - 1000);
            img7.getDrawable().setLevel(angle * 100 - 1000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 90) {
            img1.getDrawable().setLevel(angle * 100 - 1000);
            img2.getDrawable().setLevel(angle * 100 - 1000);
            img3.getDrawable().setLevel(angle * 100 - 1000);
            img4.getDrawable().setLevel(angle * 100 - 1000);
            img5.getDrawable().setLevel(angle * 100 - 1000);
            img6.getDrawable().setLevel(angle * 100 - 1000);
            img7.getDrawable().setLevel(angle * 100 - 1000);
            img8.getDrawable().setLevel(angle * 100 - 1000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 100) {
            img1.getDrawable().setLevel(angle * 100 - 1000);
            img2.getDrawable().setLevel(angle * 100 - 1000);
            img3.getDrawable().setLevel(angle * 100 - 1000);
            img4.getDrawable().setLevel(angle * 100 - 1000);
            img5.getDrawable().setLevel(angle * 100 - 1000);
            img6.getDrawable().setLevel(angle * 100 - 1000);
            img7.getDrawable().setLevel(angle * 100 - 1000);
            img8.getDrawable().setLevel(angle * 100 - 1000);
            img9.getDrawable().setLevel(angle * 100 - 1000);
            img10.getDrawable().setLevel(10000);
        } else if (progress == 100) {
            img1.getDrawable().setLevel(angle * 100 - 1000);
            img2.getDrawable().setLevel(angle * 100 - 1000);
            img3.getDrawable().setLevel(angle * 100 - 1000);
            img4.getDrawable().setLevel(angle * 100 - 1000);
            img5.getDrawable().setLevel(angle * 100 - 1000);
            img6.getDrawable().setLevel(angle * 100 - 1000);
            img7.getDrawable().setLevel(angle * 100 - 1000);
            img8.getDrawable().setLevel(angle * 100 - 1000);
            img9.getDrawable().setLevel(angle * 100 - 1000);
            img10.getDrawable().setLevel(angle * 100 - 1000);
        }
    }

    public int getAngle() {
        return angle;
    }

    /**
     * Stores the angle without redrawing; the value shows up on the next changeViewByInterval, or
     * is replaced by the next changeView.
     */
    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getProgress() {
        return Myprogress;
    }

    /**
     * Stores progress without moving the seek bar or redrawing; it changes how many slats the next
     * changeView updates and what moveup reports.
     */
    public void setProgress(int progress) {
        this.Myprogress = progress;
    }


    /**
     * Optional callback target; every call site checks it for null, so leaving it unset only
     * silences notifications.
     */
    VenetianBlindsViewLitener litener;

    public void setVenetianBlindsViewLitener(VenetianBlindsViewLitener litener) {
        this.litener = litener;
    }

    /**
     * Callbacks fired by this view; angle and progressHight are called on each angle or progress
     * change, and moveUp and moveDown relay the seek bar's own callbacks.
     */
    public interface VenetianBlindsViewLitener {
        /**
         * Called from changeView with the new angle, before the slats are redrawn.
         */
        void angle(int finalAngle);

        /**
         * Called on every seek-bar progress change, after the slats have been redrawn.
         */
        void progressHight(int progress);

        /**
         * Receives the last progress recorded by this view when the seek bar's moveup callback
         * fires.
         */
        void moveUp(int progress);

        /**
         * Fired when the seek bar's moveDown callback fires.
         */
        void moveDown();
    }


    /**
     * 拦截视图变更，根据视图实际情况进行判断，大于某进度时，视图动态设置的实际，设置为每叶片所占百分之的位数
     */
    public int setInterceptViewChanges(int progress) {
        // Returns how many slats, starting at img1, the progress covers: 0 below 10, then one more
        // for each step of ten, and 10 only at exactly 100. changeView uses this count to pick its
        // case, and it follows the same cut-offs as changeViewByInterval.
        if (progress == 0) {
            return 0;
        } else if (progress < 10) {
            // Negative progress also lands here, because it is below 10.
            return 0;
        } else if (progress < 20) {
            return 1;
        } else if (progress < 30) {
            return 2;
        } else if (progress < 40) {
            return 3;
        } else if (progress < 50) {
            return 4;
        } else if (progress < 60) {
            return 5;
        } else if (progress < 70) {
            return 6;
        } else if (progress < 80) {
            return 7;
        } else if (progress < 90) {
            return 8;
        } else if (progress < 100) {
            return 9;
        } else if (progress == 100) {
            return 10;
        }
        // Reached only for progress above 100, which counts as no slats.
        return 0;
    }
}
