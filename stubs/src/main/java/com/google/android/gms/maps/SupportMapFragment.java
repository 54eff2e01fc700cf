// Stand-in for Google Play services maps (not served): SupportMapFragment, a support-library
// Fragment whose view is a plain grey View (no tiles are drawn). It owns one GoogleMap for the
// life of its view; getMapAsync hands it to the callback on the main thread once the view exists
// (callbacks asked for earlier wait until then).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private static final int MAP_BACKGROUND = 0xFFE5E3DF;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(MAP_BACKGROUND);
        map = new GoogleMap(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : callbacks) {
            deliver(callback);
        }
    }

    @Override
    public void onDestroyView() {
        if (map != null) {
            map.release();
            map = null;
        }
        super.onDestroyView();
    }

    /**
     * No thread check here; Play services throws IllegalStateException when called off the main
     * thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            deliver(callback);
        } else {
            waiting.add(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        handler.post(() -> {
            if (map != null) {
                callback.onMapReady(map);
            } else {
                waiting.add(callback);
            }
        });
    }
}
