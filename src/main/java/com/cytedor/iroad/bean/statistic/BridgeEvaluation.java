package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * statistic/bridge/statisEvaluateBridge.json: bridges by rating (count, length km, share).
 */
public class BridgeEvaluation {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String count;
        private String value;
        private String percent;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getValue() {
            return value;
        }

        public String getPercent() {
            return percent;
        }
    }
}
