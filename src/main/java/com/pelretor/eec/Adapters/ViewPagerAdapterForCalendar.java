/*
 * Shows an academic calendar in a two-tab pager: "under" at position 0 and "post" at 1, each an
 * expandable list with one group per month holding that month's entries. Pages are first built
 * from what the view model has stored. loadCalendarOnline downloads both types, and each response
 * replaces that type's stored entries, rebuilds its tab through updateLists, and rewrites the
 * stored MoreSetting with calenders set to 1. List views are kept by type so that an update
 * reaches its own tab. The single swipe-refresh field is reassigned by every page build, so it
 * refers to whichever page was built last.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelretor.eec.AppModels.Calendar;
import com.pelretor.eec.AppModels.MoreSetting;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;
import com.pelretor.eec.RetrofitModels.Api;
import com.pelretor.eec.RetrofitModels.CalendarModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ViewPagerAdapterForCalendar extends PagerAdapter {

    Context context;
    /**
     * Holds only the most recently built page's list; updateLists looks up the list by type in the
     * map below instead.
     */
    ExpandableListView expandableListView;
    /**
     * Each page's list view under its type ("under" or "post"), so an update reaches its own tab.
     */
    HashMap<String, ExpandableListView> listViewsByType = new HashMap<>();
    AppViewModel viewModel;
    Activity activity;
    /**
     * Reassigned and disabled on every page build, so pull-to-refresh stays off unless other code
     * turns it back on.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * These two titles fix both the page count and the titles; position 0 maps to "under" and 1 to
     * "post" in instantiateItem.
     */
    List<String> tabTitles = new ArrayList<>();

    public ViewPagerAdapterForCalendar(Context context, AppViewModel viewModel, Activity activity) {
        this.context = context;
        this.tabTitles.add("Under Graduate");
        this.tabTitles.add("Post Graduate");
        this.viewModel = viewModel;
        this.activity = activity;
    }

    void fetchCalendar(final String type) {
        // A new client is built on each call, with Gson turning the JSON body into a list of
        // CalendarModel.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URLCalendar)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);

        Call<List<CalendarModel>> call = api.getCalendarOF(type);

        // Retrofit runs the request in the background and, on Android, delivers these callbacks on
        // the main thread, which is why they can touch views directly.
        call.enqueue(new Callback<List<CalendarModel>>() {
            @Override
            public void onResponse(Call<List<CalendarModel>> call, Response<List<CalendarModel>> response) {
                // swipeRefreshLayout is set in instantiateItem, so this call depends on at least
                // one page having been created first.
                // An error answer brought no update, so the toast reports a failed one.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(context, response.isSuccessful() ? "Updated Successfully!!" : "Connection is week. Try again later!", Toast.LENGTH_SHORT).show();
                }
                // Each model holds a year, a month and parallel lists of dates, events and
                // descriptions, flattened into one Calendar per index. Example: 3 dates, 3 events
                // and 2 descriptions give 2 entries, and the third date and event are dropped.
                // parseInt throws on a non-numeric year.
                List<CalendarModel> calendarModels = response.body();
                List<Calendar> newCalendars = new ArrayList<>();
                // An error response has no body
                if (calendarModels != null) {
                    for (CalendarModel model : calendarModels) {
                        if (model != null && model.dates != null && model.event != null && model.description != null)
                            for (int i = 0; i < model.dates.size() && i < model.event.size() && i < model.description.size(); i++)
                                newCalendars.add(new Calendar(Integer.parseInt(model.year), model.month, model.dates.get(i), model.event.get(i), model.description.get(i), type));
                    }
                }

                // Stored entries of this type are cleared only when at least one new entry was
                // built, so an empty or unusable body keeps the old calendar instead of wiping it.
                if (newCalendars.size() != 0) {
                    if(type.equals("under"))
                        viewModel.removeAllCalendarUnder();
                    else
                        viewModel.removeAllCalendarPost();
                    viewModel.addAllCalendar(newCalendars);
                }
                // Runs on every response, including errors, rebuilding the tab from whatever the
                // store now holds.
                updateLists(type);
                // The setting is replaced by removing it and adding back the modified copy, and
                // this happens even when nothing new was stored.
                MoreSetting ms = viewModel.getMoreSetting();
                ms.calenders = 1;
                viewModel.removeMoreSetting();
                viewModel.addMoreSetting(ms);
            }

            @Override
            public void onFailure(Call<List<CalendarModel>> call, Throwable t) {
                // String.valueOf turns a null message into the text "null" before it is logged.
                Log.i("myLog", String.valueOf(t.getMessage()));
                if (swipeRefreshLayout.isRefreshing()) {
                    // Messages appear only during a user-started refresh, and checkConnection
                    // decides between a slow connection and no connection.
                    if (viewModel.checkConnection())
                        Toast.makeText(context, "Connection is week. Try again later!", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(context, "NO Connection Available", Toast.LENGTH_SHORT).show();
                }
                // The spinner is stopped whether or not a message was shown.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes the root of expandable_list_view is a LinearLayout, matching the view
        // returned by instantiateItem.
        container.removeView((LinearLayout)object);
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (LinearLayout)object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @SuppressLint("ResourceAsColor")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String calType;
        View itemView =( (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate
                (R.layout.expandable_list_view, container, false);
        // With both pages built, this field points to the widget of the page built second.
        swipeRefreshLayout = itemView.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setEnabled(false);
        if (position == 0){
            calType = "under";
        }else {
            calType = "post";
        }
        // Every month name from the view model is tried, and months with no entries of calType are
        // skipped. Example: months A, B and C with entries only in A and C give two groups. A
        // month's first entry is both its group head and its map key.
        HashMap<Calendar, List<Calendar>> children = new HashMap<>();
        List<String> groupsList = viewModel.getAllMonths();
        List<Calendar> groupHeads =  new ArrayList<>();
        for(int i=0; i<groupsList.size(); i++)
        {
            List<Calendar> childList =  new ArrayList<>();
            List<Calendar> calendars = viewModel.getAllInMonth(groupsList.get(i), calType);
            if(calendars!=null)
            if (calendars.size() > 0) {
                groupHeads.add(calendars.get(0));
                // The month is fetched again into a fresh list, so the head entry is also one of
                // its children.
                childList.addAll(viewModel.getAllInMonth(groupsList.get(i), calType));
                children.put(groupHeads.get(groupHeads.size() - 1), childList);
            }
        }
        ExpandableListViewForCalendar expandableListViewForCalendar = new ExpandableListViewForCalendar(context, groupHeads,children,activity, viewModel);
        expandableListView = itemView.findViewById(R.id.expandable_list_view);
        // Building the same position again replaces its earlier entry, so updates always reach the
        // current view.
        listViewsByType.put(calType, expandableListView);
        expandableListView.setAdapter(expandableListViewForCalendar);
        // Every group is expanded so that entries show without tapping a month.
        for (int i = 0; i < expandableListViewForCalendar.getGroupCount(); i++)
            expandableListView.expandGroup(i);

        // setTransitionGroup exists only from API 21, so older devices skip it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // turn the feature on
            expandableListView.setTransitionGroup(true);
        }
        container.addView(itemView);
        return itemView;
    }

    /**
     * Both fetches are asynchronous; each rebuilds its own tab's list once its download arrives.
     */
    public void loadCalendarOnline(){
        fetchCalendar("under");
        fetchCalendar("post");
    }

    /**
     * Repeats instantiateItem's month grouping from the current stored data, then puts a new
     * adapter on this type's list and expands every group again.
     */
    public void updateLists(String calType){
        HashMap<Calendar, List<Calendar>> children = new HashMap<>();
        List<String> groupsList = viewModel.getAllMonths();
        List<Calendar> groupHeads =  new ArrayList<>();
        for(int i=0; i<groupsList.size(); i++)
        {
            List<Calendar> childList =  new ArrayList<>();
            List<Calendar> calendars = viewModel.getAllInMonth(groupsList.get(i), calType);
            if(calendars!=null)
                if (calendars.size() > 0) {
                    groupHeads.add(calendars.get(0));
                    childList.addAll(viewModel.getAllInMonth(groupsList.get(i), calType));
                    children.put(groupHeads.get(groupHeads.size() - 1), childList);
                }
        }
        ExpandableListViewForCalendar expandableListViewForCalendar = new ExpandableListViewForCalendar(context, groupHeads,children,activity, viewModel);
        // Replaces the adapter on the list view of calType's page; it assumes instantiateItem has
        // already run for that page.
        ExpandableListView listView = listViewsByType.get(calType);
        listView.setAdapter(expandableListViewForCalendar);
        for (int i = 0; i < expandableListViewForCalendar.getGroupCount(); i++)
            listView.expandGroup(i);
    }
}
