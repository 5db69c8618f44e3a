/*
 * Builds a confirm dialog that turns into a progress panel when OK is pressed. The two factories
 * store texts and button flags in the arguments Bundle, onCreate reads them back with defaults,
 * and setDialog binds the views and wires the buttons. Pressing OK hides the detail, button row
 * and divider, locks the dialog against cancel, and hands the fragment and its content TextView to
 * the OnTaskRun callback, which then updates and closes it. With no callback the dialog just
 * closes, so setOnTaskRun must be called before OK is pressed.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;

import java.util.Objects;

/**
 * 复位对话框
 */

public class ResetDialogFragment extends BaseDialogFragment {

    private boolean isShowTitle;
    private boolean isShowCancel;
    private boolean isShowOK;

    private String  titleStr;
    private String  cancelStr;
    private String  okStr;
    private String  content;
    private String  detail;

    private TextView     tvBottom;
    private LinearLayout llBottom;
    private View         line;
    private TextView     tvContent;
    private Button       btnCancel;
    private Button       btnOk;

    private OnTaskRun onTaskRun;

    /**
     * A cancelStr or okStr passed as null still falls back to the default string in onCreate,
     * because Bundle.getString with a default also returns it for a stored null.
     */
    public static ResetDialogFragment newInstance(boolean isShowTitle, boolean isShowCancel, boolean isShowOK, String titleStr, String cancelStr,
            String okStr, String content) {
        ResetDialogFragment fragment = new ResetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", isShowTitle);
        bundle.putBoolean("isShowCancel", isShowCancel);
        bundle.putBoolean("isShowOK", isShowOK);
        bundle.putString("titleStr", titleStr);
        bundle.putString("cancelStr", cancelStr);
        bundle.putString("okStr", okStr);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Stores only content and detail, so onCreate falls back to true for every show flag and to
     * the string resources for both labels, giving both buttons.
     */
    public static ResetDialogFragment newInstance(String content, String detail) {
        ResetDialogFragment fragment = new ResetDialogFragment();
        Bundle              bundle   = new Bundle();
        bundle.putString("content", content);
        bundle.putString("detail", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_normal;
        // The factories always set arguments; an instance created without them skips this block,
        // leaving every flag false and all texts null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowTitle = bundle.getBoolean("isShowTitle", true);
            isShowCancel = bundle.getBoolean("isShowCancel", true);
            isShowOK = bundle.getBoolean("isShowOK", true);
            titleStr = bundle.getString("titleStr");
            cancelStr = bundle.getString("cancelStr", getString(R.string.cancle_only));
            okStr = bundle.getString("okStr", getString(R.string.confirm_only));
            content = bundle.getString("content");
            detail = bundle.getString("detail");
        }
    }

    @Override
    protected BaseDialog setDialog(View view) {
        final BaseDialog dlg = new BaseDialog(getActivity(), R.style.DialogStyle);

        tvBottom = view.findViewById(R.id.tv_bottom);
        llBottom = view.findViewById(R.id.ll_bottom);
        line = view.findViewById(R.id.view);
        tvContent = view.findViewById(R.id.tv_content);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnOk = view.findViewById(R.id.btn_ok);
        // getContext is required to be non-null here; the OK label colour is set whether or not
        // the button is shown.
        btnOk.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.ave_secondary));
        if (isShowCancel) {
            btnCancel.setText(cancelStr);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewClicked();
                    dismissAllowingStateLoss();
                }
            });
        } else {
            btnCancel.setVisibility(View.GONE);
        }

        if (isShowOK) {
            btnOk.setText(okStr);
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked();
                    // Entering the working state: the detail line, button row and divider are
                    // hidden so only the message remains.
                    tvBottom.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    // Back presses and outside touches can no longer close the dialog while the
                    // task runs; this overrides the true set at build time below.
                    dlg.setCancelable(false);
                    dlg.setCanceledOnTouchOutside(false);
                    // The message view is resized to 400 by 203 pixels and centred, replacing the
                    // layout params it had from the inflated layout.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(400, 203);
                    layoutParams.gravity = Gravity.CENTER;
                    tvContent.setLayoutParams(layoutParams);
                    // From here the callback owns the dialog: it gets this fragment and the
                    // content TextView and must update the text and dismiss, since nothing else
                    // closes the now non-cancelable dialog.
                    if (onTaskRun != null) {
                        onTaskRun.onTask(ResetDialogFragment.this, tvContent);
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            });
        } else {
            btnOk.setVisibility(View.GONE);
        }
        tvContent.setText(content);
        // An empty detail hides the bottom text just as null does.
        if (detail != null && detail.length() > 0) {
            tvBottom.setVisibility(View.VISIBLE);
            tvBottom.setText(detail);
        } else {
            tvBottom.setVisibility(View.GONE);
        }
        // Until OK is pressed the dialog closes on back or an outside touch.
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(view);
        Window window = dlg.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        return dlg;
    }

    public interface OnTaskRun {
        void onTask(ResetDialogFragment fragment, TextView content);
    }

    /**
     * Returns this so the setter can be chained after newInstance.
     */
    public ResetDialogFragment setOnTaskRun(OnTaskRun onTaskRun) {
        this.onTaskRun = onTaskRun;
        return this;
    }
}
