package com.cytedor.iroad.activity.WaterloggingBlock;

import java.util.ArrayList;

/**
 * Water-damage types as the caller wraps them: {"shlxtree": [{"SHLXID", "SHLXMC", "children":
 * [{"XMID", "XMMC"}]}]}.
 */
public class WaterTypeBean {

    private ArrayList<ShlxtreeBean> shlxtree;

    public ArrayList<ShlxtreeBean> getShlxtree() {
        return shlxtree;
    }

    public static class ShlxtreeBean {
        private String SHLXID;
        private String SHLXMC;
        private ArrayList<ChildrenBean> children;

        public String getSHLXID() {
            return SHLXID;
        }

        public String getSHLXMC() {
            return SHLXMC;
        }

        public ArrayList<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String XMID;
            private String XMMC;

            public String getXMID() {
                return XMID;
            }

            public String getXMMC() {
                return XMMC;
            }
        }
    }
}
