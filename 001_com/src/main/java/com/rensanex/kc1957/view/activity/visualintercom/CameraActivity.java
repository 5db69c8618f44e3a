/*
 * Shows a camera-management screen with a side menu of three entries (camera list, add camera,
 * edit camera) in a RecyclerView, each loading a matching fragment into the frame layout. Clicking
 * an entry calls changeFragment, which swaps the fragment, sets the title and moves the selected
 * highlight in the shared list. Touch handling resets the idle timer on every press and closes the
 * soft keyboard when a press lands outside the focused input box.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ItemAdapter;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.bean.VisualIntercomBean;
import com.rensanex.kc1957.databinding.ActivityCallOutMsgBinding;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.view.fragment.visualintercom.CameraAddFragment;
import com.rensanex.kc1957.view.fragment.visualintercom.CameraEditFragment;
import com.rensanex.kc1957.view.fragment.visualintercom.CameraListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 监视
 */
public class CameraActivity extends BaseNoModelActivity<ActivityCallOutMsgBinding> {

    private static final String TAG = "CameraActivity";

    /**
     * Fragment shown last; changeFragment overwrites it and then uses it for the replace
     * transaction.
     */
    private Fragment fragment;
    private ItemAdapter adapter;
    /**
     * Backing list for the menu adapter; its indices 0 to 2 are the positions changeFragment
     * switches on.
     */
    private List<VisualIntercomBean> list = new ArrayList<>();

    @Override
    protected int onCreate() {
        return R.layout.activity_call_out_msg;
    }

    @Override
    protected void initView() {
        // Only the first entry starts selected, matching the camera list fragment that initData
        // loads.
        list.add(new VisualIntercomBean(R.drawable.selector_camera_list, getString(R.string.camera_list), true));
        list.add(new VisualIntercomBean(R.drawable.monitor_net_camera_bar, getString(R.string.add_camera), false));
        list.add(new VisualIntercomBean(R.drawable.selector_camera_edit, getString(R.string.edit_camera), false));

        //隐藏全部删除
        dataBinding.ivDelAll.setVisibility(View.GONE);

        RecyclerView recyclerView = dataBinding.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ItemAdapter(list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // A click passes the row index straight to changeFragment, so row order must match the
        // switch cases.
        adapter.setOnItemListener(new OnItemClickListener<VisualIntercomBean>() {
            @Override
            public void onItemClick(View view, VisualIntercomBean data, int position) {
                changeFragment(position);
            }

            @Override
            public boolean onItemLongClick(View view, VisualIntercomBean data, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Runs after initView, so the adapter and list exist when changeFragment updates the
        // selection.
        changeFragment(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalWebUtils.getInstance().addWebView(dataBinding.llTitle);
    }

    /**
     * Expects position 0, 1 or 2; each call builds a new fragment instance, so state in the old
     * fragment is not kept.
     */
    public void changeFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (position) {
            case 0:
                setTitle(getString(R.string.camera_list));
                fragment = new CameraListFragment();
                break;
            case 1:
                setTitle(getString(R.string.add_camera));
                fragment = new CameraAddFragment();
                break;
            case 2:
                setTitle(getString(R.string.edit_camera));
                fragment = new CameraEditFragment();
                break;
        }

        // Stays null only while no case has ever matched, so nothing is committed.
        if (fragment == null) {
            return;
        }
        //将得到的fragment添加至framelayout中
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
        // Clears every flag before setting one, so only the shown entry is highlighted after
        // notifyDataSetChanged.
        for (VisualIntercomBean bean : list) {
            bean.setSelect(false);
        }
        list.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 隐藏、显示软键盘
     */
    public void hideShowKeyboard() {
        // Toggles the keyboard, opening it if closed and closing it if open; does nothing when the
        // input method is not active.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            if (inputMethodManager.isActive()) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.i(TAG, "dispatchKeyEvent: " + ev.getAction());
        // Only a press (ACTION_DOWN) resets the idle timer and may close the keyboard; moves and
        // releases skip this branch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            MyActivityManager.restoreNoTounchTime();
            View v = getCurrentFocus();
            // When true the focused view is an EditText, so its window token is valid for hiding
            // the keyboard.
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }

        return onTouchEvent(ev);
    }

    /**
     * Returns true when the press falls outside the focused EditText's box; for a box at (20, 200)
     * with height 50, a press at y = 300 is below the bottom edge of 250, so it returns true.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // The large offset means the box has no usable right edge: any press to the right of
            // left counts as inside horizontally.
            int right = left + 100000;
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

}
