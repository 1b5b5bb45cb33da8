package com.cytedor.iroad.activity.engineering;

import java.util.List;

/**
 * 项目进度查询结果（GcjdDetail）：DATA 每项为一个项目。
 */
public class ModelSelect {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String DWMC;
        private String XMBH;
        private String XMMC;

        public String getDWMC() {
            return DWMC;
        }

        public String getXMBH() {
            return XMBH;
        }

        public String getXMMC() {
            return XMMC;
        }
    }
}
