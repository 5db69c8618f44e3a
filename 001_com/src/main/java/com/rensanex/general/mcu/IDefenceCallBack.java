/*
 * Listener receiving integer state changes; one method also passes an area index.
 */
package com.rensanex.general.mcu;

public interface IDefenceCallBack {
    void onDefenceAreaStateChange(int areaIndex, int state);

    void onTamperStateChange(int state);

    void onExpandDefenceBoardState(int state);
}
