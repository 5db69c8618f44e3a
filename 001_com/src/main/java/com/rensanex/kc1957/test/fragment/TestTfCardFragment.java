/*
 * Checks whether the TF card is mounted and shows a status text with a pass or fail icon. When the
 * card is mounted, it also loads testTf.png from the external storage root into the test image.
 * checkSdState writes its message into the shared state field and returns the result; onStart and
 * onEvent each call it before showing state. While the fragment is registered, the String events
 * TEST_SDCARD_MOUNTED and TEST_SDCARD_UNMOUNTED repeat the check. The numbered buttons post
 * EventBusBean actions to subscribers of that type; btn11 and btn12 get a listener but have no
 * case in onClick, so they post nothing.
 */
package com.rensanex.kc1957.test.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.utils.QueryImageUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestTfCardFragment extends Fragment implements View.OnClickListener{
    private TextView tvState;
    private ImageView ivState;
    private ImageView ivTest;
    /**
     * Last message set by checkSdState. Each caller reads it right after the check so it matches
     * the icon chosen.
     */
    private String state = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_tf, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Registration happens on each view creation and in onStart, and unregistration in onStop,
        // so string events are received only in between. The check avoids EventBus throwing on a
        // second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvState = view.findViewById(R.id.tv_state);
        ivState = view.findViewById(R.id.iv_state);
        ivTest = view.findViewById(R.id.iv_test);
        view.findViewById(R.id.btn1).setOnClickListener(this);
        view.findViewById(R.id.btn2).setOnClickListener(this);
        view.findViewById(R.id.btn3).setOnClickListener(this);
        view.findViewById(R.id.btn4).setOnClickListener(this);
        view.findViewById(R.id.btn5).setOnClickListener(this);
        view.findViewById(R.id.btn6).setOnClickListener(this);
        view.findViewById(R.id.btn7).setOnClickListener(this);
        view.findViewById(R.id.btn8).setOnClickListener(this);
        view.findViewById(R.id.btn9).setOnClickListener(this);
        view.findViewById(R.id.btn10).setOnClickListener(this);
        view.findViewById(R.id.btn11).setOnClickListener(this);
        view.findViewById(R.id.btn12).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // onStart runs after onCreateView, so the views found in initView are ready. The check has
        // to come before setText because it sets state.
        if (checkSdState()) {
            tvState.setText(state);
            // The test image is loaded only for a mounted card; otherwise ivTest keeps whatever it
            // showed before.
            getTestFromSd();
            ivState.setImageResource(R.drawable.test_success);
        }else {
            tvState.setText(state);
            ivState.setImageResource(R.drawable.test_faile);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void getTestFromSd() {
        File fl = new File(Environment.getExternalStorageDirectory().toString(), "testTf.png");
        try {
            if (fl.exists() && fl.isFile()){
                String imagePath = fl.getAbsolutePath();
                // decodeFile returns null for a file that is not a decodable image, so this acts
                // as a check before createFromPath decodes the file again for display.
                Bitmap bm = BitmapFactory.decodeFile(imagePath);
                if (bm != null) {
                    Drawable drawable = Drawable.createFromPath(imagePath);
                    ivTest.setImageDrawable(drawable);
                }
            }
        } catch (Exception e) {
            // Any exception is only printed; the image stays as it was.
            e.printStackTrace();
        }
    }

    private boolean checkSdState() {
        QueryImageUtil.getInstance(MyApp.mContext);
        String sdState = QueryImageUtil.getSDState();
        // A null state is treated as no card. The early return keeps the final equalsIgnoreCase
        // from running on null.
        if (sdState == null) {
            state = getString(R.string.tf_test_no_card);
            return false;
        } else if (sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            state = getString(R.string.tf_test_have_card);
        } else if (sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            state = "TF存在，但为只读状态";
        } else if (sdState.equalsIgnoreCase(Environment.MEDIA_REMOVED)) {
            state = "TF被移除";
        } else if (sdState.equalsIgnoreCase(Environment.MEDIA_SHARED)) {
            state = "TF卡存在，正与PC等相连接";
        } else if (sdState.equalsIgnoreCase(Environment.MEDIA_BAD_REMOVAL)) {
            state = "TF卡存在，在挂载状态下被错误取出";
        } else if (sdState.equalsIgnoreCase(Environment.MEDIA_CHECKING)) {
            state = "TF卡存在，正在检查TF卡";
        } else if (sdState.equalsIgnoreCase(Environment.MEDIA_NOFS)) {
            state = "TF卡存在，但其文件系统不被支持";
        } else if (sdState.equalsIgnoreCase(Environment.MEDIA_UNMOUNTABLE)) {
            state = "TF卡存在，但是无法被挂载";
        } else if (sdState.equalsIgnoreCase(Environment.MEDIA_UNMOUNTED)) {
            state = "TF卡存在，但是未被挂载";
        } else {
            // Any state not listed above gets the generic card-fault text and a false result.
            state = "TF卡存在，但TF卡异常";
        }

        // Only MEDIA_MOUNTED passes. A card in MEDIA_MOUNTED_READ_ONLY gets its own text but
        // returns false, so the fail icon shows and the test image is not loaded.
        if (sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED)){
            return true;
        }
        return false;
    }

    /**
     * MAIN thread mode lets the handler touch views directly. Only posted String objects reach it,
     * so this fragment's own EventBusBean posts from onClick never come back here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "TEST_SDCARD_MOUNTED":
            case "TEST_SDCARD_UNMOUNTED":
                // Same steps as onStart, except the image is loaded before the text is set; that
                // order does not change the result.
                if (checkSdState()) {
                    getTestFromSd();
                    tvState.setText(state);
                    ivState.setImageResource(R.drawable.test_success);
                }else {
                    tvState.setText(state);
                    ivState.setImageResource(R.drawable.test_faile);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case builds a fresh EventBusBean with an action string, and some also set a boolean
        // arg3 before posting. btn5 and btn6 send event_alarm_new with true and false; btn9 and
        // btn10 do the same with event_notification.
        switch (v.getId()) {
            case R.id.btn1:
                EventBusBean eventBusBean1 = new EventBusBean("EVENT_ALARM_START");
                EventBus.getDefault().post(eventBusBean1);
                break;
            case R.id.btn2:
                EventBusBean eventBusBean2 = new EventBusBean("event_defence_state");
                eventBusBean2.setArg3(false);
                EventBus.getDefault().post(eventBusBean2);
                break;
            case R.id.btn3:
                EventBusBean eventBusBean3 = new EventBusBean("EVENT_RING_START");
                EventBus.getDefault().post(eventBusBean3);
                break;
            case R.id.btn4:
                EventBusBean eventBusBean4 = new EventBusBean("EVENT_RING_END");
                EventBus.getDefault().post(eventBusBean4);
                break;
            case R.id.btn5:
                EventBusBean eventBusBean5 = new EventBusBean("event_alarm_new");
                eventBusBean5.setArg3(true);
                EventBus.getDefault().post(eventBusBean5);
                break;
            case R.id.btn6:
                EventBusBean eventBusBean6 = new EventBusBean("event_alarm_new");
                eventBusBean6.setArg3(false);
                EventBus.getDefault().post(eventBusBean6);
                break;
            case R.id.btn7:
                EventBusBean eventBusBean7 = new EventBusBean("event_ring_unread");
                EventBus.getDefault().post(eventBusBean7);
                break;
            case R.id.btn8:
                EventBusBean eventBusBean8 = new EventBusBean("event_callrecord");
                eventBusBean8.setArg3(false);
                EventBus.getDefault().post(eventBusBean8);
                break;

            case R.id.btn9:
                EventBusBean eventBusBean9 = new EventBusBean("event_notification");
                eventBusBean9.setArg3(true);
                EventBus.getDefault().post(eventBusBean9);
                break;
            case R.id.btn10:
                EventBusBean eventBusBean10 = new EventBusBean("event_notification");
                eventBusBean10.setArg3(false);
                EventBus.getDefault().post(eventBusBean10);
                break;
        }
    }

}
