/*
 * Wraps a list of SgdwListBean entries, each holding GYDWID and GYDWMC strings plus a PARENTID of
 * any type.
 */
package com.cytedor.iroad.bean.zggk.Task;

import java.util.List;

public class TaskDwBean {


    private List<SgdwListBean> sgdwList;

    public List<SgdwListBean> getSgdwList() {
        return sgdwList;
    }

    public void setSgdwList(List<SgdwListBean> sgdwList) {
        this.sgdwList = sgdwList;
    }

    public static class SgdwListBean {

        private String GYDWID;
        /**
         * PARENTID is typed Object, so it may hold null, a string, a number or any other value,
         * and callers must check its runtime type before casting.
         */
        private Object PARENTID;
        private String GYDWMC;

        public String getGYDWMC() {
            return GYDWMC;
        }

        public void setGYDWMC(String GYDWMC) {
            this.GYDWMC = GYDWMC;
        }

        public String getGYDWID() {
            return GYDWID;
        }

        public void setGYDWID(String GYDWID) {
            this.GYDWID = GYDWID;
        }

        public Object getPARENTID() {
            return PARENTID;
        }

        public void setPARENTID(Object PARENTID) {
            this.PARENTID = PARENTID;
        }
    }
}
