/*
 * Holds one observable CallRecordBean per view model; callers set and observe records through the
 * same LiveData returned by getCallLog.
 */
package com.rensanex.kc1957.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.lifecycle.BaseViewModel;

public class CallLogViewModel extends BaseViewModel {
    private MutableLiveData<CallRecordBean> callLog = new MutableLiveData<>();

    public MutableLiveData<CallRecordBean> getCallLog(){
        return callLog;
    }

}
