/*
 * Draws ten slat images whose drawable levels follow a seek bar and an angle value, and passes
 * those changes on to one listener. Each constructor inflates a layout, picks up the ten slat
 * ImageViews and the seek bar, and then hooks the seek bar's change and move callbacks. Seek bar
 * progress goes through changeViewByInterval. That method decides how many slats, counting from
 * img1, get the level derived from the angle, and it holds the rest at 10000. changeView updates
 * the angle and repaints only the slats that the stored progress already covers. Both paths share
 * the fields angle and Myprogress, so each reads the value the other last stored.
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

public class VenetianBlindsViewH extends RelativeLayout {
    /**
     * The ten slats, img1 through img10, are filled in that order as progress rises. Every slat's
     * drawable has its level set directly, so the layout must give each one a non-null drawable.
     */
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
     * The HorizontalSeekBar from the inflated layout. It is null until initViewAndSetUp has run.
     */
    public HorizontalSeekBar horizontalSeekBar;
    private Context context;
    /**
     * Last angle passed to changeView or setAngle. Both redraw paths derive the slat level from it
     * as angle * 100 - 1000, so angle 10 gives 0 and angle 110 gives 10000, the two ends of the
     * Drawable level range.
     */
    private int angle = 0;
    /**
     * Last seek bar progress, normally 0..100 because the bar's max is set to 100. changeView uses
     * it to decide how many slats to repaint, and the moveup callback reports it.
     */
    private int Myprogress = 0;
    /**
     * Optional single listener. Every callback site checks it for null, so leaving it unset only
     * silences notifications.
     */
    VenetianBlindsViewLitener litener;

    /**
     * Each constructor stores the context before calling initViewAndSetUp, because that method
     * needs the context for the LayoutInflater.
     */
    public VenetianBlindsViewH(Context context) {
        super(context);
        this.context = context;
        initViewAndSetUp();

    }

    public VenetianBlindsViewH(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViewAndSetUp();
    }

    public VenetianBlindsViewH(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViewAndSetUp();
    }



    /**
     * Inflates the layout with no parent and then adds it as a child of this layout. Calling the
     * method again would add a second copy and rebind every field to the new views.
     */
    public void initViewAndSetUp(){
        View view = LayoutInflater.from(context).inflate(R.layout.view_venetian_blinds_h, null, false);
        img1  = view.findViewById(R.id.iv_progress_1);
        img2 = view.findViewById(R.id.iv_progress_2);
        img3  = view.findViewById(R.id.iv_progress_3);
        img4 = view.findViewById(R.id.iv_progress_4);
        img5  = view.findViewById(R.id.iv_progress_5);
        img6 = view.findViewById(R.id.iv_progress_6);
        img7  = view.findViewById(R.id.iv_progress_7);
        img8 = view.findViewById(R.id.iv_progress_8);
        img9 = view.findViewById(R.id.iv_progress_9);
        img10 = view.findViewById(R.id.iv_progress_10);
        horizontalSeekBar  = view.findViewById(R.id.vertical_seekBar);
        addView(view);
        // This call must follow the findViewById calls, because the listener setup dereferences
        // horizontalSeekBar.
        initSeekBarListener();
    }


    /**
     * 百叶窗模拟遥控器调节
     */
    public void changeView(int progress) {
        // Only the slats counted from the last stored progress (Myprogress, not this argument) get
        // the new level. The rest keep whatever changeViewByInterval gave them.
        angle = progress;
        // The listener hears the new angle before any slat changes. It hears it even when the
        // stored progress covers no slats.
        if (litener != null) {
            litener.angle(angle);
        }
        // Example: an argument of 40 gives level 4000, and an argument of 10 gives 0.
        int level = angle * 100 - 1000;
        // setInterceptViewChanges supplies the case number. A stored progress of 35 gives 3, so
        // img1 to img3 get the level and img4 to img10 keep their old level. Progress below 10
        // gives case 0, and nothing is repainted.
        switch (setInterceptViewChanges(Myprogress)) {
            case 0:
                break;
            case 1:
                img1.getDrawable().setLevel(level);
                break;
            case 2:
                img1.getDrawable().setLevel(level);
                img2.getDrawable().setLevel(level);
                break;
            case 3:
                img1.getDrawable().setLevel(level);
                img2.getDrawable().setLevel(level);
                img3.getDrawable().setLevel(level);
                break;
            case 4:
                img1.getDrawable().setLevel(level);
                img2.getDrawable().setLevel(level);
                img3.getDrawable().setLevel(level);
                img4.getDrawable().setLevel(level);
                break;
            case 5:
                img1.getDrawable().setLevel(level);
                img2.getDrawable().setLevel(level);
                img3.getDrawable().setLevel(level);
                img4.getDrawable().setLevel(level);
                img5.getDrawable().setLevel(level);
                break;
            case 6:
                img1.getDrawable().setLevel(level);
                img2.getDrawable().setLevel(level);
                img3.getDrawable().setLevel(level);
                img4.getDrawable().setLevel(level);
                img5.getDrawable().setLevel(level);
                img6.getDrawable().setLevel(level);

                break;
            case 7:
                img1.getDrawable().setLevel(level);
                img2.getDrawable().setLevel(level);
                img3.getDrawable().setLevel(level);
                img4.getDrawable().setLevel(level);
                img5.getDrawable().setLevel(level);
                img6.getDrawable().setLevel(level);
                img7.getDrawable().setLevel(level);
                break;
            case 8:
                img1.getDrawable().setLevel(level);
                img2.getDrawable().setLevel(level);
                img3.getDrawable().setLevel(level);
                img4.getDrawable().setLevel(level);
                img5.getDrawable().setLevel(level);
                img6.getDrawable().setLevel(level);
                img7.getDrawable().setLevel(level);
                img8.getDrawable().setLevel(level);
                break;
            case 9:
                img1.getDrawable().setLevel(level);
                img2.getDrawable().setLevel(level);
                img3.getDrawable().setLevel(level);
                img4.getDrawable().setLevel(level);
                img5.getDrawable().setLevel(level);
                img6.getDrawable().setLevel(level);
                img7.getDrawable().setLevel(level);
                img8.getDrawable().setLevel(level);
                img9.getDrawable().setLevel(level);
                break;
            case 10:
                img1.getDrawable().setLevel(level);
                img2.getDrawable().setLevel(level);
                img3.getDrawable().setLevel(level);
                img4.getDrawable().setLevel(level);
                img5.getDrawable().setLevel(level);
                img6.getDrawable().setLevel(level);
                img7.getDrawable().setLevel(level);
                img8.getDrawable().setLevel(level);
                img9.getDrawable().setLevel(level);
                img10.getDrawable().setLevel(level);
                break;
        }

    }

    /**
     * 监听遥控器seekbar信息
     */
    public void initSeekBarListener() {
        // A max of 100 keeps progress inside the bands that changeViewByInterval and
        // setInterceptViewChanges handle: ten steps of 10 for ten slats.
        horizontalSeekBar.setMax(100);
        horizontalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean formUser) {
                // Runs for user drags and for programmatic changes alike, because formUser is not
                // checked. The slats are redrawn before the listener is told the new progress.
                Myprogress = progress;
                changeViewByInterval(progress);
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
        // Move events from the seek bar's own listener are passed straight through. moveup also
        // passes the last progress stored by onProgressChanged, changeViewByInterval or
        // setProgress.
        horizontalSeekBar.setMyListener(new SeekBarListener() {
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
     * 根据遥控器seekbar改变
     *
     * @param progress
     */
    public void changeViewByInterval(int progress) {
        // Storing progress here keeps changeView in step when this method is called directly
        // instead of from the seek bar.
        this.Myprogress = progress;
        // The level comes from the last stored angle. With angle 40 it is 3000.
        int level = angle * 100 - 1000;
        int min = 0;
        // Each band of ten adds one slat, starting at img1. Progress 0..9 sets all ten slats to
        // 10000, 10..19 gives img1 the level, 90..99 gives img1 to img9, and exactly 100 gives all
        // ten. Example: progress 35 with angle 40 sets img1 to img3 to 3000 and img4 to img10 to
        // 10000. Negative values fall into the under-10 branch. Values above 100 match no branch,
        // so every slat stays as it was.
        if (progress == min) {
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
            img1.getDrawable().setLevel(level);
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
            img1.getDrawable().setLevel(level);
            img2.getDrawable().setLevel(level);
            img3.getDrawable().setLevel(10000);
            img4.getDrawable().setLevel(10000);
            img5.getDrawable().setLevel(10000);
            img6.getDrawable().setLevel(10000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 40) {
            img1.getDrawable().setLevel(level);
            img2.getDrawable().setLevel(level);
            img3.getDrawable().setLevel(level);
            img4.getDrawable().setLevel(10000);
            img5.getDrawable().setLevel(10000);
            img6.getDrawable().setLevel(10000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 50) {
            img1.getDrawable().setLevel(level);
            img2.getDrawable().setLevel(level);
            img3.getDrawable().setLevel(level);
            img4.getDrawable().setLevel(level);
            img5.getDrawable().setLevel(10000);
            img6.getDrawable().setLevel(10000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 60) {
            img1.getDrawable().setLevel(level);
            img2.getDrawable().setLevel(level);
            img3.getDrawable().setLevel(level);
            img4.getDrawable().setLevel(level);
            img5.getDrawable().setLevel(level);
            img6.getDrawable().setLevel(10000);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 70) {
            img1.getDrawable().setLevel(level);
            img2.getDrawable().setLevel(level);
            img3.getDrawable().setLevel(level);
            img4.getDrawable().setLevel(level);
            img5.getDrawable().setLevel(level);
            img6.getDrawable().setLevel(level);
            img7.getDrawable().setLevel(10000);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 80) {
            img1.getDrawable().setLevel(level);
            img2.getDrawable().setLevel(level);
            img3.getDrawable().setLevel(level);
            img4.getDrawable().setLevel(level);
            img5.getDrawable().setLevel(level);
            img6.getDrawable().setLevel(level);
            img7.getDrawable().setLevel(level);
            img8.getDrawable().setLevel(10000);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 90) {
            img1.getDrawable().setLevel(level);
            img2.getDrawable().setLevel(level);
            img3.getDrawable().setLevel(level);
            img4.getDrawable().setLevel(level);
            img5.getDrawable().setLevel(level);
            img6.getDrawable().setLevel(level);
            img7.getDrawable().setLevel(level);
            img8.getDrawable().setLevel(level);
            img9.getDrawable().setLevel(10000);
            img10.getDrawable().setLevel(10000);
        } else if (progress < 100) {
            img1.getDrawable().setLevel(level);
            img2.getDrawable().setLevel(level);
            img3.getDrawable().setLevel(level);
            img4.getDrawable().setLevel(level);
            img5.getDrawable().setLevel(level);
            img6.getDrawable().setLevel(level);
            img7.getDrawable().setLevel(level);
            img8.getDrawable().setLevel(level);
            img9.getDrawable().setLevel(level);
            img10.getDrawable().setLevel(10000);
        } else if (progress == 100) {
            img1.getDrawable().setLevel(level);
            img2.getDrawable().setLevel(level);
            img3.getDrawable().setLevel(level);
            img4.getDrawable().setLevel(level);
            img5.getDrawable().setLevel(level);
            img6.getDrawable().setLevel(level);
            img7.getDrawable().setLevel(level);
            img8.getDrawable().setLevel(level);
            img9.getDrawable().setLevel(level);
            img10.getDrawable().setLevel(level);
        }
    }


    public int getAngle() {
        return angle;
    }

    /**
     * Only stores the angle. Nothing is repainted and the listener is not told; the value takes
     * effect at the next changeView or changeViewByInterval call.
     */
    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getProgress() {
        return Myprogress;
    }

    /**
     * Only stores the progress, without moving the seek bar or repainting. The next changeView
     * uses it to pick how many slats to update.
     */
    public void setProgress(int progress) {
        this.Myprogress = progress;
    }

    /**
     * Callbacks raised by this view. moveDown and moveUp relay the seek bar's own move events,
     * progressHight carries every seek bar progress change, and angle carries every value passed
     * to changeView.
     */
    public interface VenetianBlindsViewLitener {

        public void moveDown();

        public void moveUp(int pogress);

        public void progressHight(int progress);

        public void angle(int progress);

    }

    /**
     * Replaces any earlier listener. Passing null stops all callbacks.
     */
    public void setVenetianBlindsViewLitener(VenetianBlindsViewLitener litener) {

        this.litener = litener;
    }

    /**
     * Returns how many slats, counted from img1, a progress value covers, using the same bands as
     * changeViewByInterval. 0..9 gives 0, 35 gives 3, 99 gives 9 and exactly 100 gives 10.
     * Anything above 100 or below 0 gives 0. The method reads no fields and changes no state.
     */
    public int setInterceptViewChanges(int progress) {
        int i;
        if (progress == 0) {
            i = 0;
        } else if (progress < 10) {
            i = 0;
        } else if (progress < 20) {
            i = 1;
        } else if (progress < 30) {
            i = 2;
        } else if (progress < 40) {
            i = 3;
        } else if (progress < 50) {
            i = 4;
        } else if (progress < 60) {
            i = 5;
        } else if (progress < 70) {
            i = 6;
        } else if (progress < 80) {
            i = 7;
        } else if (progress < 90) {
            i = 8;
        } else if (progress < 100) {
            i = 9;
        } else if (progress == 100) {
            i = 10;
        } else {
            i = 0;
        }
        return i;
    }

}
