/*
 * Shows a message with no countdown, using the same dialog_show layout as the timed dialog;
 * setContent replaces the text while the dialog is shown.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;

/**
 * 提示信息对话框，无倒计时
 * 提示内容可通过 setContent 更新
 */
public class ShowDialogNoTimeFragment extends BaseDialogFragment {

    /**
     * Set only in setDialog; setContent must not run before the dialog is built, or this is still
     * null.
     */
    private TextView tv_content;
    private String   content;

    public static ShowDialogNoTimeFragment newInstance(String content) {
        ShowDialogNoTimeFragment fragment = new ShowDialogNoTimeFragment();
        Bundle                   bundle   = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_show;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing content argument leaves the text null, so the view shows nothing.
            content = getArguments().getString("content");
        }
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        tv_content = view.findViewById(R.id.dialog_show_content);
        tv_content.setText(content);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * Changes only the view; the content field and arguments keep the first text, so a rebuilt
     * dialog shows that text again.
     */
    public void setContent(String str) {
        tv_content.setText(str);
    }
}
