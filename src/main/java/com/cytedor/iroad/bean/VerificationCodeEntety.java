package com.cytedor.iroad.bean;

/**
 * Answer of statistic/user/registerItem1.json and searchTelCode1.json (sending an SMS code): msg,
 * and code.
 */
public class VerificationCodeEntety {

    private String msg;
    private String code;

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
