package com.cytedor.iroad.bean;

import java.util.List;

/**
 * Answer of statistic/user/searchRoadByUser.json: the routes the user may check. error 2 = not
 * logged in.
 */
public class Path {

    private int error;
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String roadNumber;

        public String getRoadNumber() {
            return roadNumber;
        }
    }
}
