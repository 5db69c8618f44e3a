/*
 * Shows the saved contacts as a list that grows one page at a time, in one of two modes fixed when
 * the fragment is created. In call mode a tapped row is turned into an address and called out. In
 * edit mode the tapped row is handed to an OnEditClickedListener. getPageData reads page pageIndex
 * from ContactInfoManager and appends it to items. Setting pageIndex to 0 first makes it clear the
 * list and reload from the start; onResume and every NAME_LIST_UPDATE event do this, and a delete
 * posts that event.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensanex.general.logutil.LogUtil;
import com.rensanex.general.toolutil.StringUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.AdressBookAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.AdressBookBean;
import com.rensanex.kc1957.bean.ContactInfoBean;
import com.rensanex.kc1957.database.ContactInfoManager;
import com.rensanex.kc1957.databinding.FragmentAdressBookListBinding;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.www.systemservera.SystemConfigHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:通讯录列表页
 */
public class AdressBookListFragment extends BaseNoModelFragment<FragmentAdressBookListBinding> {
    /**
     * Argument key under which getInstance stores the mode and initView reads it back.
     */
    private static final String ITEM_ENABLE_KEY = "ITEM_ENABLE";
    private AdressBookAdapter mBookAdapter;
    /**
     * Rows shown by the adapter; it is passed to setNewData again after each page is appended.
     */
    private List<AdressBookBean> items = new ArrayList<>();
    private OnEditClickedListener onEditClickedListener;
    /**
     * True means edit mode (rows go to the listener), false means call mode (rows are dialled).
     */
    private boolean itemEnable;
    /**
     * Next page to read; 0 also tells getPageData to clear items before reading.
     */
    private int pageIndex = 0;
    private boolean isLastOne = false;

    /**
     * The mode goes into the fragment arguments, not a field, so initView can read it after
     * Android recreates the fragment.
     */
    public static AdressBookListFragment getInstance(boolean itemEnable) {
        AdressBookListFragment fragment = new AdressBookListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ITEM_ENABLE_KEY, itemEnable);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_adress_book_list;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // With no arguments itemEnable stays false, so the list falls back to call mode.
        if (bundle != null) {
            itemEnable = bundle.getBoolean(ITEM_ENABLE_KEY, false);
        }

        RecyclerView rvAdressBook = dataBinding.rvAdressBook;
        rvAdressBook.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBookAdapter = new AdressBookAdapter();
        mBookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The database row is deleted by its stored itemId, not by list position, and
                    // the posted NAME_LIST_UPDATE makes every registered list, this one included,
                    // reload from page 0.
                    case R.id.btn_del:
                        AdressBookBean book = mBookAdapter.getItem(position);
                        ContactInfoManager.getInstance().deleteById(book.getItemId());
                        mBookAdapter.remove(position);
                        mBookAdapter.notifyItemChanged(position);
                        EventBus.getDefault().post(Constants.NAME_LIST_UPDATE);
                        break;
                    case R.id.cl_book_item:

                        // Edit mode does nothing if no listener was set.
                        if (itemEnable) {
                            if (onEditClickedListener != null) {
                                onEditClickedListener.onEditClicked(mBookAdapter.getItem(position));
                            }
                        } else {
                            AdressBookBean item = mBookAdapter.getItem(position);
                            mBookAdapter.setSelectId(position);

                            // Example: room "01-02" gives "IS:01-02-1", which resetRoomNum turns
                            // into "IS:01-2-1", because "IS:01" is not a number and stays as it
                            // is.
                            String s = "IS:" + item.getRoomNo()+"-1";
                            String numStrIndoor = resetRoomNum(s);
                            //文件管理读取室内机号
                            String roomInfo = SystemConfigHelper.getInstance().readSettingItem("indoorNumber");
                            LogUtil.e("CallPromises", "numStrIndoor:"+numStrIndoor+"===roomInfo:"+roomInfo);
                            // A target whose address after "IS:" is this unit's own indoorNumber
                            // only shows a dialog, so the unit never calls itself.
                            if (numStrIndoor.endsWith(":" + roomInfo)) {
                                showDialogAutoDismiss(R.string.call_num_equal);
                                return;
                            }
                            TalkBackPresenter.getInstance().callOut(numStrIndoor);
                        }


