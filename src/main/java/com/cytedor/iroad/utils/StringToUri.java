/*
 * Holds toUri, which returns null for every input string.
 */
package com.cytedor.iroad.utils;

import android.net.Uri;

public class StringToUri {

    public static Uri toUri(String urlStr){
        return null;
    }
}
