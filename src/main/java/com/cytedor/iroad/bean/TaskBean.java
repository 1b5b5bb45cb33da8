package com.cytedor.iroad.bean;

import java.io.Serializable;

/**
 * One row of a task list (diseases or road events): state, time, route, type, id and the
 * reporter. Passed between screens as a Serializable extra.
 */
public class TaskBean implements Serializable {
    private String state;
    private String time;
    private String path;
    private String type;
    private String id;
    private String dcr;
    private String SPDWDJ;

    public TaskBean(String state, String time, String path, String type, String id) {
        this.state = state;
        this.time = time;
        this.path = path;
        this.type = type;
        this.id = id;
    }

    public TaskBean(String state, String time, String path, String type, String id, String dcr) {
        this(state, time, path, type, id);
        this.dcr = dcr;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getDcr() {
        return dcr;
    }

    public String getSPDWDJ() {
        return SPDWDJ;
    }

    public void setSPDWDJ(String SPDWDJ) {
        this.SPDWDJ = SPDWDJ;
    }
}
