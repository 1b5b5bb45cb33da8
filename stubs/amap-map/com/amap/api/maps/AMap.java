// Stand-in for the AMap 3D map SDK's AMap controller (the real SDK needs a native map engine): keeps the markers, lines, camera,
// settings and click listeners the app gives it, reports the map as loaded once, and activates the location source; draws nothing.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Object> overlays = new CopyOnWriteArrayList<Object>();
    private final UiSettings uiSettings = new UiSettings();
    private volatile CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private boolean loadedPosted;
    private boolean destroyed;
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private boolean locationActive;

    private OnMapLoadedListener onMapLoadedListener;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, overlays);
        overlays.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, overlays);
        overlays.add(polyline);
        return polyline;
    }

    /** Nothing reads a circle back, so it is not kept among the overlays. */
    public Circle addCircle(CircleOptions options) {
        return new Circle();
    }

    /** Removes every marker and line. */
    public void clear() {
        overlays.clear();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> markers = new ArrayList<Marker>();
        for (Object overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** The lines on the map, in the order they were added (hidden ones too). */
    public List<Polyline> getPolylines() {
        List<Polyline> polylines = new ArrayList<Polyline>();
        for (Object overlay : overlays) {
            if (overlay instanceof Polyline) {
                polylines.add((Polyline) overlay);
            }
        }
        return polylines;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, mapWidth(), mapHeight());
    }

    /** There is no animation here: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Converts for the current camera and view size. */
    public Projection getProjection() {
        return new Projection(cameraPosition, mapWidth(), mapHeight());
    }

    /** The view's size, or the screen's before the view is laid out. */
    private int mapWidth() {
        int width = mapView.getWidth();
        return width > 0 ? width : mapView.getResources().getDisplayMetrics().widthPixels;
    }

    private int mapHeight() {
        int height = mapView.getHeight();
        return height > 0 ? height : mapView.getResources().getDisplayMetrics().heightPixels;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Nothing to load: there is no offline data here. */
    public void setLoadOfflineData(boolean enabled) {
    }

    /** Nothing to reload: the map draws nothing. */
    public void reloadMap() {
    }

    /** Only the plain locate type exists here, and no location layer is drawn. */
    public void setMyLocationType(int type) {
    }

    /** The source is activated while it is set and the location layer is enabled, as a loaded map does. */
    public void setLocationSource(LocationSource source) {
        if (source == locationSource) {
            return;
        }
        stopLocation();
        locationSource = source;
        updateLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocation();
    }

    private void updateLocation() {
        if (!myLocationEnabled || destroyed) {
            stopLocation();
        } else if (locationSource != null && !locationActive) {
            locationActive = true;
            // No location layer is drawn, so the locations reported are not kept.
            locationSource.activate(location -> {
            });
        }
    }

    private void stopLocation() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    /** Called by MapView.onDestroy. */
    void destroy() {
        destroyed = true;
        stopLocation();
    }

    /** The listener is called once, on the main thread, as a map that has finished loading would. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
        if (listener != null && !loadedPosted) {
            loadedPosted = true;
            mainHandler.post(() -> {
                OnMapLoadedListener current = onMapLoadedListener;
                if (current != null && !destroyed) {
                    current.onMapLoaded();
                }
            });
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Nothing drags a marker here. */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    /** No camera change is reported here (moveCamera calls no listener), so the listener is not kept. */
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
    }

    /** No info window is drawn to be clicked. */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    // The listeners as set, for a caller (such as a test) that plays the user's touches.

    public OnMapClickListener getOnMapClickListener() {
        return onMapClickListener;
    }

    public OnMapLongClickListener getOnMapLongClickListener() {
        return onMapLongClickListener;
    }

    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }
}
