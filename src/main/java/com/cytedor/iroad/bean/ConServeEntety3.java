package com.cytedor.iroad.bean;

import java.io.Serializable;

/**
 * The choices of ConserveBeforeActivity (route, direction, month), handed to ConserveAty as the
 * "conserve" extra.
 */
public class ConServeEntety3 implements Serializable {

    private String path;
    private String orientation;
    private String starttime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
