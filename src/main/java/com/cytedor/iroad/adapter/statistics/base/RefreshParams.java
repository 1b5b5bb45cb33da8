package com.cytedor.iroad.adapter.statistics.base;

/**
 * Holds the two int codes 1 and 2 that tell a refresh apart from a load.
 */
public class RefreshParams {
    public static final int REFRESH_DATA = 1;
    public static final int LOAD_DATA = 2;
}
