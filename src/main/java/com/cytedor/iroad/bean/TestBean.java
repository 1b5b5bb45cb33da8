package com.cytedor.iroad.bean;

import java.util.List;

/**
 * One group of PdfTableActivity's test table: a name and its child rows.
 */
public class TestBean {

    private String name;
    private List<ChildBean> list;

    public TestBean(String name, List<ChildBean> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public List<ChildBean> getList() {
        return list;
    }

    public static class ChildBean {
        private String name;

        public ChildBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
