package com.cytedor.iroad.bean.zggk;

import com.cytedor.iroad.bean.zggk.Task.TaskBhBean;

import java.util.List;

/**
 * The QueryRwpfList answer: the diseases to review or already handled. A row has the fields of
 * TaskBhBean's rows.
 */
public class ZgTaskBean {
    private List<BHLISTBean> BHLIST;

    public List<BHLISTBean> getBHLIST() {
        return BHLIST;
    }

    public static class BHLISTBean extends TaskBhBean.BhlxListBean {
    }
}
