/*
 * Shows the stored class schedule grouped by weekday in a list whose groups are always expanded,
 * and refreshes it from a REST service on pull-to-refresh or on the first launch. onCreate derives
 * the day groups from the stored rows, fills classSchedulesByDay from the view model and builds
 * the adapter. When no rows are stored, the five weekdays are used as groups. loadScheduleOnline
 * fetches in the background, replaces all stored rows, adds a group for each new day among them,
 * rebuilds the same map and adapter, and records in the more-setting record that a load has
 * happened. days, classSchedulesByDay and adapter are shared by both paths.
 */
package com.pelretor.eec;

import android.app.ActivityOptions;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.pelretor.eec.Adapters.ExpandableListViewForClassSchedule;
import com.pelretor.eec.AppModels.ClassSchedule;
import com.pelretor.eec.AppModels.MoreSetting;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;
import com.pelretor.eec.RetrofitModels.Api;
import com.pelretor.eec.RetrofitModels.Friday;
import com.pelretor.eec.RetrofitModels.Monday;
import com.pelretor.eec.RetrofitModels.ScheduleModel;
import com.pelretor.eec.RetrofitModels.Thursday;
import com.pelretor.eec.RetrofitModels.Tuesday;
import com.pelretor.eec.RetrofitModels.Wednesday;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Class_Schedule extends AppCompatActivity {

    /**
     * Group keys in display order, also used as keys into classSchedulesByDay. The list is filled
     * in onCreate, and an online reload adds the days of its rows that it lacks.
     */
    List<String> days =new ArrayList<>();   // Array list for group entries
    HashMap<String,List<ClassSchedule>> classSchedulesByDay =new HashMap<>(); // map for child entries
    ExpandableListViewForClassSchedule adapter; // instance of adapter

    ExpandableListView listView; // instance of list view

    SwipeRefreshLayout swipeRefreshLayout; // swipe layout

    AppViewModel viewModel; // instance of app view model;

    /**
     * Opens the profile screen with a scene transition on API 21 and up, and with a plain start on
     * older versions.
     */
    private void openProfile()  // method for opening profile activity
    {
        Intent intent=new Intent(this,Profile.class);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        }
        else
        {
            startActivity(intent);
        }

    }
    /**
     * Year, department and section come from the stored setting. When no setting is stored they
     * default to "3", "cse" and "1".
     */
    public void loadScheduleOnline() //getting class schedule from online with the aid of rest api
    {
        String year=viewModel.getSetting()!=null? String.valueOf(viewModel.getSetting().year):"3";
        String department=viewModel.getSetting()!=null? String.valueOf(viewModel.getSetting().department):"cse";
        String section=viewModel.getSetting()!=null? String.valueOf(viewModel.getSetting().section):"1";

        // A new Retrofit instance is built on every call, with Gson turning the JSON body into a
        // ScheduleModel.
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api= retrofit.create(Api.class);

       Call<ScheduleModel> call= api.getSchedule(year,department,section);
       // enqueue runs the request in the background, and on Android Retrofit delivers the
       // callbacks on the main thread, which lets both callbacks touch the views directly.
       call.enqueue(new Callback<ScheduleModel>() {
           @Override
           public void onResponse(Call<ScheduleModel> call, Response<ScheduleModel> response)
           {

               // Every weekday's entries go into one flat list tagged with their day name. group
               // is parsed with Integer.parseInt, so it must be decimal integer text; for example
               // "2" becomes 2.
               List<ClassSchedule>classSchedules=new ArrayList<>();

               ScheduleModel scheduleModel=response.body();
               // An error answer has no body: it is reported as a failed load, and the stored
               // rows stay.
               if (scheduleModel==null)
               {
                   onFailure(call,new IOException("HTTP "+response.code()));
                   return;
               }

               for (Monday monday:scheduleModel.monday)
               {
                 classSchedules.add(new ClassSchedule("Monday",monday.time,monday.course,Integer.parseInt(monday.group),monday.type,monday._class));
               }
               for (Tuesday tuesday:scheduleModel.tuesday)
               {
                   classSchedules.add(new ClassSchedule("Tuesday",tuesday.time,tuesday.course,Integer.parseInt(tuesday.group),tuesday.type,tuesday._class));

               }
               for (Wednesday wednesday:scheduleModel.wednesday)
               {
                   classSchedules.add(new ClassSchedule("Wednesday",wednesday.time,wednesday.course,Integer.parseInt(wednesday.group),wednesday.type,wednesday._class));

               }
               for (Thursday thursday:scheduleModel.thursday)
               {
                   classSchedules.add(new ClassSchedule("Thursday",thursday.time,thursday.course,Integer.parseInt(thursday.group),thursday.type,thursday._class));

               }
               for (Friday friday:scheduleModel.friday)
               {
                   classSchedules.add(new ClassSchedule("Friday",friday.time,friday.course,Integer.parseInt(friday.group),friday.type,friday._class));
               }


               // Removing first and then adding replaces the stored rows instead of merging them,
               // so an empty response leaves the store empty.
               viewModel.removeAllClassSchedules();
               viewModel.addAllClassSchedule(classSchedules);



              //updating the view

               // A day of the new rows that has no group yet gets one after the others.
               for (ClassSchedule classSchedule:classSchedules)
               {
                   if (!days.contains(classSchedule.day))
                       days.add(classSchedule.day);
               }
               for(int i = 0; i<days.size(); i++){
                  List<ClassSchedule> temporaryClassScheduleList =new ArrayList<>();
                   temporaryClassScheduleList.addAll(viewModel.getAllClassSCheduleIn(days.get(i)));
                   classSchedulesByDay.put(days.get(i), temporaryClassScheduleList);
               }
               adapter=new ExpandableListViewForClassSchedule(getApplicationContext(), classSchedulesByDay,Class_Schedule.this,viewModel,days);
               listView.setAdapter(adapter);
               // Every group is expanded again because setting a new adapter resets which groups
               // are open.
               for(int i=0; i<adapter.getGroupCount(); i++)
                   listView.expandGroup(i);
               // Toasts appear only when the swipe started the load and the spinner is showing.
               // The automatic first-launch load succeeds silently.
               if(swipeRefreshLayout.isRefreshing())
               {
                   swipeRefreshLayout.setRefreshing(false);
                   if (classSchedules.size()==0)
                   {
                       Toast.makeText(getApplicationContext(),"Schedule is not Available for know!!",Toast.LENGTH_SHORT).show();
                   }
                   else
                       Toast.makeText(getApplicationContext(),"Updated Successfully!!",Toast.LENGTH_SHORT).show();
               }

                // Setting class_schedules to 1 stops onCreate from fetching automatically again.
                // The record is replaced by removing it and adding it back.
                MoreSetting moreSetting=viewModel.getMoreSetting();
                moreSetting.class_schedules=1;
                viewModel.removeMoreSetting();
                viewModel.addMoreSetting(moreSetting);

           }
           @Override
           public void onFailure(Call<ScheduleModel> call, Throwable t)
           {
               // The spinner state tells an automatic load from a user refresh, and
               // checkConnection picks between a weak-connection message and a no-connection
               // message for each case.
               Log.i("myLog",String.valueOf(t.getMessage()));
               if(!swipeRefreshLayout.isRefreshing()){
                   if(viewModel.checkConnection())
                   {
                       Toast.makeText(getApplicationContext(),"Connection is week. couldn't load your schedule!",Toast.LENGTH_SHORT).show();
                   }
                   else
                       Toast.makeText(getApplicationContext(),"Need Internet Connection to load your schedule",Toast.LENGTH_SHORT).show();
               }
               else {
                   if(viewModel.checkConnection())
                   {
                       Toast.makeText(getApplicationContext(),"Connection is week. Try again later!",Toast.LENGTH_SHORT).show();
                   }
                   else
                       Toast.makeText(getApplicationContext(),"NO Connection Available",Toast.LENGTH_SHORT).show();
               }
               // The spinner is stopped on every failure path so the layout can be pulled again.
               swipeRefreshLayout.setRefreshing(false);

           }
       });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class__schedule);
        viewModel= ViewModelProviders.of(this,new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);

        //setting or updating action Toolbar
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Class Schedule");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView=(ExpandableListView)findViewById(R.id.expandable_list_view);
        swipeRefreshLayout= (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);

        // Days are collected in order of first appearance, without duplicates; for example, stored
        // rows for Tuesday, Monday, Tuesday give days [Tuesday, Monday].
        List<ClassSchedule> classSchedules=viewModel.getAllClassSChedule();
        if(classSchedules.size()>0)
        {
             for(int i=0;i<classSchedules.size();i++)
             {
                     if(!days.contains(classSchedules.get(i).day))
                         days.add(classSchedules.get(i).day);

             }
        }
        else
        {
            // With no stored rows the five weekdays become groups, so the list shows empty day
            // headers until a load succeeds.
            days.add("Monday");
            days.add("Tuesday");
            days.add("Wednesday");
            days.add("Thursday");
            days.add("Friday");
        }



      for(int i = 0; i<days.size(); i++){
            List<ClassSchedule> temporaryClassScheduleList =new ArrayList<>();
            temporaryClassScheduleList.addAll(viewModel.getAllClassSCheduleIn(days.get(i)));
            classSchedulesByDay.put(days.get(i), temporaryClassScheduleList);
        }



        adapter=new ExpandableListViewForClassSchedule(getApplicationContext(), classSchedulesByDay,this,viewModel,days);
        listView.setAdapter(adapter);
        for(int i=0; i<adapter.getGroupCount(); i++)
            listView.expandGroup(i);

        // Every pull-to-refresh starts another online load. The spinner is cleared in both the
        // success and failure callbacks.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadScheduleOnline();
            }
        });

        // Fetches automatically only when no load has succeeded before (flag 0) and a connection
        // is available. Otherwise the stored rows alone are shown.
        if(viewModel.getMoreSetting().class_schedules==0 && viewModel.checkConnection()) //loading the schedule online if it was not loaded before
            loadScheduleOnline();

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.profile,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // On API 21 and up, finishAfterTransition plays the return transition and then finishes;
        // older versions finish at once.
        if(item.getItemId()==android.R.id.home) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            }
            else
                finish();
        }
        else if (item.getItemId()==R.id.setting)
        {
            // Opening the profile also deletes all stored schedule rows.
            openProfile();
            viewModel.removeAllClassSchedules();
        }

        return super.onOptionsItemSelected(item);
    }
}
