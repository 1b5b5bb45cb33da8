package com.cytedor.iroad.bean.zggk;

import com.cytedor.iroad.bean.zggk.Busniss.RZbean;

/**
 * The patrol log rows the log screens list: built from the stored LocalList (RZLIST) or from the
 * RzDataBean answer.
 */
public class XcbhBean {

    public static class RZDATABean extends RZbean.RzdataBean {

        public RZDATABean(String RZID, String XCSJ, String GYDW) {
            setRZID(RZID);
            setXCSJ(XCSJ);
            setGYDW(GYDW);
        }
    }
}
