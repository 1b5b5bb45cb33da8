/*
 * Holds an int error and three lists of records (diseList, resList and handList), each record a
 * flat set of String fields, with the first and last kinds also carrying an untyped imgList. The
 * outer class and all three nested classes implement Serializable, so an instance can be written
 * with Java object serialization only if every list and imgList object reached at run time is
 * itself serializable. Accessors store and return references unchanged, with no checks or copies.
 */
package com.cytedor.iroad.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it, and bytes written before such a change then fail to
 * deserialize with InvalidClassException.
 */
public class MapRequest  implements Serializable{

    /**
     * Defaults to 0 and is independent of the three lists, which stay null until their setters
     * run.
     */
    private int error;
    /**
     * Declared as the List interface, so serialization succeeds only when the object actually
     * stored, such as an ArrayList, is serializable.
     */
    private List<DiseListBean> diseList;
    private List<ResListBean> resList;
    private List<HandListBean> handList;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public List<DiseListBean> getDiseList() {
        return diseList;
    }

    /**
     * Keeps the given reference; the same list object is returned by getDiseList and written out
     * if this instance is serialized.
     */
    public void setDiseList(List<DiseListBean> diseList) {
        this.diseList = diseList;
    }

    public List<ResListBean> getResList() {
        return resList;
    }

    public void setResList(List<ResListBean> resList) {
        this.resList = resList;
    }

    public List<HandListBean> getHandList() {
        return handList;
    }

    public void setHandList(List<HandListBean> handList) {
        this.handList = handList;
    }

    /**
     * Sixteen String fields plus an Object imgList; values such as is_traffic, check_date and
     * start_pno stay text, so the caller parses them.
     */
    public static class HandListBean implements Serializable{

        private String creator;
        private String dise_number;
        private String is_traffic;
        private String start_pno;
        private String mgps;
        private String province_name;
        private String road_number;
        private String point_demark;
        private String state_des;
        private String check_date;
        private String flood_type;
        private String dise_demark;
        private String regionname;
        private String event_name;
        private String tel;
        private String direction;
        /**
         * Typed as Object, so any value can be set. During serialization, a non-serializable value
         * here makes writeObject throw NotSerializableException, and a reader must cast the value
         * back to whatever type was stored.
         */
        private Object imgList;

        public String getState_des() {
            return state_des;
        }

        public void setState_des(String state_des) {
            this.state_des = state_des;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getDise_number() {
            return dise_number;
        }

        public void setDise_number(String dise_number) {
            this.dise_number = dise_number;
        }

        public String getIs_traffic() {
            return is_traffic;
        }

        public void setIs_traffic(String is_traffic) {
            this.is_traffic = is_traffic;
        }

        public String getStart_pno() {
            return start_pno;
        }

        public void setStart_pno(String start_pno) {
            this.start_pno = start_pno;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getRoad_number() {
            return road_number;
        }

        public void setRoad_number(String road_number) {
            this.road_number = road_number;
        }

        public String getPoint_demark() {
            return point_demark;
        }

        public void setPoint_demark(String point_demark) {
            this.point_demark = point_demark;
        }

        public String getCheck_date() {
            return check_date;
        }

        public void setCheck_date(String check_date) {
            this.check_date = check_date;
        }

        public String getFlood_type() {
            return flood_type;
        }

        public void setFlood_type(String flood_type) {
            this.flood_type = flood_type;
        }

        public String getDise_demark() {
            return dise_demark;
        }

        public void setDise_demark(String dise_demark) {
            this.dise_demark = dise_demark;
        }

        public String getRegionname() {
            return regionname;
        }

        public void setRegionname(String regionname) {
            this.regionname = regionname;
        }

        public String getEvent_name() {
            return event_name;
        }

        public void setEvent_name(String event_name) {
            this.event_name = event_name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public Object getImgList() {
            return imgList;
        }

        /**
         * Accepts null, which serializes without error; any other value is kept as the same
         * reference.
         */
        public void setImgList(Object imgList) {
            this.imgList = imgList;
        }
    }

    /**
     * Entry of resList. All eight fields are Strings with no checks. Like the other two nested
     * classes, it declares Serializable.
     */
    public static class ResListBean implements Serializable{

        /**
         * Several names match fields in HandListBean and DiseListBean, such as road_number, mgps
         * and province_name, but each is a separate field with no link between entries of
         * different lists.
         */
        private String road_number;
        private String name;
        private String cname;
        private String demark;
        private String tel;
        private String content;
        private String mgps;
        private String province_name;

        public String getRoad_number() {
            return road_number;
        }

        public void setRoad_number(String road_number) {
            this.road_number = road_number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getDemark() {
            return demark;
        }

        public void setDemark(String demark) {
            this.demark = demark;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }

    /**
     * Thirteen String fields and an Object imgList; find_date is plain text, so comparing or
     * sorting by it needs parsing.
     */
    public static class DiseListBean implements Serializable{

        private String checkName;
        private String diseaseleveldemark;

        /**
         * Spelled regioname here but regionname in HandListBean, so code reading both lists must
         * use each class's own accessor.
         */
        private String regioname;
        private String hor_point;
        private String dise_type;
        private String start_pno;
        private String mgps;
        private String province_name;
        private String find_date;
        private String road_number;
        private String diseasesunm;
        private String wather;
        private String direction;
        /**
         * The same untyped, serialization-sensitive slot as HandListBean.imgList; it stays null
         * until set.
         */
        private Object imgList;

        public String getDiseaseleveldemark() {
            return diseaseleveldemark;
        }

        public void setDiseaseleveldemark(String diseaseleveldemark) {
            this.diseaseleveldemark = diseaseleveldemark;
        }

        public String getRegioname() {
            return regioname;
        }

        public void setRegioname(String regioname) {
            this.regioname = regioname;
        }

        public String getCheckName() {
            return checkName;
        }

        public void setCheckName(String checkName) {
            this.checkName = checkName;
        }

        public String getHor_point() {
            return hor_point;
        }

        public void setHor_point(String hor_point) {
            this.hor_point = hor_point;
        }

        public String getDise_type() {
            return dise_type;
        }

        public void setDise_type(String dise_type) {
            this.dise_type = dise_type;
        }

        public String getStart_pno() {
            return start_pno;
        }

        public void setStart_pno(String start_pno) {
            this.start_pno = start_pno;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getFind_date() {
            return find_date;
        }

        public void setFind_date(String find_date) {
            this.find_date = find_date;
        }

        public String getRoad_number() {
            return road_number;
        }

        public void setRoad_number(String road_number) {
            this.road_number = road_number;
        }

        public String getDiseasesunm() {
            return diseasesunm;
        }

        public void setDiseasesunm(String diseasesunm) {
            this.diseasesunm = diseasesunm;
        }

        public String getWather() {
            return wather;
        }

        public void setWather(String wather) {
            this.wather = wather;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public Object getImgList() {
            return imgList;
        }

        /**
         * Stores whatever object is given; its run-time type is the only record of what it holds.
         */
        public void setImgList(Object imgList) {
            this.imgList = imgList;
        }
    }

}
