/*
 * Shows the user's curriculum in tabbed pages backed by MyCurriculumViewPagerAdapter, with a
 * floating button that switches the adapter between view and edit modes. The adapter's Mode string
 * is shared state: the button and the back key both read it and call flipToEditMode or retainMode
 * to change the pages. The button is visible only on the first page. onResume rebuilds the grouped
 * course lists from the view model whenever the adapter's list views exist.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelretor.eec.Adapters.MyCurriculumViewPagerAdapter;
import com.pelretor.eec.AppModels.MyCurriculum;
import com.pelretor.eec.AppModels.MyCurriculumHeader;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class My_Curriculum extends AppCompatActivity {
    AppViewModel viewModel;
    ViewPager viewPager;
    TabLayout tabLayout;
    AppBarLayout appBarLayout;
    MyCurriculumViewPagerAdapter viewPagerAdapter;
    FloatingActionButton editFab;


    /**
     * Needs viewModel and editFab assigned first, because the adapter takes the view model and the
     * page listener shows or hides the button.
     */
    private void setUpViewPager() {
        viewPagerAdapter = new MyCurriculumViewPagerAdapter(getApplicationContext(),viewModel,My_Curriculum.this);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // the fab is shown only on the first page
                editFab.show();
                // Showing and then hiding keeps the button only on page 0: moving to page 1 hides
                // it, and coming back to page 0 shows it again.
                if (i!=0){
                    editFab.hide();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // handling What to do if the user click on the backButton
        if (viewPagerAdapter.Mode.equals("edit")){
            // In edit mode the back key returns the pages to view mode and the button to its edit
            // icon, and stays on this screen; only in view mode does it leave.
            editFab.setImageResource(R.drawable.edit);
            viewPagerAdapter.retainMode("view");
        }else {
            super.onBackPressed();
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__curriculum);


        //making our presettings
        // create the intentional ViewModel class and hold it on the viewModel variable
        viewModel = ViewModelProviders.of(this,new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        // holding the TabLayout on tablayout variable
        tabLayout = findViewById(R.id.tablayout);
        // holding the ViewPager On the viewPager
        viewPager = findViewById(R.id.viewpager);
        // holding the appbar to hold it as an view
        appBarLayout = findViewById(R.id.actionBar);

        editFab = findViewById(R.id.fab);

        //set up the viewpager with its adapter
        tabLayout.setupWithViewPager(viewPager);
        setUpViewPager();


        editFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In view mode the button sets Mode to edit, switches the pages and shows the save
                // icon. In any other mode it restores the edit icon and calls retainMode("view")
                // with Mode set to edit, the same state in which the back key calls it.
                if (viewPagerAdapter.Mode.equals("view")){
                    viewPagerAdapter.Mode = "edit";
                    viewPagerAdapter.flipToEditMode();
                    editFab.setImageResource(R.drawable.save);

                }else{
                    editFab.setImageResource(R.drawable.edit);
                    viewPagerAdapter.Mode = "edit";
                    viewPagerAdapter.retainMode("view");

                }
            }
        });

    }

    @Override
    protected void onResume() {
        //technically this will happen when the activty starts
        if (viewPagerAdapter!=null){
            // The lists are refreshed only when the adapter and both of its list fields are set;
            // otherwise nothing is rebuilt here.
            if (viewPagerAdapter.expandableListView!=null){
                if (viewPagerAdapter.expandableListViewForMyCurriculum!=null){
                    // Each header maps to a list that starts with a placeholder item built from
                    // "des" values and zeros, followed by that year and semester's entries. With
                    // two headers holding 3 and 5 entries, the lists have 4 and 6 items.
                    HashMap<MyCurriculumHeader, List<MyCurriculum>> subjects = new HashMap<>();

                    List<MyCurriculumHeader> headers = viewModel.getAllYearsAndSemistersMyCurriculum();
                    for (int i=0;i<headers.size();i++){
                        List<MyCurriculum> curriculumSpecific = new ArrayList<>();
                        curriculumSpecific.add(new MyCurriculum("des","des",null,0,0,0));
                        curriculumSpecific.addAll(viewModel.getMyCurriculumOfTimeSpecific(headers.get(i).year,headers.get(i).semister));
                        subjects.put(headers.get(i),curriculumSpecific);
                    }

                    viewPagerAdapter.expandableListViewForMyCurriculum.refresh(subjects,headers);
                }
            }
        }
        super.onResume();
    }
}
