/*
 * Shows the images returned by QueryImageUtil.getAllImagesFromSD in a two-column grid, and tapping
 * one passes its path to the ScreensaverCustomBusiness singleton via addNewPicture. The listener
 * given to setOnPictureClick is stored on that singleton rather than in the fragment. The image
 * list is queried once, when setDialog builds the dialog.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.PicturePickAdapter;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.screensaver.IOnPictureClick;
import com.rensanex.kc1957.business.screensaver.ScreensaverCustomBusiness;
import com.rensanex.kc1957.utils.QueryImageUtil;
import com.rensanex.kc1957.viewutils.AutoItemDecoration;

public class PicturePickDialogFragment extends BaseDialogFragment {

    /**
     * The arguments bundle is empty; it is set only so the fragment has one.
     */
    public static PicturePickDialogFragment newInstance() {
        Bundle args = new Bundle();
        PicturePickDialogFragment fragment = new PicturePickDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_picture_pick;
    }

    @Override
    protected BaseDialog setDialog(View contentView) {
        BaseDialog dialog = new BaseDialog(getContext(), R.style.DialogStyle);

        RecyclerView recyclerView = contentView.findViewById(R.id.picture_list);
        recyclerView.setLayoutManager(new GridLayoutManager(contentView.getContext(),2));
        recyclerView.addItemDecoration(new AutoItemDecoration(20,2));
        // The image query runs on the calling thread while the dialog is built. The decoration's
        // second argument, 2, matches the grid's two columns, and 20 is its spacing.
        PicturePickAdapter adapter = new PicturePickAdapter(QueryImageUtil.getAllImagesFromSD(getContext()),getContext());
        adapter.setOnItemClick(path -> {
            cacheScreenSaver(path);
        });
        recyclerView.setAdapter(adapter);

        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height come from dimension resources, truncated to whole pixels.
        params.width = (int)getResources().getDimension(R.dimen.x520);
        params.height = (int)getResources().getDimension(R.dimen.x340);
        window.setAttributes(params);

        return dialog;
    }

    private void cacheScreenSaver(String path) {
        ScreensaverCustomBusiness.getInstance().addNewPicture(path);
    }

    /**
     * The listener lives on the shared singleton, so it stays set after this dialog is dismissed
     * and can be set before the dialog is shown.
     */
    public void setOnPictureClick(IOnPictureClick pictureClick){
        ScreensaverCustomBusiness.getInstance().setOnPictureClick(pictureClick);
    }
}
