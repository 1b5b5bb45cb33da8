/*
 * Holds a list response: a STATE string plus a list of DATABean records, each a flat set of
 * String, int and Object fields with plain accessors. It adds a toString that prints STATE and the
 * list. No value is parsed, checked or converted; each field keeps what was assigned. If a
 * name-matching mapper such as Gson fills these objects, the upper-case field names have to match
 * the incoming keys, or the values stay at their defaults.
 */
package com.cytedor.iroad.activity.engineering;

import java.util.List;

public class TabEngIneeringBean {

    /**
     * STATE and DATA are not tied to each other in code; DATA stays null until it is set.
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
     * Returns the stored list itself rather than a copy, so a caller's changes to it affect this
     * object.
     */
    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * Joins STATE in single quotes with DATA through List.toString. DATABean defines no toString,
     * so each element prints its class name and hash, giving for example
     * TabEngIneeringBean{STATE='1',
     * DATA=[com.cytedor.iroad.activity.engineering.TabEngIneeringBean$DATABean@<hash>]}. A null
     * STATE or DATA prints as null, with no exception.
     */
    @Override
    public String toString() {
        return "TabEngIneeringBean{" +
                "STATE='" + STATE + '\'' +
                ", DATA=" + DATA +
                '}';
    }

    /**
     * Declared static, so records can be built without an enclosing TabEngIneeringBean.
     */
    public static class DATABean {

        /**
         * The fields mix three kinds: Strings default to null, ints default to 0, and Objects hold
         * whatever was assigned. A reader has to handle each kind differently.
         */
        private String BZQK;
        private int JSGM;
        private String JSXZ;
        private String CNAME;
        private String KGN;
        private int ZTZ;
        /**
         * TZ17, TZ18 and LM18 are ints while LM17 is an Object, so code that treats these four
         * alike must handle LM17 on its own.
         */
        private int TZ17;
        private String JSLB;
        /**
         * DTZ and the other Object fields may hold numbers, strings or null, depending on what was
         * assigned; check the type before casting.
         */
        private Object DTZ;
        private Object LMXZ18;
        private int WKGLC;
        private String WGN;
        private int KGLC;
        private Object SGTSJPSH;
        private int ERJI;
        private int SUIDAO;
        private String JSZT;
        private int LJLM;
        /**
         * ROWNUM is an int, so a record whose ROWNUM was never set reads 0, the same as an
         * explicit 0.
         */
        private int ROWNUM;
        private Object CBSJPFH;
        private int SIJI;
        private int LM18;
        private int TZ18;
        private String XMID;
        private int SANJI;
        private Object LJTZ;
        private int TDQ;
        /**
         * CID and XMID are strings and default to null, so compare them with equals and allow for
         * null.
         */
        private String CID;
        private Object LM17;
        private int YIJI;
        private int LJLJ;
        private Object TZXZ18;
        private String XMLB;
        private String XMMC;
        private int DLL;
        private Object SGXK;
        private Object JZSM;
        private Object GKPFH;
        private int DLM;

        public String getCID() {
            return CID;
        }

        public void setCID(String CID) {
            this.CID = CID;
        }

        public String getXMID() {
            return XMID;
        }

        public void setXMID(String XMID) {
            this.XMID = XMID;
        }

        /**
         * Returns CNAME as stored, which may be null or empty; callers that measure or cut it must
         * check it first.
         */
        public String getCNAME() {
            return CNAME;
        }

        public void setCNAME(String CNAME) {
            this.CNAME = CNAME;
        }

        public String getXMMC() {
            return XMMC;
        }

        public void setXMMC(String XMMC) {
            this.XMMC = XMMC;
        }

        public String getJSXZ() {
            return JSXZ;
        }

        public void setJSXZ(String JSXZ) {
            this.JSXZ = JSXZ;
        }

        /**
         * The int getters return 0 for a field that was never assigned.
         */
        public int getJSGM() {
            return JSGM;
        }

        public void setJSGM(int JSGM) {
            this.JSGM = JSGM;
        }

        public String getBZQK() {
            return BZQK;
        }

        public void setBZQK(String BZQK) {
            this.BZQK = BZQK;
        }

        public String getXMLB() {
            return XMLB;
        }

