/*
 * Three distinct int constants naming locate states; compare codes against these.
 */
package com.cytedor.iroad.bean.modle;

public class LocateState {
    //定位中
    public static final int LOCATING=0x6F;
    public static final int SUCCESS=0x378;
    public static final int FAILED=0x29A;

}
