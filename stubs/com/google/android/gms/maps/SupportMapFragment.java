// Stands in for Google Maps' SupportMapFragment (com.google.android.gms.maps.SupportMapFragment),
// whose map needs the Play services host: its view is a plain map view (standin.map.PlainMapView)
// holding one GoogleMap, handed to the getMapAsync callbacks once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import standin.map.PlainMapView;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PlainMapView view = new PlainMapView(inflater.getContext());
        map = new GoogleMap(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) main.post(() -> callback.onMapReady(map));
        waiting.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.setResumed(true);
    }

    @Override
    public void onPause() {
        map.setResumed(false);
        super.onPause();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) main.post(() -> callback.onMapReady(map)); else waiting.add(callback);
    }
}
