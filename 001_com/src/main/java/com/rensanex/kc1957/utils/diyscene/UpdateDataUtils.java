/*
 * Reconciles stored DIY scenes and custom timers with the device lists KnxManager currently holds.
 * Scene pruning reads every DIYSceneBean through the DAO, drops scenes whose icon is unknown,
 * strips device entries whose uid has no match in the matching KnxManager list, then deletes or
 * updates each scene. Deleted scenes collect in the static deleteSceneList, which the private
 * timer cleanup consumes by removing timer scene entries with the same scene name and then
 * clearing the list. Timer pruning runs as a separate public entry point: it checks a timer's
 * scene entries by id against KnxManager's scene list, or, for timers without scenes, checks their
 * device lists the way scenes are checked.
 */
package com.rensanex.kc1957.utils.diyscene;

import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.bean.TimerSceneBean;
import com.rensanex.kc1957.database.CommonDaoUtils;
import com.rensanex.kc1957.database.DaoManager;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.ACBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.FloorHeatingBean;
import com.rensanex.knxdatasdk.bean.FreshAirBean;
import com.rensanex.knxdatasdk.bean.HVACBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.LightBean;
import com.rensanex.knxdatasdk.bean.MusicBean;
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.rensanex.knxdatasdk.bean.SceneBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;
import com.zalrelia.greendao.gen.DIYSceneBeanDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so there is no per-instance state. deleteSceneList is the only shared
 * state, and it persists between calls until updateTimerDataAfterDeleteDiyScene clears it.
 */
public class UpdateDataUtils {

    // scenes deleted from the database whose timers still have to be cleaned up
    private static List<DIYSceneBean> deleteSceneList = new ArrayList<>();

