// Stand-in for the AMap 3D map SDK's AMapException (the real SDK needs native code): the checked error of map calls such as offline downloads.
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
