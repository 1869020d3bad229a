package com.pelretor.eec;

import android.view.View;

class CoursesActivity$1 implements View.OnClickListener {

    CoursesActivity activity;

    CoursesActivity$1(CoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.adapter.notifyDataSetChanged();
    }
}
