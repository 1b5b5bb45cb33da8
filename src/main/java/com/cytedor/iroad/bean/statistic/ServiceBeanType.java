package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * statistic/serviceArea/searchStatisType.json: how many service areas offer each service.
 */
public class ServiceBeanType {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private int value;
        private String percent;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public String getPercent() {
            return percent;
        }
    }
}
