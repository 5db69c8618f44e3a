/*
 * Shows a vertical list of scene icons and, when one is tapped, reports it to the listener and
 * closes. The entries are built from scene data requested through KnxUtils and turned into icon
 * beans by DiyDataUtils. The dialog keeps no selection state beyond recording the resource of the
 * tapped icon.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ChooseIconAdapter;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.SceneIconBean;
import com.rensanex.kc1957.databinding.DialogChooseIconBinding;
import com.rensanex.kc1957.utils.diyscene.DiyDataUtils;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.view.fragment.setting.AddSceneFragment;

import java.util.ArrayList;

public class ChooseIconDialog extends BaseDialogFragmentWithDB<DialogChooseIconBinding> implements View.OnClickListener {
    private AddSceneFragment.OnChooseIconListener listener;
    /**
     * curIconRes is set from the constructor; selectedIcon is written when an item is tapped.
     */
    private int curIconRes, selectedIcon;

    public ChooseIconDialog(int iconRes, AddSceneFragment.OnChooseIconListener listener) {
        this.listener = listener;
        this.curIconRes = iconRes;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_choose_icon;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DialogChooseIconBinding.inflate(inflater);
        initView();
        return dataBinding.getRoot();
    }

    public void initView() {
        ArrayList<DeviceBean.DeviceDrawBean> list = new ArrayList<>();
        // The empty list is handed to getDatas with the scene key before conversion, so
        // getSceneIconList sees whatever getDatas leaves in it.
        KnxUtils.getDatas(KnxUtils.KNX_SCENE, list);
        dataBinding.rvChooseIcon.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ChooseIconAdapter adapter = new ChooseIconAdapter(getContext(), DiyDataUtils.getSceneIconList(list), adapterListener);
        dataBinding.rvChooseIcon.setAdapter(adapter);
    }


    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // getWindow can return null, so the size is applied only when a window exists; width and
        // height come from dimension resources.
        if (window != null) {
            window.setLayout((int) getResources().getDimension(R.dimen.x520), (int) getResources().getDimension(R.dimen.y310));

        }
        return dialog;
    }

    /**
     * Created by the field initializer during construction, so it already exists when initView
     * passes it to the adapter.
     */
    private ChooseIconAdapter.OnItemClickListener adapterListener = new ChooseIconAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(SceneIconBean sceneIconBean) {
            // A tap ends the dialog: the icon's resource is recorded, the whole bean goes to the
            // listener, and the dialog then dismisses.
            onViewClicked();
            selectedIcon = sceneIconBean.getImgRes();
            listener.onChooseIcon(sceneIconBean);
            dismiss();
        }
    };
}
