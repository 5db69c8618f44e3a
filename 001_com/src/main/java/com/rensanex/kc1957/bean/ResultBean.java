/*
 * Holds a list of command segments. Each segment has a command number, a length, a start index and
 * a reduceMethod string kept exactly as received. The class only carries values and does not
 * interpret the string or check that segments line up. toString prints the whole list through each
 * entry's own toString.
 */
package com.rensanex.kc1957.bean;

import java.util.List;

public class ResultBean {
    /**
     * result : [{"cmd":170,"length":32,"reduceMethod":"220:1$185:3$219:3$166:3$","startIdx":0},{"cmd":187,"length":32,"reduceMethod":"129:0","startIdx":32},{"cmd":221,"length":160,"reduceMethod":"129:1$192:2$129:1$130:1$131:1$132:1$133:1$134:1$1:1$2:1$3:1$4:1$5:1$6:1$7:1$8:1$9:1$10:1$11:1$12:1$13:1$14:1$15:1$129:1","startIdx":64}]
     */

    private List<ListBean> result;

    public List<ListBean> getResult() {
        return result;
    }

    public void setResult(List<ListBean> result) {
        this.result = result;
    }

    /**
     * A List's toString calls each element's toString, so entries print through ListBean.toString.
     * A null list prints as result=null.
     */
    @Override
    public String toString() {
        return "ResultBean{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so direct construction needs an enclosing ResultBean instance.
     */
    public class ListBean {
        /**
         * cmd : 170
         * length : 32
         * reduceMethod : 220:1$185:3$219:3$166:3$
         * startIdx : 0
         */

        private int cmd;
        private int length;
        /**
         * Kept as one raw string; any splitting of its parts happens elsewhere.
         */
        private String reduceMethod;    //内容
        /**
         * A primitive int, so an entry missing this value reads as 0.
         */
        private int startIdx;

        public void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public int getCmd() {
            return cmd;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getLength() {
            return length;
        }

        public void setReduceMethod(String reduceMethod) {
            this.reduceMethod = reduceMethod;
        }

        public String getReduceMethod() {
            return reduceMethod;
        }

        public void setStartIdx(int startIdx) {
            this.startIdx = startIdx;
        }

        public int getStartIdx() {
            return startIdx;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "cmd=" + cmd +
                    ", length=" + length +
                    ", reduceMethod='" + reduceMethod + '\'' +
                    ", startIdx=" + startIdx +
                    '}';
        }
    }
}
