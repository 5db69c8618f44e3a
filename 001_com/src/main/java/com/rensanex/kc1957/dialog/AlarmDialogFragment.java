/*
 * Shows a one-button message dialog that back presses and outside touches cannot close, built from
 * a title, body text and an optional button label passed through newInstance. onCreate reads those
 * arguments back and picks the layout that BaseDialogFragment's onCreateDialog inflates before
 * calling setDialog to wire the views. Pressing the button plays the touch sound, passes the
 * fragment and its body view to an OnTaskRun callback if one was set, and then dismisses the
 * dialog.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.view.SplashActivity;

public class AlarmDialogFragment extends BaseDialogFragment
{

    private OnTaskRun onTaskRun;
    private TextView tv_content;
    private TextView tv_title;

    private String title;
    private String content;
    private String btnName;

    /**
     * The values go into the arguments Bundle rather than fields so that onCreate can read them
     * back, including after the fragment is recreated.
     */
    public static AlarmDialogFragment newInstance(String title, String content, String btnName)
    {
        AlarmDialogFragment fragment = new AlarmDialogFragment();
        Bundle       bundle   = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("btnName", btnName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must be set here, before onCreateDialog runs, because the base class throws while layout
        // is still 0.
        layout = R.layout.dialog_normal;

        if (getArguments() != null)
        {
            title = getArguments().getString("title");
            content = getArguments().getString("content");
            btnName = getArguments().getString("btnName");
        }
    }

    @Override
    protected BaseDialog setDialog(View view)
    {

        tv_content = view.findViewById(R.id.tv_bottom);
        tv_title = view.findViewById(R.id.tv_content);
        View     view1 = view.findViewById(R.id.view1);
        Button   btnOk = view.findViewById(R.id.btn_ok);
        Button   btnNg = view.findViewById(R.id.btn_cancel);
        // Hiding the cancel button and view1 leaves the OK button as the only action.
        btnNg.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        tv_title.setText(title);
        // A null or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title))
        {
            tv_title.setVisibility(View.GONE);
        }
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(content);
        // With no button name, the OK button keeps the label from the layout.
        if (!TextUtils.isEmpty(btnName))
        {
            btnOk.setText(btnName);
        }
        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MediaBusiness.playTouchSound();
                if (onTaskRun != null)
                {
                    // The callback runs before dismissal, so it can still read or change the body
                    // view passed to it.
                    onTaskRun.onTask(AlarmDialogFragment.this, tv_content);
                }
                dismissAllowingStateLoss();
            }
        });

        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        if (!(MyActivityManager.getCurrentActivity() instanceof MainActivity) && !(MyActivityManager.getCurrentActivity() instanceof SplashActivity))
        {
            Window     window  = dialog.getWindow();
            WindowManager.LayoutParams lp      = window.getAttributes();
            window.setAttributes(lp);
        }

        return dialog;
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public AlarmDialogFragment setOnTaskRun(OnTaskRun onTaskRun)
    {
        this.onTaskRun = onTaskRun;
        return this;
    }

    public interface OnTaskRun
    {
        void onTask(AlarmDialogFragment fragment, TextView tv_sure);
    }

    /**
     * Only usable after setDialog has run, because tv_title is null until then; the same holds for
     * setContent and tv_content.
     */
    public void setTitle(String title)
    {
        tv_title.setText(title);
    }

    public void setContent(String content)
    {
        tv_content.setText(content);
    }
}
