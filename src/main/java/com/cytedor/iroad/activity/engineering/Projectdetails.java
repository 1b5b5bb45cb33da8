/*
 * Holds a response made of a STATE string and a list of DATABean records. Each record is a flat
 * set of String, int and Object fields with plain accessors. Nothing here parses, checks or
 * converts a value; each field keeps exactly what was assigned. If a name-matching mapper such as
 * Gson fills these objects, the upper-case field names have to match the incoming keys, so
 * renaming a field silently leaves it unset.
 */
package com.cytedor.iroad.activity.engineering;

import java.util.List;

public class Projectdetails {

    /**
     * STATE and DATA are independent, and nothing here checks one against the other; DATA stays
     * null until it is set.
     */
    private String STATE;
    private List<DATABean> DATA;

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    /**
     * Returns the stored list itself, so a change made through it is seen by everyone holding this
     * object.
     */
    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * Declared static, so records can be created without an enclosing Projectdetails instance.
     */
    public static class DATABean {

        private String XM_NAME;
        private String GYDW_NAME;
        /**
         * STARTYEAR and ENDYEAR are strings, so ordering or arithmetic needs parsing first;
         * comparing them as strings is lexical, and "9" sorts after "10".
         */
        private String STARTYEAR;
        private String ENDYEAR;
        /**
         * The int fields default to 0 when never set, so a 0 cannot be told apart from a missing
         * value.
         */
        private int ERJI;
        private int SANJI;
        private int SIJI;
        private int WKGLC;
        private int SUIDAO;
        private int YKGLC;
        private String JSXZ;
        private String REPORT_MON;
        private int JSGM;
        private String GYDW_ID;
        private int YIJI;
        /**
         * Object-typed fields hold whatever was assigned, including null; a reader must check the
         * runtime type before casting.
         */
        private Object VIDEOADDR;
        private String XMLB;
        private String BUZHU;
        private String JSLB;
        /**
         * SUMLJ and SUMLM are strings while MONLJ and MONLM are ints, so combining them means
         * parsing the strings first.
         */
        private String SUMLJ;
        private String SUMLM;
        private Object SUMTZ;
        private int MONLJ;
        private int MONLM;
        private Object MONTZ;
        private int TDQ;
        private int ZTZ;

        /**
         * Each getter returns the field as stored, and each setter overwrites it with no
         * validation.
         */
        public String getXM_NAME() {
            return XM_NAME;
        }

        public void setXM_NAME(String XM_NAME) {
            this.XM_NAME = XM_NAME;
        }

        public String getGYDW_ID() {
            return GYDW_ID;
        }

        public void setGYDW_ID(String GYDW_ID) {
            this.GYDW_ID = GYDW_ID;
        }

        public String getGYDW_NAME() {
            return GYDW_NAME;
        }

        public void setGYDW_NAME(String GYDW_NAME) {
            this.GYDW_NAME = GYDW_NAME;
        }

        public String getREPORT_MON() {
            return REPORT_MON;
        }

        public void setREPORT_MON(String REPORT_MON) {
            this.REPORT_MON = REPORT_MON;
        }

        public String getJSXZ() {
            return JSXZ;
        }

        public void setJSXZ(String JSXZ) {
            this.JSXZ = JSXZ;
        }

        public String getSTARTYEAR() {
            return STARTYEAR;
        }

        public void setSTARTYEAR(String STARTYEAR) {
            this.STARTYEAR = STARTYEAR;
        }

        public String getENDYEAR() {
            return ENDYEAR;
        }

        public void setENDYEAR(String ENDYEAR) {
            this.ENDYEAR = ENDYEAR;
        }

        public String getBUZHU() {
            return BUZHU;
        }

        public void setBUZHU(String BUZHU) {
            this.BUZHU = BUZHU;
        }

        public String getJSLB() {
            return JSLB;
        }

        public void setJSLB(String JSLB) {
            this.JSLB = JSLB;
        }

        public String getXMLB() {
            return XMLB;
        }

        public void setXMLB(String XMLB) {
            this.XMLB = XMLB;
        }

        public int getJSGM() {
            return JSGM;
        }

        public void setJSGM(int JSGM) {
            this.JSGM = JSGM;
        }

        public int getYIJI() {
            return YIJI;
        }

        public void setYIJI(int YIJI) {
            this.YIJI = YIJI;
        }

        public int getERJI() {
            return ERJI;
        }

        public void setERJI(int ERJI) {
            this.ERJI = ERJI;
        }

        public int getSANJI() {
            return SANJI;
        }

        public void setSANJI(int SANJI) {
            this.SANJI = SANJI;
        }

        public int getSIJI() {
            return SIJI;
        }

        public void setSIJI(int SIJI) {
            this.SIJI = SIJI;
        }

        public int getTDQ() {
            return TDQ;
        }

        public void setTDQ(int TDQ) {
            this.TDQ = TDQ;
        }

        public int getSUIDAO() {
            return SUIDAO;
        }

        public void setSUIDAO(int SUIDAO) {
            this.SUIDAO = SUIDAO;
        }

        public int getYKGLC() {
            return YKGLC;
        }

        public void setYKGLC(int YKGLC) {
            this.YKGLC = YKGLC;
        }

        public int getWKGLC() {
            return WKGLC;
        }

        public void setWKGLC(int WKGLC) {
            this.WKGLC = WKGLC;
        }

        public int getMONLJ() {
            return MONLJ;
        }

        public void setMONLJ(int MONLJ) {
            this.MONLJ = MONLJ;
        }

        public int getMONLM() {
            return MONLM;
        }

        public void setMONLM(int MONLM) {
            this.MONLM = MONLM;
        }

        /**
         * MONTZ is returned as Object, so the caller decides how to read it.
         */
        public Object getMONTZ() {
            return MONTZ;
        }

        public void setMONTZ(Object MONTZ) {
            this.MONTZ = MONTZ;
        }

        public Object getVIDEOADDR() {
            return VIDEOADDR;
        }

        public void setVIDEOADDR(Object VIDEOADDR) {
            this.VIDEOADDR = VIDEOADDR;
        }

        public String getSUMLJ() {
            return SUMLJ;
        }

        public void setSUMLJ(String SUMLJ) {
            this.SUMLJ = SUMLJ;
        }

        public String getSUMLM() {
            return SUMLM;
        }

        public void setSUMLM(String SUMLM) {
            this.SUMLM = SUMLM;
        }

        /**
         * SUMTZ is also Object-typed, unlike the string SUMLJ and SUMLM, so it needs its own type
         * check.
         */
        public Object getSUMTZ() {
            return SUMTZ;
        }

        public void setSUMTZ(Object SUMTZ) {
            this.SUMTZ = SUMTZ;
        }

        /**
         * ZTZ has a getter but no setter here, so it stays 0 unless it is assigned by reflection.
         */
        public int getZTZ() {
            return ZTZ;
        }
    }
}
