package com.cytedor.iroad.bean.zggk.Task;

import java.util.List;

/**
 * The disease types of a task list, as the callers wrap them: {"BhlxList":[{"BHLXID","BHLX"}]}.
 */
public class TaskBhlxBean {
    private List<BhlxListBean> BhlxList;

    public List<BhlxListBean> getBhlxList() {
        return BhlxList;
    }

    public static class BhlxListBean {
        private String BHLXID;
        private String BHLX;

        public String getBHLXID() {
            return BHLXID;
        }

        public String getBHLX() {
            return BHLX;
        }
    }
}
