package com.cytedor.iroad.activity.Seasonal_Curing;

import java.util.List;

/**
 * One page of seasonal maintenance records (QueryJjxyh). SBSJ is the server's date and time with a
 * "T" between them; QDZH and ZDZH are stakes as "km.metres".
 */
public class Seasonal_CuringDataBean {

    private List<LISTDATABean> LISTDATA;

    public List<LISTDATABean> getLISTDATA() {
        return LISTDATA;
    }

    public static class LISTDATABean {
        private String GUID_OBJ;
        private String TPDZ;
        private String QDZH;
        private String ZDZH;
        private String LXMC;
        private String GYDWMC;
        private String GCXM;
        private String SBSJ;

        public String getGUID_OBJ() {
            return GUID_OBJ;
        }

        public String getTPDZ() {
            return TPDZ;
        }

        public String getQDZH() {
            return QDZH;
        }

        public String getZDZH() {
            return ZDZH;
        }

        public String getLXMC() {
            return LXMC;
        }

        public String getGYDWMC() {
            return GYDWMC;
        }

        public String getGCXM() {
            return GCXM;
        }

        public String getSBSJ() {
            return SBSJ;
        }
    }
}
