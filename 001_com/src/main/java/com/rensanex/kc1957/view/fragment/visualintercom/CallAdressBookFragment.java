/*
 * Hosts the address book as three tabs in a ViewPager that cannot be swiped: a contact list in
 * call mode, an empty EditContactFragment for adding, and a contact list in edit mode. The tab
 * text views, the tab underlines and the fragments list are parallel, all indexed by page position
 * 0 to 2. Tapping a row in the edit-mode list hides the pager and puts an EditContactFragment for
 * that contact into fl_container. Any tab click goes through setPageShow, which brings the pager
 * back, hides the container, recolours the tabs and marks only the chosen page as visible.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.ViewPagerAdapter;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.AdressBookBean;
import com.rensanex.kc1957.databinding.FragmentCallAdressBookBinding;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * description:呼叫通信录
 */
public class CallAdressBookFragment extends BaseNoModelFragment<FragmentCallAdressBookBinding> {
    private TextView[] mTabViews;
    private View[] mTabLines;
    private List<Fragment> fragments;

    @Override
    protected int onCreate() {
        return R.layout.fragment_call_adress_book;
    }

    @Override
    protected void initView() {
        dataBinding.setLifecycleOwner(this);
        dataBinding.setModel(this);

        // The order here must match the fragment order below, because setPageShow uses one index
        // for both arrays and for the pages.
        mTabViews = new TextView[]{dataBinding.tvContactList, dataBinding.tvAddContact,
                dataBinding.tvEditContact};
        mTabLines = new View[]{dataBinding.vListLine, dataBinding.vAddLine,
                dataBinding.vEditLine};

        // With swiping off, the page changes only through onTabClicked.
        dataBinding.viewPager.setEnableScroll(false);


        fragments = new ArrayList<>();
        fragments.add(AdressBookListFragment.getInstance(false));
        // A null bean opens the editor empty, for adding a new contact.
        fragments.add(EditContactFragment.getInstance(null));
        AdressBookListFragment listFragment = AdressBookListFragment.getInstance(true);

        fragments.add(listFragment);
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        dataBinding.viewPager.setAdapter(pagerAdapter);
        // Only the third, edit-mode list gets this listener; the call-mode list dials instead.
        listFragment.setOnEditClickedListener(new AdressBookListFragment.OnEditClickedListener() {
            @Override
            public void onEditClicked(AdressBookBean bean) {
                dataBinding.viewPager.setVisibility(View.GONE);
                dataBinding.flContainer.setVisibility(View.VISIBLE);
                //跳转到编辑
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                //传递参数
                EditContactFragment editContactFragment = EditContactFragment.getInstance(bean);
                // replace swaps out any editor already in the container, so only one edit screen
                // is shown at a time.
                fragmentTransaction.replace(R.id.fl_container, editContactFragment);
                fragmentTransaction.commit();

            }
        });
        setPageShow(0);
    }

    @Override
    protected void initData() {

    }

    /**
     * Called from the layout through the model binding. The keyboard is hidden first, so it does
     * not stay open over the new page. An unknown view id falls back to page 0.
     */
    public void onTabClicked(View view) {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        int index = 0;
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        switch (view.getId()) {
            case R.id.tv_contact_list:
                index = 0;
                break;
            case R.id.tv_add_contact:
                index = 1;
                break;
            case R.id.tv_edit_contact:
                index = 2;
                break;
            default:
                break;
        }
        setPageShow(index);

    }


    /**
     * Does nothing before initView has built the tab arrays. The chosen tab gets the selected skin
     * colour and its underline; the others are dimmed and their underlines hidden.
     */
    private void setPageShow(int position) {
        if (mTabViews != null) {
            for (int i = 0; i < mTabViews.length; i++) {
                mTabViews[i].setTextColor(SkinManager.get().getColor(context, i == position ? R.color.addressbook_text_select : R.color.addressbook_text_normal));
                mTabLines[i].setVisibility(position == i ? View.VISIBLE : View.GONE);
            }
            dataBinding.viewPager.setVisibility(View.VISIBLE);
            dataBinding.flContainer.setVisibility(View.GONE);
            // false switches page without a scroll animation.
            dataBinding.viewPager.setCurrentItem(position, false);
            try {
                for (int i = 0; i < fragments.size(); i++) {
                    // Only the page at the chosen position gets a true visibility hint.
                    fragments.get(i).setUserVisibleHint(i == position);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }


}
