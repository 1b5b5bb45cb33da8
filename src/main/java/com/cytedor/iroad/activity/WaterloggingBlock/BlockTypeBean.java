/*
 * Plain data holder for a two-level list of block types. zdlx holds groups, each with a ZDLXZL
 * string and a children list, and each child carries a ZDLXID and a ZDLXMC string. There is no
 * logic, and every field stays null until its setter runs or a mapper fills it.
 */
package com.cytedor.iroad.activity.WaterloggingBlock;

import java.util.ArrayList;

public class BlockTypeBean {
    private ArrayList<ZdlxBean> zdlx;

    public ArrayList<ZdlxBean> getZdlx() {
        return zdlx;
    }

    public void setZdlx(ArrayList<ZdlxBean> zdlx) {
        this.zdlx = zdlx;
    }

    public static class ZdlxBean {
        private String ZDLXZL;
        private ArrayList<ChildrenBean> children;

        public String getZDLXZL() {
            return ZDLXZL;
        }

        public void setZDLXZL(String ZDLXZL) {
            this.ZDLXZL = ZDLXZL;
        }

        public ArrayList<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Leaf entry of the tree; both of its values are kept as strings.
         */
        public static class ChildrenBean {
            private String ZDLXID;
            private String ZDLXMC;

            public String getZDLXID() {
                return ZDLXID;
            }

            public void setZDLXID(String ZDLXID) {
                this.ZDLXID = ZDLXID;
            }

            public String getZDLXMC() {
                return ZDLXMC;
            }

            public void setZDLXMC(String ZDLXMC) {
                this.ZDLXMC = ZDLXMC;
            }
        }
    }
}
