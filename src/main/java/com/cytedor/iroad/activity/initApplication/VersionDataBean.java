package com.cytedor.iroad.activity.initApplication;

/**
 * Answer of statistic/user/getVersion.json: the current version and its change log.
 */
public class VersionDataBean {

    private String app_dataversion;
    private String log;

    public String getApp_dataversion() {
        return app_dataversion;
    }

    public String getLog() {
        return log;
    }
}
