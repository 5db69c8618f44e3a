/*
 * Helpers for custom scenes and timer tasks: emptiness checks across their thirteen device lists,
 * field-by-field copying between two beans of the same type, and conversions used by scene
 * pickers. change2DeviceDrawBeanList reads every stored scene through DaoUtilsStore and turns each
 * into a drawer entry of type "7". getSceneIconList and checkDiySceneIconExist both map icon keys
 * through KnxUtils.getImgIdByOicon. The first builds rows of four icons, and the second tests
 * whether a drawable id is already used by a KNX scene. All methods are static and keep no state.
 */
package com.rensanex.kc1957.utils.diyscene;

import android.util.Log;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.SceneIconBean;
import com.rensanex.kc1957.bean.SceneIconListBean;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.utils.knx.KnxUtils;

import java.util.ArrayList;
import java.util.List;

public class DiyDataUtils {

    /**
     * 判断自定义场景bean 是不是所有单品都空了 以免添加无效的数据
     */
    public static boolean isEmpty(DIYSceneBean mDiySceneBean) {
        // Stops at the first list that has an element and returns false; a scene whose 13 lists
        // are all null or of size zero yields true. A null bean throws on the first getter, and
        // the catch turns that into true as well.
        try {
            return (mDiySceneBean.getLightList() == null || mDiySceneBean.getLightList().size() <= 0)
                    && (mDiySceneBean.getLeafShade2List() == null || mDiySceneBean.getLeafShade2List().size() <= 0)
                    && (mDiySceneBean.getCurtainsBean2List() == null || mDiySceneBean.getCurtainsBean2List().size() <= 0)
                    && (mDiySceneBean.getShutterList() == null || mDiySceneBean.getShutterList().size() <= 0)
                    && (mDiySceneBean.getHvacBeanList() == null || mDiySceneBean.getHvacBeanList().size() <= 0)
                    && (mDiySceneBean.getMusicList() == null || mDiySceneBean.getMusicList().size() <= 0)
                    && (mDiySceneBean.getFloorHeatList() == null || mDiySceneBean.getFloorHeatList().size() <= 0)
                    && (mDiySceneBean.getAcList() == null || mDiySceneBean.getAcList().size() <= 0)
                    && (mDiySceneBean.getLeafShadeList() == null || mDiySceneBean.getLeafShadeList().size() <= 0)
                    && (mDiySceneBean.getRgbBeanList() == null || mDiySceneBean.getRgbBeanList().size() <= 0)
                    && (mDiySceneBean.getNewWindList() == null || mDiySceneBean.getNewWindList().size() <= 0)
                    && (mDiySceneBean.getCurtainsList() == null || mDiySceneBean.getCurtainsList().size() <= 0)
                    && (mDiySceneBean.getDimmerList() == null || mDiySceneBean.getDimmerList().size() <= 0);
        } catch (NullPointerException e) {
            return true;
        }
    }

    /**
     * 判断定时任务是不是空了 以免添加无效的数据
     */
    public static boolean isEmpty(TimerManageBean mTimerManageBean) {
        // Uses the same 13 lists and the same rule as the scene check: any element in any list
        // gives false, and a null bean is caught and counted as empty. getTimerSceneBeanList is
        // not part of this test, so a timer holding only scene entries still counts as empty.
        try {
            return (mTimerManageBean.getLightList() == null || mTimerManageBean.getLightList().size() <= 0)
                    && (mTimerManageBean.getLeafShade2List() == null || mTimerManageBean.getLeafShade2List().size() <= 0)
                    && (mTimerManageBean.getCurtainsBean2List() == null || mTimerManageBean.getCurtainsBean2List().size() <= 0)
                    && (mTimerManageBean.getShutterList() == null || mTimerManageBean.getShutterList().size() <= 0)
                    && (mTimerManageBean.getHvacBeanList() == null || mTimerManageBean.getHvacBeanList().size() <= 0)
                    && (mTimerManageBean.getMusicList() == null || mTimerManageBean.getMusicList().size() <= 0)
                    && (mTimerManageBean.getFloorHeatList() == null || mTimerManageBean.getFloorHeatList().size() <= 0)
                    && (mTimerManageBean.getAcList() == null || mTimerManageBean.getAcList().size() <= 0)
                    && (mTimerManageBean.getLeafShadeList() == null || mTimerManageBean.getLeafShadeList().size() <= 0)
                    && (mTimerManageBean.getRgbBeanList() == null || mTimerManageBean.getRgbBeanList().size() <= 0)
                    && (mTimerManageBean.getNewWindList() == null || mTimerManageBean.getNewWindList().size() <= 0)
                    && (mTimerManageBean.getCurtainsList() == null || mTimerManageBean.getCurtainsList().size() <= 0)
                    && (mTimerManageBean.getDimmerList() == null || mTimerManageBean.getDimmerList().size() <= 0);
        } catch (NullPointerException e) {
            return true;
        }
    }

    /**
     * 把from中的所有数据（包括id和名称）复制到to
     */
    public static void addAllDeviceData(DIYSceneBean from, DIYSceneBean to) {
        // Copies the name, icon, the three display flags, all 13 device lists and finally the id,
        // so to ends up naming the same stored record as from. Each setter receives whatever
        // object the matching getter returns, and no element-by-element copy is made here.
        to.setSceneName(from.getSceneName());
        to.setSceneIcon(from.getSceneIcon());

        to.setIsShowInMain(from.getIsShowInMain());
        to.setIsSelected(from.getIsSelected());
        to.setIsChecked(from.getIsChecked());

        to.setDimmerList(from.getDimmerList());
        to.setLightList(from.getLightList());
        to.setAcList(from.getAcList());
        to.setMusicList(from.getMusicList());
        to.setNewWindList(from.getNewWindList());
        to.setFloorHeatList(from.getFloorHeatList());
        to.setLeafShadeList(from.getLeafShadeList());
        to.setLeafShade2List(from.getLeafShade2List());
        to.setHvacBeanList(from.getHvacBeanList());
        to.setCurtainsList(from.getCurtainsList());
        to.setCurtainsBean2List(from.getCurtainsBean2List());
        to.setShutterList(from.getShutterList());
        to.setRgbBeanList(from.getRgbBeanList());
        to.setId(from.getId());
    }

