/*
 * Fills the given LiveData with one fixed TestModel; LiveData.setValue must run on the main
 * thread.
 */
package com.rensanex.kc1957.model.repository;

import androidx.lifecycle.MutableLiveData;

import com.rensanex.kc1957.model.bean.TestModel;

public class TestRespository {

    public void getData(MutableLiveData<TestModel> stringMutableLiveData){
        stringMutableLiveData.setValue(new TestModel(1,"张三","18"));
    }
}
