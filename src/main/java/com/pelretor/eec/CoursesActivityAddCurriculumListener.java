/*
 * Click handler that passes the list given at construction, as it stands at click time, to the
 * activity's view model in one addAllMyCurriculum call.
 */
package com.pelretor.eec;

import android.view.View;

import com.pelretor.eec.AppModels.MyCurriculum;

import java.util.List;

class CoursesActivityAddCurriculumListener implements View.OnClickListener {

    CoursesActivity activity;
    List<MyCurriculum> curriculum;

    CoursesActivityAddCurriculumListener(CoursesActivity activity, List<MyCurriculum> curriculum) {
        this.activity = activity;
        this.curriculum = curriculum;
    }

    @Override
    public void onClick(View view) {
        activity.viewModel.addAllMyCurriculum(curriculum);
    }
}
