/*
 * Shows one call record taken from a view model shared with the host activity, paging through its
 * snapshot pictures and then its recorded video. Each record the view model emits resets the page
 * to 1, formats the call time and draws the page through showScreenshot. showScreenshot also
 * recounts the pages and saves the record as read. The arrow buttons move within the record's
 * pages and, past either end, post an EventBus message for other code to handle. The call-back
 * button and the picture tap act on the current record, so the layout stays hidden until one has
 * arrived.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseFragment;
import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.database.record.CallRecordManager;
import com.rensanex.kc1957.databinding.FragmentCallLogDetailBinding;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.BitmapUtil;
import com.rensanex.kc1957.view.activity.ShowActivity;
import com.rensanex.kc1957.viewmodel.CallLogViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Call log detail.
 */
public class CallLogDetailFragment extends BaseFragment<CallLogViewModel, FragmentCallLogDetailBinding> {

    private static final String TAG = "CallLogDetailFragment";
    private CallRecordBean callRecordBean;
    /**
     * 1-based page within the current record: pages 1 to the picture count are pictures, and the
     * page after them is the video. It is reset to 1 for each new record.
     */
    private int clickPositionBitmap = 1;
    private ImageView imageView;
    /**
     * Set by showScreenshot to the number of picture paths, plus one when the record has a video
     * path; 3 pictures and a video give 4.
     */
    private int totalNum;
    private Dialog dialog;

    @Override
    protected void initView() {
        // Made visible only when the first record arrives in initData, because the click handlers
        // read callRecordBean.
        dataBinding.llAll.setVisibility(View.GONE);

        dataBinding.llCallBack.setOnClickListener(view -> {
            onViewClick();
            // The outdoor, wall and mini device types are monitored, and any other device name is
            // called out to. Both use the address string built from the record's call address.
            if (getString(R.string.dev_outdoor).equals(GVS_Protocol.getDeviceName(context, callRecordBean.getCall_addr()))) {
                TalkBackPresenter.getInstance().monitor(GVS_Protocol.addrToStrWithType(callRecordBean.getCall_addr()));
            } else if (getString(R.string.dev_wall).equals(GVS_Protocol.getDeviceName(context, callRecordBean.getCall_addr()))) {
                TalkBackPresenter.getInstance().monitor(GVS_Protocol.addrToStrWithType(callRecordBean.getCall_addr()));
            } else if (getString(R.string.dev_mini).equals(GVS_Protocol.getDeviceName(context, callRecordBean.getCall_addr()))) {
                TalkBackPresenter.getInstance().monitor(GVS_Protocol.addrToStrWithType(callRecordBean.getCall_addr()));
            } else {
                TalkBackPresenter.getInstance().callOut(GVS_Protocol.addrToStrWithType(callRecordBean.getCall_addr()));
            }
        });

        dataBinding.ivLeft.setOnClickListener(view -> {
            onViewClick();
            // At page 1 the left arrow posts an event that carries only its name and leaves the
            // page unchanged; the right arrow does the same at the last page.
            if (clickPositionBitmap > 1) {
                clickPositionBitmap--;
                showScreenshot(callRecordBean, clickPositionBitmap);
            } else {
                EventBusBean eventBusBean = new EventBusBean("EVENT_CALL_LOG_LEFT");
                EventBus.getDefault().post(eventBusBean);
            }
        });

        dataBinding.ivRight.setOnClickListener(view -> {
            onViewClick();
            if (clickPositionBitmap < totalNum) {
                clickPositionBitmap++;
                showScreenshot(callRecordBean, clickPositionBitmap);
            } else {
                EventBusBean eventBusBean = new EventBusBean("EVENT_CALL_LOG_RIGHT");
                EventBus.getDefault().post(eventBusBean);
            }
        });

        dataBinding.ivScreenshot.setOnClickListener(view -> {
            onViewClick();
            Gson gson = new Gson();
            // The snapshot paths are stored as a JSON string array, and the 1-based page selects
            // element page - 1. The path reaches ShowActivity through the BitmapUtil singleton,
            // since the intent carries no extras.
            String[] bitmapList = gson.fromJson(callRecordBean.getSnappicture_dirs(), String[].class);
            if (bitmapList.length > 0) {
                BitmapUtil.getInstance().setBitmapPath(bitmapList[clickPositionBitmap - 1]);
                Intent intent = new Intent(getContext(), ShowActivity.class);
                startActivity(intent);
            }
        });

        // Restarting on completion makes the video loop while its page is shown.
        dataBinding.vvScreenshot.setOnCompletionListener(mp -> {
            dataBinding.vvScreenshot.start();
        });
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own.
        dataBinding.vvScreenshot.setOnErrorListener((mp, what, extra) -> {
            dataBinding.vvScreenshot.stopPlayback();
            return true;
        });

    }

