/*
 * Displays the appearance-defect page by inflating a fixed layout without attaching it itself,
 * leaving that to the fragment manager; it holds no state or logic.
 */
package com.cytedor.iroad.fragment.sigleReport;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytedor.iroad.R;

/**
 * 外观病害单独一页显示
 */

public class BridgeDiseaseFragment extends Fragment {
    public BridgeDiseaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bridge_disease, container, false);
        return view;
    }


}
