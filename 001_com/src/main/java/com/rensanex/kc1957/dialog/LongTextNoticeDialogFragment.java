/*
 * Shows a notice dialog with a message, a cancel button and a confirm button, then reports which
 * button closed it. The text arrives in the arguments bundle built by newInstance, is read back in
 * onCreate, and is applied to the views in setDialog. Each button stores its choice in result
 * before it dismisses the dialog. onDismiss then passes that value to the registered listeners, so
 * listeners must be set before the dialog closes.
 */
package com.rensanex.kc1957.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;

public class LongTextNoticeDialogFragment extends BaseDialogFragment {

	private final static String TAG = "LongTextNoticeDialogFragment";

	private String content;
	private String confirmBtnContent;
	/**
	 * Stays false unless the confirm button is pressed, so closing by back press or by an outside
	 * touch reports false.
	 */
	private boolean result = false;

	private OnClickListener onClickListener;

	private OnConfirmClickListener onConfirmListener;


	/**
	 * The one-argument form leaves confirmBtnContent unset, so the confirm button keeps the text
	 * from its layout.
	 */
	public static LongTextNoticeDialogFragment newInstance(String content) {

		LongTextNoticeDialogFragment fragment = new LongTextNoticeDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("content", content);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static LongTextNoticeDialogFragment newInstance(String content,String confirmBtnContent) {

		LongTextNoticeDialogFragment fragment = new LongTextNoticeDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("content", content);
		bundle.putString("confirmBtnContent", confirmBtnContent);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inherited layout id; setDialog looks up the message and button views by ids that this
		// layout is expected to contain.
		layout = R.layout.dialog_long_text_notice;

		Bundle arguments = getArguments();
		if (arguments != null) {
			content = arguments.getString("content");
			confirmBtnContent = arguments.getString("confirmBtnContent");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs each time the dialog starts, making the window full width, fitting its height to
		// the content and centring it.
		if (getDialog() != null && getDialog().getWindow() != null) {
			Window window = getDialog().getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			int width = WindowManager.LayoutParams.MATCH_PARENT;
			int height = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.width = width;
			layoutParams.height = height;
			layoutParams.gravity = Gravity.CENTER;
			window.setAttributes(layoutParams);
		}
	}

	@Override
	protected BaseDialog setDialog(View dialogContentView) {
		BaseDialog dialogBase = new BaseDialog(requireActivity(), R.style.DialogStyle);

		TextView contentTextView = dialogContentView.findViewById(R.id.confirm_dialog_message);
		TextView cancelBtnTV = dialogContentView.findViewById(R.id.btn_cancel);
		TextView okBtnTV = dialogContentView.findViewById(R.id.btn_ok);

		// Null or empty text leaves the layout's default text in place, and the same holds for the
		// confirm button label below.
		if (!TextUtils.isEmpty(content)){
			contentTextView.setText(content);
		}
		if (!TextUtils.isEmpty(confirmBtnContent)){
			okBtnTV.setText(confirmBtnContent);
		}

		cancelBtnTV.setOnClickListener(v -> {
			onViewClicked();
			result = false;
				dismissAllowingStateLoss();
		});

		okBtnTV.setOnClickListener(v -> {
					onViewClicked();
					result = true;
					dismissAllowingStateLoss();
				}
		);

		dialogBase.setCancelable(true);
		dialogBase.setCanceledOnTouchOutside(true);
		dialogBase.setContentView(dialogContentView);
		Window window = dialogBase.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setAttributes(lp);
		return dialogBase;
	}


	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The general listener hears every dismissal along with the stored result. The confirm
		// listener is called only when result is true, and after the general one.
		if (onClickListener != null) {
			onClickListener.onClick(result);
		}
		if (onConfirmListener != null && result) {
			onConfirmListener.onConfirm();
		}
	}


	/**
	 * Both setters return this, so they can be chained after newInstance.
	 */
	public LongTextNoticeDialogFragment setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
		return this;
	}


	public LongTextNoticeDialogFragment setOnConfirmListener(OnConfirmClickListener onClickListener) {
		this.onConfirmListener = onClickListener;
		return this;
	}

	public interface OnClickListener {

		void onClick(boolean result);
	}

	public interface OnConfirmClickListener {

		void onConfirm();
	}

}
