/*
 * Shows a tunnel's basic information: a text list, a fixed-position map with a marker, and a photo
 * loaded from the server. The inflated view is cached across onCreateView calls, so the list, map
 * and image survive when the fragment's view is recreated. Callers push content in through
 * setListData for the rows and setmap for the location and picture. The lifecycle methods forward
 * each state change to the MapView, which needs them to work.
 */
package com.cytedor.iroad.fragment.tunnel;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.report.ListAdapter_BridgeBaseList;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TunnelBaseFragment extends Fragment{
    View view;
    ListAdapter_BridgeBaseList adapter;
    ListView listView;
    List<String> mData ;
    private MapView tunnel_mapView;
    private AMap aMap;
    private UiSettings uiSettings;
    private ArrayList<String> strings;
    private ImageView tunnel_iv;

    /**
     * Each successfully downloaded picture is appended here; nothing in this class reads or clears
     * it.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, list setup and map setup only happen the first time; later calls reuse the
        // same view.
        if (view == null){

            view = inflater.inflate(R.layout.fragment_tunnel_base, container, false);
            init();
            tunnel_mapView = (MapView) view.findViewById(R.id.tunnel_mapView);
            // The map is obtained and handed the saved state only once, because aMap persists
            // along with the cached view.
            if (aMap == null) {
                aMap = tunnel_mapView.getMap();
                tunnel_mapView.onCreate(savedInstanceState);
            }
            setMap();
        }
        // A reused view may still be attached to its old container, and adding a view that already
        // has a parent throws, so it is detached before being returned.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null){
            viewGroup.removeView(view);
        }
        return view;
    }

    private void setMap() {
        uiSettings = aMap.getUiSettings(); // 得到一个地图属性对象
        uiSettings.setZoomControlsEnabled(false); // 隐藏缩放控制按钮
        // The map is display-only: with gestures and zoom buttons off, the camera moves only
        // through setmap.
        uiSettings.setAllGesturesEnabled(false);//禁止所有手势
    }

    private void init() {
        mData = new ArrayList<String>();
        listView = (ListView) view.findViewById(R.id.tunnelList);
        tunnel_iv = (ImageView) view.findViewById(R.id.tunnel_iv);

        // The adapter keeps a reference to mData, so setListData can add rows to that same list
        // and then just notify.
        adapter = new ListAdapter_BridgeBaseList(getContext(),mData);
        listView.setAdapter(adapter);

        tunnel_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setmap(String mgps, String imgName) {
        if (!TextUtils.isEmpty(mgps)){
            // mgps is expected as longitude,latitude: index 1 becomes the latitude and index 0 the
            // longitude, so 120.5,30.2 gives LatLng(30.2, 120.5).
            String[] split = mgps.split("\\,");
            // Bounds holding a single point with zero padding centres the camera on it; a marker
            // is then added at that point, and each call adds another marker.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                    new LatLngBounds.Builder()
                            .include(new LatLng(Float.parseFloat(split[1]),Float.parseFloat(split[0])))
                            .build(), 0, 0, 0));
            LatLng locatuonLatLng = new LatLng(Float.parseFloat(split[1]),Float.parseFloat(split[0]));
            aMap.addMarker(new MarkerOptions()
                    .position(locatuonLatLng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.mark_tunnel))
            );
        }


        if (!TextUtils.isEmpty(imgName)){
            // The image name is posted to the statistic image endpoint under base_url; on error
            // the failure is only logged and the view keeps its previous picture.
            OkHttpUtils
                    .post()
                    .url(getString(R.string.base_url)+"statistic/roadDise/getImage.json")
                    .addParams("imgName",imgName)
                    .build()
                    .execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("fail",e.toString());
                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            // Only a non-null bitmap replaces the picture and is kept in bitmaps.
                            if (response != null) {
                                tunnel_iv.setImageBitmap(response);
                                bitmaps.add(response);
                            }
                        }
                    });
        }
    }

    /**
     * Appends rather than replaces: the given rows go after any already shown, then the adapter
     * redraws.
     */
    public void setListData(List<String> data){
        if (mData == null){
            init();
        }
        mData.addAll(data);
        adapter.notifyDataSetChanged();

    }
    @Override
    public void onResume() {
        super.onResume();
        // MapView needs these lifecycle calls forwarded to draw, pause, save and free its map;
        // each one relies on onCreateView having set tunnel_mapView.
        tunnel_mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        tunnel_mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        tunnel_mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tunnel_mapView.onDestroy();
    }
}
