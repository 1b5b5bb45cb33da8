package com.cytedor.iroad.utils.cluster.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clusters points on an AMap: items closer on screen than clusterSize pixels share one marker,
 * with the icon the ClusterRender gives for their count (the count written on it when more than
 * one). A tap on a marker calls the ClusterClickListener with that cluster's items; a tap on any
 * other marker goes on to the listener's onMarkerClick when it is an AMap.OnMarkerClickListener
 * too, as the map keeps one marker listener, this overlay. The clusters are made again when the
 * camera stops moving. May be created off the main thread: the markers are always added on it.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap mAMap;
    private final Context mContext;
    private final List<ClusterItem> mClusterItems;
    private final int mClusterSize;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<Marker, List<ClusterItem>> mMarkers = new HashMap<Marker, List<ClusterItem>>();
    private ClusterRender mClusterRender;
    private ClusterClickListener mClusterClickListener;
    private boolean mIsCanceled = false;

    private final Runnable mAssign = new Runnable() {
        @Override
        public void run() {
            assignClusters();
        }
    };

    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = amap;
        mContext = context;
        mClusterItems = clusterItems != null ? clusterItems : new ArrayList<ClusterItem>();
        mClusterSize = clusterSize;
        amap.setOnCameraChangeListener(this);
        amap.setOnMarkerClickListener(this);
        refresh();
    }

    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
        refresh();
    }

    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
    }

    /**
     * Takes the markers off the map; the overlay draws nothing more.
     */
    public void onDestroy() {
        mIsCanceled = true;
        mMainHandler.removeCallbacks(mAssign);
        removeMarkers();
    }

    private void refresh() {
        mMainHandler.removeCallbacks(mAssign);
        mMainHandler.post(mAssign);
    }

    private void removeMarkers() {
        for (Marker marker : mMarkers.keySet()) {
            marker.remove();
        }
        mMarkers.clear();
    }

    /**
     * Groups the items by screen distance for the current camera and draws one marker a group.
     */
    private void assignClusters() {
        if (mIsCanceled) {
            return;
        }
        removeMarkers();
        Projection projection = mAMap.getProjection();
        List<Point> centers = new ArrayList<Point>();
        List<List<ClusterItem>> clusters = new ArrayList<List<ClusterItem>>();
        for (ClusterItem item : new ArrayList<ClusterItem>(mClusterItems)) {
            Point point = projection.toScreenLocation(item.getPosition());
            int found = -1;
            for (int i = 0; i < centers.size(); i++) {
                Point center = centers.get(i);
                double dx = point.x - center.x;
                double dy = point.y - center.y;
                if (Math.sqrt(dx * dx + dy * dy) < mClusterSize) {
                    found = i;
                    break;
                }
            }
            if (found >= 0) {
                clusters.get(found).add(item);
            } else {
                centers.add(point);
                List<ClusterItem> cluster = new ArrayList<ClusterItem>();
                cluster.add(item);
                clusters.add(cluster);
            }
        }
        for (List<ClusterItem> cluster : clusters) {
            // the marker stands at the cluster's first item
            LatLng position = cluster.get(0).getPosition();
            MarkerOptions options = new MarkerOptions().position(position).anchor(0.5f, 0.5f)
                    .icon(getBitmapDes(cluster.size()));
            Marker marker = mAMap.addMarker(options);
            mMarkers.put(marker, cluster);
        }
    }

    /**
     * The render's drawable for num items, with num written on it when more than one.
     */
    private BitmapDescriptor getBitmapDes(int num) {
        Drawable drawable = mClusterRender != null ? mClusterRender.getDrawAble(num) : null;
        if (drawable == null) {
            return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        int size = (int) (36 * density);
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : size;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : size;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        if (num > 1) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(num), width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        List<ClusterItem> items = mMarkers.get(marker);
        if (items != null && mClusterClickListener != null) {
            mClusterClickListener.onClick(marker, items);
            return true;
        }
        return items == null && mClusterClickListener instanceof AMap.OnMarkerClickListener
                && ((AMap.OnMarkerClickListener) mClusterClickListener).onMarkerClick(marker);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        refresh();
    }
}
