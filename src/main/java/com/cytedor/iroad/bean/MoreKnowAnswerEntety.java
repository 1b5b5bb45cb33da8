package com.cytedor.iroad.bean;

import java.util.ArrayList;

/**
 * Answer of statistic/qa/searchReplyData.json: one page of the answers to a question.
 */
public class MoreKnowAnswerEntety {

    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String txt;
        private String rdate;
        private String user_name;
        private String is_expert;
        private String imgname;

        public String getTxt() {
            return txt;
        }

        public String getRdate() {
            return rdate;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getIs_expert() {
            return is_expert;
        }

        public String getImgname() {
            return imgname;
        }
    }
}