        public void setXMLB(String XMLB) {
            this.XMLB = XMLB;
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

        public int getZTZ() {
            return ZTZ;
        }

        public void setZTZ(int ZTZ) {
            this.ZTZ = ZTZ;
        }

        /**
         * LM17 comes back as Object, unlike the int LM18, so the caller needs an instanceof check
         * before using it as a number.
         */
        public Object getLM17() {
            return LM17;
        }

        public void setLM17(Object LM17) {
            this.LM17 = LM17;
        }

        public int getTZ17() {
            return TZ17;
        }

        public void setTZ17(int TZ17) {
            this.TZ17 = TZ17;
        }

        public int getLM18() {
            return LM18;
        }

        public void setLM18(int LM18) {
            this.LM18 = LM18;
        }

        public int getTZ18() {
            return TZ18;
        }

        public void setTZ18(int TZ18) {
            this.TZ18 = TZ18;
        }

        public String getKGN() {
            return KGN;
        }

        public void setKGN(String KGN) {
            this.KGN = KGN;
        }

        public String getWGN() {
            return WGN;
        }

        public void setWGN(String WGN) {
            this.WGN = WGN;
        }

        /**
         * GKPFH, CBSJPFH, SGTSJPSH and SGXK are all Object-typed and are returned unchanged.
         */
        public Object getGKPFH() {
            return GKPFH;
        }

        public void setGKPFH(Object GKPFH) {
            this.GKPFH = GKPFH;
        }

        public Object getCBSJPFH() {
            return CBSJPFH;
        }

        public void setCBSJPFH(Object CBSJPFH) {
            this.CBSJPFH = CBSJPFH;
        }

        public Object getSGTSJPSH() {
            return SGTSJPSH;
        }

        public void setSGTSJPSH(Object SGTSJPSH) {
            this.SGTSJPSH = SGTSJPSH;
        }

        public Object getSGXK() {
            return SGXK;
        }

        public void setSGXK(Object SGXK) {
            this.SGXK = SGXK;
        }

        public int getKGLC() {
            return KGLC;
        }

        public void setKGLC(int KGLC) {
            this.KGLC = KGLC;
        }

        public int getWKGLC() {
            return WKGLC;
        }

        public void setWKGLC(int WKGLC) {
            this.WKGLC = WKGLC;
        }

        public int getDLL() {
            return DLL;
        }

        public void setDLL(int DLL) {
            this.DLL = DLL;
        }

        public int getDLM() {
            return DLM;
        }

        public void setDLM(int DLM) {
            this.DLM = DLM;
        }

        public Object getDTZ() {
            return DTZ;
        }

        public void setDTZ(Object DTZ) {
            this.DTZ = DTZ;
        }

        public Object getJZSM() {
            return JZSM;
        }

        public void setJZSM(Object JZSM) {
            this.JZSM = JZSM;
        }

        public String getJSLB() {
            return JSLB;
        }

        public void setJSLB(String JSLB) {
            this.JSLB = JSLB;
        }

        /**
         * LJLJ and LJLM are ints while LJTZ is an Object, so the three cannot be summed without
         * checking LJTZ.
         */
        public int getLJLJ() {
            return LJLJ;
        }

        public void setLJLJ(int LJLJ) {
            this.LJLJ = LJLJ;
        }

        public int getLJLM() {
            return LJLM;
        }

        public void setLJLM(int LJLM) {
            this.LJLM = LJLM;
        }

        public Object getLJTZ() {
            return LJTZ;
        }

        public void setLJTZ(Object LJTZ) {
            this.LJTZ = LJTZ;
        }

        public Object getLMXZ18() {
            return LMXZ18;
        }

        public void setLMXZ18(Object LMXZ18) {
            this.LMXZ18 = LMXZ18;
        }

        public Object getTZXZ18() {
            return TZXZ18;
        }

        public void setTZXZ18(Object TZXZ18) {
            this.TZXZ18 = TZXZ18;
        }

        /**
         * JSZT is a free string; nothing here limits it to a known set of values.
         */
        public String getJSZT() {
            return JSZT;
        }

        public void setJSZT(String JSZT) {
            this.JSZT = JSZT;
        }

        /**
         * Returns ROWNUM as set, with no check that it is positive or unique across the list.
         */
        public int getROWNUM() {
            return ROWNUM;
        }

        public void setROWNUM(int ROWNUM) {
            this.ROWNUM = ROWNUM;
        }
    }
}