    /**
     * 把from中的所有定时任务数据（包括id）复制到to
     */
    public static void addAllTimerData(TimerManageBean from, TimerManageBean to) {
        // Besides the name, time, open flag, frequency and the 13 device lists, the timer's scene
        // list and the id are also carried over, so to stands for the same stored timer.
        to.setTimerManagerName(from.getTimerManagerName());
        to.setTime(from.getTime());
        to.setIsOpen(from.getIsOpen());
        to.setFrequency(from.getFrequency());
        to.setDimmerList(from.getDimmerList());

        to.setLightList(from.getLightList());
        to.setAcList(from.getAcList());
        to.setMusicList(from.getMusicList());
        to.setNewWindList(from.getNewWindList());
        to.setFloorHeatList(from.getFloorHeatList());
        to.setLeafShadeList(from.getLeafShadeList());
        to.setLeafShade2List(from.getLeafShade2List());
        to.setHvacBeanList(from.getHvacBeanList());
        to.setCurtainsList(from.getCurtainsList());
        to.setCurtainsBean2List(from.getCurtainsBean2List());
        to.setShutterList(from.getShutterList());
        to.setRgbBeanList(from.getRgbBeanList());
        to.setTimerSceneBeanList(from.getTimerSceneBeanList());
        to.setFrequency(from.getFrequency());
        to.setId(from.getId());
    }

    /**
     * 将自定义场景数据库中的数据
     * 转成DeviceDrawBeanList
     */
    public static List<DeviceBean.DeviceDrawBean> change2DeviceDrawBeanList() {
        List<DIYSceneBean> allData = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
        // A null query result gives a fresh empty list rather than null, so callers can iterate
        // without a check.
        if (allData == null) {
            return new ArrayList<>();
        }
        List<DeviceBean.DeviceDrawBean> data = new ArrayList<>();
        for (DIYSceneBean bean : allData) {
            // Each entry takes the scene name, no image and false. The uid is the id turned into
            // text by string concatenation, so id 12 becomes "12".
            DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(bean.getSceneName(), null, false);
            deviceDrawBean.setUid(bean.getId() + "");
            deviceDrawBean.setDeviceType("7");
            data.add(deviceDrawBean);
        }
        return data;
    }

    /**
     * 获取所有的图标列表，每4个一组
     */
    public static List<SceneIconListBean> getSceneIconList(List<DeviceBean.DeviceDrawBean> diyScene) {
        List<SceneIconBean> icons = new ArrayList<>();
        //固定排在最前面的图标
        icons.add(new SceneIconBean(R.drawable.icon91, "91"));
        icons.add(new SceneIconBean(R.drawable.icon44, "44"));
        icons.add(new SceneIconBean(R.drawable.icon5, "5"));
        icons.add(new SceneIconBean(R.drawable.icon1, "1"));
        icons.add(new SceneIconBean(R.drawable.icon30, "30"));
        icons.add(new SceneIconBean(R.drawable.icon33, "33"));
        icons.add(new SceneIconBean(R.drawable.icon24, "24"));
        icons.add(new SceneIconBean(R.drawable.icon25, "25"));
        // diyScene must not be null. Each entry adds one icon whose drawable is looked up from its
        // image key, and it is appended after the fixed eight.
        for (DeviceBean.DeviceDrawBean oIcon : diyScene) {
            int imageId = KnxUtils.getImgIdByOicon(oIcon.getImageRs());
            icons.add(new SceneIconBean(imageId, oIcon.getImageRs()));
        }
        List<SceneIconListBean> iconLists = new ArrayList<>();
        // Groups icons in fours. With 3 scene entries there are 11 icons, which gives sublists
        // 0–4, 4–8 and 8–11, and the Math.min bound keeps the last group at three. subList returns
        // views backed by icons, and nothing changes icons after this loop.
        for (int i = 0; i < icons.size(); i += 4) {
            List<SceneIconBean> each = icons.subList(i, Math.min(i + 4, icons.size()));
            iconLists.add(new SceneIconListBean(each));
        }
        return iconLists;
    }

    /**
     * 查看图标是否已经在用了
     */
    public static boolean checkDiySceneIconExist(int icon) {
        List<DeviceBean.DeviceDrawBean> allDiyScene = new ArrayList<>();
        // Loads the KNX_SCENE entries into allDiyScene.
        KnxUtils.getDatas(KnxUtils.KNX_SCENE, allDiyScene);
        Log.d("DiyDataUtils", "checkDiySceneIconExist: search icon " + icon);
        boolean checked = false;
        // The loop has no early exit: it logs the drawable id of every scene before returning. It
        // returns false when no scene was loaded or when none matches.
        for (DeviceBean.DeviceDrawBean oIcon : allDiyScene) {
            int imageId = KnxUtils.getImgIdByOicon(oIcon.getImageRs());
            Log.d("DiyDataUtils", "checkDiySceneIconExist: " + imageId);
            if (icon == imageId) checked = true;
        }
        return checked;
    }
}
