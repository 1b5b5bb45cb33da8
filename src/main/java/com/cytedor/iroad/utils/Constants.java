/*
 * Holds the string key that marks whether this is the first entry.
 */
package com.cytedor.iroad.utils;

public interface Constants {
    /**
     * 是否第一次进入的key
     */
    public static final String ISFIRSTENTER = "isfirstenter";
}
