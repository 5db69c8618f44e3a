/*
 * Lets the user pick devices and set their states inside a scene editor, presented as a two-pager
 * dialog. A type pager shows one DeviceTypeFragment of device categories, and a details pager
 * shows device tiles nine per page. Clicking a category refills the shared tile list and rebuilds
 * the details pages. Clicking a tile opens the matching editor fragment inside this dialog, seeded
 * with the bean already stored for that uid if there is one. When the editor confirms, the
 * per-type bean lists are updated in place or extended through EquipDeviceCallBack, so these lists
 * hold the scene's device states for as long as the dialog lives.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ViewPager2StateAdapter;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.KnxDeviceBean;
import com.rensanex.kc1957.databinding.DialogDeviceBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.utils.viewpager.ViewPagerHelper;
import com.rensanex.kc1957.viewutils.ScaleCircleNavigator;
import com.rensanex.kc1957.viewutils.VerticalScaleCircleNavigator;
import com.rensanex.knxdatasdk.bean.ACBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.FloorHeatingBean;
import com.rensanex.knxdatasdk.bean.FreshAirBean;
import com.rensanex.knxdatasdk.bean.HVACBean;
import com.rensanex.knxdatasdk.bean.KNXBaseBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.LightBean;
import com.rensanex.knxdatasdk.bean.MusicBean;
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one list per device kind, filled from the DIYSceneBean at construction and changed by the
 * editor callbacks, plus the pager data built in onCreateView.
 */
public class DeviceDialogFragment extends BaseDialogFragmentWithDB<DialogDeviceBinding> {
    /**
     * Pages of the type pager; initData adds one DeviceTypeFragment, which gets the whole category
     * list.
     */
    private List<Fragment> deviceFragList;
    /**
     * Pages of the details pager, one DeviceTypeDetailsFragment per page, rebuilt by
     * initDetailsFragment whenever the tile list changes.
     */
    private List<Fragment> deviceDetailsFragList;
    /**
     * Category count per page; used only when computing typePageCount.
     */
    private static final int DEV_MAX_COUNT = 7;
    /**
     * Device tiles per details page; every page count and the page lookup in getUidInPage divide
     * by this value.
     */
    private static final int DETAILS_DEV_MAX_COUNT = 9;
    /**
     * Page count passed to the horizontal indicator, which is hidden when the count is one or
     * less.
     */
    private int typePageCount;
    /**
     * Ceiling of deviceDrawBeanList.size() / 9. Drives how many detail fragments are created and
     * how many dots the vertical indicator shows.
     */
    private int typeDetailsPageCount;
    /**
     * Categories found by initAllDeviceData, with the "all devices" entry placed first when any
     * category exists.
     */
    private ArrayList<KnxDeviceBean> typeList;
    /**
     * Copy of typeList that is handed to the DeviceTypeFragment.
     */
    private List<KnxDeviceBean> knxDeviceBeanList;
    /**
     * Tiles for the current category. The same list object is given to every detail page and is
     * refilled by KnxUtils.getDatasExceptControl when a category is clicked.
     */
    private List<DeviceBean.DeviceDrawBean> deviceDrawBeanList;

    /**
     * Per-type state lists for the scene. Each is matched by uid both when opening an editor and
     * when saving its result. They stay null if the no-argument constructor was used, which is why
     * both callbacks check for null.
     */
    private List<ACBean> acBeanList;
    private List<DimmerBean> dimmerBeanList;
    private List<MusicBean> musicBeanList;
    private List<FloorHeatingBean> floorHeatingBeanList;
    private List<CurtainsBean> curtainsBeanList;
    private List<ShutterBean> shutterBeanList;
    private List<FreshAirBean> freshAirBeanList;
    private List<HVACBean> hvacBeanList;
    private List<LeafShadeBean> leafShadeBeanList;
    private List<RGBBean> rgbBeanList;
    private List<CurtainsBean2> curtainsBean2List;
    private List<LeafShadeBean2> leafShadeBean2List;
    private List<LightBean> lightBeanList;//开关灯
    private List<String> selectedIdList;//之前选中的设备
    /**
     * Uid of the device to bring into view. When it is non-empty, initData scrolls the details
     * pager to the page holding it, and it is also passed to each detail page.
     */
    private String curUid;
    /**
     * Cleared when onDeviceConfirm finds a stored bean with the same uid, and set back to true at
     * the end of each case so the next confirm starts from the same assumption.
     */
    private boolean needInsert=true;//需要新增
    /**
     * Cleared by a uid match in onClickDeviceDetails, and reset to true after the switch so a
     * match from one click cannot suppress the fallback on the next.
     */
    private boolean isNoData=true;//no saved bean matched the clicked device

