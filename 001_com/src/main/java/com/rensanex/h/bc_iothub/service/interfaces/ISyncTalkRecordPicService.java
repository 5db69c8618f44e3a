/*
 * Takes a batch of talk-record image strings with its id, name, command id and total count.
 */
package com.rensanex.h.bc_iothub.service.interfaces;

import com.rensanex.devicecenter.IotContext;

import java.util.List;

public interface ISyncTalkRecordPicService {

    void syncRecord(IotContext iotContext, String id, String name, String cmdId,
                    int total, List<String> imgs);
}
