package com.rensanex.general.product;

import java.net.DatagramPacket;

/** Receives the packets that arrive on the production tool's port. */
public interface IProductConnect {
    void recvPackDeal(DatagramPacket datagramPacket);
}
