/*
 * Shows a collapsing header above a swipeable pager of school pages, and swiping swaps the header
 * image and title to match the selected page. onCreate binds the views and view model, sets a
 * first title from the view model, and then calls setUpViewPager to build the adapter and page
 * listener. After that the circle indicator is bound to the pager, which by then has its adapter.
 * The "Mode" intent extra chooses between a single-page select view and a three-page open view. On
 * API 21 and up the window enters with an explode transition.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.transition.Explode;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelretor.eec.Adapters.SchoolViewPagerAdapter;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class CarriculumActivity extends AppCompatActivity
{
    ViewPager viewPager;
    TabLayout tabLayout;
    SchoolViewPagerAdapter adapter;
    AppViewModel viewModel;
    ImageView image;
    CollapsingToolbarLayout collapsingToolbar;
    TextView title;
    AppBarLayout appBarLayout;
    ExpandableListView expandableListView;
    /**
     * images and titles are parallel lists indexed by page position, so position 1 gives the soee
     * drawable and "  INFORMATION". Both are final so the anonymous page listener can read them,
     * and the leading spaces in the titles are shown as they are.
     */
    private void setUpViewPager()
    {
        final List<Integer> images=new ArrayList<>();
        images.add(R.drawable.eecimg);
        images.add(R.drawable.soee);
        images.add(R.drawable.pce);
        final List<String> titles=new ArrayList<>(Arrays.asList("   School OF Electrical Engineering and Computing","  INFORMATION","   IMPORTANT LINKS"));

        // In Select mode the adapter gets a single "SoEEC" entry and the app bar starts collapsed.
        // Any other mode gets the three titles. The mode string is also passed to the adapter.
        if (getIntent().getStringExtra("Mode").equals("Select"))
        {
            List<String>School=new ArrayList<>();
            School.add("SoEEC");
           appBarLayout.setExpanded(false);
            adapter=new SchoolViewPagerAdapter(getApplicationContext(),viewModel,CarriculumActivity.this,School,"Select");
        }
        else
        {
            adapter=new SchoolViewPagerAdapter(getApplicationContext(),viewModel,CarriculumActivity.this,titles,"Open");
        }

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {


            }

            @Override
            public void onPageSelected(int position)
            {
                // Only page selection updates the header, so it follows the settled page and not
                // the scroll in progress.
                image.setImageResource(images.get(position));
                title.setText(titles.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {


            }
        });
    }
    /**
     * The explode transition classes exist only from API 21, so callers guard this with an SDK
     * check.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void settransition()
    {
        Explode transition=new Explode();
        transition.setDuration(300);
        getWindow().setEnterTransition(transition);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carriculum);

        // The view model is obtained through a factory that wraps a repository over the
        // application context, so every screen builds it the same way.
        viewModel= ViewModelProviders.of(this,new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        collapsingToolbar=(CollapsingToolbarLayout) findViewById(R.id.collapsing);
        image=(ImageView) findViewById(R.id.image);
        tabLayout=(TabLayout)findViewById(R.id.tablayout);
        viewPager=(ViewPager)findViewById(R.id.viewpager);
        appBarLayout=(AppBarLayout)findViewById(R.id.actionBar);
        expandableListView=(ExpandableListView)findViewById(R.id.forSelecting);

        tabLayout.setupWithViewPager(viewPager);
        CircleIndicator circleIndicator=(CircleIndicator)findViewById(R.id.indicator);
        title=(TextView)findViewById(R.id.title);
        // The first title comes from the view model's school at the pager's current item, which is
        // 0 here because no adapter is set yet. The page listener replaces it only when a page is
        // selected.
        title.setText(viewModel.getSchoolbypos(viewPager.getCurrentItem()).name);
        setUpViewPager();
        // Bound after setUpViewPager so the indicator can read the adapter's page count when it
        // draws its dots.
        circleIndicator.setViewPager(viewPager);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            settransition();
        }
    }

}
