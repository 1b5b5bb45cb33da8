package com.cytedor.iroad.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of statistic/qa/searchList.json: one page of questions and the number of pages.
 */
public class MoreKnowEntety {

    private int pageCount;
    private ArrayList<ListBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    /** One question; handed to the discussion and answer screens as an extra. */
    public static class ListBean implements Serializable {
        private int id;
        private String rname;
        private String txt;
        private String demark;
        private int replycount;
        private String rdate;
        private String imgname;
        private String isExpert;

        public int getId() {
            return id;
        }

        public String getRname() {
            return rname;
        }

        public String getTxt() {
            return txt;
        }

        public String getDemark() {
            return demark;
        }

        public int getReplycount() {
            return replycount;
        }

        public String getRdate() {
            return rdate;
        }

        public String getImgname() {
            return imgname;
        }

        public String getIsExpert() {
            return isExpert;
        }
    }
}
