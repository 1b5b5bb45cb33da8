/*
 * Holds an int error and a list of image entries, each with a road number, a numeric pno, a
 * separate display string, a file path and a year, all through plain getters and setters with no
 * checks or copies.
 */
package com.cytedor.iroad.bean;

import java.util.List;

public class MapLiveIMGEnterty {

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

        private String road_number;
        /**
         * Stored as a double while display_pno is a separate String; setting one never updates the
         * other, so callers must keep them in step.
         */
        private double pno;
        private String file_path;
        private String display_pno;
        private String year;

        public String getRoad_number() {
            return road_number;
        }

        public void setRoad_number(String road_number) {
            this.road_number = road_number;
        }

        public double getPno() {
            return pno;
        }

        public void setPno(double pno) {
            this.pno = pno;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getDisplay_pno() {
            return display_pno;
        }

        public void setDisplay_pno(String display_pno) {
            this.display_pno = display_pno;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

    }
}
