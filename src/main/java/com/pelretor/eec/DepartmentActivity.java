/*
 * Shows one department's schedule as swipeable pages with matching tabs. onCreate reads the
 * department code from the "DCODE" extra, builds the view model, and passes both to
 * ScheduleViewPagerAdapter, which supplies the pages of the ViewPager that the TabLayout is linked
 * to. On Lollipop and later an explode enter transition lasting 300 ms is set on the window.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.transition.Explode;
import android.widget.ImageView;

import com.pelretor.eec.Adapters.ScheduleViewPagerAdapter;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

public class DepartmentActivity extends AppCompatActivity {
    String departmentCode;
    AppViewModel viewModel;
    ImageView headerImage;
    TabLayout tabLayout;
    ViewPager viewPager;
    AppBarLayout appBarLayout;


    private void setUpViewPager() {
        // The adapter gets the view model and department code so it can load the schedule for this
        // department.
        ScheduleViewPagerAdapter adapter = new ScheduleViewPagerAdapter(getApplicationContext(),viewModel,this, departmentCode);
        viewPager.setAdapter(adapter);
        // Every page callback is empty, so changing pages triggers no extra work here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Window enter transitions need API 21, which is why onCreate calls this only behind an SDK
     * check.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void settransition(){
        Explode explode = new Explode();
        explode.setDuration(300);
        getWindow().setEnterTransition(explode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        viewModel = ViewModelProviders.of(this, new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        // The code is read as is and passed on even if the extra is missing.
        departmentCode = getIntent().getStringExtra("DCODE");
        headerImage = findViewById(R.id.image);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        appBarLayout = findViewById(R.id.actionBar);
        tabLayout.setupWithViewPager(viewPager);
        setUpViewPager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            settransition();
    }

}
