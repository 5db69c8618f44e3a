/*
 * Creates a TestModel LiveData on first request and hands it to TestRespository to fill. The UI
 * takes the LiveData from the getter first and then calls getDataFromNet.
 */
package com.rensanex.kc1957.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rensanex.kc1957.model.bean.TestModel;
import com.rensanex.kc1957.model.repository.TestRespository;

public class TestViewModel extends ViewModel {
    private MutableLiveData<TestModel> liveData;

    private final TestRespository  testRespository = new TestRespository();

    public MutableLiveData<TestModel> getTestEntityLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    /**
     * Call getTestEntityLiveData first, because liveData is only created there and is passed on as
     * it is.
     */
    public void getDataFromNet(){
        testRespository.getData(liveData);
    }

}
