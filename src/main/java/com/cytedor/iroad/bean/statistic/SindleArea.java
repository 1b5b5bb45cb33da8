package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * One service area's card (statistic/serviceArea/searchById.json).
 */
public class SindleArea {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String roadNumber;
        private String pileno;
        /** Services joined by "、", e.g. "住宿、加油、停车". */
        private String serviceContent;

        public String getRoadNumber() {
            return roadNumber;
        }

        public String getPileno() {
            return pileno;
        }

        public String getServiceContent() {
            return serviceContent;
        }
    }
}
