/*
 * Holds an integer error value and a list of rows, each carrying four _mile String values, a
 * datayear String and an int id. Getters and setters pass values through unchanged.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean32 {

    private int error;
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String e_mile;
        private String y_mile;
        /**
         * The row's year is kept under datayear rather than year as in several sibling beans, so
         * code that handles rows from several beans must call getDatayear for this one.
         */
        private String datayear;
        private String g_mile;
        /**
         * Defaults to 0 when a row is built without setId.
         */
        private int id;
        private String ey_mile;

        public String getE_mile() {
            return e_mile;
        }

        public void setE_mile(String e_mile) {
            this.e_mile = e_mile;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getY_mile() {
            return y_mile;
        }

        public void setY_mile(String y_mile) {
            this.y_mile = y_mile;
        }

        public String getDatayear() {
            return datayear;
        }

        public void setDatayear(String datayear) {
            this.datayear = datayear;
        }

        public String getG_mile() {
            return g_mile;
        }

        public void setG_mile(String g_mile) {
            this.g_mile = g_mile;
        }

        public String getEy_mile() {
            return ey_mile;
        }

        public void setEy_mile(String ey_mile) {
            this.ey_mile = ey_mile;
        }
    }
}
