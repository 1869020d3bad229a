package com.pelretor.eec;

import android.view.View;

import java.util.List;

class CoursesActivity$2 implements View.OnClickListener {

    CoursesActivity activity;
    List curriculum;

    CoursesActivity$2(CoursesActivity activity, List curriculum) {
        this.activity = activity;
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {
        activity.viewModel.addAllMyCurriculum(curriculum);
    }
}
