package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * One pie of the business dashboard: a label and a numeric text per slice.
 */
public class QLPieData {

    private List<LxPieBean.LXPieDataBean> QLPieData;

    public List<LxPieBean.LXPieDataBean> getQLPieData() {
        return QLPieData;
    }
}
