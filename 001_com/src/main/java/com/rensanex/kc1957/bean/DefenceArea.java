/*
 * Holds three byte values for one defence zone (its type, detector type and zone number), set
 * together by the only constructor and changeable one by one through the setters.
 */
package com.rensanex.kc1957.bean;

/**
 * 描述:  防区设置
 */
public class DefenceArea {
  /**
   * There is no no-arg constructor, so all three bytes must be given when the object is made.
   */
  public DefenceArea(byte dArea_type, byte detector_Type, byte dArea_num) {
    this.dArea_type = dArea_type;
    this.detector_Type = detector_Type;
    this.dArea_num = dArea_num;

  }

  /**
   * 防区类型
   */
  private byte dArea_type;

  public byte getdArea_type() {
    return dArea_type;
  }

  public void setdArea_type(byte dArea_type) {
    this.dArea_type = dArea_type;
  }

  public byte getDetector_Type() {
    return detector_Type;
  }

  public void setDetector_Type(byte detector_Type) {
    this.detector_Type = detector_Type;
  }

  public byte getdArea_num() {
    return dArea_num;
  }

  public void setdArea_num(byte dArea_num) {
    this.dArea_num = dArea_num;
  }

  /**
   * 防区设备类型
   */
  private byte detector_Type;
  /**
   * 防区号码
   */
  private byte dArea_num;
}