    /**
     * scene data update after download database
     * check scene bean's items in knxManager exist, if not delete the knx object
     */
    public static void updateSceneDataAfterDownloadDataBases() {
        // The DAO comes from the DaoManager singleton's session, so the same session's cache is
        // affected by the detach below.
        DIYSceneBeanDao diySceneBeanDao = DaoManager.getInstance().getDaoSession().getDIYSceneBeanDao();
        // Detaching the cached entities before loading makes the query below read rows from the
        // current database rather than objects held from before. The loadAll result is not kept;
        // only queryAll's list is used.
        diySceneBeanDao.detachAll();
        diySceneBeanDao.loadAll();
        // The generic wrapper around the DAO supplies the queryAll, delete and update calls used
        // for each scene in the loop.
        CommonDaoUtils<DIYSceneBean> diySceneBeanCommonDaoUtils = new CommonDaoUtils<>(DIYSceneBean.class, diySceneBeanDao);
        // get all scene Beans
        List<DIYSceneBean> sceneBeans = diySceneBeanCommonDaoUtils.queryAll();

        // get all current knx manager bean
        List<DimmerBean> dimmerBeans = KnxManager.getDimmerBeans();
        // Each KnxManager list is fetched once, before the loop, and reused as the lookup source
        // for every scene. A device counts as present only if its uid is found in these lists.
        List<LightBean> lightBeans = KnxManager.getLightBeans();
        List<ACBean> acBeans = KnxManager.getAcBeans();
        List<MusicBean> musicBeans = KnxManager.getMusicBeans();
        List<FreshAirBean> freshAirBeans = KnxManager.getFreshAirBeans();
        List<FloorHeatingBean> floorHeatingBeans = KnxManager.getFloorHeatingBeans();
        List<LeafShadeBean> leafShadeBeans = KnxManager.getLeafShadeBeans();
        List<LeafShadeBean2> leafShadeBeans2 = KnxManager.getLeafShadeBeans2();
        List<HVACBean> hvacBeans = KnxManager.getHvacBeans();
        List<CurtainsBean> curtainsBeans = KnxManager.getCurtainsBeans();
        List<CurtainsBean2> curtainsBeans2 = KnxManager.getCurtainsBeans2();
        List<ShutterBean> shutterBeans = KnxManager.getShutterBeans();
        List<RGBBean> rgbBeans = KnxManager.getRgbBeans();

        // Each scene goes through three stages in order: the icon check, per-type device pruning,
        // and a final delete-or-update decision. A scene is never both deleted and updated in one
        // pass.
        for (DIYSceneBean sceneBean : sceneBeans) {

            // check bean project icon is in diyscene res
            if (!DiyDataUtils.checkDiySceneIconExist(sceneBean.getSceneIcon())) {
                // A scene with an unknown icon is deleted outright and queued for timer cleanup.
                // The continue skips pruning and the update below, because the row has already
                // been removed.
                diySceneBeanCommonDaoUtils.delete(sceneBean);
                deleteSceneList.add(sceneBean);
                continue;
            }

            // Every device list follows the same pattern. A null list is skipped, and a null
            // lookup result means the uid is absent from the current KNX list. Iterator.remove
            // drops the entry during iteration without a ConcurrentModificationException. Example:
            // a scene holding dimmers with uids 5 and 9, while KnxManager has only uid 5, keeps 5
            // and loses 9.
            if (null != sceneBean.getDimmerList()) {
                Iterator<DimmerBean> dimmerBeanIterator = sceneBean.getDimmerList().iterator();
                while (dimmerBeanIterator.hasNext()) {
                    if (null == KnxUtils.getSpecificDimmerBean(dimmerBeans, dimmerBeanIterator.next().getUid())) {
                        dimmerBeanIterator.remove();
                    }
                }
            }

            if (null != sceneBean.getLightList()) {
                Iterator<LightBean> lightBeanIterator = sceneBean.getLightList().iterator();
                while (lightBeanIterator.hasNext()) {
                    if (null == KnxUtils.getSpecificLightBean(lightBeans, lightBeanIterator.next().getUid())) {
                        lightBeanIterator.remove();
                    }
                }
            }

            if (null != sceneBean.getAcList()) {
                Iterator<ACBean> acBeanIterator = sceneBean.getAcList().iterator();
                while (acBeanIterator.hasNext()) {
                    if (null == KnxUtils.getSpecificACBean(acBeans, acBeanIterator.next().getUid())) {
                        acBeanIterator.remove();
                    }
                }
            }

            if (null != sceneBean.getMusicList()) {
                Iterator<MusicBean> musicBeanIterator = sceneBean.getMusicList().iterator();
                while (musicBeanIterator.hasNext()) {
                    if (null == KnxUtils.getSpecificMusicBean(musicBeans, musicBeanIterator.next().getUid())) {
                        musicBeanIterator.remove();
                    }
                }
            }

            // The new-wind list holds FreshAirBean entries, so it is checked against the fresh-air
            // list from KnxManager.
            if (null != sceneBean.getNewWindList()) {
                Iterator<FreshAirBean> freshAirBeanIterator = sceneBean.getNewWindList().iterator();
                while (freshAirBeanIterator.hasNext()) {
                    if (null == KnxUtils.getSpecificFABean(freshAirBeans, freshAirBeanIterator.next().getUid())) {
                        freshAirBeanIterator.remove();
                    }
                }
            }

            if (null != sceneBean.getFloorHeatList()) {
                Iterator<FloorHeatingBean> floorHeatingBeanIterator = sceneBean.getFloorHeatList().iterator();
                while (floorHeatingBeanIterator.hasNext()) {
                    if (null == KnxUtils.getSpecificFHBean(floorHeatingBeans, floorHeatingBeanIterator.next().getUid())) {
                        floorHeatingBeanIterator.remove();
                    }
                }
            }

            if (null != sceneBean.getLeafShadeList()) {
                Iterator<LeafShadeBean> leafShadeBeanIterator = sceneBean.getLeafShadeList().iterator();
                while (leafShadeBeanIterator.hasNext()) {
                    if (null == KnxUtils.getSpecificLeafShadeBean(leafShadeBeans, leafShadeBeanIterator.next().getUid())) {
                        leafShadeBeanIterator.remove();
                    }
                }
            }

            if (null != sceneBean.getLeafShade2List()) {
                Iterator<LeafShadeBean2> leafShadeBean2Iterator = sceneBean.getLeafShade2List().iterator();
                while (leafShadeBean2Iterator.hasNext()) {
                    if (null == KnxUtils.getSpecificLeafShadeBean2(leafShadeBeans2, leafShadeBean2Iterator.next().getUid())) {
                        leafShadeBean2Iterator.remove();
                    }
                }
            }

            // HVAC entries are matched through getSpecificHACBean against the HVACBean list.
            if (null != sceneBean.getHvacBeanList()) {
                Iterator<HVACBean> hvacBeanIterator = sceneBean.getHvacBeanList().iterator();
                while (hvacBeanIterator.hasNext()) {
                    if (null == KnxUtils.getSpecificHACBean(hvacBeans, hvacBeanIterator.next().getUid())) {
                        hvacBeanIterator.remove();
                    }
                }
            }

            if (null != sceneBean.getCurtainsList()) {
                Iterator<CurtainsBean> curtainsBeanIterator = sceneBean.getCurtainsList().iterator();
                while (curtainsBeanIterator.hasNext()) {
                    if (null == KnxUtils.getSpecificCurtainsBean(curtainsBeans, curtainsBeanIterator.next().getUid())) {
                        curtainsBeanIterator.remove();
                    }
                }
            }

            // The second curtain type has its own list and lookup, so the two curtain lists are
            // pruned independently.
            if (null != sceneBean.getCurtainsBean2List()) {
                Iterator<CurtainsBean2> curtainsBeanIterator2 = sceneBean.getCurtainsBean2List().iterator();
                while (curtainsBeanIterator2.hasNext()) {
                    if (null == KnxUtils.getSpecificCurtainsBean2(curtainsBeans2, curtainsBeanIterator2.next().getUid())) {
                        curtainsBeanIterator2.remove();
                    }
                }

            }

            if (null != sceneBean.getShutterList()) {
                Iterator<ShutterBean> shutterBeanIterator = sceneBean.getShutterList().iterator();
                while (shutterBeanIterator.hasNext()) {
                    if (null == KnxUtils.getSpecificShutterBean(shutterBeans, shutterBeanIterator.next().getUid())) {
                        shutterBeanIterator.remove();
                    }
                }
            }


            if (null != sceneBean.getRgbBeanList()) {
                Iterator<RGBBean> rgbBeanIterator = sceneBean.getRgbBeanList().iterator();
                while (rgbBeanIterator.hasNext()) {

                    // RGB entries use the getSpecificRBGBean lookup against KnxManager's RGB list.
                    if (null == KnxUtils.getSpecificRBGBean(rgbBeans, rgbBeanIterator.next().getUid())) {
                        rgbBeanIterator.remove();
                    }
                }
            }

            // Emptiness is judged only after all thirteen lists are pruned. A scene that loses its
            // last device is therefore deleted and queued instead of being saved with nothing to
            // control.
            if (DiyDataUtils.isEmpty(sceneBean)) {
                diySceneBeanCommonDaoUtils.delete(sceneBean);
                deleteSceneList.add(sceneBean);
            } else {
                // Writing the scene back persists the pruned lists; without this, the removals
                // would exist only in memory.
                diySceneBeanCommonDaoUtils.update(sceneBean);
            }

        }

        // Timer cleanup runs only when the list is non-empty. That covers scenes deleted in this
        // pass and any queued earlier through addDeleteScene.
        if (deleteSceneList.size() > 0) {
            updateTimerDataAfterDeleteDiyScene();
        }

    }

