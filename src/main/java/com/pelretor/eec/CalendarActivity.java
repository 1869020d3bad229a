/*
 * Shows the calendar in tabs backed by a view pager, whose adapter also owns the refresh control
 * and the online loading. The toolbar's up arrow closes the screen. The update menu item shows the
 * refresh spinner, then asks the adapter to load the calendar online.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.pelretor.eec.Adapters.ViewPagerAdapterForCalendar;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

public class CalendarActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPagerAdapterForCalendar pagerAdapter;
    AppViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.calendar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewModel= ViewModelProviders.of(this,new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        viewPager=(ViewPager)findViewById(R.id.viewPager);
        tabLayout=(TabLayout)findViewById(R.id.tablayout);

        // The adapter is built once here, so the update item always reaches this same adapter's
        // swipeRefreshLayout.
        pagerAdapter=new ViewPagerAdapterForCalendar(getApplicationContext(),viewModel,this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.calendar_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==android.R.id.home){
            finish();
        }else if(item.getItemId()==R.id.update){
            // The spinner is turned on before the load call, and nothing in this class turns it
            // off.
            pagerAdapter.swipeRefreshLayout.setRefreshing(true);
            pagerAdapter.loadCalendarOnline();
        }
        // Both handled items still fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