                        break;
                }
            }
        });
        mBookAdapter.bindToRecyclerView(rvAdressBook);
        rvAdressBook.setAdapter(mBookAdapter);
        mBookAdapter.setNewData(items);

        // Pull-to-refresh is off; only load-more is used, and it appends the next page.
        dataBinding.srfLayout.setEnableRefresh(false);
        dataBinding.srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPageData();
                // getPageData reads from the manager inside this call, so the load-more indicator
                // can be closed right away.
                refreshLayout.finishLoadMore();
            }
        });

    }

    //按"-"分段，能转成数字的段去掉前导0，其余原样保留
    private String resetRoomNum(String s){
        // Null or empty input is returned unchanged.
        String result=s;
        if(!StringUtil.isEmpty(s)){
            String[] strings = s.split("-");
            // A string made only of dashes splits into an empty array, so it is also returned
            // unchanged.
            if(strings != null && strings.length > 0){
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<strings.length;i++){
                    String para=strings[i];
                    try {
                        // A segment that does not parse, or is too large for an int, is appended
                        // as the original text.
                        sb.append(Integer.parseInt(strings[i]));
                    }catch (Exception e){
                        sb.append(para);
                    }
                    sb.append("-");
                }
                // Each segment was followed by a dash, so the last one is removed to rejoin the
                // segments.
                if(sb.toString().endsWith("-")){
                    sb.deleteCharAt(sb.length()-1);
                }
                result=sb.toString();
            }
        }
        return result;
    }

    @Override
    protected void initData() {
        getPageData();
    }

    private void getPageData() {
        LogUtil.d("CommonDaoUtils", "getPageData isLastOne:" + isLastOne);
        // The clear is notified here because an empty first page never reaches setNewData below.
        if (pageIndex == 0) {
            items.clear();
            mBookAdapter.notifyDataSetChanged();
        }
        LogUtil.d("CommonDaoUtils", "getPageData pageIndex:" + pageIndex);
        List<ContactInfoBean> all_callInfo = ContactInfoManager.getInstance().getPageList(pageIndex);
        // The index advances even when the page is empty, so each later load-more asks for a page
        // after it.
        pageIndex++;
        LogUtil.d("CommonDaoUtils", "getPageData allList:" + all_callInfo);
        if (all_callInfo != null && !all_callInfo.isEmpty()) {
            for (int i = 0; i < all_callInfo.size(); i++) {
                ContactInfoBean callInfo = all_callInfo.get(i);
                AdressBookBean adressBookBean = new AdressBookBean();
                adressBookBean.setItemId(callInfo.getId());
                // Id is the row's position within its own page and restarts at 0 on every page;
                // itemId holds the database id used for deleting.
                adressBookBean.setId(i);
                adressBookBean.setRoomNo(callInfo.getApartMentNo());
                adressBookBean.setUserName(callInfo.getUserName());
                items.add(adressBookBean);
            }
            mBookAdapter.setNewData(items);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(String message) {
        //更新 列表
        LogUtil.d("ContactInfo", "onUpdateList:" + message);
        // Other String events on the bus are ignored.
        if (message.equals(Constants.NAME_LIST_UPDATE)) {
            pageIndex = 0;
            getPageData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The check avoids registering twice when the fragment resumes again without its view
        // being destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The list is rebuilt from the first page on every resume, so changes made while it was
        // hidden are shown.
        pageIndex = 0;
        getPageData();
        LogUtil.d("ContactInfo", "onResume:" + mBookAdapter.getData().size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setOnEditClickedListener(OnEditClickedListener onEditClickedListener) {
        this.onEditClickedListener = onEditClickedListener;
    }

    /**
     * Called only in edit mode, with the bean of the tapped row.
     */
    public interface OnEditClickedListener {
        void onEditClicked(AdressBookBean bean);
    }
}