    /**
     * timer data update after download database
     * check timer bean's items in knxManager exist, if not delete the knx object
     */
    public static void updateTimerDataAfterDownload() {
        // Only the timers returned by getCustomTimerList(0) are reconciled. The KnxManager lists
        // are fetched once and reused for every timer.
        List<TimerManageBean> customTimerList = TimerManager.getInstance().getCustomTimerList(0);
        List<SceneBean> sceneBeans = KnxManager.getSceneBeans();
        List<DimmerBean> dimmerBeans = KnxManager.getDimmerBeans();
        List<LightBean> lightBeans = KnxManager.getLightBeans();
        List<ACBean> acBeans = KnxManager.getAcBeans();
        List<MusicBean> musicBeans = KnxManager.getMusicBeans();
        List<FreshAirBean> freshAirBeans = KnxManager.getFreshAirBeans();
        List<FloorHeatingBean> floorHeatingBeans = KnxManager.getFloorHeatingBeans();
        List<LeafShadeBean> leafShadeBeans = KnxManager.getLeafShadeBeans();
        List<LeafShadeBean2> leafShadeBeans2 = KnxManager.getLeafShadeBeans2();
        List<HVACBean> hvacBeans = KnxManager.getHvacBeans();
        List<CurtainsBean> curtainsBeans = KnxManager.getCurtainsBeans();
        List<CurtainsBean2> curtainsBeans2 = KnxManager.getCurtainsBeans2();
        List<ShutterBean> shutterBeans = KnxManager.getShutterBeans();
        List<RGBBean> rgbBeans = KnxManager.getRgbBeans();
        // Each timer takes exactly one of two branches: scene-based when it has scene entries,
        // device-based otherwise.
        for (TimerManageBean manageBean : customTimerList) {
            List<TimerSceneBean> timerSceneBeanList = manageBean.getTimerSceneBeanList();

            // A timer with at least one scene entry has only those entries checked, by id. Its
            // device lists are left untouched in this branch.
            if (null != timerSceneBeanList && timerSceneBeanList.size() > 0) {
                Iterator<TimerSceneBean> iterator = timerSceneBeanList.iterator();
                while (iterator.hasNext()) {
                    // Scene entries are matched by getId against KnxManager's scene beans; a null
                    // result means the scene no longer exists.
                    SceneBean manageBean1 = KnxUtils.getSpecificSceneBean(sceneBeans, iterator.next().getId());
                    if (null == manageBean1) {
                        iterator.remove();
                    }
                }
                // Example: a timer with scene ids 3 and 4, when only scene 3 exists, keeps 3 and
                // is updated. If neither exists, the list ends empty and the timer is deleted.
                if (timerSceneBeanList.size() == 0) {
                    TimerManager.getInstance().delete(manageBean);
                } else {
                    TimerManager.getInstance().update(manageBean);
                }
            } else {
                // Timers without scene entries are pruned device type by device type, with the
                // same null checks and uid lookups used for DIY scenes.
                if (null != manageBean.getDimmerList()) {
                    Iterator<DimmerBean> iterator = manageBean.getDimmerList().iterator();
                    while (iterator.hasNext()) {
                        if (null == KnxUtils.getSpecificDimmerBean(dimmerBeans, iterator.next().getUid())) {
                            iterator.remove();
                        }
                    }
                }

                if (null != manageBean.getLightList()) {
                    Iterator<LightBean> iterator = manageBean.getLightList().iterator();
                    while (iterator.hasNext()) {
                        if (null == KnxUtils.getSpecificLightBean(lightBeans, iterator.next().getUid())) {
                            iterator.remove();
                        }
                    }
                }

                if (null != manageBean.getAcList()) {
                    Iterator<ACBean> acBeanIterator = manageBean.getAcList().iterator();
                    while (acBeanIterator.hasNext()) {
                        if (null == KnxUtils.getSpecificACBean(acBeans, acBeanIterator.next().getUid())) {
                            acBeanIterator.remove();
                        }
                    }
                }

                if (null != manageBean.getMusicList()) {
                    Iterator<MusicBean> musicBeanIterator = manageBean.getMusicList().iterator();
                    while (musicBeanIterator.hasNext()) {
                        if (null == KnxUtils.getSpecificMusicBean(musicBeans, musicBeanIterator.next().getUid())) {
                            musicBeanIterator.remove();
                        }
                    }
                }

                if (null != manageBean.getNewWindList()) {
                    Iterator<FreshAirBean> freshAirBeanIterator = manageBean.getNewWindList().iterator();
                    while (freshAirBeanIterator.hasNext()) {
                        if (null == KnxUtils.getSpecificFABean(freshAirBeans, freshAirBeanIterator.next().getUid())) {
                            freshAirBeanIterator.remove();
                        }
                    }
                }

                if (null != manageBean.getFloorHeatList()) {
                    Iterator<FloorHeatingBean> floorHeatingBeanIterator = manageBean.getFloorHeatList().iterator();
                    while (floorHeatingBeanIterator.hasNext()) {
                        if (null == KnxUtils.getSpecificFHBean(floorHeatingBeans, floorHeatingBeanIterator.next().getUid())) {
                            floorHeatingBeanIterator.remove();
                        }
                    }
                }

                if (null != manageBean.getLeafShadeList()) {
                    Iterator<LeafShadeBean> leafShadeBeanIterator = manageBean.getLeafShadeList().iterator();
                    while (leafShadeBeanIterator.hasNext()) {
                        if (null == KnxUtils.getSpecificLeafShadeBean(leafShadeBeans, leafShadeBeanIterator.next().getUid())) {
                            leafShadeBeanIterator.remove();
                        }
                    }
                }

                if (null != manageBean.getLeafShade2List()) {
                    Iterator<LeafShadeBean2> leafShadeBean2Iterator = manageBean.getLeafShade2List().iterator();
                    while (leafShadeBean2Iterator.hasNext()) {
                        if (null == KnxUtils.getSpecificLeafShadeBean2(leafShadeBeans2, leafShadeBean2Iterator.next().getUid())) {
                            leafShadeBean2Iterator.remove();
                        }
                    }
                }

                if (null != manageBean.getHvacBeanList()) {
                    Iterator<HVACBean> hvacBeanIterator = manageBean.getHvacBeanList().iterator();
                    while (hvacBeanIterator.hasNext()) {
                        if (null == KnxUtils.getSpecificHACBean(hvacBeans, hvacBeanIterator.next().getUid())) {
                            hvacBeanIterator.remove();
                        }
                    }
                }

                if (null != manageBean.getCurtainsList()) {
                    Iterator<CurtainsBean> curtainsBeanIterator = manageBean.getCurtainsList().iterator();
                    while (curtainsBeanIterator.hasNext()) {
                        if (null == KnxUtils.getSpecificCurtainsBean(curtainsBeans, curtainsBeanIterator.next().getUid())) {
                            curtainsBeanIterator.remove();
                        }
                    }
                }

                if (null != manageBean.getCurtainsBean2List()) {
                    Iterator<CurtainsBean2> curtainsBeanIterator2 = manageBean.getCurtainsBean2List().iterator();
                    while (curtainsBeanIterator2.hasNext()) {
                        if (null == KnxUtils.getSpecificCurtainsBean2(curtainsBeans2, curtainsBeanIterator2.next().getUid())) {
                            curtainsBeanIterator2.remove();
                        }
                    }
                }

                if (null != manageBean.getShutterList()) {
                    Iterator<ShutterBean> shutterBeanIterator = manageBean.getShutterList().iterator();
                    while (shutterBeanIterator.hasNext()) {
                        if (null == KnxUtils.getSpecificShutterBean(shutterBeans, shutterBeanIterator.next().getUid())) {
                            shutterBeanIterator.remove();
                        }
                    }
                }

                if (null != manageBean.getRgbBeanList()) {
                    Iterator<RGBBean> rgbBeanIterator = manageBean.getRgbBeanList().iterator();
                    while (rgbBeanIterator.hasNext()) {
                        if (null == KnxUtils.getSpecificRBGBean(rgbBeans, rgbBeanIterator.next().getUid())) {
                            rgbBeanIterator.remove();
                        }
                    }
                }

                // As with scenes, the timer is deleted when DiyDataUtils.isEmpty reports nothing
                // left after pruning. Otherwise the pruned timer is saved back.
                if (DiyDataUtils.isEmpty(manageBean)) {
                    TimerManager.getInstance().delete(manageBean);
                } else {
                    TimerManager.getInstance().update(manageBean);
                }
            }
        }
    }


