/*
 * Carries one detail record, with field groups for a road section, a tunnel, a service area and a
 * bridge side by side. Nothing enforces that only one group is filled. It implements Serializable
 * and every field is a String, so the whole object can be written with Java serialization. There
 * are two constructors: one fills only name, number, level and id, and an empty one serves code
 * that creates the object and then calls setters.
 */
package com.cytedor.iroad.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and previously serialized copies then fail to
 * deserialize.
 */
public class StatisticDetailsEntetyBT implements Serializable{
    /**
     * run_regionCode and regionCode are separate fields with separate accessors. Setting one
     * leaves the other unchanged, so the caller decides which one to fill.
     */
    private String run_regionCode;//当前的regioncode
    private String number;//路段编号
    private String level;//路段等级
    private String name;//路段名称
    private String id;//路段的id


    private String regionCode;//当前的regioncode

    private String assessmentGrade; // 技术评分等级

    private String gps;//经纬度
    private String roadNumber;//路线编号
    private String roadName;//路段名称
    private String centerPNO;//经过的桩号

    private String type;//所属类型
    private String typeName;//类型名称
    private String distance;//距离
    /**
     * hotCount is a String here but an int in the search result beans. Copying a value across
     * needs a conversion, and an unset value is null here where it would be 0 there.
     */
    private String hotCount;//热门度

    // 隧道
    private String tunnelName; //隧道名称
    /**
     * gateLength and bridgeLength are separate fields even though both hold a length. Code reading
     * a length has to pick the one that matches the record's group.
     */
    private String gateLength; //总长度
    private String techGrade; //技术状况评分

    private String serviceAreaName; //服务区名称
    private String serviceContent; //服务内容


    // 桥梁
    private String bridgeName; // 桥梁名称
    private String bridgeLength; // 桥梁长度
    private String spanCName; // 桥梁等级
    private String structureName; //桥梁结构


    public String getAssessmentGrade() {
        return assessmentGrade;
    }

    public void setAssessmentGrade(String assessmentGrade) {
        this.assessmentGrade = assessmentGrade;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getGateLength() {
        return gateLength;
    }

    public void setGateLength(String gateLength) {
        this.gateLength = gateLength;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getStructureName() {
        return structureName;
    }

    public void setStructureName(String structureName) {
        this.structureName = structureName;
    }

    public String getTechGrade() {
        return techGrade;
    }

    public void setTechGrade(String techGrade) {
        this.techGrade = techGrade;
    }

    public String getBridgeLength() {
        return bridgeLength;
    }

    public void setBridgeLength(String bridgeLength) {
        this.bridgeLength = bridgeLength;
    }

    public String getBridgeName() {
        return bridgeName;
    }

    public void setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
    }

    public String getSpanCName() {
        return spanCName;
    }

    public void setSpanCName(String spanCName) {
        this.spanCName = spanCName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getServiceAreaName() {
        return serviceAreaName;
    }

    public void setServiceAreaName(String serviceAreaName) {
        this.serviceAreaName = serviceAreaName;
    }

    public String getRoadNumber() {
        return roadNumber;
    }

    public void setRoadNumber(String roadNumber) {
        this.roadNumber = roadNumber;
    }

    public String getHotCount() {
        return hotCount;
    }

    public void setHotCount(String hotCount) {
        this.hotCount = hotCount;
    }

    public String getRun_regionCode() {
        return run_regionCode;
    }

    public void setRun_regionCode(String run_regionCode) {
        this.run_regionCode = run_regionCode;
    }

    public String getCenterPNO() {
        return centerPNO;
    }

    public void setCenterPNO(String centerPNO) {
        this.centerPNO = centerPNO;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    /**
     * The parameters come in the order name, number, level, ind, which differs from the field
     * order. For example, new StatisticDetailsEntetyBT("a", "b", "c", "7") gives name a, number b,
     * level c and id 7. Every other field, including both region codes, stays null.
     */
    public StatisticDetailsEntetyBT(String name, String number
            , String level, String ind) {
        this.number = number;
        this.level = level;
        this.name = name;
        this.id = ind;
    }

    /**
     * Declaring the four-argument constructor removes Java's implicit default constructor. This
     * empty one is what keeps no-argument creation, including creation by reflection, possible.
     */
    public StatisticDetailsEntetyBT() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
