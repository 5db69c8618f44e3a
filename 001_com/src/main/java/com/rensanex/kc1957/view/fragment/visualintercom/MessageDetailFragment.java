/*
 * Shows one message record taken from the activity-scoped MessageViewModel, along with its
 * optional screenshot. Each time the observed message changes, the record is marked read and saved
 * back through MessageRecordManager.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseFragment;
import com.rensanex.kc1957.bean.MessageRecordBean;
import com.rensanex.kc1957.database.record.MessageRecordManager;
import com.rensanex.kc1957.databinding.FragmentMessageDetailBinding;
import com.rensanex.kc1957.viewmodel.MessageViewModel;

public class MessageDetailFragment extends BaseFragment<MessageViewModel,FragmentMessageDetailBinding> {
    private static final String TAG="MessageDetailFragment";
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The content stays hidden until the first message arrives.
        dataBinding.llAll.setVisibility(View.GONE);
        dataBinding.setModel(viewModel);
        dataBinding.setLifecycleOwner(this);
        viewModel.getMessage().observe(this, new Observer<MessageRecordBean>() {
            @Override
            public void onChanged(MessageRecordBean messageRecordBean) {
                dataBinding.llAll.setVisibility(View.VISIBLE);
                // The screenshot view is shown only when a photo path exists and decodes to a
                // bitmap; a null path or one that fails to decode hides it.
                if (messageRecordBean.getPhoto_dir() != null){
                    Bitmap bitmap = BitmapFactory.decodeFile(messageRecordBean.getPhoto_dir());
                    if(bitmap == null){
                        dataBinding.ivScreenshot.setVisibility(View.GONE);
                    }else {
                        dataBinding.ivScreenshot.setVisibility(View.VISIBLE);
                    }
                    dataBinding.ivScreenshot.setImageBitmap(bitmap);
                }else{
                    dataBinding.ivScreenshot.setVisibility(View.GONE);
                }
                // Every delivered message is saved back with its read flag set.
                messageRecordBean.setReaded(true);
                MessageRecordManager.getInstance().update(messageRecordBean);
            }
        });
    }

    @Override
    protected MessageViewModel initViewModel() {
        // Scoped to the activity, so this MessageViewModel instance is shared with anything in
        // that activity that requests it the same way.
        return new ViewModelProvider(getActivity()).get(MessageViewModel.class);
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_message_detail;
    }

    @Override
    protected void showError(Object errorMsg) {

    }

}
