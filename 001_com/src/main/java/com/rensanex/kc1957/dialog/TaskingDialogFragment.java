/*
 * Shows a dialog with an optional title and a content text, and lets the caller keep changing that
 * text while it is open. The factories store the title and content in the arguments, and onCreate
 * reads them back. setDialog fills the views and applies the cancelable flag. It then hands this
 * fragment and the content view to the registered listener, and setText later writes to that same
 * view.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;

/**
 * 显示标题和内容的dialog
 */

public class TaskingDialogFragment extends BaseDialogFragment {

    private String title;
    private String content;
    private OnCountDownListener onCountDownListener;
    /**
     * Defaults to false, so back presses and outside touches don't close the dialog unless
     * setDiglogCancelable(true) is called before the dialog is built.
     */
    private boolean cancelable = false;
    private TextView tvContent;

    public static TaskingDialogFragment newInstance(String title, String content) {
        TaskingDialogFragment dialog = new TaskingDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    public static TaskingDialogFragment newInstance(String content) {
        TaskingDialogFragment dialog = new TaskingDialogFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_show;


        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            content = args.getString("content");
        }
    }

    @Override
    protected BaseDialog setDialog(View view) {

        TextView tvTitle = view.findViewById(R.id.tv_title);

        // An empty or missing title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvContent = view.findViewById(R.id.dialog_show_content);

        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

        BaseDialog baseDialog = new BaseDialog(getActivity(), R.style.DialogStyle);

        baseDialog.setCancelable(cancelable);
        baseDialog.setCanceledOnTouchOutside(cancelable);
        baseDialog.setContentView(view);

        // Invoked only here, after the views are filled and the content is set, so the listener
        // can start driving tvContent while the dialog shows.
        if (onCountDownListener != null) {
            onCountDownListener.onCountDown(this, tvContent);
        }
        //设置弹窗
        return baseDialog;
    }

    public TaskingDialogFragment setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
        return this;

    }


    public interface OnCountDownListener {
        void onCountDown(TaskingDialogFragment taskingDialogFragment, TextView tvContent);
    }

    public TaskingDialogFragment setDiglogCancelable(boolean cancelable) {
        this.cancelable = cancelable;

        return this;
    }

    public void setText(String text) {

        // Works only after setDialog has run, since tvContent is assigned there.
        tvContent.setText(text);
    }
}
