/*
 * Wraps a list of device entries for one request. Each entry carries a device type code, an image
 * file name, an index, a display name and a room code, in the shape of the sample JSON above. The
 * classes only store and return values, and the inner entry's toString gives a readable line for
 * logs.
 */
package com.rensanex.kc1957.bean;

import java.util.List;

/**
 * 指定设备返回名称列表
 */
public class NameResultBean {
    /**
     * result : [{"devType":"00","img":"01001.png","index":0,"name":"二路灯光1","room":"12"},{"devType":"01","img":"01002.png","index":2,"name":"空调控制器1","room":"12"},{"devType":"07","img":"01002.png","index":3,"name":"一氧化碳传感器","room":"00"},{"devType":"06","img":"01001.png","index":1,"name":"插座","room":"12"},{"devType":"04","img":"01001.png","index":5,"name":"报警主机","room":"00"},{"devType":"01","img":"01002.png","index":6,"name":"空调关联面板","room":"00"},{"devType":"01","img":"01002.png","index":7,"name":"VAV空调","room":"12"},{"devType":"02","img":"01003.png","index":4,"name":"主机测试控制器","room":"01"},{"devType":"03","img":"01001.png","index":8,"name":"3D窗帘","room":"00"},{"devType":"07","img":"01002.png","index":9,"name":"二氧化碳传感器","room":"00"},{"devType":"02","img":"01001.png","index":8,"name":"6路多功能模块","room":"01"}]
     */

    private List<NameListBean> result;

    public List<NameResultBean.NameListBean> getResult() {
        return result;
    }

    public void setResult(List<NameResultBean.NameListBean> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so creating an entry directly needs an enclosing NameResultBean
     * instance; code that instantiates it reflectively must supply one.
     */
    public class NameListBean {
        /**
         * devType : 00
         * img : 01001.png
         * index : 0
         * name : 二路灯光1
         * room : 12
         */

        private String devType; //设备类型
        /**
         * Only a file name such as the sample's, not a path or a loaded image.
         */
        private String img;     //图片
        private int index;      //设备索引
        private String name;    //设备名称
        /**
         * Kept as a string like devType, so codes such as "00" keep their leading zero, which an
         * int would drop.
         */
        private String room;    //房间

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public String getDevType() {
            return devType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getRoom() {
            return room;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        /**
         * Prints index first, not in field declaration order; null strings appear as the text
         * null.
         */
        @Override
        public String toString() {
            return "NameListBean{" +
                    "index=" + index +
                    ", devType='" + devType + '\'' +
                    ", name='" + name + '\'' +
                    ", room='" + room + '\'' +
                    ", img='" + img + '\'' +
                    '}';
        }
    }

}
