/*
 * Holds one observable MessageRecordBean per view model; callers set and observe messages through
 * the same LiveData that getMessage returns.
 */
package com.rensanex.kc1957.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rensanex.kc1957.bean.MessageRecordBean;
import com.rensanex.kc1957.lifecycle.BaseViewModel;

public class MessageViewModel extends BaseViewModel {
    private MutableLiveData<MessageRecordBean> message = new MutableLiveData<>();

    public MutableLiveData<MessageRecordBean> getMessage(){
        return message;
    }

}
