package com.cytedor.iroad.bean.zggk.Task;

import java.util.List;

/**
 * The routes of a task list, as the callers wrap them: {"LXList":[{"LXID","LXMC"}]}.
 */
public class TaskLxBean {
    private List<LXListBean> LXList;

    public List<LXListBean> getLXList() {
        return LXList;
    }

    public static class LXListBean {
        private String LXID;
        private String LXMC;

        public String getLXID() {
            return LXID;
        }

        public String getLXMC() {
            return LXMC;
        }
    }
}
