/*
 * Click handler that tells the activity's adapter, as it is at click time, that its whole data set
 * changed.
 */
package com.pelretor.eec;

import android.view.View;

class CoursesActivityRefreshListener implements View.OnClickListener {

    CoursesActivity activity;

    CoursesActivityRefreshListener(CoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.adapter.notifyDataSetChanged();
    }
}
