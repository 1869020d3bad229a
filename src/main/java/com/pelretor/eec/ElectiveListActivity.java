/*
 * Lists the elective courses of the group named in the "EID" extra using CoursesRecyclerAdapter.
 * The incoming "openedFor" value is mapped to one of two adapter modes, and on Lollipop and later
 * an explode enter transition lasting 300 ms is set.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Explode;

import com.pelretor.eec.Adapters.CoursesRecyclerAdapter;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

public class ElectiveListActivity extends AppCompatActivity{

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void settransition(){
        Explode explode = new Explode();
        explode.setDuration(300);
        getWindow().setEnterTransition(explode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elective_list);
        AppViewModel viewModel = ViewModelProviders.of(this, new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        String openedFor = getIntent().getStringExtra("openedFor");
        // "selecting" becomes "electiveSelecting"; any other value, or no extra, becomes
        // "Elective", so the adapter only ever receives these two modes.
        if (openedFor != null)
            if (openedFor.equals("selecting"))
                openedFor = "electiveSelecting";
            else
                openedFor = "Elective";
        else
            openedFor = "Elective";
        RecyclerView recyclerView = findViewById(R.id.elective_list_recyclerview);
        // The list comes from the view model's electives for the given "EID", and the adapter's
        // last argument is 0.
        CoursesRecyclerAdapter adapter = new CoursesRecyclerAdapter(getApplicationContext(), this, viewModel.getAllElectCourcesOf(getIntent().getStringExtra("EID")),viewModel,openedFor,0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setTitle(R.string.electives);
        // The transition is set only on Lollipop and later, because settransition needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            settransition();
    }
}