    /**
     * Runs when a category is chosen in DeviceTypeFragment. It refills the tile list for that type
     * and then rebuilds the details pages, the adapter and the indicator to match the new page
     * count.
     */
    private ClickDeviceTypeCallBack clickDeviceTypeCallBack = new ClickDeviceTypeCallBack() {
        @Override
        public void onClickDeviceType(String deviceType) {
            KnxUtils.getDatasExceptControl(deviceType, deviceDrawBeanList);
            // Rounds the page count up, for example 20 tiles gives 20 % 9 = 2, so 20 / 9 + 1 = 3
            // pages, while 18 tiles gives exactly 2 and 0 tiles gives 0 pages.
            if (deviceDrawBeanList.size() % DETAILS_DEV_MAX_COUNT == 0) {
                typeDetailsPageCount = deviceDrawBeanList.size() / DETAILS_DEV_MAX_COUNT;
            } else {
                typeDetailsPageCount = deviceDrawBeanList.size() / DETAILS_DEV_MAX_COUNT + 1;
            }
            // The pages must be recreated before the adapter is built, because the adapter
            // receives the list as it stands at that moment.
            initDetailsFragment();
            // A fresh adapter is set rather than the old one being notified, so the pager picks up
            // the new number of pages from the start.
            ViewPager2StateAdapter viewPager2StateAdapter = new ViewPager2StateAdapter(DeviceDialogFragment.this, deviceDetailsFragList);
            dataBinding.vpDeviceDetails.setAdapter(viewPager2StateAdapter);
            // The indicator is recreated with the new count; with one page or none it is only
            // hidden.
            initVerticalMagicIndicator(dataBinding.magicIndicator, dataBinding.vpDeviceDetails, typeDetailsPageCount);
        }
    };

