/*
 * Gathers shared string constants: three service endpoint addresses, an image address, and a set
 * of parameter key names. Every field is public static and not final, so any code may reassign one
 * and every later reader sees the new value. Because they are not final, they are also not
 * compile-time constants and are read from this class at run time.
 */
package com.cytedor.iroad.bean;

/**
 * 常量
 */

public class Params {
    /**
     * BASEURL and BASEURL1 both end in a slash, so a path appended to either needs no leading
     * slash; MAPURL and IMAGE are complete addresses on their own.
     */
    public static String BASEURL = "http://203.0.113.10:8081/iroad-service/api/statistic/roadDise/";
    public static String BASEURL1 = "http://192.168.1.129:8080/iroad-service/api/statistic/";
    public static String MAPURL = "http://192.168.1.129:8080/iroad-service/api/statistic/roadDise/searchMapDiseInfo.json";
    public static String STATEDES = "stateDes";
    public static String USERID = "user_id";
    public static String ROADNUMBER = "roadNumber";
    public static String CHECKNAME = "checkName";
    public static String REGIONNAME = "regionName";
    public static String CHECKROAD = "checkRoad";
    public static String CHECKDIRECTION = "checkDirection";
    public static String CHECKDATE = "checkDate";
    public static String WEATH = "weath";
    public static String STARTPNO = "startPNO";
    public static String ENDPNO = "endPNO";
    public static String HORPOINT = "horPoint";
    public static String DISETYPE = "diseType";
    public static String DISENUMBER = "diseNumber";
    public static String PROVINCENAME = "provinceName";
    public static String IMGLIST = "imgList";
    public static String ROADINFO = "roadInfo";
    public static String FLOODTYPE = "floodType";
    public static String EVENTNAME = "eventName";
    public static String POINTDEMARK = "pointDemark";
    public static String DISCOUNT = "disCount";
    public static String DISDEMARK = "disDemark";
    public static String FLOODMONEY = "floodMoney";
    public static String ISTRAFFIC = "isTraffic";
    /**
     * The key text is pointDemarkDesc, which differs from the constant's name; anything matching
     * keys by text sees only the value.
     */
    public static String POINTDEMARKDEC = "pointDemarkDesc";
    public static String TEL = "tel";
    public static String LON = "lon";
    public static String LAT = "lat";
    public static String UPORDOWN = "upordown";
    public static String STARTDATE = "startDate";
    public static String ENDDATE = "endDate";
    public static String PAGENO = "pageNO";
    public static String PAGESIZE = "pageSize";
    /**
     * The only key written with an underscore; all the others are in camel case.
     */
    public static String FINDDATE = "find_date";

    public static String IMAGE = "http://192.168.1.129:8080/iroad-service/api/statistic/roadDise/getImage.json";
}