    @Override
    protected void initData() {
        dataBinding.setModel(viewModel);
        dataBinding.setLifecycleOwner(this);

        viewModel.getCallLog().observe(this, new Observer<CallRecordBean>() {
            @Override
            public void onChanged(CallRecordBean callRecordBean) {
                dataBinding.llAll.setVisibility(View.VISIBLE);
                clickPositionBitmap = 1;
                CallLogDetailFragment.this.callRecordBean = callRecordBean;
                try {
                    // The stored time is parsed as yyyy-MM-dd HH:mm:ss and shown again with the
                    // month_day resource pattern plus the time. Any failure, such as a null or
                    // differently shaped time, leaves the label empty.
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(CallLogDetailFragment.this.callRecordBean.getTime());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getActivity().getString(R.string.month_day)+" HH:mm:ss", Locale.ENGLISH);
                    dataBinding.tvTime.setText(simpleDateFormat.format(date));
                } catch (Exception e) {
                    dataBinding.tvTime.setText("");
                }

                showScreenshot(callRecordBean, clickPositionBitmap);
            }
        });
    }

    @Override
    protected CallLogViewModel initViewModel() {
        // Scoped to the activity, so this fragment reads the same CallLogViewModel instance that
        // other fragments of that activity use.
        return new ViewModelProvider(Objects.requireNonNull(getActivity())).get(CallLogViewModel.class);
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_call_log_detail;
    }

    /**
     * 退出通话记录详情的时候，停止录像
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pausing, stopping and suspending release the player so the video does not keep running
        // after the fragment is left. showScreenshot sets the path again when the video page is
        // shown.
        dataBinding.vvScreenshot.pause();
        // 停止回放并释放资源
        dataBinding.vvScreenshot.stopPlayback();
        dataBinding.vvScreenshot.suspend();
    }

    /**
     * Example with 2 pictures and a video: totalNum is 3, pages 1 and 2 decode picture files, and
     * page 3 falls to the video branch and shows 3/3. With only a video, page 1 is already the
     * video page. With neither, the image is cleared and 0/0 is shown.
     */
    private void showScreenshot(CallRecordBean callRecordBean, int currentPosition) {
        String[] bitmapList = new Gson().fromJson(callRecordBean.getSnappicture_dirs(), String[].class);
        if (callRecordBean.getSnapVideo() != null && !callRecordBean.getSnapVideo().isEmpty()) {
            totalNum = 1;
        } else {
            totalNum = 0;
        }
        totalNum += bitmapList.length;
        if (totalNum > 0 && currentPosition <= bitmapList.length) {
            dataBinding.ivScreenshot.setVisibility(View.VISIBLE);
            dataBinding.vvScreenshot.setVisibility(View.INVISIBLE);
            Bitmap bitmap = BitmapFactory.decodeFile(bitmapList[currentPosition - 1]);
            dataBinding.ivScreenshot.setImageBitmap(bitmap);

            dataBinding.tvPage.setText(currentPosition + "/" + totalNum);
        } else if (totalNum > 0) {
            // the page after the last picture shows the video
            dataBinding.ivScreenshot.setVisibility(View.INVISIBLE);
            dataBinding.vvScreenshot.setVisibility(View.VISIBLE);
            dataBinding.vvScreenshot.setVideoPath(callRecordBean.getSnapVideo());
            dataBinding.vvScreenshot.start();
            dataBinding.tvPage.setText(currentPosition + "/" + totalNum);
        } else if (totalNum == 0) {
            dataBinding.ivScreenshot.setVisibility(View.VISIBLE);
            dataBinding.vvScreenshot.setVisibility(View.INVISIBLE);
            dataBinding.tvPage.setText(0 + "/" + totalNum);
            dataBinding.ivScreenshot.setImageBitmap(null);
        }


        // Every page shown, including each arrow step, also refreshes the device label and writes
        // the record back as read.
        String itemDataKey = GVS_Protocol.addrToStrWithType(callRecordBean.getCall_addr());
        dataBinding.tvDevice.setText(GVS_Protocol.strToStrWithType(getActivity(), itemDataKey));
        callRecordBean.setReaded(true);
        CallRecordManager.getInstance().update(callRecordBean);
        LogUtil.d(TAG, "showScreenshot: " + callRecordBean.getSnappicture_dirs());
    }

    @Override
    protected void showError(Object o) {

    }

}
