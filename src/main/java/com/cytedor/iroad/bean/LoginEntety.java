package com.cytedor.iroad.bean;

import java.util.List;

/**
 * Answer of statistic/user/login.json (and updatePersonal.json): msg, and the user in list[0].
 */
public class LoginEntety {

    private String msg;
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String tel_phone;
        private String yname;
        private String fun_name;
        private String regionname;
        private String email;
        private String regionCode;
        private String img_name;

        public int getId() {
            return id;
        }

        public String getTel_phone() {
            return tel_phone;
        }

        public String getYname() {
            return yname;
        }

        public String getFun_name() {
            return fun_name;
        }

        public String getRegionname() {
            return regionname;
        }

        public String getEmail() {
            return email;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getImg_name() {
            return img_name;
        }
    }
}
