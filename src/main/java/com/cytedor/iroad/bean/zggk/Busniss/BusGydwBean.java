package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

/**
 * A unit tree wrapped as {"GydwList":[...]}: the top units and four levels of children.
 */
public class BusGydwBean {

    private List<BHLXListBean> GydwList;

    public List<BHLXListBean> getGydwList() {
        return GydwList;
    }

    public static class BHLXListBean {

        private String GYDWID;
        private String GYDWMC;
        private String PARENTID;
        private List<ChildrenBeanX> children;

        public String getGYDWID() {
            return GYDWID;
        }

        public String getGYDWMC() {
            return GYDWMC;
        }

        public String getPARENTID() {
            return PARENTID;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {

            private String GYDWID;
            private String GYDWMC;
            private String PARENTID;
            private List<ChildrenBean> children;

            public String getGYDWID() {
                return GYDWID;
            }

            public String getGYDWMC() {
                return GYDWMC;
            }

            public String getPARENTID() {
                return PARENTID;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {

                private String GYDWID;
                private String GYDWMC;
                private String PARENTID;
                private List<ChildrenBeanXX> children;

                public String getGYDWID() {
                    return GYDWID;
                }

                public String getGYDWMC() {
                    return GYDWMC;
                }

                public String getPARENTID() {
                    return PARENTID;
                }

                public List<ChildrenBeanXX> getChildren() {
                    return children;
                }

                public static class ChildrenBeanXX {

                    private String GYDWID;
                    private String GYDWMC;
                    private String PARENTID;

                    public String getGYDWID() {
                        return GYDWID;
                    }

                    public String getGYDWMC() {
                        return GYDWMC;
                    }

                    public String getPARENTID() {
                        return PARENTID;
                    }
                }
            }
        }
    }
}
