/*
 * Wraps a single list of BhlxListBean records, each holding seven strings that are stored and
 * returned unchanged. Nothing here orders, filters or checks the records, so callers get the list
 * exactly as it was set. Each field stays null until its setter runs.
 */
package com.cytedor.iroad.bean.zggk.Task;

import java.util.List;

public class TaskBhBean {


    /**
     * The field starts with a capital B, but under JavaBeans rules the getter and setter name the
     * property bhlxList, so field-based and accessor-based mapping use different keys.
     */
    private List<BhlxListBean> BhlxList;

    public List<BhlxListBean> getBhlxList() {
        return BhlxList;
    }

    public void setBhlxList(List<BhlxListBean> BhlxList) {
        this.BhlxList = BhlxList;
    }

    public static class BhlxListBean {

        private String LXBM;   //病害类型编码
        private String DCSJ;   //调查时间
        private String BHZT;   //病害状态
        private String BHID;   //病害ID
        private String DCR;    //调查人
        private String SPDWDJ; //审批待处理  病害所属等级
        private String BHMC;   //病害名称

        public String getDCR() {
            return DCR;
        }

        public void setDCR(String DCR) {
            this.DCR = DCR;
        }

        public String getSPDWDJ() {
            return SPDWDJ;
        }

        public void setSPDWDJ(String SPDWDJ) {
            this.SPDWDJ = SPDWDJ;
        }


        public String getLXBM() {
            return LXBM;
        }

        public void setLXBM(String LXBM) {
            this.LXBM = LXBM;
        }

        public String getBHID() {
            return BHID;
        }

        public void setBHID(String BHID) {
            this.BHID = BHID;
        }

        public String getBHMC() {
            return BHMC;
        }

        public void setBHMC(String BHMC) {
            this.BHMC = BHMC;
        }

        public String getBHZT() {
            return BHZT;
        }

        public void setBHZT(String BHZT) {
            this.BHZT = BHZT;
        }

        public String getDCSJ() {
            return DCSJ;
        }

        public void setDCSJ(String DCSJ) {
            this.DCSJ = DCSJ;
        }
    }
}
