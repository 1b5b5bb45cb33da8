package com.cytedor.iroad.bean;

import java.util.List;

/**
 * Answer of statistic/roadDise/getEventTypeList.json: the patrol event types, a category label
 * with its events. error 2 = not logged in.
 */
public class PatrolEventEntety {

    private int error;
    private List<ListBeanX> list;

    public int getError() {
        return error;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {
        private String label;
        private List<ListBean> list;

        public String getLabel() {
            return label;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String label;

            public String getLabel() {
                return label;
            }
        }
    }
}