    /**
     * Opens the editor for a clicked tile inside R.id.fl_equip_action. The type code picks the
     * editor class, and the uid picks whether the editor starts from a stored bean or from the
     * tile's own data.
     */
    private ClickDeviceDetailsCallBack clickDeviceDetailsCallBack = new ClickDeviceDetailsCallBack() {
        @Override
        public void onClickDeviceDetails(DeviceBean.DeviceDrawBean bean) {
            // A null tile does nothing, and no transaction is committed.
            if (bean == null) {
                return;
            }

            // The type code is a string compared with case labels. Codes not listed below leave
            // dialogFragment null, so nothing is shown.
            String deviceType = bean.getDeviceType();
            BaseDialogFragmentWithDB dialogFragment = null;
            // The child fragment manager keeps the editor nested in this dialog, and replace swaps
            // out any editor that is already open.
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            switch (deviceType) {
                // Switch lights: if a LightBean with the same uid was saved earlier, the editor
                // opens from it with the extra flag set to true; otherwise it opens from the tile
                // bean.
                case "1":
                    // An empty or null list skips the search and goes straight to the tile-based
                    // editor.
                    if(lightBeanList!=null && lightBeanList.size()!=0){
                        for (LightBean lightBean1 : lightBeanList) {
                            if(lightBean1.getUid().equals(bean.getUid())){
                                dialogFragment=new SwitchDialogFragment(lightBean1,equipDeviceCallBack,"device",true);
                                isNoData=false;
                                break;
                            }
                        }
                    // Still true here only when no stored bean had the tile's uid, so the editor
                    // falls back to the tile data.
                    if(isNoData){
                        dialogFragment=new SwitchDialogFragment(bean, equipDeviceCallBack,"device");
                    }
                    }else{
                        dialogFragment = new SwitchDialogFragment(bean, equipDeviceCallBack,"device");
                    }
                    break;
                // Dimmers follow the same lookup, using the stored DimmerBean when its uid
                // matches.
                case "2":
                    if(dimmerBeanList!=null && dimmerBeanList.size()!=0){
                        for (DimmerBean dimmerBean : dimmerBeanList) {
                            if(dimmerBean.getUid().equals(bean.getUid())){
                                dialogFragment = new DoorLightDialogFragment(dimmerBean, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new DoorLightDialogFragment(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new DoorLightDialogFragment(bean, equipDeviceCallBack);
                    }
                    break;
                // Air conditioners: a stored ACBean with the same uid seeds AcDialogFragmentNew,
                // otherwise the tile is used.
                case "9":
                    if(acBeanList!=null && acBeanList.size()!=0){
                        for (ACBean acBean : acBeanList) {
                            if(acBean.getUid().equals(bean.getUid())){
                                dialogFragment = new AcDialogFragmentNew(acBean, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new AcDialogFragmentNew(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new AcDialogFragmentNew(bean, equipDeviceCallBack);
                    }
                    break;
                // Music devices follow the same uid lookup against musicBeanList.
                case "10":
                    if(musicBeanList!=null && musicBeanList.size()!=0){
                        for (MusicBean musicBean : musicBeanList) {
                            if(musicBean.getUid().equals(bean.getUid())){
                                dialogFragment = new MusicDialogFragmentNew(musicBean, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new MusicDialogFragmentNew(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new MusicDialogFragmentNew(bean, equipDeviceCallBack);
                    }
                    break;
                // Fresh-air units follow the same uid lookup against freshAirBeanList.
                case "14":
                    if(freshAirBeanList!=null && freshAirBeanList.size()!=0){
                        for (FreshAirBean freshAirBean : freshAirBeanList) {
                            if(freshAirBean.getUid().equals(bean.getUid())){
                                dialogFragment = new FreshAirDialogFragment(freshAirBean, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new FreshAirDialogFragment(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new FreshAirDialogFragment(bean, equipDeviceCallBack);
                    }
                    break;
                // Floor heating follows the same uid lookup against floorHeatingBeanList.
                case "13":
                    if(floorHeatingBeanList!=null&&floorHeatingBeanList.size()!=0){
                        for (FloorHeatingBean floorHeatingBean : floorHeatingBeanList) {
                            if(floorHeatingBean.getUid().equals(bean.getUid())){
                                dialogFragment = new FloorHeatingDialogFragmentNew(floorHeatingBean, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new FloorHeatingDialogFragmentNew(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new FloorHeatingDialogFragmentNew(bean, equipDeviceCallBack);
                    }
                    break;
                // Open/close curtains follow the same uid lookup against curtainsBeanList.
                case "4":
                    if(curtainsBeanList!=null && curtainsBeanList.size()!=0){
                        for (CurtainsBean curtainsBean : curtainsBeanList) {
                            if(curtainsBean.getUid().equals(bean.getUid())){
                                dialogFragment = new OpenCloseCurtainDialogFragment(curtainsBean, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new OpenCloseCurtainDialogFragment(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new OpenCloseCurtainDialogFragment(bean, equipDeviceCallBack);
                    }
                    break;
                // Leaf shades follow the same uid lookup against leafShadeBeanList.
                case "5":
                    if(leafShadeBeanList!=null && leafShadeBeanList.size()!=0){
                        for (LeafShadeBean leafShadeBean : leafShadeBeanList) {
                            if(leafShadeBean.getUid().equals(bean.getUid())){
                                dialogFragment = new LeafShadeDialogFragment(leafShadeBean, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new LeafShadeDialogFragment(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new LeafShadeDialogFragment(bean, equipDeviceCallBack);
                    }
                    break;
                // Shutters follow the same uid lookup against shutterBeanList.
                case "6":
                    if(shutterBeanList!=null && shutterBeanList.size()!=0){
                        for (ShutterBean shutterBean : shutterBeanList) {
                            if(shutterBean.getUid().equals(bean.getUid())){
                                dialogFragment = new CurtainShutterDialogFragmentNew(shutterBean, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new CurtainShutterDialogFragmentNew(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new CurtainShutterDialogFragmentNew(bean, equipDeviceCallBack);
                    }
                    break;
                // RGB lights follow the same uid lookup against rgbBeanList.
                case "11":
                    if(rgbBeanList!=null && rgbBeanList.size()!=0){
                        for (RGBBean rgbBean : rgbBeanList) {
                            if(rgbBean.getUid().equals(bean.getUid())){
                                dialogFragment = new RGBDialogFragmentNew(rgbBean, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new RGBDialogFragmentNew(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new RGBDialogFragmentNew(bean, equipDeviceCallBack);
                    }
                    break;
                // HVAC devices follow the same uid lookup against hvacBeanList.
                case "8":
                    if(hvacBeanList!=null && hvacBeanList.size()!=0){
                        for (HVACBean hvacBean : hvacBeanList) {
                            if(hvacBean.getUid().equals(bean.getUid())){
                                dialogFragment = new HvacDialogFragmentNew(hvacBean, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new HvacDialogFragmentNew(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new HvacDialogFragmentNew(bean, equipDeviceCallBack);
                    }
                    break;
                // The second leaf-shade kind uses its own list and its own dialog class.
                case "19":
                    if(leafShadeBean2List!=null && leafShadeBean2List.size()!=0){
                        for (LeafShadeBean2 leafShadeBean2 : leafShadeBean2List) {
                            if(leafShadeBean2.getUid().equals(bean.getUid())){
                                dialogFragment = new LeafShadeDialog2Fragment(leafShadeBean2, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new LeafShadeDialog2Fragment(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new LeafShadeDialog2Fragment(bean, equipDeviceCallBack);
                    }
                    break;
                // The second curtain kind uses its own list and its own dialog class.
                case "18":
                    if(curtainsBean2List!=null && curtainsBean2List.size()!=0){
                        for (CurtainsBean2 curtainsBean2 : curtainsBean2List) {
                            if(curtainsBean2.getUid().equals(bean.getUid())){
                                dialogFragment = new OpenCloseCurtain2DialogFragment(curtainsBean2, equipDeviceCallBack,true);
                                isNoData=false;
                                break;
                            }
                        }
                        if(isNoData){
                            dialogFragment = new OpenCloseCurtain2DialogFragment(bean, equipDeviceCallBack);
                        }
                    }else{
                        dialogFragment = new OpenCloseCurtain2DialogFragment(bean, equipDeviceCallBack);
                    }
                    break;
            }
            // Reset for the next click whether or not a match was found.
            isNoData=true;
            // The transaction is committed only when a type code matched a case.
            if (dialogFragment != null) {
                fragmentTransaction.replace(R.id.fl_equip_action, dialogFragment);
                fragmentTransaction.commit();
            }
        }
    };

    /**
     * Leaves every bean list, selectedIdList and curUid null. The callbacks create lists on
     * demand, and initData skips the scroll when curUid is empty.
     */
    public DeviceDialogFragment() {}

    /**
     * Copies the scene's per-type lists into new lists owned by this dialog, so adding a bean here
     * does not add it to the scene's lists. Because the beans themselves are the same objects,
     * setter calls on matched entries change them in both places.
     */
    public DeviceDialogFragment(DIYSceneBean diySceneBean, List<String> selectedId, String curUid) {
        this.acBeanList = new ArrayList<>();
        this.dimmerBeanList = new ArrayList<>();
        this.musicBeanList = new ArrayList<>();
        this.floorHeatingBeanList = new ArrayList<>();
        this.curtainsBeanList = new ArrayList<>();
        this.shutterBeanList = new ArrayList<>();
        this.freshAirBeanList = new ArrayList<>();
        this.hvacBeanList = new ArrayList<>();
        this.leafShadeBeanList = new ArrayList<>();
        this.rgbBeanList = new ArrayList<>();
        this.curtainsBean2List = new ArrayList<>();
        this.leafShadeBean2List = new ArrayList<>();
        this.lightBeanList = new ArrayList<>();
        this.selectedIdList = new ArrayList<>();
        // Each getter may return null; in that case the list is left empty rather than failing.
        if (diySceneBean.getAcList() != null) {
            acBeanList.addAll(diySceneBean.getAcList());
        }
        if (diySceneBean.getDimmerList() != null) {
            dimmerBeanList.addAll(diySceneBean.getDimmerList());
        }
        if (diySceneBean.getMusicList() != null) {
            musicBeanList.addAll(diySceneBean.getMusicList());
        }
        if (diySceneBean.getFloorHeatList() != null) {
            floorHeatingBeanList.addAll(diySceneBean.getFloorHeatList());
        }
        if (diySceneBean.getCurtainsList() != null) {
            curtainsBeanList.addAll(diySceneBean.getCurtainsList());
        }
        if (diySceneBean.getShutterList() != null) {
            shutterBeanList.addAll(diySceneBean.getShutterList());
        }
        if (diySceneBean.getNewWindList() != null) {
            freshAirBeanList.addAll(diySceneBean.getNewWindList());
        }
        if (diySceneBean.getHvacBeanList() != null) {
            hvacBeanList.addAll(diySceneBean.getHvacBeanList());
        }
        if (diySceneBean.getLeafShadeList() != null) {
            leafShadeBeanList.addAll(diySceneBean.getLeafShadeList());
        }
        if (diySceneBean.getRgbBeanList() != null) {
            rgbBeanList.addAll(diySceneBean.getRgbBeanList());
        }
        if (diySceneBean.getCurtainsBean2List() != null) {
            curtainsBean2List.addAll(diySceneBean.getCurtainsBean2List());
        }
        if (diySceneBean.getLeafShade2List() != null) {
            leafShadeBean2List.addAll(diySceneBean.getLeafShade2List());
        }
        if(diySceneBean.getLightList()!=null){
            lightBeanList.addAll(diySceneBean.getLightList());
        }
        // A null selection becomes an empty list, so the detail pages always receive a non-null
        // list from this constructor.
        if (selectedId != null) {
            selectedIdList.addAll(selectedId);
        }
        this.curUid = curUid;
    }

    /**
     * Builds the BaseDialog that the base class shows, styled with DialogStyle and holding the
     * given content view.
     */
    @Override
    protected BaseDialog setDialog(View contentView){
        BaseDialog dialog=new BaseDialog(getActivity(),R.style.DialogStyle);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setAttributes(attributes);
        return dialog;
    }

    /**
     * Records the layout resource in the base class's layout field before any view is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout=R.layout.dialog_device;
    }

    /**
     * Inflates the binding directly from the generated class, then builds the data and pagers
     * before returning the root view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding=DialogDeviceBinding.inflate(inflater);
        // Must run before initData, which adds to and reads the lists this creates.
        initView();
        initData();
        return dataBinding.getRoot();
    }

    /**
     * Creates the pager and tile lists. They are created here rather than in the constructor, so
     * they also exist when the no-argument constructor was used.
     */
    private void initView() {
        deviceFragList = new ArrayList<>();
        deviceDetailsFragList = new ArrayList<>();
        typeList = new ArrayList<>();
        knxDeviceBeanList = new ArrayList<>();
        deviceDrawBeanList = new ArrayList<>();
    }

    /**
     * Builds the category list and the full tile list, fills both pagers, attaches the dot
     * indicators, and then jumps to the page of curUid when one is given.
     */
    private void initData() {
        typePageCount = typeList.size() / DEV_MAX_COUNT + 1;

        // Fills typeList from the categories KnxUtils reports as present.
        initAllDeviceData();

        knxDeviceBeanList.addAll(typeList);
        // Only one type page is created, and it receives every category.
        deviceFragList.add(new DeviceTypeFragment(knxDeviceBeanList, clickDeviceTypeCallBack));

        // The first view shows every device, as if the "all devices" category had been clicked.
        KnxUtils.getDatasExceptControl(KnxUtils.KNX_ALL_DEVICES, deviceDrawBeanList);
        // Same rounding-up as in the category callback, for example 10 tiles gives 2 pages.
        if (deviceDrawBeanList.size() % DETAILS_DEV_MAX_COUNT == 0) {
            typeDetailsPageCount = deviceDrawBeanList.size() / DETAILS_DEV_MAX_COUNT;
        } else {
            typeDetailsPageCount = deviceDrawBeanList.size() / DETAILS_DEV_MAX_COUNT + 1;
        }
        // Must follow the page count, since the loop creates exactly typeDetailsPageCount
        // fragments.
        initDetailsFragment();

        // Passing this fragment lets the adapter host the pages in this fragment's child
        // lifecycle.
        ViewPager2StateAdapter typePagerAdapter = new ViewPager2StateAdapter(this, deviceFragList);
        dataBinding.vpDeviceType.setAdapter(typePagerAdapter);
        ViewPager2StateAdapter detailsPagerAdapter = new ViewPager2StateAdapter(this, deviceDetailsFragList);
        dataBinding.vpDeviceDetails.setAdapter(detailsPagerAdapter);

        // The type pager gets horizontal dots and the details pager vertical ones, each with its
        // own page count.
        initHorizontalMagicIndicator(dataBinding.magicIndicatorEnergy, dataBinding.vpDeviceType, typePageCount);
        initVerticalMagicIndicator(dataBinding.magicIndicator, dataBinding.vpDeviceDetails, typeDetailsPageCount);

        // Skipped for a null or empty uid; otherwise the pager opens on the page that holds the
        // device.
        if (!TextUtils.isEmpty(curUid)) {
            dataBinding.vpDeviceDetails.setCurrentItem(getUidInPage());
        }
    }

    /**
     * Shows one dot per page under a horizontal pager. Tapping a dot jumps the pager, and
     * bindViewPager2 keeps the selected dot in step with swipes.
     */
    public void initHorizontalMagicIndicator(MagicIndicator magicIndicator, ViewPager2 viewPager2, int size) {
        // With one page or none the indicator is hidden but keeps its layout space, since
        // INVISIBLE is used rather than GONE.
        if (size <= 1) {
            magicIndicator.setVisibility(View.INVISIBLE);
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
            ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getContext());
            scaleCircleNavigator.setCircleCount(size);

            // The colours come from SkinManager, so the dots follow the active skin instead of the
            // raw resource colours.
            scaleCircleNavigator.setNormalCircleColor(SkinManager.get().getColor(getContext(), R.color.dot_color));
            scaleCircleNavigator.setSelectedCircleColor(SkinManager.get().getColor(getContext(), R.color.dot_color_selected));

            // The dot index is used directly as the page index.
            scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
                @Override
                public void onClick(int index) {
                    viewPager2.setCurrentItem(index);
                }
            });
            magicIndicator.setNavigator(scaleCircleNavigator);
            ViewPagerHelper.bindViewPager2(magicIndicator, viewPager2);
        }
    }

    /**
     * Same as the horizontal version but with a vertical navigator, used for the details pager.
     * Its click listener still uses the ScaleCircleNavigator listener type.
     */
    public void initVerticalMagicIndicator(MagicIndicator magicIndicator, ViewPager2 viewPager2, int size) {
        // Hidden, not removed, when there is at most one page.
        if (size <= 1) {
            magicIndicator.setVisibility(View.INVISIBLE);
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
            VerticalScaleCircleNavigator verticalScaleCircleNavigator = new VerticalScaleCircleNavigator(getContext());
            verticalScaleCircleNavigator.setCircleCount(size);

            verticalScaleCircleNavigator.setNormalCircleColor(SkinManager.get().getColor(getContext(), R.color.dot_color));
            verticalScaleCircleNavigator.setSelectedCircleColor(SkinManager.get().getColor(getContext(), R.color.dot_color_selected));

            verticalScaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
                @Override
                public void onClick(int index) {
                    viewPager2.setCurrentItem(index);
                }
            });
            magicIndicator.setNavigator(verticalScaleCircleNavigator);
            ViewPagerHelper.bindViewPager2(magicIndicator, viewPager2);
        }
    }

    /**
     * Adds a category entry for each of six device kinds that KnxUtils reports data for, in the
     * fixed order lamp, curtain, AC, music, fresh air, floor heating. The second constructor
     * argument runs "0" to "5" in that order.
     */
    private void initAllDeviceData() {
        // A kind with no data gets no entry, so the type page lists only kinds that exist.
        if (KnxUtils.dataIsExitExceptControl(KnxUtils.KNX_LAMP)) {
            KnxDeviceBean deviceBean = new KnxDeviceBean(getResources().getString(R.string.knx_lamp), "0", false);
            deviceBean.setDeviceType(KnxUtils.KNX_LAMP);
            typeList.add(deviceBean);
        }
        if (KnxUtils.dataIsExitExceptControl(KnxUtils.KNX_CURTAIN)) {
            KnxDeviceBean deviceBean = new KnxDeviceBean(getResources().getString(R.string.knx_curtain), "1", false);
            deviceBean.setDeviceType(KnxUtils.KNX_CURTAIN);
            typeList.add(deviceBean);
        }
        if (KnxUtils.dataIsExitExceptControl(KnxUtils.KNX_AC)) {
            KnxDeviceBean deviceBean = new KnxDeviceBean(getResources().getString(R.string.knx_ac), "2", false);
            deviceBean.setDeviceType(KnxUtils.KNX_AC);
            typeList.add(deviceBean);
        }
        if (KnxUtils.dataIsExitExceptControl(KnxUtils.KNX_MUSIC)) {
            KnxDeviceBean deviceBean = new KnxDeviceBean(getResources().getString(R.string.knx_music), "3", false);
            deviceBean.setDeviceType(KnxUtils.KNX_MUSIC);
            typeList.add(deviceBean);
        }
        if (KnxUtils.dataIsExitExceptControl(KnxUtils.KNX_NEWWIND)) {
            KnxDeviceBean deviceBean = new KnxDeviceBean(getResources().getString(R.string.knx_new_wind), "4", false);
            deviceBean.setDeviceType(KnxUtils.KNX_NEWWIND);
            typeList.add(deviceBean);
        }
        if (KnxUtils.dataIsExitExceptControl(KnxUtils.KNX_FLOORHEAT)) {
            KnxDeviceBean deviceBean = new KnxDeviceBean(getResources().getString(R.string.knx_heat_flooor), "5", false);
            deviceBean.setDeviceType(KnxUtils.KNX_FLOORHEAT);
            typeList.add(deviceBean);
        }
        // The "all devices" entry, tagged "-1", is put at index 0 only when at least one kind was
        // found. For example, with lamp and AC present the list becomes all, lamp, AC, and with
        // nothing present it stays empty.
        if (typeList.size() > 0) {
            KnxDeviceBean deviceBean = new KnxDeviceBean(getResources().getString(R.string.knx_all_devices), "-1", false);
            deviceBean.setDeviceType(KnxUtils.KNX_ALL_DEVICES);
            typeList.add(0, deviceBean);
        }
    }

    /**
     * init device details datas
     */
    private void initDetailsFragment() {
        // Cleared first so that a category click replaces the old pages instead of appending to
        // them.
        deviceDetailsFragList.clear();
        for (int i = 0; i < typeDetailsPageCount; i++) {
            // Every page gets the same tile list and its own index i, together with the selection,
            // curUid and the tile click callback.
            deviceDetailsFragList.add(new DeviceTypeDetailsFragment(deviceDrawBeanList, i, selectedIdList, curUid, clickDeviceDetailsCallBack));
        }
    }

    /**
     * Receives the result of an editor dialog. The result is merged into the per-type list by uid:
     * an existing entry gets its fields overwritten, and a new uid is appended.
     */
    private EquipDeviceCallBack equipDeviceCallBack = new EquipDeviceCallBack() {
        @Override
        public void onDeviceConfirm(String deviceType, KNXBaseBean dataBean) {
            // The type codes match those in onClickDeviceDetails, and each case casts dataBean to
            // the class for that code, so a bean of another class would throw ClassCastException.
            switch (deviceType) {
                case "1":
                    LightBean lightBean = (LightBean) dataBean;
                    // Guards the no-argument constructor path, where the lists were never created.
                    if (lightBeanList == null) {
                        lightBeanList = new ArrayList<>();
                    }
                    // Stops at the first stored bean whose uid equals the incoming one. getUid()
                    // is called on the stored bean, so stored beans need a non-null uid.
                    for (LightBean lightBean1 : lightBeanList) {
                        if(lightBean1.getUid().equals(lightBean.getUid())){
                            // For a matched switch light only A01 is copied into the stored bean;
                            // the incoming object itself is not kept.
                            lightBean1.setA01(lightBean.getA01());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_SWITCH saveLightBean:"+lightBean);
                    // An unmatched uid adds the editor's bean object itself to the list.
                    if(needInsert){
                        lightBeanList.add(lightBean);
                    }
                    // Reset so that the next confirm, of any type, starts by assuming an insert.
                    needInsert=true;
                    break;
                case "2":
                    // Dimmers merge fields A01 and A02 into a matched entry.
                    DimmerBean dimmerBean = (DimmerBean) dataBean;
                    if (dimmerBeanList == null) {
                        dimmerBeanList = new ArrayList<>();
                    }
                    for (DimmerBean dimmerBean1 : dimmerBeanList) {
                        if(dimmerBean1.getUid().equals(dimmerBean.getUid())){
                            dimmerBean1.setA01(dimmerBean.getA01());
                            dimmerBean1.setA02(dimmerBean.getA02());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_DIMMING saveDimmerBean:"+dimmerBean);
                    if(needInsert){
                        dimmerBeanList.add(dimmerBean);
                    }
                    needInsert=true;
                    break;
                case "9":
                    // Air conditioners merge fields A01 to A07 into a matched entry.
                    ACBean acBean = (ACBean) dataBean;
                    if (acBeanList == null) {
                        acBeanList = new ArrayList<>();
                    }
                    for (ACBean acBean1 : acBeanList) {
                        if(acBean1.getUid().equals(acBean.getUid())){
                            acBean1.setA01(acBean.getA01());
                            acBean1.setA02(acBean.getA02());
                            acBean1.setA03(acBean.getA03());
                            acBean1.setA04(acBean.getA04());
                            acBean1.setA05(acBean.getA05());
                            acBean1.setA06(acBean.getA06());
                            acBean1.setA07(acBean.getA07());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_AC saveAcBean:"+acBean);
                    if(needInsert){
                        acBeanList.add(acBean);
                    }
                    needInsert=true;
                    break;
                case "10":
                    // Music beans merge fields A01 to A05.
                    MusicBean musicBean = (MusicBean) dataBean;
                    if (musicBeanList == null) {
                        musicBeanList = new ArrayList<>();
                    }
                    for (MusicBean musicBean1 : musicBeanList) {
                        if(musicBean1.getUid().equals(musicBean.getUid())){
                            musicBean1.setA01(musicBean.getA01());
                            musicBean1.setA02(musicBean.getA02());
                            musicBean1.setA03(musicBean.getA03());
                            musicBean1.setA04(musicBean.getA04());
                            musicBean1.setA05(musicBean.getA05());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_MUSIC saveMusicBean:"+musicBean);
                    if(needInsert){
                        musicBeanList.add(musicBean);
                    }
                    needInsert=true;
                    break;
                case "14":
                    // Fresh-air beans merge fields A01 to A07.
                    FreshAirBean freshAirBean = (FreshAirBean) dataBean;
                    if (freshAirBeanList == null) {
                        freshAirBeanList = new ArrayList<>();
                    }
                    for (FreshAirBean freshAirBean1 : freshAirBeanList) {
                        if(freshAirBean1.getUid().equals(freshAirBean.getUid())){
                            freshAirBean1.setA01(freshAirBean.getA01());
                            freshAirBean1.setA02(freshAirBean.getA02());
                            freshAirBean1.setA03(freshAirBean.getA03());
                            freshAirBean1.setA04(freshAirBean.getA04());
                            freshAirBean1.setA05(freshAirBean.getA05());
                            freshAirBean1.setA06(freshAirBean.getA06());
                            freshAirBean1.setA07(freshAirBean.getA07());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_VENTILATION saveFreshAirBean:"+freshAirBean);
                    if(needInsert){
                        freshAirBeanList.add(freshAirBean);
                    }
                    needInsert=true;
                    break;
                case "13":
                    // Floor-heating beans merge fields A01 to A05.
                    FloorHeatingBean floorHeatingBean = (FloorHeatingBean) dataBean;
                    if (floorHeatingBeanList == null) {
                        floorHeatingBeanList = new ArrayList<>();
                    }
                    for (FloorHeatingBean floorHeatingBean1 : floorHeatingBeanList) {
                        if(floorHeatingBean1.getUid().equals(floorHeatingBean.getUid())){
                            floorHeatingBean1.setA01(floorHeatingBean.getA01());
                            floorHeatingBean1.setA02(floorHeatingBean.getA02());
                            floorHeatingBean1.setA03(floorHeatingBean.getA03());
                            floorHeatingBean1.setA04(floorHeatingBean.getA04());
                            floorHeatingBean1.setA05(floorHeatingBean.getA05());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_HEATING saveFloorHeatingBean:"+floorHeatingBean);
                    if(needInsert){
                        floorHeatingBeanList.add(floorHeatingBean);
                    }
                    needInsert=true;
                    break;
                case "4":
                    // Curtain beans merge only A01.
                    CurtainsBean curtainsBean = (CurtainsBean) dataBean;
                    if (curtainsBeanList == null) {
                        curtainsBeanList = new ArrayList<>();
                    }
                    for (CurtainsBean curtainsBean1 : curtainsBeanList) {
                        if(curtainsBean1.getUid().equals(curtainsBean.getUid())){
                            curtainsBean1.setA01(curtainsBean.getA01());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_CURTAIN_OPEN saveCurtainsBean:"+curtainsBean);
                    if(needInsert){
                        curtainsBeanList.add(curtainsBean);
                    }
                    needInsert=true;
                    break;
                case "5":
                    // Leaf-shade beans merge only A01.
                    LeafShadeBean leafShadeBean = (LeafShadeBean) dataBean;
                    if (leafShadeBeanList == null) {
                        leafShadeBeanList = new ArrayList<>();
                    }
                    for (LeafShadeBean leafShadeBean1 : leafShadeBeanList) {
                        if(leafShadeBean1.getUid().equals(leafShadeBean.getUid())){
                            leafShadeBean1.setA01(leafShadeBean.getA01());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_CURTAIN_LEAF_SHADE saveLeafShadeBean:"+leafShadeBean);
                    if(needInsert){
                        leafShadeBeanList.add(leafShadeBean);
                    }
                    needInsert=true;
                    break;
                case "6":
                    // Shutter beans merge A01 and A02.
                    ShutterBean shutterBean = (ShutterBean) dataBean;
                    if (shutterBeanList == null) {
                        shutterBeanList = new ArrayList<>();
                    }
                    for (ShutterBean shutterBean1 : shutterBeanList) {
                        if(shutterBean1.getUid().equals(shutterBean.getUid())){
                            shutterBean1.setA01(shutterBean.getA01());
                            shutterBean1.setA02(shutterBean.getA02());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_CURTAIN_SHUTTER saveShutterBean:"+shutterBean);
                    if(needInsert){
                        shutterBeanList.add(shutterBean);
                    }
                    needInsert=true;
                    break;
                case "11":
                    // RGB beans merge A01 to A03.
                    RGBBean rgbBean = (RGBBean) dataBean;
                    if (rgbBeanList == null) {
                        rgbBeanList = new ArrayList<>();
                    }
                    for (RGBBean rgbBean1 : rgbBeanList) {
                        if(rgbBean1.getUid().equals(rgbBean.getUid())){
                            rgbBean1.setA01(rgbBean.getA01());
                            rgbBean1.setA02(rgbBean.getA02());
                            rgbBean1.setA03(rgbBean.getA03());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_RGB saveRgbBean:"+rgbBean);
                    if(needInsert){
                        rgbBeanList.add(rgbBean);
                    }
                    needInsert=true;
                    break;
                case "8":
                    // HVAC beans merge fields A01 to A07.
                    HVACBean hvacBean = (HVACBean) dataBean;
                    if (hvacBeanList == null) {
                        hvacBeanList = new ArrayList<>();
                    }
                    for (HVACBean hvacBean1 : hvacBeanList) {
                        if(hvacBean1.getUid().equals(hvacBean.getUid())){
                            hvacBean1.setA01(hvacBean.getA01());
                            hvacBean1.setA02(hvacBean.getA02());
                            hvacBean1.setA03(hvacBean.getA03());
                            hvacBean1.setA04(hvacBean.getA04());
                            hvacBean1.setA05(hvacBean.getA05());
                            hvacBean1.setA06(hvacBean.getA06());
                            hvacBean1.setA07(hvacBean.getA07());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_HVAC saveHvacBean:"+hvacBean);
                    if(needInsert){
                        hvacBeanList.add(hvacBean);
                    }
                    needInsert=true;
                    break;
                case "19":
                    // The second leaf-shade kind merges only A01 into its own list.
                    LeafShadeBean2 leafShadeBean2 = (LeafShadeBean2) dataBean;
                    if (leafShadeBean2List == null) {
                        leafShadeBean2List = new ArrayList<>();
                    }
                    for (LeafShadeBean2 leafShadeBean2a : leafShadeBean2List) {
                        if(leafShadeBean2a.getUid().equals(leafShadeBean2.getUid())){
                            leafShadeBean2a.setA01(leafShadeBean2.getA01());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_CURTAIN_LEAF_SHADE_2 saveLeafShadeBean2:"+leafShadeBean2);
                    if(needInsert){
                        leafShadeBean2List.add(leafShadeBean2);
                    }
                    needInsert=true;
                    break;
                case "18":
                    // The second curtain kind merges only A01 into its own list.
                    CurtainsBean2 curtainsBean2 = (CurtainsBean2) dataBean;
                    if (curtainsBean2List == null) {
                        curtainsBean2List = new ArrayList<>();
                    }
                    for (CurtainsBean2 curtainsBean2a : curtainsBean2List) {
                        if(curtainsBean2a.getUid().equals(curtainsBean2.getUid())){
                            curtainsBean2a.setA01(curtainsBean2.getA01());
                            needInsert=false;
                            break;
                        }
                    }
                    LogUtil.d("SAVE_DEVICE","FUN_CURTAIN_OPEN_2 saveCurtainsBean2:"+curtainsBean2);
                    if(needInsert){
                        curtainsBean2List.add(curtainsBean2);
                    }
                    needInsert=true;
                    break;
            }
        }

        // Cancelling leaves all stored beans as they were.
        @Override
        public void onDeviceCancel(String deviceType, KNXBaseBean dataBean) {

        }
    };

    /**
     * Finds the first tile whose uid equals curUid and converts its position to a page index. For
     * example, index 20 gives 20 / 9 = 2, the third page. If no tile matches, the index stays 0
     * and page 0 is returned.
     */
    private int getUidInPage() {
        int deviceIndex=0;
        for (int i = 0; i < deviceDrawBeanList.size(); i++) {
            // Called only when curUid is non-empty, so calling equals on it cannot hit null.
            if (curUid.equals(deviceDrawBeanList.get(i).getUid())) {
                deviceIndex=i;
                break;
            }
        }
        // Integer division maps positions 0 to 8 to page 0, 9 to 17 to page 1, and so on. The
        // result is also written to typeDetailsPageCount before being returned.
        typeDetailsPageCount = deviceIndex / DETAILS_DEV_MAX_COUNT;
        return typeDetailsPageCount;
    }

    /**
     * Contract between this dialog and the device editors it opens. The editors receive this
     * dialog's implementation and report the edited bean together with its type code.
     */
    public interface EquipDeviceCallBack {
        void onDeviceConfirm(String deviceType, KNXBaseBean dataBean);

        void onDeviceCancel(String deviceType, KNXBaseBean dataBean);
    }

    /**
     * Passed to DeviceTypeFragment to report the chosen category's type code.
     */
    interface ClickDeviceTypeCallBack {
        void onClickDeviceType(String deviceType);
    }

    /**
     * Passed to each DeviceTypeDetailsFragment to report the clicked tile, which may be null.
     */
    interface ClickDeviceDetailsCallBack {
        void onClickDeviceDetails(DeviceBean.DeviceDrawBean deviceDrawBean);
    }
}
