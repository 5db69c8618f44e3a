/*
 * Lists the available themes with the current one marked, lets the user move the mark by tapping,
 * and on OK reports the marked theme's type to an optional listener. The adapter owns the selected
 * position: it starts at the current theme's position, each tap updates it and redraws the rows,
 * and OK reads the item at that position. All views are wired inside setDialog from the view it
 * receives. The dialog cannot be cancelled, so it closes only through its two buttons.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.theme.Theme;
import com.rensanex.kc1957.theme.ThemeItemConfig;
import com.rensanex.kc1957.theme.ThemeManager;

/**
 * 主题选择对话框
 */
public class ChooseThemeDialogFragment extends BaseDialogFragment {


    public static ChooseThemeDialogFragment newInstance() {
        return new ChooseThemeDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_choose_theme;
    }


    @Override
    protected BaseDialog setDialog(View view) {
        RecyclerView rvThemes = view.findViewById(R.id.rv_themes);
        rvThemes.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ThemeAdapter adapter = new ThemeAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter quickAdapter, View itemView, final int position) {
                MediaBusiness.playTouchSound();
                // Only the highlight changes here; nothing is reported until OK.
                adapter.setSelPos(position);
            }
        });
        rvThemes.setAdapter(adapter);
        adapter.setNewData(ThemeManager.getThemeList());

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaBusiness.playTouchSound();
                // dismissAllowingStateLoss still closes the dialog after the host's state has been
                // saved, where dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaBusiness.playTouchSound();
                // With no listener set, OK only closes the dialog.
                if (onBtnClickListener != null) {
                    ThemeItemConfig config = adapter.getItem(adapter.getSelPos());
                    onBtnClickListener.onBtnClick(config.getType());
                }
                dismissAllowingStateLoss();
            }
        });
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        // The back key and taps outside do not close the dialog; only Cancel and OK do.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }

    private OnBtnClickListener onBtnClickListener;

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public ChooseThemeDialogFragment setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class ThemeAdapter extends BaseQuickAdapter<ThemeItemConfig, BaseViewHolder> {
        private int selPos = 0;

        public ThemeAdapter() {
            super(R.layout.adapter_theme_item);
            // The starting position is used as an index into the list later set from
            // ThemeManager.getThemeList, so both must use the same order.
            selPos = ThemeManager.getCurThemePosition();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ThemeItemConfig item) {
            helper.setText(R.id.tv_theme, item.getName());
            // Marks the icon of the row whose position equals selPos; since setSelPos redraws
            // every row, the old mark clears, so moving from 0 to 2 unmarks row 0 and marks row 2.
            helper.getView(R.id.iv_icon).setSelected(selPos == helper.getAdapterPosition());
        }

        public void setSelPos(int selPos) {
            this.selPos = selPos;
            notifyDataSetChanged();
        }

        public int getSelPos() {
            return selPos;
        }
    }

    public interface OnBtnClickListener {
        void onBtnClick(Theme theme);
    }
}
