package com.velvitec.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvitec.teacher.R;

// The master settings step fills in this screen's behaviour (list modules, toggle show-in-app, save).
public class MasterSettingsFragment extends Fragment {

    public MasterSettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mastersettings, container, false);
    }
}
