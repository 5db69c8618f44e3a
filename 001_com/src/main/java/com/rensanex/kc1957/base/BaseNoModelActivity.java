/*
 * Sets the order every screen goes through. onCreate registers the activity, binds the layout
 * whose id the abstract onCreate() returns and wires the title bar's back; only then does it run
 * initView and initData, so both can use dataBinding. onResume marks the screen current and
 * resumed, and onPause closes a showing persistent dialog. onDestroy undoes all of it: it clears
 * posted handler work, unbinds, and closes every tracked dialog. Each dialog field holds at most
 * one dialog of its kind, which the show methods reuse or replace.
 */
package com.rensanex.kc1957.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.dialog.LoadingDialog;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.dialog.ShowDialogNoTimeFragment;

/**
 * Base activity that sets a data-bound layout as its content, joins the activity stack (the
 * current activity is the one last resumed), restarts the idle countdown on every touch, routes
 * every click through onClick (touch sound, then on-screen keypad dispatch) and tracks one loading
 * dialog, one auto-dismiss dialog and one persistent dialog, like BaseNoModelFragment.
 */
public abstract class BaseNoModelActivity<DB extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null when the layout has no data binding; onDestroy checks for that before unbinding.
     */
    protected DB dataBinding;
    private ShowDialogFragment showDialogFragment;
    /**
     * Public so other code can inspect the persistent dialog. This class sets it to null whenever
     * it closes that dialog, so null means no persistent dialog is tracked.
     */
    public ShowDialogNoTimeFragment showDialogNoTimeFragment;
    /**
     * Reused while showing, so repeated showDialog calls update one dialog instead of stacking new
     * ones.
     */
    private LoadingDialog loadingDialog;
    /**
     * True between onResume and onPause; while it is false, showDialogNoTime opens nothing.
     */
    protected boolean isResume;
    /** Whether the title bar's back (ll_back) and the back key close this screen. */
    private boolean clickBack = true;
    protected Context context;
    /** The screen's main-thread handler; UiEventManage posts UI events for the current activity here. */
    protected Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registered before the layout is built, so the activity is already in the stack while
        // initView and initData run.
        MyActivityManager.getInstance().addActivity(this);
        // onCreate() supplies the layout id; a layout with no binding leaves dataBinding null.
        dataBinding = initDataBinding(onCreate());
        // A layout whose binding handles ll_back itself replaces this listener.
        View back = findViewById(R.id.ll_back);
        if (back != null) {
            // The touch sound plays even when setClickBack(false) makes onBackPressed do nothing.
            back.setOnClickListener(v -> {
                onViewClick();
                onBackPressed();
            });
        }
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
     * BaseActivity overrides this to create its view model right after binding, which is why the
     * model exists before initView.
     */
    protected DB initDataBinding(int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }

    public void setClickBack(boolean clickBack) {
        this.clickBack = clickBack;
    }

    @Override
    public void onBackPressed() {
        // With clickBack false, both the back key and ll_back leave the screen open; ll_back still
        // plays the touch sound.
        if (clickBack) {
            super.onBackPressed();
        }
    }

    /** Also shows the title in the layout's title bar (tv_title), where there is one. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public Handler getDefaultHandler() {
        return handler;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this as the current activity each time it resumes, so returning to an older screen
        // makes that screen current again.
        MyActivityManager.setCurrentActivity(this);
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A persistent dialog that exists but is not showing keeps its reference; only a visible
        // one is closed and cleared.
        if (showDialogNoTimeFragment != null && showDialogNoTimeFragment.getDialog() != null) {
            if (showDialogNoTimeFragment.getDialog().isShowing()) {
                showDialogNoTimeFragment.dismissAllowingStateLoss();
                showDialogNoTimeFragment = null;
            }
        }
        isResume = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any press restarts the countdown to the screen saver.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            MyActivityManager.restoreNoTounchTime();
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void showDialog(String loadingMsg) {
        // A loading dialog that is already visible only gets its message changed; one that is no
        // longer showing is replaced by a new dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setLoadingMsg(loadingMsg);
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setLoadingMsg(loadingMsg);
            loadingDialog.show();
        }
    }

    protected void dismissDialog() {
        // The reference is cleared only after a visible dialog is closed; a hidden one stays
        // referenced until the next showDialog replaces it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    //显示一个自动消失的dialog
    public void showDialogAutoDismiss(int msgId) {
        showDialogAutoDismiss(getString(msgId));
    }

    //显示一个自动消失的dialog
    public void showDialogAutoDismiss(String msg) {
        // Once the activity is finishing or destroyed, the call is ignored and nothing is shown.
        if (!isFinishing() && !isDestroyed()) {
            // The previous auto-dismiss dialog is closed first so only one is tracked at a time.
            if (showDialogFragment != null) {
                showDialogFragment.dismissAllowingStateLoss();
                showDialogFragment = null;
            }
            showDialogFragment = ShowDialogFragment.newInstance(msg, 2);
            showDialogFragment.showDialog(getSupportFragmentManager());
        }
    }

    //显示一个不会自动消失的dialog，已显示时则关闭
    public ShowDialogNoTimeFragment showDialogNoTime(int msgId) {
        // Works as a toggle: if the dialog is showing, the call closes it instead. Calling it
        // twice while resumed opens the dialog and then closes it, and the second call returns
        // null.
        if (!isFinishing() && !isDestroyed() && isResume) {
            if (showDialogNoTimeFragment == null || showDialogNoTimeFragment.getDialog() == null || !showDialogNoTimeFragment.getDialog().isShowing()) {
                showDialogNoTimeFragment = ShowDialogNoTimeFragment.newInstance(getString(msgId));
                showDialogNoTimeFragment.showDialog(getSupportFragmentManager());
            } else {
                showDialogNoTimeFragment.dismissAllowingStateLoss();
                showDialogNoTimeFragment = null;
            }
        }
        // May return null: after the toggle closes the dialog, or when the screen is not resumed
        // and no dialog is tracked.
        return showDialogNoTimeFragment;
    }

    //显示一个不会自动消失的dialog
    public ShowDialogNoTimeFragment showDialogNoTime(int msgId, boolean isCancelable) {
        return showDialogNoTime(getString(msgId), isCancelable);
    }

    //显示一个不会自动消失的dialog
    public ShowDialogNoTimeFragment showDialogNoTime(String msg, boolean isCancelable) {
        if (!isFinishing() && !isDestroyed() && isResume) {
            // Unlike the int-only overload, this does not toggle. A dialog that is already showing
            // is left as it is and returned, and isCancelable is not applied to it.
            if (showDialogNoTimeFragment == null || showDialogNoTimeFragment.getDialog() == null || !showDialogNoTimeFragment.getDialog().isShowing()) {
                showDialogNoTimeFragment = ShowDialogNoTimeFragment.newInstance(msg);
                showDialogNoTimeFragment.setCancelable(isCancelable);
                showDialogNoTimeFragment.showDialog(getSupportFragmentManager());
            }
        }
        return showDialogNoTimeFragment;
    }

    //关闭一个不会自动消失的dialog
    public void showDialogNoTimeDismiss() {
        if (showDialogNoTimeFragment != null) {
            showDialogNoTimeFragment.dismissAllowingStateLoss();
            showDialogNoTimeFragment = null;
        }
    }

    /**
     * The view is not used. This form and the no-argument form both only play the touch sound, so
     * subclasses can call either.
     */
    public void onViewClick(View view) {
        // Every click plays the touch sound before any other handling.
        MediaBusiness.playTouchSound();
    }

    public void onViewClick() {
        MediaBusiness.playTouchSound();
    }

    /**
     * Requires a layout that holds all twelve keypad buttons. If one is missing, findViewById
     * returns null and setOnClickListener throws NullPointerException.
     */
    public void initKeyBoard() {
        //键盘激活
        findViewById(R.id.btn_1).setOnClickListener(this);
        findViewById(R.id.btn_2).setOnClickListener(this);
        findViewById(R.id.btn_3).setOnClickListener(this);
        findViewById(R.id.btn_4).setOnClickListener(this);
        findViewById(R.id.btn_5).setOnClickListener(this);
        findViewById(R.id.btn_6).setOnClickListener(this);
        findViewById(R.id.btn_7).setOnClickListener(this);
        findViewById(R.id.btn_8).setOnClickListener(this);
        findViewById(R.id.btn_9).setOnClickListener(this);
        findViewById(R.id.btn_0).setOnClickListener(this);
        findViewById(R.id.btn_del).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    public EditText getKeyBoardUser() {
        // Shows the user and password row and returns its input field; both ids must exist in the
        // layout.
        findViewById(R.id.rl_user_psw).setVisibility(View.VISIBLE);
        return findViewById(R.id.et_user_psw);
    }

    /**
     * Keypad hooks: empty by default, so subclasses override only the keys they use.
     */
    protected void onClickNumber(String number) {

    }

    protected void onClickDel() {

    }

    protected void onClickOk() {

    }

    @Override
    public void onClick(View v) {
        // A subclass overriding onClick must call super to keep the sound and the keypad dispatch.
        onViewClick();
        // Views not listed below get only the touch sound. Each digit key passes its digit as a
        // one-character string; for example, btn_7 gives "7".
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is removed from the stack even though super.onDestroy has already run.
        MyActivityManager.getInstance().removeActivity(this);
        // A null token removes every pending callback and message, so UI events posted for this
        // screen never run after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (dataBinding != null) {
            dataBinding.unbind();
        }
        // All three dialog kinds are closed, so none of them outlives the activity.
        dismissDialog();
        if (showDialogNoTimeFragment != null) {
            showDialogNoTimeFragment.dismissAllowingStateLoss();
            showDialogNoTimeFragment = null;
        }
        if (showDialogFragment != null) {
            showDialogFragment.dismissAllowingStateLoss();
            showDialogFragment = null;
        }
    }
}
