package com.velvitec.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvitec.teacher.R;

/**
 * Placeholder page for whiteboard and notes inside the home screen. The drawer row and the
 * dashboard card open WhiteboardAndNotesActivity instead.
 */
public class WhiteBoardAndNotesFragment extends Fragment {

    public WhiteBoardAndNotesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_white_board_and_notes, container, false);
    }
}
