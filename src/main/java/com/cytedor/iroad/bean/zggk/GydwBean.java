package com.cytedor.iroad.bean.zggk;

import java.util.List;

/**
 * The management-unit tree of MobileXcrzRk.GYDW (pref "zg_gydw_bus"): the root unit and its
 * children, each level in its own nested class.
 */
public class GydwBean {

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
                private List<ChildrenBeanXXX> children;

                public String getGYDWID() {
                    return GYDWID;
                }

                public String getGYDWMC() {
                    return GYDWMC;
                }

                public String getPARENTID() {
                    return PARENTID;
                }

                public List<ChildrenBeanXXX> getChildren() {
                    return children;
                }

                /**
                 * The fifth level and every level below it.
                 */
                public static class ChildrenBeanXXX {

                    private String GYDWID;
                    private String GYDWMC;
                    private String PARENTID;
                    private List<ChildrenBeanXXX> children;

                    public String getGYDWID() {
                        return GYDWID;
                    }

                    public String getGYDWMC() {
                        return GYDWMC;
                    }

                    public String getPARENTID() {
                        return PARENTID;
                    }

                    public List<ChildrenBeanXXX> getChildren() {
                        return children;
                    }
                }
            }
        }
    }
}