    /**
     * Removes timer references to the scenes queued in deleteSceneList, then deletes or updates
     * each affected timer. It is called from scene pruning only when the queue is non-empty.
     */
    private static void updateTimerDataAfterDeleteDiyScene() {
        List<TimerManageBean> customTimerList = TimerManager.getInstance().getCustomTimerList(0);
        for (TimerManageBean manageBean : customTimerList) {
            // Timers with no scene entries are skipped entirely; they are neither updated nor
            // deleted here.
            boolean isTimerSceneEmpty = manageBean.getTimerSceneBeanList() == null || manageBean.getTimerSceneBeanList().size() == 0;
            if (!isTimerSceneEmpty) {
                // Matching is by scene name, not id. The break removes at most one entry per
                // deleted scene. Example: a timer holding scenes named A, B, A, with A deleted,
                // keeps B and the second A.
                for (DIYSceneBean diyBean : deleteSceneList) {
                    Iterator<TimerSceneBean> iterator = manageBean.getTimerSceneBeanList().iterator();
                    while (iterator.hasNext()) {
                        TimerSceneBean next = iterator.next();
                        if (diyBean.getSceneName().equals(next.getSceneName())) {
                            iterator.remove();
                            break;
                        }
                    }
                }

                // A timer left with no scene entries is deleted; one with remaining entries is
                // saved with the shortened list.
                if (null == manageBean.getTimerSceneBeanList() || manageBean.getTimerSceneBeanList().size() == 0) {
                    TimerManager.getInstance().delete(manageBean);
                } else {
                    TimerManager.getInstance().update(manageBean);
                }
            }
        }
        // Clearing after the loop keeps already-processed scenes from being matched again on a
        // later run.
        deleteSceneList.clear();
    }

    /**
     * Queues a scene for timer cleanup without deleting it from the database. The queued scene is
     * processed the next time scene pruning finds the queue non-empty.
     */
    public static void addDeleteScene(DIYSceneBean bean) {
        deleteSceneList.add(bean);
    }

}
