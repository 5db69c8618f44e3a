/*
 * Draws a background image and lays device icons over it, each icon with a name label in a
 * vertical container, placed by stored x/y margins on a RelativeLayout. initData reads the
 * arguments, picks the background and the icon sizes, builds the device list for the page, adds
 * DIY scenes on pages -1 and 6, copies saved state from the Hawk "KNX_DATA" cache, and draws the
 * beans that are used and whose area matches curArea. In edit mode, tapping a list item puts its
 * icon at (100,200); dragging moves it, and dropping it low on the screen takes it off the plan.
 * When edit mode ends, knxDeviceBeans is written back into the cached result and saved. Outside
 * edit mode, taps open a KNX dialog or send a DIY scene, and EventBus events refresh the icons,
 * the background or the label visibility.
 */
package com.rensanex.kc1957.view.fragment.knx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.logger.LogUtil;
import com.bumptech.glide.Glide;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.KnxMultiItemAdapter;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.databinding.FragmentKnxHouseImageBinding;
import com.rensanex.kc1957.utils.FastClickUtils;
import com.rensanex.kc1957.utils.knx.KnxDialogUtil;
import com.rensanex.kc1957.utils.knx.KnxSendDataUtils;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.viewutils.DragTextView;
import com.rensanex.kc1957.viewutils.DragView;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.constant.KNXEventBean;
import com.orhanobut.hawk.Hawk;
import com.wind.me.xskinloader.SkinManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnxHouseImageFragment extends BaseNoModelFragment<FragmentKnxHouseImageBinding> {
    private final static String TAG = "KnxHouseImageFragment";
    /**
     * Page number from the "KNXPOSITION" argument; it is passed as a string to KnxUtils.getDatas,
     * and pages -1 and 6 also list DIY scenes.
     */
    private int mPosition;
    /**
     * When true, the picker list is shown and icons can be dragged; when false, taps and long
     * presses act on devices instead.
     */
    private boolean isEdit = false;
    /**
     * Containers added to rlMainPic by addView; updateView removes only the views listed here
     * before it redraws, so a container left out of this list would stay on screen.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Name labels, one per drawn container, shown or hidden together by updateTextView.
     */
    private List<View> textViewList = new ArrayList<>();
    /**
     * Pixel limits for drops: a container whose top lands at or below 520 goes back to the list,
     * and a snap-back x is capped at 950.
     */
    private int screenBottom = 520;
    private int screenRight = 950;
    /**
     * Top-left of the container at the last DRAG_LOCATION; used on DRAG_ENDED when the drag had
     * left the layout.
     */
    private int outOfRangeX = 0;
    private int outOfRangeY = 0;
    /**
     * Set on DRAG_EXITED and cleared on DRAG_ENTERED and DRAG_ENDED; tells DRAG_ENDED to snap the
     * view back.
     */
    private boolean isOutOfRange = false;
    /**
     * Read from the arguments and set again by each tap; when true, KNX icons take their selected
     * state from KnxDialogUtil.getOsetSwitch.
     */
    private boolean isClickKnx = true;
    /**
     * The whole cached DeviceBean under the Hawk key "KNX_DATA"; readPageCache copies from it into
     * this page's beans, and updateResult copies the page's beans back into it.
     */
    private DeviceBean result;
    /**
     * Scratch flag for one list tap; it is set when a cached entry matches and reset at the end of
     * the tap.
     */
    private boolean isExist = false;
    /**
     * Container whose drag was started by the touch listener; it is hidden on ACTION_DRAG_STARTED.
     */
    private View movingView;
    /**
     * Background file path; empty, null or "1" selects the built-in drawable.
     */
    private String curAreaPath;
    /**
     * Area id of this plan; only beans with this area are drawn, and beans placed from the list
     * are given it.
     */
    private int curArea;
    private KnxMultiItemAdapter knxMainAdapter;
    /**
     * Container size and icon size in pixels; the defaults match the "小" (small) setting.
     */
    private int addViewWidth = 120;
    private int addViewHeight = 120;
    private int iconWidth = 68;
    private int iconHeight = 68;
    /**
     * Beans for this page; the adapter and the icons share this one list.
     */
    private ArrayList<DeviceBean.DeviceDrawBean> knxDeviceBeans;
    @Override
    protected int onCreate() {
        return R.layout.fragment_knx_house_image;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {
        // Binds this fragment as the layout's model.
        dataBinding.setModel(this);
        Bundle bundle = getArguments();
        // With no arguments the fields keep their defaults: page 0, view mode, isClickKnx true, no
        // path and area 0.
        if (bundle != null) {
            mPosition = bundle.getInt("KNXPOSITION");
            isEdit = bundle.getBoolean("ISEDIT");
            isClickKnx = bundle.getBoolean("ISCLICKKNX");
            curAreaPath = bundle.getString("CUR_AREA_PATH");
            curArea = bundle.getInt("CUR_AREA_NAME");
        }
        // The sizes must be set before getEditData and updateView, because addView reads them;
        // updateView then draws from the list that getEditData builds.
        setMainBg();
        setIconSize();
        getEditData();
        updateView();
    }



    /**
     * 设置背景图
     */
    private void setMainBg() {
        if (!TextUtils.isEmpty(curAreaPath) && !"1".equals(curAreaPath)) {
            Glide.with(context).load(new File(curAreaPath)).into(dataBinding.ivMainBg);
        } else {
            Glide.with(context).load(R.drawable.knx_main_bg_ave).into(dataBinding.ivMainBg);
        }
    }

    /**
     * 设置图标大小
     */
    private void setIconSize() {
        // The "DEVICE_ICON_SIZE" setting maps "标准" to 78/130, "大" to 88/140 and "小" to 68/120; any
        // other value or null keeps the current sizes.
        String iconSize = SettingBusiness.getInstance().readSettingItem("DEVICE_ICON_SIZE");
        if ("标准".equals(iconSize)) {
            iconWidth = 78;
            iconHeight = 78;
            addViewHeight = 130;
            addViewWidth = 130;
        } else if ("大".equals(iconSize)) {
            iconWidth = 88;
            iconHeight = 88;
            addViewHeight = 140;
            addViewWidth = 140;
        } else if ("小".equals(iconSize)) {
            iconWidth = 68;
            iconHeight = 68;
            addViewHeight = 120;
            addViewWidth = 120;
        }
    }

    /**
     * 获取编辑页面的数据
     */
    private void getEditData() {
        // A new list on each init; the adapter created below holds this same instance.
        knxDeviceBeans = new ArrayList<>();
        // Loads the cache with a null default, and readPageCache, updateResult and the tap handler
        // read its device list.
        result = Hawk.get("KNX_DATA", null);
        // Hands the page number, as a string, and the new list to KnxUtils.getDatas.
        KnxUtils.getDatas(mPosition + "", knxDeviceBeans);
        // The string test is the same as mPosition == -1 or mPosition == 6.
        if ((mPosition + "").equals("-1") || (mPosition + "").equals("6")) {
            addDiyData();
        }
        // Runs after addDiyData, so cached used, area and position values are applied to the DIY
        // beans too.
        readPageCache();
        knxMainAdapter = new KnxMultiItemAdapter(knxDeviceBeans);
        LinearLayoutManager managerRead = new LinearLayoutManager(activity);
        managerRead.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvDeviceItem.setLayoutManager(managerRead);
        dataBinding.rvDeviceItem.setAdapter(knxMainAdapter);
        // A list tap places the device on the plan in the current area and records it in result.
        knxMainAdapter.setOnItemListener(new OnItemClickListener<DeviceBean.DeviceDrawBean>() {
            @Override
            public void onItemClick(View view, DeviceBean.DeviceDrawBean deviceDrawBean, int position) {
                DeviceBean.DeviceDrawBean bean = null;
                // Takes the uid from the list entry at the tapped position, while the other branch
                // matches on the uid of the tapped bean.
                String uid = knxDeviceBeans.get(position).getUid();
                // A uid with a dot is treated as a KNX device (KNX drawable and dialog); a uid
                // without a dot is a DIY scene id set by addDiyData.
                if (uid.contains(".")) {
                   // Each getSpecificData call looks the bean up again, then sets used, the
                   // default spot (100,200) and curArea on it.
                   bean = KnxUtils.getSpecificData(knxDeviceBeans, uid);
                    KnxUtils.getSpecificData(knxDeviceBeans, uid).setUsed(true);
                    KnxUtils.getSpecificData(knxDeviceBeans, uid).setX(100);
                    KnxUtils.getSpecificData(knxDeviceBeans, uid).setY(200);
                    KnxUtils.getSpecificData(knxDeviceBeans, uid).setArea(curArea);
                } else {
                    for (DeviceBean.DeviceDrawBean bean1 : knxDeviceBeans) {
                        String uuid = deviceDrawBean.getUid();
                        if (uuid.equals(bean1.getUid())) {
                            bean1.setX(100);
                            bean1.setY(200);
                            bean1.setArea(curArea);
                            bean1.setUsed(true);
                            bean = bean1;
                        }
                    }
                }
                // Copies the placed bean's state and name into the first cached entry with the
                // same uid; if no entry matches, the bean itself is appended to result.
                for (DeviceBean.DeviceDrawBean bean1 : result.getDeviceList()) {
                    if (bean1.getUid() != null && bean.getUid() != null && bean1.getUid().equals(bean.getUid())) {
                        bean1.setUsed(bean.isUsed());
                        bean1.setX(bean.getX());
                        bean1.setY(bean.getY());
                        bean1.setArea(bean.getArea());
                        bean1.setName(bean.getName());
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    result.getDeviceList().add(bean);
                }
                // Redraws the list, then adds the new icon to the plan at (100,200).
                knxMainAdapter.notifyDataSetChanged();
                addView(deviceDrawBean);
                isExist = false;
            }

            @Override
            public boolean onItemLongClick(View view, DeviceBean.DeviceDrawBean o, int i) {
                return false;
            }
        });
        // Edit mode shows the picker. Otherwise the current state is written back into result,
        // saved under "KNX_DATA", and "EVENT_KNX_MAIN_ADAPTER_UPDATE" is posted.
        if (isEdit) {
            dataBinding.llDeviceItem.setVisibility(View.VISIBLE);
        } else {
            dataBinding.llDeviceItem.setVisibility(View.GONE);
            updateResult();
            Hawk.put("KNX_DATA", result);
            EventBusBean bean = new EventBusBean("EVENT_KNX_MAIN_ADAPTER_UPDATE");
            EventBus.getDefault().post(bean);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean knxEventBean) {
        // Ignored in edit mode; otherwise readPageCache would overwrite positions that have been
        // dragged but not yet saved with the older cached ones.
        if (isEdit) return;
        // Event code 2 reloads the page data, applies the cache again and redraws the list and the
        // icons.
        if (knxEventBean.getEvent() == 2) {
            KnxUtils.getDatas(mPosition + "", knxDeviceBeans);
            if ((mPosition + "").equals("-1") || (mPosition + "").equals("6")) {
                addDiyData();
            }
            readPageCache();
            knxMainAdapter.notifyDataSetChanged();
            updateView();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 更新图标
     */
    private void updateView() {
        // Detaches the tracked containers and clears both lists; addView then fills them again
        // with the beans whose area matches.
        if (viewList.size() > 0) {
            for (int i = 0; i < viewList.size(); i++) {
                dataBinding.rlMainPic.removeView(viewList.get(i));
            }
        }
        viewList.clear();
        textViewList.clear();
        for (DeviceBean.DeviceDrawBean drawBean : knxDeviceBeans) {
            if (drawBean.getArea() == curArea) {
                addView(drawBean);
            }
        }
    }

    /**
     * 更新名字
     */
    private void updateTextView(boolean express) {
        // express true shows every tracked label; false hides them with GONE, so they take no
        // space.
        if (textViewList.size() > 0) {
            for (View view : textViewList) {
                if (express) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 添加图片到屏幕
     */
    public void addView(DeviceBean.DeviceDrawBean deviceDrawBean) {
        // Beans that are not used get no view.
        if (deviceDrawBean.isUsed()) {
            LinearLayout drag = new LinearLayout(context);
            drag.setOrientation(LinearLayout.VERTICAL);
            // The uid is put as a tag on the container, the icon and the label; the listeners read
            // it back to find the bean, and the drop handler reads it from the dragged container.
            drag.setTag(deviceDrawBean.getUid());
            drag.setGravity(Gravity.CENTER);
            viewList.add(drag);
            DragView imageViewScene = new DragView(context);
            imageViewScene.setTag(deviceDrawBean.getUid());//设置动作的标识id
            // KNX icons take their image from KnxUtils.getImgIdByUid. DIY icons parse imageRs as a
            // drawable id, which throws NumberFormatException if it is not numeric.
            if (deviceDrawBean.getUid().contains(".")) {
                imageViewScene.setBackgroundDrawable(SkinManager.get().getDrawable(context, R.drawable.round_link_bg_selector, true));
                imageViewScene.setImageDrawable(SkinManager.get().getDrawable(context, KnxUtils.getImgIdByUid(deviceDrawBean.getDeviceType(), deviceDrawBean.getImageRs()), true));
                if (isClickKnx) {
                    imageViewScene.setSelected(KnxDialogUtil.getOsetSwitch(deviceDrawBean.getDeviceType(), deviceDrawBean.getUid()));
                }
            } else {
                imageViewScene.setBackgroundDrawable(SkinManager.get().getDrawable(context, R.drawable.round_link_bg_press_selector, true));
                imageViewScene.setImageDrawable(SkinManager.get().getDrawable(context, Integer.parseInt(deviceDrawBean.getImageRs()), true));
            }
            DragTextView dragTextView = new DragTextView(context);
            dragTextView.setText(deviceDrawBean.getName());
            dragTextView.setTag(deviceDrawBean.getUid());
            dragTextView.setTextSize(20);
            dragTextView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            dragTextView.setGravity(Gravity.CENTER);
            // The "DISPLAY_DEVICE_NAME" Hawk flag, default false, decides the starting label
            // visibility.
            Boolean b = Hawk.get("DISPLAY_DEVICE_NAME", false);
            if (b) {
                dragTextView.setVisibility(View.VISIBLE);
            } else {
                dragTextView.setVisibility(View.GONE);
            }
            textViewList.add(dragTextView);
            // The bean's x and y become the container's left and top margins inside rlMainPic.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(addViewWidth, addViewHeight);
            params.leftMargin = deviceDrawBean.getX();
            params.topMargin = deviceDrawBean.getY();
            drag.addView(imageViewScene, new RelativeLayout.LayoutParams(iconWidth, iconHeight));
            drag.addView(dragTextView);
            dataBinding.rlMainPic.addView(drag, params);
            // In edit mode, ACTION_MOVE starts a system drag with the container as local state;
            // returning false lets tap and long-press detection go on.
            drag.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE && isEdit) {
                        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                        v.startDrag(null, shadowBuilder, v, 0);
                        movingView = v;
                    }
                    return false;
                }
            });
            drag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) return;
                    // Repeated taps are dropped by the FastClickUtils check.
                    if (FastClickUtils.isFastClick()) return;
                    onViewClick();
                    // The icon carries the same uid tag as the container.
                    String uid = (String) imageViewScene.getTag();
                    DeviceBean.DeviceDrawBean bean = getDrawBean(uid);
                    // KNX beans post "EVENT_CLICK_KNX_SCENE" and open the dialog for their uid and
                    // type. Other beans post "EVENT_CLICK_DIY_SCENE" and send the first stored DIY
                    // scene whose id string equals the uid.
                    if (bean != null && bean.getUid().contains(".")) {
                        isClickKnx = true;
                        EventBusBean eventBusBean = new EventBusBean("EVENT_CLICK_KNX_SCENE");
                        EventBus.getDefault().post(eventBusBean);
                        KnxDialogUtil.show(bean.getUid(), bean.getDeviceType(), getChildFragmentManager());
                    } else {
                        isClickKnx = false;
                        EventBusBean eventBusBean = new EventBusBean("EVENT_CLICK_DIY_SCENE");
                        EventBus.getDefault().post(eventBusBean);
                        List<DIYSceneBean> diySceneList = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
                        for (DIYSceneBean diyBean : diySceneList) {
                            if ((diyBean.getId() + "").equals(uid)) {
                                KnxSendDataUtils.sendKnxData(diyBean);
                                break;
                            }
                        }
                    }
                }
            });
            // Returns true in every case, so a long press never also fires the tap handler. Types
            // "3" and "7" send fixed command fields through KnxManager.sendCmd; other types do
            // nothing.
            drag.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.d(TAG, "onLongClick: ");
                    if (isEdit) return true;
                    String s = (String) v.getTag();
                    DeviceBean.DeviceDrawBean bean = getDrawBean(s);
                    if (bean == null) return true;
                    switch (bean.getDeviceType()) {
                        case "3":
                            onViewClick();
                            KnxManager.sendCmd(bean.getUid(), "3", "c01", "2");
                            break;
                        case "7":
                            onViewClick();
                            KnxManager.sendCmd(bean.getUid(), "7", "c01", "2");
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
            //背景拖拽监听
            dataBinding.rlMainPic.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    // Returning false outside edit mode means the layout gets no further events
                    // for that drag.
                    if (!isEdit) return false;
                    int initCenterX = 0;
                    int initCenterY = 0;
                    int action = event.getAction();
                    // Drags with no local state are accepted but not acted on.
                    if (event.getLocalState() == null) return true;
                    View moveView = (View) event.getLocalState();
                    // Fresh params with the current container size are used for each re-add.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(addViewWidth, addViewHeight);
                    String s1 = (String) moveView.getTag();
                    LogUtil.i(TAG, "onDrag: " + action);
                    switch (action) {
                        case DragEvent.ACTION_DRAG_ENTERED:
                            isOutOfRange = false;
                            break;
                        // Acts only if the last event was EXITED. The last tracked point is
                        // clamped: for example, a tracked x of 1000 becomes 950, a negative x or y
                        // becomes 0. If y is below 520 the view is put back there and the bean
                        // keeps that spot; otherwise the bean is marked unused and the view stays
                        // detached.
                        case DragEvent.ACTION_DRAG_ENDED:
                            if (isOutOfRange) {  // 如果落在父控件外面，发生回弹
                                if (outOfRangeX > screenRight) {
                                    outOfRangeX = screenRight;
                                }
                                if (outOfRangeX < 0) {
                                    outOfRangeX = 0;
                                }
                                if (outOfRangeY < 0) {
                                    outOfRangeY = 0;
                                }
                                params.leftMargin = outOfRangeX;
                                params.topMargin = outOfRangeY;
                                ((ViewGroup) (moveView.getParent())).removeView(moveView);
                                if (outOfRangeY < screenBottom) {
                                    dataBinding.rlMainPic.addView(moveView, params);
                                    moveView.setVisibility(View.VISIBLE);
                                    KnxUtils.getSpecificData(knxDeviceBeans, s1).setX(outOfRangeX);
                                    KnxUtils.getSpecificData(knxDeviceBeans, s1).setY(outOfRangeY);
                                } else {
                                    KnxUtils.getSpecificData(knxDeviceBeans, s1).setUsed(false);
                                    viewList.remove(moveView);
                                    knxMainAdapter.notifyDataSetChanged();
                                }
                            }
                            isOutOfRange = false;
                            break;
                        case DragEvent.ACTION_DROP:
                            // Centres the container on the drop point: a drop at (400,300) with a
                            // 120-pixel container gives margins (340,240). Width is used for both
                            // axes, and the container is square.
                            initCenterX = (int) event.getX() - moveView.getWidth() / 2;
                            initCenterY = (int) event.getY() - moveView.getWidth() / 2;
                            params.leftMargin = initCenterX;
                            params.topMargin = initCenterY;
                            ((ViewGroup) (moveView.getParent())).removeView(moveView);
                            // Above the bottom band the view is re-added only if its bean is still
                            // used; an unused bean leaves the view detached.
                            if (initCenterY < screenBottom) {
                                boolean flag = true;
                                for (DeviceBean.DeviceDrawBean bean : knxDeviceBeans) {
                                    if (bean.getUid().equals(s1) && (!bean.isUsed())) {
                                        flag = false;
                                    }
                                }
                                if (flag) {
                                    dataBinding.rlMainPic.addView(moveView, params);
                                    moveView.setVisibility(View.VISIBLE);
                                    // DIY uids are matched with a loop and KNX uids with
                                    // getSpecificData; both store the new top-left.
                                    if (!s1.contains(".")) {
                                        for (DeviceBean.DeviceDrawBean bean : knxDeviceBeans) {
                                            if (s1.equals(bean.getUid())) {
                                                bean.setX(initCenterX);
                                                bean.setY(initCenterY);
                                                break;
                                            }
                                        }
                                    } else {
                                        KnxUtils.getSpecificData(knxDeviceBeans, s1).setX(initCenterX);
                                        KnxUtils.getSpecificData(knxDeviceBeans, s1).setY(initCenterY);
                                    }
                                }
                            } else {
                                // A drop at or below 520 marks the bean unused, leaves the view
                                // detached, removes it from viewList and refreshes the list.
                                if (!s1.contains(".")) {
                                    for (DeviceBean.DeviceDrawBean bean : knxDeviceBeans) {
                                        if (!TextUtils.isEmpty(bean.getUid()) && s1.equals(bean.getUid())) {
                                            bean.setUsed(false);
                                            break;
                                        }
                                    }
                                } else {
                                    KnxUtils.getSpecificData(knxDeviceBeans, s1).setUsed(false);
                                }
                                viewList.remove(moveView);//落在底部区域，移除
                                knxMainAdapter.notifyDataSetChanged();
                            }
                            break;
                        case DragEvent.ACTION_DRAG_EXITED:
                            isOutOfRange = true;
                            break;
                        case DragEvent.ACTION_DRAG_STARTED:
                            break;
                        case DragEvent.ACTION_DRAG_LOCATION:
                            // Tracks the centred top-left during the drag, for the snap-back on
                            // DRAG_ENDED.
                            outOfRangeX = (int) event.getX() - moveView.getWidth() / 2;
                            outOfRangeY = (int) event.getY() - moveView.getWidth() / 2;
                            break;
                    }
                    // At drag start the original container is hidden so only the shadow shows;
                    // DROP or DRAG_ENDED makes it visible again when it is re-added.
                    if (action == DragEvent.ACTION_DRAG_STARTED) {
                        if (movingView != null) {
                            movingView.setVisibility(View.INVISIBLE);
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Linear search by uid; returns the first match or null.
     */
    private DeviceBean.DeviceDrawBean getDrawBean(String s) {
        for (int i = 0; i < knxDeviceBeans.size(); i++) {
            if (knxDeviceBeans.get(i).getUid().equals(s)) {
                return knxDeviceBeans.get(i);
            }
        }
        return null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventString(String result) {
        // "UPDATEMAINBG" loads main_bg.png from the root of external storage through loadImage and
        // redraws the icons. "UPDATEPAGE" writes the page state into result without saving it to
        // Hawk.
        if (result.equals("UPDATEMAINBG")) {
            File file = new File(Environment.getExternalStorageDirectory().toString() + "", "main_bg.png");
            try {
                if (file.exists() && file.isFile()) {
                    String filePath = file.getAbsolutePath();
                    Bitmap bmp = loadImage(dataBinding.ivMainBg, filePath);
                    dataBinding.ivMainBg.setImageBitmap(bmp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateView();
        } else if (result.equals("UPDATEPAGE")) {
            if (knxDeviceBeans == null) return;
            updateResult();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusBean(EventBusBean eventBusBean) {
        // What arg3 means depends on the event.
        boolean flag = eventBusBean.isArg3();
        String event = eventBusBean.getEvent();
        switch (event) {
            // true shows the picker list; false hides it, writes the state back and saves result
            // under "KNX_DATA". isEdit is not changed here.
            case "EVENT_SMART_EDIT":
                if (flag) {
                    dataBinding.rvDeviceItem.setVisibility(View.VISIBLE);
                } else {
                    //更新数据；
                    dataBinding.rvDeviceItem.setVisibility(View.GONE);
                    updateResult();
                    Hawk.put("KNX_DATA", result);
                }
                break;
            case "EVENT_DISPLAY_DEVICE_NAME":
                updateTextView(flag);
                break;
            default:
                break;
        }
    }

    /**
     * For each page bean, every equal entry in result gets its used, x, y and area, but not its
     * name. A bean with no equal entry is appended itself, so result then holds that same object.
     */
    private void updateResult() {
        for (DeviceBean.DeviceDrawBean bean : knxDeviceBeans) {
            if (result.getDeviceList().contains(bean)) {
                for (DeviceBean.DeviceDrawBean newBean : result.getDeviceList()) {
                    if (newBean.equals(bean)) {
                        newBean.setUsed(bean.isUsed());
                        newBean.setX(bean.getX());
                        newBean.setY(bean.getY());
                        newBean.setArea(bean.getArea());
                    }
                }
            } else {
                result.getDeviceList().add(bean);
            }
        }
    }

    /**
     * Does the reverse of updateResult: cached used, area, x and y go into every equal page bean.
     * An empty cache returns early, and cached entries with no equal page bean are skipped.
     */
    private void readPageCache() {
        if (result.getDeviceList().size() == 0) return;
        for (DeviceBean.DeviceDrawBean bean : result.getDeviceList()) {
            if (knxDeviceBeans.contains(bean)) {
                for (DeviceBean.DeviceDrawBean oldBean : knxDeviceBeans) {
                    if (oldBean.equals(bean)) {
                        oldBean.setUsed(bean.isUsed());
                        oldBean.setArea(bean.getArea());
                        oldBean.setX(bean.getX());
                        oldBean.setY(bean.getY());
                    }
                }
            }
        }
    }

    /**
     * Loads main_bg.png the same way as the "UPDATEMAINBG" event and shows it as the background.
     */
    private void getBgFromSdcard() {
        File file = new File(Environment.getExternalStorageDirectory().toString() + "", "main_bg.png");
        try {
            if (file.exists() && file.isFile()) {
                String filePath = file.getAbsolutePath();
                Bitmap bmp = loadImage(dataBinding.ivMainBg, filePath);
                dataBinding.ivMainBg.setImageBitmap(bmp);
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                    System.gc();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载sd卡内部图片
    private Bitmap loadImage(ImageView mImageView, String imgpath) {
        // Two decodes: the first, with inJustDecodeBounds, reads only the image size into options;
        // the second decodes pixels with the chosen inSampleSize.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // targetWidth takes the measured height and targetHeight the measured width.
        int targetWidth = mImageView.getMeasuredHeight();
        int targetHeight = mImageView.getMeasuredWidth();
        Bitmap bmp = BitmapFactory.decodeFile(imgpath, options);
        int actualW = options.outWidth;
        int actualH = options.outHeight;
        // 将缓存缩小以后的大小保存在inSampleSize中
        int inSampleSize = 1;
        // Integer division picks the factor: an image 3000 wide with targetWidth 600 and
        // targetHeight 1000 gives 3000/1000 = 3. A narrow but tall image uses actualH /
        // targetWidth instead.
        if (actualW > targetWidth && actualW > targetHeight) {
            inSampleSize = actualW / targetHeight;
        } else if (actualW < targetWidth && actualH > targetWidth) {
            inSampleSize = actualH / targetWidth;
        }
        // 防止其值小于或等于0
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        bmp = BitmapFactory.decodeFile(imgpath, options);
        return bmp;
    }

    /**
     * Adds one unused bean per stored DIY scene, with type "7", the scene id as uid and the icon
     * as a string. It then copies used, area and position from the first cached entry without a
     * dot whose uid matches.
     */
    private void addDiyData() {
        List<DIYSceneBean> diySceneList = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
        for (DIYSceneBean diyBean : diySceneList) {
            DeviceBean.DeviceDrawBean mBean = new DeviceBean.DeviceDrawBean(diyBean.getSceneName(), diyBean.getSceneIcon() + "", false);
            mBean.setDeviceType("7");
            mBean.setUid(diyBean.getId() + "");
            knxDeviceBeans.add(mBean);
        }
        for (DeviceBean.DeviceDrawBean bean : knxDeviceBeans) {
            for (DeviceBean.DeviceDrawBean newbean : result.getDeviceList()) {
                if (newbean.getUid() != null && !newbean.getUid().contains(".")) {
                    if (bean.getUid().equals(newbean.getUid())) {
                        bean.setUsed(newbean.isUsed());
                        bean.setArea(newbean.getArea());
                        bean.setX(newbean.getX());
                        bean.setY(newbean.getY());
                        break;
                    }
                }
            }
        }
    }
}
