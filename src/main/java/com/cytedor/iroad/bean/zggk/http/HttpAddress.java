package com.cytedor.iroad.bean.zggk.http;

import java.util.List;

/**
 * The server list of MobileDkpz: TEXT is shown, VALUE is the "host:port" the app talks to.
 */
public class HttpAddress {

    private List<DKLISTBean> DKLIST;

    public List<DKLISTBean> getDKLIST() {
        return DKLIST;
    }

    public static class DKLISTBean {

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
