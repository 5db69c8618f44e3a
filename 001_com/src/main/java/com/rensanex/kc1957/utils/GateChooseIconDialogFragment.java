/*
 * Shows the 16 gate icons in a four-column grid, in a dialog of fixed size. The adapter reports a
 * tap here, and the tap is passed on to whoever set OnIconClick. The index passed on is the
 * position in ICONS, so the array order decides what a stored index means.
 */
package com.rensanex.kc1957.utils;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.GatePickAdapter;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.dialog.BaseDialogFragment;

/**
 * Grid of the unlock-button icons. A tap reports the icon and its index, which is the index
 * GateDialogFragment stores and maps back to the same drawable.
 */
public class GateChooseIconDialogFragment extends BaseDialogFragment {

    /**
     * Order matters: moving or inserting an icon changes which drawable an index stored earlier
     * stands for.
     */
    private static final int[] ICONS = {R.drawable.ic_gate_icon1, R.drawable.ic_gate_icon2, R.drawable.ic_gate_icon3,
            R.drawable.ic_gate_icon4, R.drawable.ic_gate_icon5, R.drawable.ic_gate_icon6, R.drawable.ic_gate_icon7,
            R.drawable.ic_gate_icon8, R.drawable.ic_gate_icon9, R.drawable.ic_gate_icon10, R.drawable.ic_gate_icon11,
            R.drawable.ic_gate_icon12, R.drawable.ic_gate_icon13, R.drawable.ic_gate_icon14, R.drawable.ic_gate_icon15,
            R.drawable.ic_gate_icon16};

    /**
     * While this is null, taps on icons do nothing.
     */
    private OnIconClick onIconClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chooses the layout in onCreate, ahead of the dialog being built from it.
        layout = R.layout.dialog_picture_pick;
    }

    @Override
    protected BaseDialog setDialog(View v) {
        BaseDialog dialog = new BaseDialog(getContext(), R.style.DialogStyle);
        RecyclerView recyclerView = v.findViewById(R.id.picture_list);
        // Four columns hold the 16 icons in four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(v.getContext(), 4));
        GatePickAdapter adapter = new GatePickAdapter(ICONS, getContext());
        // pictureId and position pass through unchanged from the adapter. The dialog does not
        // close here on its own.
        adapter.setOnItemClick((pictureId, position) -> {
            if (onIconClick != null) {
                onIconClick.onIconClick(pictureId, position);
            }
        });
        recyclerView.setAdapter(adapter);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window gets a fixed width and height from dimension resources. The content view has
        // to be set first so that the window has its content.
        lp.width = (int) getResources().getDimension(R.dimen.x520);
        lp.height = (int) getResources().getDimension(R.dimen.x340);
        window.setAttributes(lp);
        return dialog;
    }

    public void setOnIconClick(OnIconClick onIconClick) {
        this.onIconClick = onIconClick;
    }

    public interface OnIconClick {
        void onIconClick(int pictureId, int index);
    }
}
