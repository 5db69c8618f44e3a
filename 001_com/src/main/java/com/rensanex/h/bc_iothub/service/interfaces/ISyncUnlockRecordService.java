/*
 * Takes the unlock record strings for one id, with the total count and IotContext.
 */
package com.rensanex.h.bc_iothub.service.interfaces;

import com.rensanex.devicecenter.IotContext;

import java.util.List;

public interface ISyncUnlockRecordService {

    void syncRecord(IotContext iotContext, String id, int total, List<String> records);
}
