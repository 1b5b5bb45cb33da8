package com.cytedor.iroad.bean.zggk.report;

import com.cytedor.iroad.activity.WaterloggingBlock.BlockUpdateBean;

import java.util.ArrayList;

/**
 * A progress report (事件进展) of an emergency event as it is sent: the reporter, the unit (Guid),
 * the text and three photo slots.
 */
public class ReportUpBean {

    private String CREATOR;
    private String Guid;
    private String F01;
    private String YJCL_GUID_OBJ;
    private ArrayList<PICBean> PIC;

    public void setCREATOR(String CREATOR) {
        this.CREATOR = CREATOR;
    }

    public void setGuid(String guid) {
        this.Guid = guid;
    }

    public void setF01(String F01) {
        this.F01 = F01;
    }

    public void setYJCL_GUID_OBJ(String YJCL_GUID_OBJ) {
        this.YJCL_GUID_OBJ = YJCL_GUID_OBJ;
    }

    public void setPIC(ArrayList<PICBean> PIC) {
        this.PIC = PIC;
    }

    /**
     * A photo as base64 text; an empty slot has an empty PicDataBlob.
     */
    public static class PICBean extends BlockUpdateBean.PICBean {
    }
}
