package com.cytedor.iroad.activity.Business;

import java.util.List;

/**
 * The investigation types as the sync stores them under the pref "BHdclxList":
 * {"dclx":[{"TEXT":"日常巡查","VALUE":"1"}]}. TEXT is shown, VALUE is sent.
 */
public class DCLX {

    private List<DclxBean> dclx;

    public List<DclxBean> getDclx() {
        return dclx;
    }

    public static class DclxBean {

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
