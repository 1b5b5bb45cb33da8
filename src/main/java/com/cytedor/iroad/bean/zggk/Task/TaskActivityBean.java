package com.cytedor.iroad.bean.zggk.Task;

import java.util.List;

/**
 * The QueryRwpf answer as TaskActivity reads it: the flat list of construction units.
 */
public class TaskActivityBean {
    private List<GYDWXLKBean> GYDWXLK;

    public List<GYDWXLKBean> getGYDWXLK() {
        return GYDWXLK;
    }

    public static class GYDWXLKBean {
        private String GYDWID;
        private String GYDWMC;

        public String getGYDWID() {
            return GYDWID;
        }

        public String getGYDWMC() {
            return GYDWMC;
        }
    }
}
