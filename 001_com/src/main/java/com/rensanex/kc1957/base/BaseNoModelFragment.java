/*
 * Base fragment that inflates a data-bound layout, sends clicks to itself and offers helpers for
 * settings-driven toggles, a numeric keypad and three kinds of dialog. The subclass supplies the
 * layout id through onCreate(). onCreateView binds that layout and stores its root in view.
 * onActivityCreated then records the activity and calls initView followed by initData, so view
 * lookups and click registration belong in initView or later. Every click that reaches onClick
 * plays a touch sound before keypad ids go to the overridable number, delete and OK hooks. Dialogs
 * held in fields are dismissed on pause or destroy, and isResume gates the persistent dialog.
 */
package com.rensanex.kc1957.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.dialog.LoadingDialog;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.dialog.ShowDialogNoTimeFragment;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment implements View.OnClickListener {
    /**
     * Set in onActivityCreated, so it is null before that callback runs.
     */
    protected FragmentActivity activity;
    /**
     * Set in onAttach; the loading dialog is built from this context.
     */
    protected Context context;
    protected DB dataBinding;
    public View view;
    /**
     * Views registered through addViewOnClick, keyed by resource id; findView reads from this map.
     */
    public Map<Integer, View> viewMap = new HashMap<>();
    /**
     * Only one auto-dismissing dialog is tracked at a time; each new one first dismisses the
     * previous one.
     */
    private ShowDialogFragment showDialogFragment;
    public ShowDialogNoTimeFragment showDialogNoTimeFragment;
    private LoadingDialog loadingDialog;
    /**
     * True between onResume and onPause; while it is false, showDialogNoTime shows nothing.
     */
    private boolean isResume;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // onCreate() here is the subclass's layout-id hook, not a lifecycle callback; the binding
        // root becomes the fragment's view.
        dataBinding = initDataBinding(inflater, onCreate(), container);

        view = dataBinding.getRoot();

        // The root view also routes clicks to onClick, so a tap on empty space still plays the
        // touch sound.
        view.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();
        // initView runs before initData, so data loading can rely on views found or registered in
        // initView.
        initView();
        initData();
    }

    //初始化界面
    protected abstract void initView();

    //初始化数据
    protected abstract void initData();

    //返回布局ID
    protected abstract int onCreate();

    /**
     * 记录点击事件
     */
    public <T extends View> T addViewOnClick(int id) {
        // Needs view to be set, so call it no earlier than initView; the found view is stored in
        // viewMap and its clicks go to onClick.
        T view = this.view.findViewById(id);
        viewMap.put(id, view);
        view.setOnClickListener(this);
        return view;
    }

    public <T extends View> T findView(int id) {
        // Returns null for an id never passed to addViewOnClick; the cast is unchecked, so a wrong
        // type fails only where the caller assigns the result.
        T view = (T) viewMap.get(id);
        return view;
    }

    public void initToggleBtn(String key, ImageView imageView) {
        // Only the stored value "1" marks the button selected; any other value leaves it
        // unselected.
        String result = SettingBusiness.getInstance().readSettingItem(key);
        if (result.equals("1")) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
    }

    public void initToggleBtn(String key, Switch sw) {
        // Same rule as the ImageView overload: only "1" checks the switch.
        String result = SettingBusiness.getInstance().readSettingItem(key);
        if (result.equals("1")) {
            sw.setChecked(true);
        } else {
            sw.setChecked(false);
        }
    }

    public void initImageView(String key, ImageView imageView) {
        String result = SettingBusiness.getInstance().readSettingItem(key);
        if (result.equals("1")) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
    }

    protected DB initDataBinding(LayoutInflater inflater, int viewId, ViewGroup container) {
        view = inflater.inflate(viewId, container, false);
        // Inflates without attaching to container, because the FragmentManager attaches the
        // fragment's view itself.
        return DataBindingUtil.inflate(inflater, viewId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A persistent dialog still showing when the fragment pauses is dismissed and dropped, so
        // it is not there on return; dismissAllowingStateLoss avoids the exception a normal
        // dismiss can throw once state is saved.
        if (showDialogNoTimeFragment != null && showDialogNoTimeFragment.getDialog() != null) {
            if (showDialogNoTimeFragment.getDialog().isShowing()) {
                showDialogNoTimeFragment.dismissAllowingStateLoss();
                showDialogNoTimeFragment = null;
            }
        }
        isResume = false;
    }

    protected void showDialog(String loadingMsg) {
        // A loading dialog that is already showing only gets its message replaced, so repeated
        // calls never stack windows; otherwise a new one is built from context.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setLoadingMsg(loadingMsg);
        } else {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setLoadingMsg(loadingMsg);
            loadingDialog.show();
        }
    }

    protected void dismissDialog() {
        // Clearing the field lets the next showDialog build a fresh dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    //显示一个自动消失的dialog
    public void showDialogAutoDismiss(int msgId) {
        // Shows nothing unless the fragment is attached and not being removed, since getString and
        // getChildFragmentManager need an attached fragment.
        if (isAdded() && !isDetached() && !isRemoving()) {
            if (showDialogFragment != null) {
                showDialogFragment.dismissAllowingStateLoss();
                showDialogFragment = null;
            }
            showDialogFragment = ShowDialogFragment.newInstance(getString(msgId), 2);
            // Shown through the child fragment manager, so the dialog is tied to this fragment.
            showDialogFragment.showDialog(getChildFragmentManager());
        }
    }

    //显示一个自动消失的dialog
    public void showDialogAutoDismiss(String msg) {
        if (isAdded() && !isDetached() && !isRemoving()) {
            if (showDialogFragment != null) {
                showDialogFragment.dismissAllowingStateLoss();
                showDialogFragment = null;
            }
            showDialogFragment = ShowDialogFragment.newInstance(msg, 2);
            showDialogFragment.showDialog(getChildFragmentManager());
        }
    }

    //显示一个自动消失的dialog
    public void showDialogAutoDismiss(int msgId, ShowDialogFragment.OnCountDownEndListener listener) {
        if (isAdded() && !isDetached() && !isRemoving()) {
            if (showDialogFragment != null) {
                showDialogFragment.dismissAllowingStateLoss();
                showDialogFragment = null;
            }
            // Only this overload also requires a non-null context; the countdown listener is
            // attached before showing.
            if (getContext() != null) {
                showDialogFragment = ShowDialogFragment.newInstance(getString(msgId), 2);
                showDialogFragment.setOnCountDownEndListener(listener).showDialog(getChildFragmentManager());
            }

        }
    }

    public void showDialogAutoDismiss(int msgId, ShowDialogFragment.OnMyDismissListener listener) {
        if (isAdded() && !isDetached() && !isRemoving()) {
            if (showDialogFragment != null) {
                showDialogFragment.dismissAllowingStateLoss();
                showDialogFragment = null;
            }
            showDialogFragment = ShowDialogFragment.newInstance(getString(msgId), 2);
            // The dismiss listener is chained onto the new instance before it is shown.
            showDialogFragment.setOnMyDismissListener(listener).showDialog(getChildFragmentManager());

        }
    }

    //显示一个不会自动消失的dialog，已显示时则关闭
    public ShowDialogNoTimeFragment showDialogNoTime(int msgId) {
        // Works as a toggle while resumed. With no dialog showing, the first call creates and
        // shows one and returns it. A second call while it still shows dismisses it and returns
        // null. While paused or detached it changes nothing and returns the current field, which
        // may be null.
        if (isAdded() && !isDetached() && !isRemoving()) {
            if (isResume) {
                if (showDialogNoTimeFragment == null || showDialogNoTimeFragment.getDialog() == null || !showDialogNoTimeFragment.getDialog().isShowing()) {
                    showDialogNoTimeFragment = ShowDialogNoTimeFragment.newInstance(getString(msgId));
                    showDialogNoTimeFragment.showDialog(getChildFragmentManager());
                }else if(showDialogNoTimeFragment != null && showDialogNoTimeFragment.getDialog() != null && showDialogNoTimeFragment.getDialog().isShowing()){
                    showDialogNoTimeFragment.dismissAllowingStateLoss();
                    showDialogNoTimeFragment = null;
                }
            }
            return showDialogNoTimeFragment;
        }else {
            return showDialogNoTimeFragment;
        }
    }

    //显示一个不会自动消失的dialog
    public ShowDialogNoTimeFragment showDialogNoTime(int msgId, boolean isCancelable) {
        if (isAdded() && !isDetached() && !isRemoving()) {
            if (isResume) {
                // Unlike the single-argument overload, a call while a dialog is already showing
                // leaves that dialog in place and returns it instead of closing it.
                if (showDialogNoTimeFragment == null || showDialogNoTimeFragment.getDialog() == null || !showDialogNoTimeFragment.getDialog().isShowing()) {
                    showDialogNoTimeFragment = ShowDialogNoTimeFragment.newInstance(getString(msgId));
                    showDialogNoTimeFragment.setCancelable(isCancelable);
                    showDialogNoTimeFragment.showDialog(getChildFragmentManager());
                }
            }
            return showDialogNoTimeFragment;
        }else {
            return showDialogNoTimeFragment;
        }
    }

    //显示一个不会自动消失的dialog
    public ShowDialogNoTimeFragment showDialogNoTime(String msg, boolean isCancelable) {
        if (isAdded() && !isDetached() && !isRemoving()) {
            if (isResume) {
                if (showDialogNoTimeFragment == null || showDialogNoTimeFragment.getDialog() == null || !showDialogNoTimeFragment.getDialog().isShowing()) {
                    // Same as the id overload, but the text is given directly.
                    showDialogNoTimeFragment = ShowDialogNoTimeFragment.newInstance(msg);
                    showDialogNoTimeFragment.setCancelable(isCancelable);
                    showDialogNoTimeFragment.showDialog(getChildFragmentManager());
                }
            }
            return showDialogNoTimeFragment;
        }else {
            return showDialogNoTimeFragment;
        }
    }

    //关闭一个不会自动消失的dialog
    public void showDialogNoTimeDismiss() {
        // Does nothing when no persistent dialog is tracked.
        if (showDialogNoTimeFragment != null) {
            showDialogNoTimeFragment.dismissAllowingStateLoss();
            showDialogNoTimeFragment = null;
        }
    }

    public void onViewClick(View view) {
        // onClick calls the no-argument overload below, not this one.
        MediaBusiness.playTouchSound();
    }
    public void onViewClick() {
        MediaBusiness.playTouchSound();
    }

    /**
     * All twelve ids must exist in the current layout; if one is missing, findViewById returns
     * null and setOnClickListener throws.
     */
    public void initKeyBoard() {
        //键盘激活
        view.findViewById(R.id.btn_1).setOnClickListener(this);
        view.findViewById(R.id.btn_2).setOnClickListener(this);
        view.findViewById(R.id.btn_3).setOnClickListener(this);
        view.findViewById(R.id.btn_4).setOnClickListener(this);
        view.findViewById(R.id.btn_5).setOnClickListener(this);
        view.findViewById(R.id.btn_6).setOnClickListener(this);
        view.findViewById(R.id.btn_7).setOnClickListener(this);
        view.findViewById(R.id.btn_8).setOnClickListener(this);
        view.findViewById(R.id.btn_9).setOnClickListener(this);
        view.findViewById(R.id.btn_0).setOnClickListener(this);
        view.findViewById(R.id.btn_del).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    public void setKeyBoardHide(boolean isHide) {
        LinearLayout kb_layout = view.findViewById(R.id.ll_keyboard);
        // Layouts without the keypad container are left untouched.
        if (kb_layout != null) {
            if (isHide) {
                kb_layout.setVisibility(View.GONE);
            } else {
                kb_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    public EditText getKeyBoardUser() {
        // Makes the password row visible before returning its field; both ids must exist in the
        // layout.
        view.findViewById(R.id.rl_user_psw).setVisibility(View.VISIBLE);
        return view.findViewById(R.id.et_user_psw);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dataBinding is still null if the view was never created.
        if (dataBinding != null) {
            dataBinding.unbind();
        }
        // Releases all three kinds of dialog so none outlives the fragment.
        if (showDialogNoTimeFragment != null) {
            showDialogNoTimeFragment.dismissAllowingStateLoss();
            showDialogNoTimeFragment = null;
        }
        if(showDialogFragment != null){
            showDialogFragment.dismissAllowingStateLoss();
            showDialogFragment = null;
        }
        dismissDialog();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Once the view is torn down, walks its tree, detaching drawable callbacks and emptying
        // view groups.
        unbindDrawables(getView());

    }

    private void unbindDrawables(View view) {

        // Clearing the callback drops the drawable's reference back to its view.
        if (view.getBackground() != null) view.getBackground().setCallback(null);

        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException;
        // its children are not visited either.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                unbindDrawables(((ViewGroup) view).getChildAt(i));

            }

            ((ViewGroup) view).removeAllViews();

        }

    }

    /**
     * Default no-op; a subclass using initKeyBoard overrides it to receive "0" to "9".
     */
    protected void onClickNumber(String number) {

    }

    /**
     * Default no-op for the delete key.
     */
    protected void onClickDel() {

    }

    /**
     * Default no-op for the OK key.
     */
    protected void onClickOk() {

    }

    /**
     * Every click plays the touch sound first; a subclass that overrides onClick must call super
     * for keypad ids to reach the hooks.
     */
    @Override
    public void onClick(View v) {
        onViewClick();
        // Example: a tap on btn_7 plays the sound, then calls onClickNumber("7"); ids outside the
        // keypad get only the sound.
        switch (v.getId()) {
            case R.id.btn_1:
                onClickNumber("1");
                break;
            case R.id.btn_2:
                onClickNumber("2");
                break;
            case R.id.btn_3:
                onClickNumber("3");
                break;
            case R.id.btn_4:
                onClickNumber("4");
                break;
            case R.id.btn_5:
                onClickNumber("5");
                break;
            case R.id.btn_6:
                onClickNumber("6");
                break;
            case R.id.btn_7:
                onClickNumber("7");
                break;
            case R.id.btn_8:
                onClickNumber("8");
                break;
            case R.id.btn_9:
                onClickNumber("9");
                break;
            case R.id.btn_0:
                onClickNumber("0");
                break;
            case R.id.btn_del:
                onClickDel();
                break;
            case R.id.btn_ok:
                onClickOk();
                break;
        }
    }
}
