/*
 * Shows a dialog with a five-column grid of the drawables in iconIds and forwards each tap to a
 * listener. A caller creates it with newInstance, registers an OnIconClick through setOnIconClick,
 * and then shows it. onCreate assigns the layout resource. setDialog then wires a RecyclerView to
 * an IconPickAdapter over iconIds and sizes the dialog window. A tap travels from the adapter's
 * OnItemClick to the stored callback with its values unchanged.
 */
package com.rensanex.kc1957.utils;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.IconPickAdapter;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.dialog.BaseDialogFragment;

public class ScenarioIconDialogFragment extends BaseDialogFragment {

    /**
     * Holds 81 drawable ids in display order. The numbers in the drawable names skip some values,
     * so a position in this array does not match the number in the name. With five columns the
     * grid shows 16 full rows plus a 17th row holding only the last entry.
     */
    public static int[] iconIds = new int[]{R.drawable.selector_icon_0, R.drawable.selector_icon_1, R.drawable.selector_icon_2,
            R.drawable.selector_icon_3, R.drawable.selector_icon_4, R.drawable.selector_icon_5,
            R.drawable.selector_icon_12, R.drawable.selector_icon_13, R.drawable.selector_icon_14, R.drawable.selector_icon_15,
            R.drawable.selector_icon_16, R.drawable.selector_icon_22, R.drawable.selector_icon_23,
            R.drawable.selector_icon_24, R.drawable.selector_icon_25, R.drawable.selector_icon_26,
            R.drawable.selector_icon_27, R.drawable.selector_icon_28, R.drawable.selector_icon_29,
            R.drawable.selector_icon_30, R.drawable.selector_icon_31, R.drawable.selector_icon_32,
            R.drawable.selector_icon_33, R.drawable.selector_icon_34, R.drawable.selector_icon_35,
            R.drawable.selector_icon_36, R.drawable.selector_icon_37, R.drawable.selector_icon_38,
            R.drawable.selector_icon_39, R.drawable.selector_icon_40, R.drawable.selector_icon_41,
            R.drawable.selector_icon_42, R.drawable.selector_icon_43, R.drawable.selector_icon_44,
            R.drawable.selector_icon_45, R.drawable.selector_icon_46, R.drawable.selector_icon_47,
            R.drawable.selector_icon_48, R.drawable.selector_icon_49, R.drawable.selector_icon_50,
            R.drawable.selector_icon_51, R.drawable.selector_icon_52, R.drawable.selector_icon_53,
            R.drawable.selector_icon_54, R.drawable.selector_icon_55, R.drawable.selector_icon_70,
            R.drawable.selector_icon_74, R.drawable.selector_icon_75, R.drawable.selector_icon_76,
            R.drawable.selector_icon_77, R.drawable.selector_icon_78, R.drawable.selector_icon_91,
            R.drawable.selector_icon_92, R.drawable.selector_icon_94, R.drawable.selector_icon_100,
            R.drawable.selector_icon_101, R.drawable.selector_icon_106, R.drawable.selector_icon_107,
            R.drawable.selector_icon_109, R.drawable.selector_icon_110, R.drawable.selector_icon_111,
            R.drawable.selector_icon_112, R.drawable.selector_icon_113, R.drawable.selector_icon_114,
            R.drawable.selector_icon_115, R.drawable.selector_icon_116, R.drawable.selector_icon_117,
            R.drawable.selector_icon_118, R.drawable.selector_icon_119, R.drawable.selector_icon_121,
            R.drawable.selector_icon_122, R.drawable.selector_icon_123, R.drawable.selector_icon_124,
            R.drawable.selector_icon_125, R.drawable.selector_icon_126, R.drawable.selector_icon_127,
            R.drawable.selector_icon_128, R.drawable.selector_icon_129, R.drawable.selector_icon_130,
            R.drawable.selector_icon_131, R.drawable.selector_puzzle,};

    /**
     * The arguments are an empty Bundle, so the fragment carries no data of its own, and the
     * listener has to be set on the returned instance.
     */
    public static ScenarioIconDialogFragment newInstance() {
        Bundle args = new Bundle();
        ScenarioIconDialogFragment fragment = new ScenarioIconDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so the inherited layout field names dialog_picture_pick;
        // setDialog then looks up picture_list inside the view it is given.
        layout = R.layout.dialog_picture_pick;
    }

    @Override
    protected BaseDialog setDialog(View v) {

        BaseDialog mAlertDialog = new BaseDialog(getContext(), R.style.DialogStyle);
        RecyclerView recyclerView = v.findViewById(R.id.picture_list);
        recyclerView.setLayoutManager(new GridLayoutManager(v.getContext(), 5));
        IconPickAdapter adapter = new IconPickAdapter(iconIds, this.getContext());
        adapter.setOnItemClick(new IconPickAdapter.OnItemClick() {
            @Override
            public void onItemClick(int picture, int position) {
                // Passes the adapter's two values straight through. setOnIconClick must have been
                // called before any tap, because callback starts as null and is not checked here.
                callback.iconClick(picture, position);

            }
        });
        recyclerView.setAdapter(adapter);

        // The content view is set before the window attributes are read and changed. Width and
        // height come from dimension resources, and the float pixel values are truncated to int.
        mAlertDialog.setContentView(v);
        Window window = mAlertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) getResources().getDimension(R.dimen.x520);
        lp.height = (int) getResources().getDimension(R.dimen.x340);
        window.setAttributes(lp);
        return mAlertDialog;
    }

    /**
     * A single listener slot, so a later setOnIconClick call replaces the earlier listener.
     */
    private OnIconClick callback = null;

    public void setOnIconClick(OnIconClick callback) {
        this.callback = callback;
    }

    public interface OnIconClick {
        void iconClick(int picture, int position);
    }
}
