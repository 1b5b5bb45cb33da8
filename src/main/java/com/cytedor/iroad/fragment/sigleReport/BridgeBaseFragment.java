package com.cytedor.iroad.fragment.sigleReport;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.report.ListAdapter_BridgeBaseList;

import java.util.ArrayList;
import java.util.List;

/**
 * 桥梁基本信息单独一页显示：信息列表和桥梁位置
 */
public class BridgeBaseFragment extends Fragment {
    private View view;
    private ListView listView;
    private MapView mapView;
    private AMap aMap;
    private List<String> mData = new ArrayList<>();
    private ListAdapter_BridgeBaseList adapter;
    private String mgps;

    public BridgeBaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bridge_base, container, false);
        listView = (ListView) view.findViewById(R.id.bridgeBaseList);
        adapter = new ListAdapter_BridgeBaseList(getContext(), mData);
        listView.setAdapter(adapter);
        mapView = (MapView) view.findViewById(R.id.bridge_mapView);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(false);
        // 数据先于页面到达时，在这里补上位置
        showBridge();
        return view;
    }

    /**
     * 桥梁信息和位置（mgps 为 "经度,纬度"）
     */
    public void setListData(List<String> data, String mgps) {
        mData.clear();
        mData.addAll(data);
        this.mgps = mgps;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            showBridge();
        }
    }

    private void showBridge() {
        if (TextUtils.isEmpty(mgps)) {
            return;
        }
        String[] split = mgps.split(",");
        LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mark_bridge)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
