package com.cytedor.iroad.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.cytedor.iroad.activity.StatisticData;

public class MapUtils {

    /**
     * Looks up a province's boundary through the AMap district search, draws it on the map as
     * closed blue outlines, then moves the camera to fit them. A loading dialog from LoadingUtils
     * is shown on entry and closed when the search ends or the call stops early. The shared
     * StatisticData.isback flag decides whether old overlays are cleared first or drawing is
     * skipped. The search runs asynchronously, and the boundary strings are parsed and drawn on a
     * separate thread started from the result listener.
     */
    public static void searchDrawLine(String provinceName, AMap aMap, Context context) {
        LoadingUtils.showDialogLoad(context);
        //判断路线是否需要清除
        if (!StatisticData.isback.equals("1")) {
            if (StatisticData.isback.equals("2"))
                aMap.clear();
            else if (StatisticData.isback.equals("3")) {
                LoadingUtils.closeDialogLoad();
                return;
            }
        }
        Log.i("走了吗", "走了");
        //搜索省份路线
        DistrictSearch search = new DistrictSearch(context);
        DistrictSearchQuery query = new DistrictSearchQuery();
        Log.i("省份", provinceName);
        // 河北 and 海南 get the 省 suffix, 全国 has no single boundary so the method closes the dialog
        // and stops, and any other name is searched as given.
        if (provinceName.equals("河北")) {
            query.setKeywords("河北省");
        } else if (provinceName.equals("海南")) {
            query.setKeywords("海南省");
        } else if (provinceName.equals("全国")) {
            LoadingUtils.closeDialogLoad();
            return;
        } else {
            query.setKeywords(provinceName);
        }
        // Requests boundary data so that districtBoundary has coordinates to return.
        query.setShowBoundary(true);
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            private DistrictItem item;
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                if (districtResult != null && districtResult.getDistrict() != null
                        && !districtResult.getDistrict().isEmpty()) {
                    Log.i("这里的返回值是:", districtResult.getDistrict().get(0).toString());
                    Log.i("这里的返回值是:", districtResult.getDistrict().size() + "");
                    LoadingUtils.closeDialogLoad();
                    // Only the first matching district is drawn; any further matches are ignored.
                    item = districtResult.getDistrict().get(0);
                    if (item == null) {
                        LoadingUtils.closeDialogLoad();
                        return;
                    }
                    LatLonPoint centerLatLng = item.getCenter();
                    if (centerLatLng != null) {
                        LoadingUtils.closeDialogLoad();
                    }
                    new Thread() {
                        public void run() {
                            // Each string is one ring of "lng,lat" pairs separated by ";", for
                            // example "116.3,39.9;116.4,39.8", and each ring becomes its own
                            // polyline.
                            String[] polyStr = item.districtBoundary();
                            if (polyStr == null || polyStr.length == 0) {
                                return;
                            }
                            // One bounds builder spans every point of every ring, so the camera
                            // fits all outlines together.
                            LatLngBounds.Builder build = new LatLngBounds.Builder();
                            PolylineOptions polylineOption;
                            LatLng latLng = null;
                            boolean isFirst;
                            for (String s : polyStr) {
                                String[] lat = s.split(";");
                                polylineOption = new PolylineOptions();
                                isFirst = true;
                                for (String latstr : lat) {
                                    String[] lats = latstr.split(",");
                                    if (isFirst) {
                                        isFirst = false;
                                        // LatLng takes latitude first, so index 1 comes before
                                        // index 0: "116.3,39.9" becomes latitude 39.9, longitude
                                        // 116.3. The ring's first point is kept so it can be added
                                        // again at the end to close the ring.
                                        latLng = new LatLng(Double.parseDouble(lats[1]), Double.parseDouble(lats[0]));
                                    }
                                    polylineOption.add(new LatLng(Double.parseDouble(lats[1]), Double.parseDouble(lats[0])));
                                    build.include(new LatLng(Double.parseDouble(lats[1]), Double.parseDouble(lats[0])));
                                }
                                //回到起点闭合轮廓线
                                if (latLng != null) {
                                    polylineOption.add(latLng);
                                }
                                // Each ring is drawn blue with width 12.
                                polylineOption.width(12).color(Color.BLUE);
                                aMap.addPolyline(polylineOption);
                            }
                            LatLngBounds bounds = build.build();
                            // Padding 0 lets the outline reach the map edges.
                            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
                        }
                    }.start();
                } else {
                    // A null or empty result closes the dialog and draws nothing.
                    LoadingUtils.closeDialogLoad();
                }
            }
        });
        search.searchDistrictAsyn();
    }
}
