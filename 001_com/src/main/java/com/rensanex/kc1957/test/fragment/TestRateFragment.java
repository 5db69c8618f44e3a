/*
 * Lists eight serial baud rates from 1200 to 115200 in a two-column grid, marks the one the MCU
 * layer currently reports, and switches the MCU to a rate when its item is tapped. Each rate's
 * number equals its list index, which the click handler relies on to find the previous selection.
 */
package com.rensanex.kc1957.test.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rensanex.general.mcu.MCUBusiniess;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.test.adapter.TestRateListAdapter;
import com.rensanex.kc1957.test.bean.TestRateBean;

import java.util.ArrayList;
import java.util.List;

public class TestRateFragment extends Fragment {

    private List<TestRateBean> rateBeans;
    private TestRateListAdapter rateListAdapter;
    private RecyclerView recyclerView;
    private int currentItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_rate, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {
        // Rate numbers 0 to 7, not the baud values, are what MCUBusiniess reports and accepts;
        // e.g. 9600 is number 3.
        rateBeans = new ArrayList<>();
        rateBeans.add(new TestRateBean(0, 1200, false));
        rateBeans.add(new TestRateBean(1, 2400, false));
        rateBeans.add(new TestRateBean(2, 4800, false));
        rateBeans.add(new TestRateBean(3, 9600, false));
        rateBeans.add(new TestRateBean(4, 19200, false));
        rateBeans.add(new TestRateBean(5, 38400, false));
        rateBeans.add(new TestRateBean(6, 57600, false));
        rateBeans.add(new TestRateBean(7, 115200, false));

        // If the reported number matches no entry, nothing is marked and currentItem stays 0.
        for (TestRateBean testRateBean : rateBeans) {
            if(testRateBean.getRateNo() == MCUBusiniess.getInstance().getBaudRate()){
                testRateBean.setSelect(true);
                currentItem = testRateBean.getRateNo();
            }
        }

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rateListAdapter = new TestRateListAdapter(rateBeans);
        recyclerView.setAdapter(rateListAdapter);
        rateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_rate:
                        // currentItem is a rate number used here as a list index, which works only
                        // because numbers match positions.
                        rateBeans.get(currentItem).setSelect(false);
                        TestRateBean testRateBean = rateBeans.get(position);
                        testRateBean.setSelect(true);
                        currentItem = testRateBean.getRateNo();
                        // Passes the rate number, not the baud value, then redraws every item so
                        // both the old and the new selection update.
                        MCUBusiniess.getInstance().setBaudRate(testRateBean.getRateNo());
                        rateListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }
}
