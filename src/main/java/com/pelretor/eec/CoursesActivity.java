/*
 * Lists courses from the view model in a RecyclerView and, when launched for selection, saves the
 * checked courses on the floating button either as curriculum entries for a year and semester or
 * as new grade rows. onCreate builds the view model and then wires the search box, the list and
 * the button; all three read the shared viewModel, and the search and button callbacks also rely
 * on the adapter the list step creates. The intent extras "openedFor", "year", "sem" and "replace"
 * decide which courses are listed and what saving writes. Which courses are checked is kept in the
 * view model as "selected" flags, which are reset to "notSelected" on save, back and up
 * navigation.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.pelretor.eec.Adapters.CoursesRecyclerAdapter;
import com.pelretor.eec.AppModels.Courses;
import com.pelretor.eec.AppModels.Gpa;
import com.pelretor.eec.AppModels.MyCurriculum;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

public class CoursesActivity extends AppCompatActivity{
    FloatingActionButton saveFab;
    CoursesRecyclerAdapter adapter;
    MaterialSearchView searchView;
    AppViewModel viewModel;
    RecyclerView recyclerView;


    /**
     * Adds up the credit hours of each curriculum entry for the year and semester in the intent,
     * looking up each entry's course by its CCID; for example, entries worth 3 and 4 credit hours
     * give 7. Integer.parseInt throws if "year" or "sem" is missing or not a number.
     */
    private int getTotalCredit() {
        int totalCredit = 0;
        int year, sem;
        List<MyCurriculum> mycurriculums;
        year = Integer.parseInt(getIntent().getStringExtra("year"));
        sem = Integer.parseInt(getIntent().getStringExtra("sem"));
        mycurriculums = viewModel.getMyCurriculumOfTimeSpecific(year,sem);
        for (MyCurriculum m : mycurriculums){
            Courses c = viewModel.getCourse(m.CCID);
            totalCredit += c.crhr;
        }
        return totalCredit;
    }

    private void prepareFab() {
        // The button is made visible only in the two selection modes; in other modes it keeps the
        // visibility set by the layout.
        if (getIntent().getStringExtra("openedFor").equals("selecting") || getIntent().getStringExtra("openedFor").equals("selectingMC"))
            saveFab.setVisibility(View.VISIBLE);

        saveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getIntent().getStringExtra("openedFor").equals("selectingMC")) {
                    List<MyCurriculum> curriculum = new ArrayList<>();
                    List<Courses> selected = viewModel.getAllSelected("selected");
                    int year, sem;
                    year = Integer.parseInt(getIntent().getStringExtra("year"));
                    sem = Integer.parseInt(getIntent().getStringExtra("sem"));
                    // With exactly one checked course and a "replace" id, the course goes into the
                    // existing entry with that id instead of a new one, so curriculum stays empty
                    // and addAllMyCurriculum below adds nothing.
                    if (selected.size() == 1 && getIntent().getStringExtra("replace") != null) {
                        viewModel.chooseElcetiveFromMyCurriculem(Integer.parseInt(getIntent().getStringExtra("replace")), selected.get(0).CID);
                    } else {
                        for (int i = 0; i < selected.size(); i++) {
                            // Each checked course becomes a new entry placed in the year and
                            // semester the screen was opened for.
                            MyCurriculum c = new MyCurriculum("no", selected.get(i).CID, null, year, sem, 1);
                            curriculum.add(c);
                        }
                    }
                    // Flags are cleared before leaving so the next opening of the list starts with
                    // nothing checked.
                    viewModel.setSelected("notSelected");
                    viewModel.addAllMyCurriculum(curriculum);

                }
                else {
                    List<Gpa> grades = new ArrayList<>();
                    // New grade numbers continue after the current maximum: with a maximum of 5
                    // and two checked courses, the rows get 6 and 7, and each starts with grade
                    // "A".
                    int index = viewModel.getMaximumGpaNumber();
                    List<Courses> selected = viewModel.getAllSelected("selected");
                    for (int i = 0; i < selected.size(); i++) {
                        Gpa g = new Gpa(++index, selected.get(i).name, selected.get(i).crhr, "A");
                        grades.add(g);
                    }
                    viewModel.setSelected("notSelected");
                    viewModel.addAllGpa(grades);
                }
                // Goes through onBackPressed, which resets the flags again and finishes the
                // activity.
                onBackPressed();
            }
        });
    }

    private void prepareRecyclerView() {
        recyclerView = findViewById(R.id.coursesRecycler);
        // The adapter is picked here: "selectingMC" gets the prerequisite-filtered list with mode
        // 0, a "replace" extra in any other mode gets all courses with mode 1, and everything else
        // gets all courses with mode 0.
        if (getIntent().getStringExtra("openedFor").equals("selectingMC") || getIntent().getStringExtra("replace") != null) {
            if (getIntent().getStringExtra("openedFor").equals("selectingMC")) {
                List<Courses> availableForselect = viewModel.getAllCourses();
                List<Courses> filteredAvailable = new ArrayList<>();
                int loadYear = Integer.parseInt(getIntent().getStringExtra("year"));
                int loadSem = Integer.parseInt(getIntent().getStringExtra("sem"));
                // Offer a course only if it has no prerequisite or its prerequisite is already
                // in the curriculum of a semester up to and including the chosen one
                for (int i = 0; i < availableForselect.size(); i++) {
                    Courses c = availableForselect.get(i);
                    String pre = c.pre;
                    // A blank, empty or "NONE" prerequisite counts as having none.
                    if (pre == null || pre.equals(" ") || pre.equals("") || pre.equals("NONE")) {
                        filteredAvailable.add(c);
                    } else {
                        boolean prerequisiteTaken = false;
                        for (int y = 1; y <= loadYear && !prerequisiteTaken; y++) {
                            // Years before the chosen one are scanned for semesters 1 and 2, and
                            // the chosen year only up to loadSem; with year 2 and semester 1 the
                            // scan covers (1,1), (1,2) and (2,1).
                            for (int s = 1; ((y < loadYear && s <= 2) || s <= loadSem) && !prerequisiteTaken; s++) {
                                List<MyCurriculum> myCurriculum = viewModel.getMyCurriculumOfTimeSpecific(y, s);
                                for (MyCurriculum r : myCurriculum) {
                                    // Curriculum entries without a course id cannot satisfy a
                                    // prerequisite and are skipped.
                                    if (r.CCID != null) {
                                        if (r.CCID.equals(pre)) {
                                            prerequisiteTaken = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (prerequisiteTaken)
                            filteredAvailable.add(c);
                    }
                }
                adapter = new CoursesRecyclerAdapter(getApplicationContext(), this, filteredAvailable, viewModel, getIntent().getStringExtra("openedFor"), 0);
            }else if (getIntent().getStringExtra("replace") != null){
                adapter = new CoursesRecyclerAdapter(getApplicationContext(), this, viewModel.getAllCourses(), viewModel, getIntent().getStringExtra("openedFor"), 1);
            }
        }else{
            adapter = new CoursesRecyclerAdapter(getApplicationContext(), this, viewModel.getAllCourses(), viewModel, getIntent().getStringExtra("openedFor"), 0);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The size is not fixed because adapter.filter replaces the list with one of a different
        // length.
        recyclerView.setHasFixedSize(false);
    }

    private void prepareSearchView() {
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Matches are taken from every course in the view model, not from the list
                // currently shown, comparing the query case-insensitively against both the name
                // and the CID.
                List<Courses> filter = new ArrayList<>();
                List<Courses> all = viewModel.getAllCourses();
                for (Courses c :
                        all) {
                    if (c.name.toLowerCase().contains(s.toLowerCase()) || c.CID.toLowerCase().contains(s.toLowerCase())) {
                        filter.add(c);
                    }
                }
                adapter.filter(filter);
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving by back also clears the selection flags so no half-made selection carries over.
        viewModel.setSelected("notSelected");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.courses);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The view model comes from a factory that wraps a new Repository built on the application
        // context.
        viewModel = ViewModelProviders.of(this, new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        searchView = findViewById(R.id.materialSearchView);
        saveFab = findViewById(R.id.saveFab);
        prepareSearchView();
        prepareRecyclerView();
        prepareFab();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // The search view opens from the first item of the inflated search menu.
        searchView.setMenuItem(menu.getItem(0));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like back: flags are cleared and the activity finishes.
        if (item.getItemId() == android.R.id.home) {
            viewModel.setSelected("notSelected");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
