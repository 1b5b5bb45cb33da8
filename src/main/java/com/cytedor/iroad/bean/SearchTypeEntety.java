package com.cytedor.iroad.bean;

/**
 * One tab of the search results: its count text ("共3条") and its type ("路线", "桥梁", …).
 */
public class SearchTypeEntety {
    private String count;
    private String name;

    public SearchTypeEntety(String count, String name) {
        this.count = count;
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
