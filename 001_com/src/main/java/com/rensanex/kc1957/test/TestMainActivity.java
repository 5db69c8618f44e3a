/*
 * Steps through a fixed sequence of hardware test screens, showing one fragment at a time in a
 * single container with the test's name as the title. onCreate builds the ordered list of fragment
 * and title pairs before wiring the views, because initView immediately shows the entry at
 * position 0. The up and down buttons move a shared index through that list, and selectFragment
 * hides the button that would step past an end. A long press on the title opens MainActivity, and
 * the screen saver flag is cleared while this activity is visible.
 */
package com.rensanex.kc1957.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.test.bean.TestFragmentBean;
import com.rensanex.kc1957.test.fragment.TestBrightnessFragment;
import com.rensanex.kc1957.test.fragment.TestCalibrationFragment;
import com.rensanex.kc1957.test.fragment.TestDefenceFragment;
import com.rensanex.kc1957.test.fragment.TestRateFragment;
import com.rensanex.kc1957.test.fragment.TestSerialFragment;
import com.rensanex.kc1957.test.fragment.TestSoundFragment;
import com.rensanex.kc1957.test.fragment.TestTfCardFragment;
import com.rensanex.kc1957.test.fragment.TestTouchPanelFragment;
import com.rensanex.kc1957.test.fragment.TestWifiFragment;
import com.rensanex.kc1957.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class TestMainActivity extends AppCompatActivity implements View.OnClickListener {
    // 当前测试名字
    private TextView tvTitle;
    /**
     * Index into testFragments of the test on screen; onClick only changes it within 0..testCount.
     */
    private int position = 0;
    /**
     * Order of insertion here is the order the up and down buttons step through.
     */
    private List<TestFragmentBean> testFragments = new ArrayList<>();
    /**
     * Last valid index, not the number of entries.
     */
    private int testCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_main);
        // Must run before initView, which reads testFragments at the current position straight
        // away.
        initFragmentList();
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        initListener(R.id.btn_up);
        initListener(R.id.btn_down);
        selectFragment(position);

        // Returning false reports the long press as not consumed.
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(TestMainActivity.this, MainActivity.class);
                startActivity(intent);
                return false;
            }
        });
    }

    private void initFragmentList() {
        testFragments.add(new TestFragmentBean(new TestSoundFragment(), getString(R.string.test_audio_gain))); // 声音
        testFragments.add(new TestFragmentBean(new TestTouchPanelFragment(), getString(R.string.test_touch))); // 触摸屏
        testFragments.add(new TestFragmentBean(new TestBrightnessFragment(), getString(R.string.test_brightness)));
        // When MyApp reports SIZE_17 the TF card test is left out, so every later test sits one
        // index lower.
        if (MyApp.getSize() != MyApp.SIZE_17) {
            // 添加存储卡测试
            testFragments.add(new TestFragmentBean(new TestTfCardFragment(), getString(R.string.test_tf))); // TF 卡
        }
        testFragments.add(new TestFragmentBean(new TestDefenceFragment(), getString(R.string.test_defence))); // 防区
        testFragments.add(new TestFragmentBean(new TestCalibrationFragment(), getString(R.string.test_calibration)));
        testFragments.add(new TestFragmentBean(new TestWifiFragment(), getString(R.string.test_wifi))); // 无线
        testFragments.add(new TestFragmentBean(new TestSerialFragment(), getString(R.string.test_485))); // 485
        testFragments.add(new TestFragmentBean(new TestRateFragment(), getString(R.string.set_rate)));
        // Nine entries give 8; with the TF card test left out, eight entries give 7.
        testCount = testFragments.size() - 1;
    }



    /**
     * Index 0 hides the up button, testCount hides the down button, and any other index shows
     * both.
     */
    private void selectFragment(int position) {
        if (position == 0) {
            findViewById(R.id.btn_up).setVisibility(View.INVISIBLE);
        } else if (position == testCount) {
            findViewById(R.id.btn_down).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.btn_up).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_down).setVisibility(View.VISIBLE);
        }
        // Keeps get() from throwing if an index past the list is passed.
        if (position >= testFragments.size()) {
            return;
        }
        TestFragmentBean testFragmentBean = testFragments.get(position);
        changeFragment(testFragmentBean.getFragment(), testFragmentBean.getName());

    }

    private void initListener(int id) {
        findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_up:
                // Moves back only when not already on the first test.
                if (position > 0) {
                    position--;
                    selectFragment(position);
                }
                break;
            case R.id.btn_down:
                // Moves forward only while below the last valid index.
                if (position < testCount) {
                    position++;
                    selectFragment(position);
                }
                break;
            default:
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Keeps the screen saver flag off while tests are on screen; onStop turns it back on.
        MyActivityManager.setScreenSaverFlag(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MyActivityManager.setScreenSaverFlag(true);
    }

    /**
     * 切换fragment
     */
    private void changeFragment(Fragment fragment, String name) {
        // replace swaps out whatever fragment fl_test held, so only the selected test's fragment
        // is attached; commit applies the change asynchronously.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        tvTitle.setText(name);
        fragmentTransaction.replace(R.id.fl_test, fragment);
        fragmentTransaction.commit();
    }
}
