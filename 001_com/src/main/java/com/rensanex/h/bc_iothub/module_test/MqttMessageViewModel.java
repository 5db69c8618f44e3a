/*
 * Keeps the latest MessageData in one LiveData created with the model. updateMessage posts values
 * from any thread, and observers of getMessageData receive them on the main thread, where only the
 * last of several quick posts is delivered.
 */
package com.rensanex.h.bc_iothub.module_test;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MqttMessageViewModel extends ViewModel {
    private MutableLiveData<MessageData> messageData;

    public MqttMessageViewModel() {
        messageData = new MutableLiveData<>();
    }

    public MutableLiveData<MessageData> getMessageData() {
        return messageData;
    }

    public void updateMessage(MessageData data) {
        messageData.postValue(data);
    }
}
