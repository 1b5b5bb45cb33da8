package com.cytedor.iroad.activity.Business;

import java.util.List;

/**
 * The patrol natures and the items under each, as the sync stores them under the pref
 * "BHxcxztreeList": {"xcxztree":[{"TEXT","VALUE","XCNR":[{"TEXT","VALUE"}]}]}.
 */
public class XCXZTREE {

    private List<XcxztreeBean> xcxztree;

    public List<XcxztreeBean> getXcxztree() {
        return xcxztree;
    }

    public static class XcxztreeBean {

        private String TEXT;
        private String VALUE;
        private List<XCNRBean> XCNR;

        public String getTEXT() {
            return TEXT;
        }

        public String getVALUE() {
            return VALUE;
        }

        public List<XCNRBean> getXCNR() {
            return XCNR;
        }

        public static class XCNRBean {

            private String TEXT;
            private String VALUE;

            public String getTEXT() {
                return TEXT;
            }

            public String getVALUE() {
                return VALUE;
            }
        }
    }
}
