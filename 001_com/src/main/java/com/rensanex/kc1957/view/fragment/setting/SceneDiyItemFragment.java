/*
 * Lists the user's DIY scenes from the greenDAO database, shows an empty-state image and text when
 * there are none, and reports a tapped scene to the host through CallBack. Three lists are kept in
 * step by index: scene ids as text, scene names given to SceneItemAdapter, and the scene beans
 * themselves. A long press asks for confirmation, then removes the scene from all three lists,
 * records the deletion through UpdateDataUtils and deletes it from the database.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.SceneItemAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.database.CommonDaoUtils;
import com.rensanex.kc1957.database.DaoManager;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.databinding.FragmentSceneDiyBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.diyscene.UpdateDataUtils;
import com.zalrelia.greendao.gen.DIYSceneBeanDao;

import java.util.ArrayList;
import java.util.List;

public class SceneDiyItemFragment extends BaseNoModelFragment<FragmentSceneDiyBinding> {
    /**
     * Scene names passed to SceneItemAdapter; entry i matches data and diySceneBeans at the same
     * index.
     */
    private List<String> dataName;
    /**
     * Scene ids as strings, searched when a scene is deleted.
     */
    private List<String> data;
    private SceneItemAdapter adapter;
    private CallBack callBack;
    private List<DIYSceneBean> diySceneBeans;

    @Override
    protected int onCreate() {
        return R.layout.fragment_scene_diy;
    }

    @Override
    protected void initView() {
        data = new ArrayList<>();
        dataName = new ArrayList<>();
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        DIYSceneBeanDao diySceneBeanDao = DaoManager.getInstance().getDaoSession().getDIYSceneBeanDao();
        // detachAll clears greenDAO's identity scope for this entity, so the query below builds
        // objects from the database rather than returning cached ones.
        diySceneBeanDao.detachAll();
        diySceneBeanDao.loadAll();
        CommonDaoUtils<DIYSceneBean> diySceneBeanCommonDaoUtils = new CommonDaoUtils<>(DIYSceneBean.class, diySceneBeanDao);
        diySceneBeans = diySceneBeanCommonDaoUtils.queryAll();
        // A null or empty result shows the empty state and hides the list.
        if (diySceneBeans != null && diySceneBeans.size() > 0) {
            dataBinding.ivNoScene.setVisibility(View.GONE);
            dataBinding.tvNoScene.setVisibility(View.GONE);
            dataBinding.rvScene.setVisibility(View.VISIBLE);
            for (DIYSceneBean diySceneBean : diySceneBeans) {
                data.add(diySceneBean.getId() + "");
                dataName.add(diySceneBean.getSceneName());
            }
        } else {
            dataBinding.ivNoScene.setVisibility(View.VISIBLE);
            dataBinding.tvNoScene.setVisibility(View.VISIBLE);
            dataBinding.rvScene.setVisibility(View.GONE);
        }
        dataBinding.rvScene.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SceneItemAdapter(dataName);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onViewClick();
                // Passes 32 as pos with the tapped scene's name and bean; callBack must have been
                // set through getData beforehand.
                callBack.getPosition(32, dataName.get(position), diySceneBeans.get(position));
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                NormalDialogFragment.newInstance(false, true, true, "", getString(R.string.cancel), getString(R.string.confirm2), getString(R.string.visual_no_disturbing)).setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                    @Override
                    public void clickOk() {
                        // Looks up the long-pressed scene's id in data; on the first match it
                        // removes that entry from data and dataName, records and performs the
                        // deletion, drops the bean at position and stops.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).equals(diySceneBeans.get(position).getId() + "")) {
                                data.remove(i);
                                dataName.remove(i);
                                // The deletion is recorded through UpdateDataUtils before the
                                // database row itself is deleted.
                                UpdateDataUtils.addDeleteScene(diySceneBeans.get(position));
                                UpdateDataUtils.updateSceneDataAfterDownloadDataBases();
                                DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().delete(diySceneBeans.get(position));
                                diySceneBeans.remove(position);
                                SceneDiyItemFragment.this.adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        // After the last scene is removed, the empty state replaces the list.
                        if (data.size() == 0) {
                            dataBinding.ivNoScene.setVisibility(View.VISIBLE);
                            dataBinding.tvNoScene.setVisibility(View.VISIBLE);
                            dataBinding.rvScene.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void clickCancel() {

                    }
                }).showDialog(getChildFragmentManager());
                // Returning true consumes the long press so the normal item click does not also
                // fire.
                return true;
            }
        });
        dataBinding.rvScene.setAdapter(adapter);
    }

    /**
     * Implemented by the host and stored through getData.
     */
    public interface CallBack {
        void getPosition(int pos, String devName, DIYSceneBean diySceneBean);
    }

    public void getData(CallBack callBack) {
        this.callBack = callBack;
    }
}
