/*
 * Takes a list of SyncOutDoorNameParam entries to sync under one id.
 */
package com.rensanex.h.bc_iothub.service.interfaces;

import com.rensanex.h.bc_iothub.service.bean.SyncOutDoorNameParam;

import java.util.List;

public interface ISyncOutDoorNameService {

    void syncOutDoorName(String id, List<SyncOutDoorNameParam> param);
}
