/*
 * Shows the KNX and custom scenes as a paged grid inside a fixed-size dialog, so that one scene
 * can be picked and then added to or removed from a selection. Scenes are numbered as one combined
 * sequence: KNX scenes first, then custom scenes loaded from the database, nine per page. Each
 * page fragment reports a tapped scene through the callback, which stores its combined position in
 * curPosition. The confirm and cancel buttons read curPosition. They update selectedList, notify
 * the ChooseSceneListener and post an EventBus event that redraws that scene's card.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ViewPager2StateAdapter;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.TimerSceneBean;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.databinding.DialogTimerBinding;
import com.rensanex.kc1957.dialog.BaseDialogFragmentWithDB;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.dialog.SceneDetailsFragment;
import com.rensanex.kc1957.utils.viewpager.ViewPagerHelper;
import com.rensanex.kc1957.viewutils.ScaleCircleNavigator;
import com.rensanex.kc1957.viewutils.VerticalScaleCircleNavigator;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

public class TimeDialogFragment extends BaseDialogFragmentWithDB<DialogTimerBinding> {
    /**
     * One SceneDetailsFragment per page, rebuilt by initDetailsFragment and handed to the
     * ViewPager2 adapter.
     */
    private List<Fragment> deviceDetailsFragList;
    /**
     * Holds the page count while the pages are built. After getUidInPage runs, it holds the index
     * of the page to open instead.
     */
    private int typeDetailsPageCount;
    private static final int DETAILS_DEV_MAX_COUNT = 9;//每页显示场景数量
    /**
     * Custom scenes. Whatever the constructor receives is replaced in initView by a full query of
     * the database.
     */
    private List<DIYSceneBean> diySceneBeans;
    /**
     * KNX scenes; they take combined positions 0 to size-1, ahead of all custom scenes.
     */
    private List<DeviceBean.DeviceDrawBean> knxSceneBeanList;
    /**
     * Combined position of the last tapped scene, set by callBack. For example, with 3 KNX scenes,
     * position 5 means custom scene index 2.
     */
    private int curPosition = 0;


    /**
     * Ids of the selected scenes: a KNX uid, or a custom scene id turned into a string. This list
     * is passed to each page fragment and to the listener.
     */
    private List<String> selectedList;
    /**
     * Scratch flag for the duplicate check in onConfirmClick, reset to false after each check.
     */
    private boolean isDataExist = false;

    private TimeMessageFragment.ChooseSceneListener listener;
    /**
     * A KNX uid or a custom scene name, matched in getUidInPage to choose the page to open.
     */
    private String currentSelected;

    public TimeDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public TimeDialogFragment(List<DIYSceneBean> diySceneBeans, List<DeviceBean.DeviceDrawBean> knxSceneBeanList, List<String> list, TimeMessageFragment.ChooseSceneListener chooseSceneListener, String currentSelected) {
        // The incoming list is copied into a new ArrayList, so later adds and removes change only
        // this dialog's copy.
        this.diySceneBeans = diySceneBeans;
        this.selectedList = new ArrayList<>();
        if (list != null) {
            this.selectedList.addAll(list);
        }
        this.knxSceneBeanList = knxSceneBeanList;
        this.listener = chooseSceneListener;
        this.currentSelected = currentSelected;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the base class's layout field during onCreate, which runs before onCreateView.
        layout = R.layout.dialog_timer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the binding directly from the inflater, with no parent container.
        dataBinding = DialogTimerBinding.inflate(inflater);
        initBottomBtn();
        initView();
        return dataBinding.getRoot();
    }

    private void initView() {

        // Covers the no-argument constructor, which leaves selectedList and knxSceneBeanList null.
        // The other fields get no such guard.
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        if (knxSceneBeanList == null) {
            knxSceneBeanList = new ArrayList<>();
        }

        deviceDetailsFragList = new ArrayList<>();

        // The query result replaces any scene list given to the constructor. On null, the page
        // count below is based on KNX scenes alone.
        diySceneBeans = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
        if (diySceneBeans == null) {
            if (knxSceneBeanList.size() % DETAILS_DEV_MAX_COUNT == 0) {
                typeDetailsPageCount = knxSceneBeanList.size() / DETAILS_DEV_MAX_COUNT;
            } else {
                typeDetailsPageCount = (knxSceneBeanList.size() / DETAILS_DEV_MAX_COUNT) + 1;
            }
        } else {
            // Ceiling division over both lists. For example, 4 KNX and 14 custom scenes make 18,
            // which gives 2 pages, while 19 scenes give 18/9+1 = 3 pages. With no scenes the count
            // is 0.
            if ((diySceneBeans.size() + knxSceneBeanList.size()) % DETAILS_DEV_MAX_COUNT == 0) {
                typeDetailsPageCount = (diySceneBeans.size() + knxSceneBeanList.size()) / DETAILS_DEV_MAX_COUNT;
            } else {
                typeDetailsPageCount = (diySceneBeans.size() + knxSceneBeanList.size()) / DETAILS_DEV_MAX_COUNT + 1;
            }
        }

        // Pages must exist before the adapter is created, because the adapter receives the filled
        // deviceDetailsFragList.
        initDetailsFragment();
        ViewPager2StateAdapter detailsPagerAdapter = new ViewPager2StateAdapter(this, deviceDetailsFragList);
        dataBinding.vpDeviceDetails.setAdapter(detailsPagerAdapter);
        // Gets the page count before getUidInPage reassigns typeDetailsPageCount.
        initMagicIndicator(dataBinding.magicIndicator, dataBinding.vpDeviceDetails, typeDetailsPageCount);
        //初次创建则获取之前选中的scene
        if (!TextUtils.isEmpty(currentSelected)) {
            dataBinding.vpDeviceDetails.setCurrentItem(getUidInPage());
        }

    }


    /**
     * Walks the combined sequence and returns the page of the first scene matching
     * currentSelected. It compares KNX scenes by uid and custom scenes by name. A match at index
     * 10 gives page 10/9 = 1. With no match, sceneIndex stays 0, so the result is page 0.
     */
    private int getUidInPage() {
        int sceneIndex = 0;
        for (int i = 0; i < knxSceneBeanList.size() + diySceneBeans.size(); i++) {
            if (i < knxSceneBeanList.size()) {
                if (currentSelected.equals(knxSceneBeanList.get(i).getUid())) {
                    sceneIndex = i;
                    break;
                }
            } else {
                // Custom scenes start after the KNX ones, so the list index is the combined index
                // minus the KNX count.
                if (currentSelected.equals(diySceneBeans.get(i - knxSceneBeanList.size()).getSceneName())) {
                    sceneIndex = i;
                    break;
                }

            }
        }
        // Also overwrites the page-count field with the page index.
        typeDetailsPageCount = sceneIndex / DETAILS_DEV_MAX_COUNT;
        return typeDetailsPageCount;
    }

    /**
     * Builds one page per count. Each page receives both full lists, its page number, the shared
     * selectedList and callBack, and appears to pick out its own nine scenes from them.
     */
    private void initDetailsFragment() {
        deviceDetailsFragList.clear();
        for (int i = 0; i < typeDetailsPageCount; i++) {
            deviceDetailsFragList.add(new SceneDetailsFragment(diySceneBeans, knxSceneBeanList,i, selectedList, callBack, currentSelected));
        }
    }

    /**
     * 滑动指示器
     */
    public void initMagicIndicator(MagicIndicator magicIndicator, ViewPager2 viewPager2, int pagerCount) {
        // With zero pages or one page the indicator is hidden. INVISIBLE keeps its layout space,
        // unlike GONE.
        if (pagerCount <= 1) {
            magicIndicator.setVisibility(View.INVISIBLE);
            return;
        }
        magicIndicator.setVisibility(View.VISIBLE);
        // One dot per page, coloured through SkinManager so the dots follow the active skin.
        VerticalScaleCircleNavigator circleNavigator = new VerticalScaleCircleNavigator(getContext());
        circleNavigator.setCircleCount(pagerCount);
        circleNavigator.setNormalCircleColor(SkinManager.get().getColor(getContext(), R.color.dot_color));
        circleNavigator.setSelectedCircleColor(SkinManager.get().getColor(getContext(), R.color.dot_color_selected));
        circleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                // Tapping a dot jumps the pager to that page. bindViewPager2 below keeps the
                // selected dot in step when the user swipes.
                viewPager2.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bindViewPager2(magicIndicator, viewPager2);
    }

    @Override
    protected BaseDialog setDialog(View v) {
        // Sizes the window from the x1100 and y620 dimension resources, after the content view is
        // set.
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        window.setLayout((int) this.getResources().getDimension(R.dimen.x1100),
                (int) this.getResources().getDimension(R.dimen.y620));
        window.setAttributes(window.getAttributes());
        return dialog;
    }


    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        // With 20 or more ids selected, this shows the max_device_num dialog, posts a refresh for
        // the tapped scene and returns without adding it. The refresh event takes the same id as
        // on the normal path.
        if (selectedList.size()>=20){
            NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.max_device_num)).showDialog(getChildFragmentManager());
            EventBusBean eventBusBean = new EventBusBean("EVENT_SCENE_ADD_SELECT");
            if (curPosition >= knxSceneBeanList.size()) {
                eventBusBean.arg2 = "" + diySceneBeans.get(curPosition - knxSceneBeanList.size()).getId();
            } else {
                eventBusBean.arg2 = knxSceneBeanList.get(curPosition).getUid();
            }
            EventBus.getDefault().post(eventBusBean);
            return;
        }

        dataBinding.rlSceneStatus.setVisibility(View.GONE);
        // Trigger state comes from the switch in the status panel, which callBack set to the
        // tapped scene's checked state.
        TimerSceneBean info = new TimerSceneBean();
        String name;
        String id;
        boolean status = dataBinding.swDialog.isChecked();
        info.setTrigger(status);

        // With no KNX scenes, curPosition indexes the custom list directly. curPosition minus a
        // size of 0 is the same index. With no scenes at all, nothing happens beyond hiding the
        // panel.
        if (knxSceneBeanList == null || knxSceneBeanList.size() == 0) {
            //用户没有knx场景 直接点击自定义的场景
            if (diySceneBeans.size() == 0) {
                return;
            } else {
                // Only custom scenes store the switch state on their bean; the KNX branch only
                // passes it through info.
                diySceneBeans.get(curPosition).setIsChecked(status);
                name = diySceneBeans.get(curPosition).getSceneName();
                id = "" + diySceneBeans.get(curPosition).getId();
                info.setSceneName(name);
                info.setId(id);

                // Adds the id only if it is not already in the list, so confirming the same scene
                // twice keeps one entry.
                if (selectedList.size() > 0) {
                    for (String selectId : selectedList) {
                        if (selectId.equals("" + diySceneBeans.get(curPosition).getId())) {
                            isDataExist = true;
                            break;
                        }
                    }
                    if (!isDataExist) {
                        selectedList.add("" + diySceneBeans.get(curPosition).getId());
                    }
                    // Resets the shared flag, or the next confirm would skip its add.
                    isDataExist = false;
                } else {
                    selectedList.add("" + diySceneBeans.get(curPosition).getId());
                }
                // The listener gets the custom bean and a null KNX bean; the KNX branch does the
                // reverse.
                listener.onChooseScene(info, diySceneBeans.get(curPosition - knxSceneBeanList.size()), null, selectedList);

                //局部刷新对应 场景卡
                EventBusBean eventBusBean = new EventBusBean("EVENT_SCENE_ADD_SELECT");
                eventBusBean.arg2 = "" + diySceneBeans.get(curPosition - knxSceneBeanList.size()).getId();
                EventBus.getDefault().post(eventBusBean);
            }
        } else {
            //用户有knx场景
            if (curPosition >= knxSceneBeanList.size()) {
                //点击自定义场景
                diySceneBeans.get(curPosition - knxSceneBeanList.size()).setIsChecked(status);
                // The tapped scene is a custom one, found by subtracting the KNX count from
                // curPosition.
                name = diySceneBeans.get(curPosition - knxSceneBeanList.size()).getSceneName();
                id = "" + diySceneBeans.get(curPosition - knxSceneBeanList.size()).getId();
                info.setSceneName(name);
                info.setId(id);
                if (selectedList.size() > 0) {
                    for (String selectId : selectedList) {
                        if (selectId.equals("" + diySceneBeans.get(curPosition - knxSceneBeanList.size()).getId())) {
                            isDataExist = true;
                            break;
                        }
                    }
                    if (!isDataExist) {
                        selectedList.add("" + diySceneBeans.get(curPosition - knxSceneBeanList.size()).getId());
                    }
                    isDataExist = false;
                } else {
                    selectedList.add("" + diySceneBeans.get(curPosition - knxSceneBeanList.size()).getId());
                }
                listener.onChooseScene(info, diySceneBeans.get(curPosition - knxSceneBeanList.size()), null, selectedList);

                //局部刷新对应 场景卡
                EventBusBean eventBusBean = new EventBusBean("EVENT_SCENE_ADD_SELECT");
                eventBusBean.arg2 = "" + diySceneBeans.get(curPosition - knxSceneBeanList.size()).getId();
                EventBus.getDefault().post(eventBusBean);
            } else {
                //点击knx场景
                name = knxSceneBeanList.get(curPosition).getName();
                // A KNX scene is identified by its uid, which is used as both the TimerSceneBean
                // id and the selection entry.
                id = knxSceneBeanList.get(curPosition).getUid();
                info.setSceneName(name);
                info.setId(id);
                if (selectedList.size() > 0) {
                    for (String selectId : selectedList) {
                        if (selectId.equals(knxSceneBeanList.get(curPosition).getUid())) {
                            isDataExist = true;
                            break;
                        }
                    }
                    if (!isDataExist) {
                        selectedList.add(knxSceneBeanList.get(curPosition).getUid());
                    }
                    isDataExist = false;
                } else {
                    selectedList.add(knxSceneBeanList.get(curPosition).getUid());
                }
                listener.onChooseScene(info, null, knxSceneBeanList.get(curPosition), selectedList);

                //局部刷新对应 场景卡
                EventBusBean eventBusBean = new EventBusBean("EVENT_SCENE_ADD_SELECT");
                eventBusBean.arg2 = knxSceneBeanList.get(curPosition).getUid();
                EventBus.getDefault().post(eventBusBean);
            }

        }
    }


    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        // Cancel hides the status panel, removes the tapped scene from the selection and reports
        // it through onCancelScene. Its branches mirror onConfirmClick's.
        dataBinding.rlSceneStatus.setVisibility(View.GONE);
        TimerSceneBean info = new TimerSceneBean();
        String name;
        String id;
        if (knxSceneBeanList == null || knxSceneBeanList.size() == 0) {
            //用户没有knx场景 直接点击自定义的场景
            if (diySceneBeans.size() == 0) {
                return;
            } else {
                // Removes only the first matching entry and stops, since the index shifts after
                // remove.
                for (int i = 0; i < selectedList.size(); i++) {
                    if ((("" + diySceneBeans.get(curPosition).getId())).equals(selectedList.get(i))) {
                        selectedList.remove(i);
                        break;
                    }
                }
                name = diySceneBeans.get(curPosition).getSceneName();
                id = "" + diySceneBeans.get(curPosition).getId();
                info.setSceneName(name);
                info.setId(id);
                listener.onCancelScene(info, diySceneBeans.get(curPosition - knxSceneBeanList.size()), null, selectedList);

                //局部刷新对应 场景卡
                EventBusBean eventBusBean = new EventBusBean("EVENT_SCENE_DEL_SELECT");
                eventBusBean.arg2 = "" + diySceneBeans.get(curPosition - knxSceneBeanList.size()).getId();
                EventBus.getDefault().post(eventBusBean);
            }
        } else {
            //用户有knx场景
            if (curPosition >= knxSceneBeanList.size()) {
                // Uses the same combined-to-custom index mapping as in onConfirmClick.
                for (int i = 0; i < selectedList.size(); i++) {
                    if ((("" + diySceneBeans.get(curPosition - knxSceneBeanList.size()).getId())).equals(selectedList.get(i))) {
                        selectedList.remove(i);
                        break;
                    }
                }
                //点击自定义场景
                name = diySceneBeans.get(curPosition - knxSceneBeanList.size()).getSceneName();
                id = "" + diySceneBeans.get(curPosition - knxSceneBeanList.size()).getId();
                info.setSceneName(name);
                info.setId(id);
                listener.onCancelScene(info, diySceneBeans.get(curPosition - knxSceneBeanList.size()), null, selectedList);

                //局部刷新对应 场景卡
                EventBusBean eventBusBean = new EventBusBean("EVENT_SCENE_DEL_SELECT");
                eventBusBean.arg2 = "" + diySceneBeans.get(curPosition - knxSceneBeanList.size()).getId();
                EventBus.getDefault().post(eventBusBean);
            } else {
                //点击knx场景
                for (int i = 0; i < selectedList.size(); i++) {
                    if (knxSceneBeanList.get(curPosition).getUid().equals(selectedList.get(i))) {
                        selectedList.remove(i);
                        break;
                    }
                }
                name = knxSceneBeanList.get(curPosition).getName();
                id = knxSceneBeanList.get(curPosition).getUid();
                info.setSceneName(name);
                info.setId(id);
                listener.onCancelScene(info, null, knxSceneBeanList.get(curPosition), selectedList);

                //局部刷新对应 场景卡
                EventBusBean eventBusBean = new EventBusBean("EVENT_SCENE_DEL_SELECT");
                eventBusBean.arg2 = knxSceneBeanList.get(curPosition).getUid();
                EventBus.getDefault().post(eventBusBean);
            }

        }
    }

    /**
     * Passed to every page. A tap opens the status panel with the scene's name and checked state,
     * which the confirm and cancel buttons then act on.
     */
    private ClickDeviceDetailsCallBack callBack = new ClickDeviceDetailsCallBack() {
        @Override
        public void onClickDeviceDetails(DeviceBean.DeviceDrawBean devDrawBean, int position) {
            dataBinding.rlSceneStatus.setVisibility(View.VISIBLE);
            dataBinding.tvName.setText(devDrawBean.getName());
            dataBinding.swDialog.setChecked(devDrawBean.isChecked());

            // Expected to be the scene's combined position, since confirm and cancel use it with
            // the KNX-first mapping.
            curPosition = position;
        }
    };


    /**
     * Implemented by callBack and called by SceneDetailsFragment when a scene tile is tapped.
     */
    public interface ClickDeviceDetailsCallBack {
        void onClickDeviceDetails(DeviceBean.DeviceDrawBean deviceInfo, int position);
    }
}
