package com.cytedor.iroad.bean;

import java.util.List;

/**
 * Every stake of a road that has a camera picture (statistic/map/searchFrontAllPNO.json).
 */
public class LiveOnlinePNOentety {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String pno;
        private String display_pno;

        public String getPno() {
            return pno;
        }

        public String getDisplay_pno() {
            return display_pno;
        }
    }
}
