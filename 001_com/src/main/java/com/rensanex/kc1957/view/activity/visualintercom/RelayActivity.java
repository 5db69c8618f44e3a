/*
 * A relay screen with a three-entry menu (list, add, edit) in a RecyclerView and a frame that
 * shows the matching fragment. Both a menu click and the initial call from initData go through
 * changeFragment. It sets the title, swaps in a new fragment and moves the single selected flag in
 * the shared list. Touch dispatch is overridden so that each touch-down is reported to
 * MyActivityManager and hides the soft keyboard when it lands outside the focused EditText.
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
import com.rensanex.kc1957.view.fragment.visualintercom.RelayAddFragment;
import com.rensanex.kc1957.view.fragment.visualintercom.RelayEditFragment;
import com.rensanex.kc1957.view.fragment.visualintercom.RelayListFragment;

import java.util.ArrayList;
import java.util.List;

public class RelayActivity extends BaseNoModelActivity<ActivityCallOutMsgBinding> {
    private static final String TAG = "CameraActivity";

    /**
     * The order of these menu entries must match the positions handled in getOrCreateFragment, and
     * the first entry starts selected.
     */
    private List<VisualIntercomBean> list = new ArrayList<>();
    private ItemAdapter adapter;

    @Override
    protected int onCreate() {
        return R.layout.activity_call_out_msg;
    }

    @Override
    protected void initView() {
        list.add(new VisualIntercomBean(R.drawable.selector_relay_list, getString(R.string.relay_list), true));
        list.add(new VisualIntercomBean(R.drawable.selector_relay_add, getString(R.string.add_relay), false));
        list.add(new VisualIntercomBean(R.drawable.selector_relay_edit, getString(R.string.edit_relay), false));

        dataBinding.ivDelAll.setVisibility(View.GONE);
        RecyclerView recyclerView = dataBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ItemAdapter(list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemClickListener<VisualIntercomBean>() {
            @Override
            public void onItemClick(View view, VisualIntercomBean msg, int position) {
                changeFragment(position);
            }

            @Override
            public boolean onItemLongClick(View view, VisualIntercomBean msg, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        changeFragment(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalWebUtils.getInstance().addWebView(dataBinding.llTitle);
    }

    /**
     * Builds a new fragment on every call and sets the title as a side effect. Positions outside 0
     * to 2 return null and leave the title unchanged.
     */
    private Fragment getOrCreateFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                setTitle(getString(R.string.relay_list));
                fragment = new RelayListFragment();
                break;
            case 1:
                setTitle(getString(R.string.add_relay));
                fragment = new RelayAddFragment();
                break;

            case 2:
                setTitle(getString(R.string.edit_relay));
                fragment = new RelayEditFragment();
                break;

            default:
                fragment = null;
        }
        return fragment;
    }

    public void changeFragment(int position) {
        Fragment fragment = getOrCreateFragment(position);
        // An unknown position exits before the selection flags are touched, so list.get below only
        // ever sees indices 0 to 2.
        if (fragment == null)
            return;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();

        // Clearing every flag first leaves exactly one entry selected after the update.
        for (VisualIntercomBean bean : list) {
            bean.setSelect(false);
        }

        list.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.i(TAG, "dispatchKeyEvent: " + ev.getAction());
        // Only touch-down events call restoreNoTounchTime and may close the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            MyActivityManager.restoreNoTounchTime();
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns true only for an
                    // EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For other actions this does what Activity.dispatchTouchEvent does after its touch-down
        // step: it offers the event to the window first, then to onTouchEvent if nothing consumed
        // it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when the view is an EditText and the touch falls outside its left, top or
     * bottom edge; any other view, including null, gives false. For a field at left 40, top 100
     * and height 50, a touch at (60, 120) keeps the keyboard, while a touch at (60, 200) hides it.
     */
    public boolean isShouldHideInput(View view, MotionEvent event) {
        if ((view instanceof EditText)) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);//location是左上角的坐标
            int left = leftTop[0],
                    top = leftTop[1],
                    bottom = top + view.getHeight();

            // The huge width makes the right edge effectively unlimited. The edge checks are
            // strict, so a touch exactly on an edge counts as outside.
            int maxWidth = 100000;
            boolean isInside = event.getX() > left && event.getX() < left + maxWidth
                    && event.getY() > top && event.getY() < bottom;
            //保留点击et时et的事件
            return !isInside;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
