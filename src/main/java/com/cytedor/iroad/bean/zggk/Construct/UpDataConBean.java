package com.cytedor.iroad.bean.zggk.Construct;

import java.io.Serializable;
import java.util.List;

/**
 * One repair record as MobileYhwx takes it (in a one-element json array) and as a local draft
 * stores it: the disease, the discovery photos (CJTP), the photos before, during and after the
 * work (PIC, WJLX 0/1/2), the items done (CZFA) and the remark BZ. A draft's BZ packs the form
 * with "|"; an upload sends only the remark.
 */
public class UpDataConBean implements Serializable {
    private String BHGUID;
    private String QDZH;
    private String SGDW;
    private String SGFZR;
    private String JLDW;
    private String DCR;
    private String LXMC;
    private String DCSJ;
    private String SHBW;
    private String DCLX;
    private String BHLX;
    private List<BinghaiBean> CJTP;
    private List<PICBean> PIC;
    private List<CZFABean> CZFA;
    private String BZ;
    private String SAVESTATE;

    public String getBHGUID() {
        return BHGUID;
    }

    public void setBHGUID(String BHGUID) {
        this.BHGUID = BHGUID;
    }

    public String getQDZH() {
        return QDZH;
    }

    public void setQDZH(String QDZH) {
        this.QDZH = QDZH;
    }

    public void setSGDW(String SGDW) {
        this.SGDW = SGDW;
    }

    public String getSGFZR() {
        return SGFZR;
    }

    public void setSGFZR(String SGFZR) {
        this.SGFZR = SGFZR;
    }

    public String getJLDW() {
        return JLDW;
    }

    public void setJLDW(String JLDW) {
        this.JLDW = JLDW;
    }

    public String getDCR() {
        return DCR;
    }

    public void setDCR(String DCR) {
        this.DCR = DCR;
    }

    public String getLXMC() {
        return LXMC;
    }

    public void setLXMC(String LXMC) {
        this.LXMC = LXMC;
    }

    public String getDCSJ() {
        return DCSJ;
    }

    public void setDCSJ(String DCSJ) {
        this.DCSJ = DCSJ;
    }

    public void setSHBW(String SHBW) {
        this.SHBW = SHBW;
    }

    public String getDCLX() {
        return DCLX;
    }

    public void setDCLX(String DCLX) {
        this.DCLX = DCLX;
    }

    public String getBHLX() {
        return BHLX;
    }

    public void setBHLX(String BHLX) {
        this.BHLX = BHLX;
    }

    public List<BinghaiBean> getCJTP() {
        return CJTP;
    }

    public void setCJTP(List<BinghaiBean> CJTP) {
        this.CJTP = CJTP;
    }

    public List<PICBean> getPIC() {
        return PIC;
    }

    public void setPIC(List<PICBean> PIC) {
        this.PIC = PIC;
    }

    public List<CZFABean> getCZFA() {
        return CZFA;
    }

    public void setCZFA(List<CZFABean> CZFA) {
        this.CZFA = CZFA;
    }

    public String getBZ() {
        return BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public String getSAVESTATE() {
        return SAVESTATE;
    }

    public void setSAVESTATE(String SAVESTATE) {
        this.SAVESTATE = SAVESTATE;
    }

    /**
     * A discovery photo, by address.
     */
    public static class BinghaiBean implements Serializable {
        private String Pic;

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }
    }

    /**
     * A repair photo as base64 JPEG text; an empty blob means none.
     */
    public static class PICBean implements Serializable {
        private String WJLX;
        private String PicDataBlob;
        private String PicFileName;
        private String PicFileType;

        public void setWJLX(String WJLX) {
            this.WJLX = WJLX;
        }

        public String getPicDataBlob() {
            return PicDataBlob;
        }

        public void setPicDataBlob(String PicDataBlob) {
            this.PicDataBlob = PicDataBlob;
        }

        public String getPicFileName() {
            return PicFileName;
        }

        public void setPicFileName(String PicFileName) {
            this.PicFileName = PicFileName;
        }

        public void setPicFileType(String PicFileType) {
            this.PicFileType = PicFileType;
        }
    }

    public static class CZFABean implements Serializable {
        private String JSGS;
        private String GCXMID;
        private String HD;

        public String getJSGS() {
            return JSGS;
        }

        public void setJSGS(String JSGS) {
            this.JSGS = JSGS;
        }

        public void setGCXMID(String GCXMID) {
            this.GCXMID = GCXMID;
        }

        public String getHD() {
            return HD;
        }

        public void setHD(String HD) {
            this.HD = HD;
        }
    }
}
