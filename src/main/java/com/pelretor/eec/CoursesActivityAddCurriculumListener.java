package com.pelretor.eec;

import android.view.View;

import java.util.List;

class CoursesActivityAddCurriculumListener implements View.OnClickListener {

    CoursesActivity activity;
    List curriculum;

    CoursesActivityAddCurriculumListener(CoursesActivity activity, List curriculum) {
        this.activity = activity;
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {
        activity.viewModel.addAllMyCurriculum(curriculum);
    }
}
