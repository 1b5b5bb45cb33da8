package com.cytedor.iroad.bean;

/**
 * Answer of statistic/user/registerItem2.json: error 0 = registered, else msg says why not.
 */
public class Register2 {

    private int error;
    private String msg;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
