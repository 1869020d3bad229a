/*
 * Builds a two-page pager: position 0 shows the user's curriculum as an expandable list grouped by
 * year and semester, and any other position shows a fixed help page with an image and text. When
 * the view model reports isCurriculum() as 0, page 0 first seeds the stored curriculum from the
 * department's schedule and then reads it back. The list view, its adapter and the Mode string are
 * kept in fields, so flipToEditMode and retainMode can rebuild or redraw page 0 later. Both of
 * those methods rely on page 0 having been instantiated first.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelretor.eec.AppModels.MyCurriculum;
import com.pelretor.eec.AppModels.MyCurriculumHeader;
import com.pelretor.eec.AppModels.Schedule;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCurriculumViewPagerAdapter extends PagerAdapter{

    Context context;
    AppViewModel appViewModel;
    Activity activity;
    /**
     * Set to "view" at construction and passed to every list adapter built here; retainMode
     * replaces it.
     */
    public String Mode;

    public MyCurriculumViewPagerAdapter(Context context, AppViewModel appViewModel, Activity activity){
        this.context = context;
        this.appViewModel = appViewModel;
        this.activity = activity;
        Mode = "view";
    }

    /**
     * Null until page 0 is instantiated, which sets it and expandableListView; the two mode
     * methods below read both.
     */
    public ExpandableListViewForMyCurriculum expandableListViewForMyCurriculum;
    public ExpandableListView expandableListView;
    public FloatingActionButton floatingActionButton;

    @Override
    public int getCount() {
        // Position 0 is the curriculum page, and getPageTitle and instantiateItem treat every
        // other position as the help page.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(position==0){
            return "My Curriculum";
        }
        else {
            return "Help";
        }
    }

    @SuppressLint("ResourceAsColor")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(position==0){
            itemView = layoutInflater.inflate(R.layout.mycurriculum_viewpager, container, false);

            expandableListView = (ExpandableListView)itemView.findViewById(R.id.schedule_expandableview);

            // A result of 0 triggers seeding: one MyCurriculum per schedule entry of the
            // department in settings, each with final argument 0, all stored in one addAll call
            // before the headers are read below.
            if(appViewModel.isCurriculum()==0){

                List<MyCurriculum> myCurriculums = new ArrayList<>();

                List<Schedule> sc = appViewModel.getScheduleOfDept(appViewModel.getSetting().department);

                for(int i=0; i<sc.size(); i++){

                    myCurriculums.add(new MyCurriculum(sc.get(i).elective,sc.get(i).SCID,sc.get(i).SEID, sc.get(i).year, sc.get(i).semister, 0));

                }

                appViewModel.addAllMyCurriculum(myCurriculums);
            }

            // HashMap keeps no order, so the headers list is passed to the list adapter as well to
            // fix the group order; headers that are equal as keys would leave only the later child
            // list.
            HashMap<MyCurriculumHeader, List<MyCurriculum>> sch = new HashMap<>();
            List<MyCurriculumHeader> headers = appViewModel.getAllYearsAndSemistersMyCurriculum();

            for(int i=0; i<headers.size(); i++){

                List<MyCurriculum> child = new ArrayList<>();
                // Each group's child list starts with this placeholder entry at index 0, ahead of
                // the real courses, so a semester with 3 courses has 4 children.
                child.add(new MyCurriculum("des","des",null,0,0,0));
                child.addAll(appViewModel.getMyCurriculumOfTimeSpecific(headers.get(i).year,headers.get(i).semister));

                sch.put(headers.get(i),child);

            }

            // Mode is passed in here, so the list adapter renders in whatever mode the pager holds
            // at this moment.
            expandableListViewForMyCurriculum = new ExpandableListViewForMyCurriculum(context, sch, activity, appViewModel, headers, Mode);
            expandableListView.setAdapter(expandableListViewForMyCurriculum);

            // Every group is expanded after setAdapter so all semesters appear open.
            for (int i=0; i<expandableListViewForMyCurriculum.getGroupCount(); i++){
                expandableListView.expandGroup(i);
            }


        }
        else {

            itemView = layoutInflater.inflate(R.layout.mycurriculum_info, container, false);

            TextView textView = (TextView)itemView.findViewById(R.id.info);
            ImageView imageView = (ImageView)itemView.findViewById(R.id.image);

            imageView.setImageResource(R.drawable.design);

            imageView.setVisibility(View.VISIBLE);

            String info = "Design your own curriculum!!\n\n\nSelect elective courses based on your interest. If you are a fast track or dual degree student consult your advisor vefor deciding to add too many courses.";

            textView.setText(info);
        }

        // The page must be added to the container and returned here; destroyItem later receives
        // the same object.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Both page layouts need a RelativeLayout root, or this cast and the one in destroyItem
        // throw ClassCastException.
        return view == (RelativeLayout) o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RelativeLayout) object);
    }

    /**
     * Rebuilds the groups from the view model the same way page 0 does, so changes to the stored
     * curriculum show up, and uses the current Mode. It needs expandableListView from an earlier
     * instantiateItem at position 0.
     */
    public void flipToEditMode(){

        HashMap<MyCurriculumHeader, List<MyCurriculum>> sch = new HashMap<>();
        List<MyCurriculumHeader> headers = appViewModel.getAllYearsAndSemistersMyCurriculum();

        for(int i=0; i<headers.size(); i++){

            List<MyCurriculum> child = new ArrayList<>();
            child.add(new MyCurriculum("des","des",null,0,0,0));
            child.addAll(appViewModel.getMyCurriculumOfTimeSpecific(headers.get(i).year,headers.get(i).semister));

            sch.put(headers.get(i),child);

        }

        expandableListViewForMyCurriculum = new ExpandableListViewForMyCurriculum(context, sch, activity, appViewModel, headers, Mode);
        expandableListView.setAdapter(expandableListViewForMyCurriculum);

        for (int i=0; i<expandableListViewForMyCurriculum.getGroupCount(); i++){
            expandableListView.expandGroup(i);
        }

    }

    /**
     * Switches mode without reloading data: the existing list adapter gets the new Mode and is set
     * again so its rows are redrawn, then all groups are expanded again. Requires page 0 to have
     * been built.
     */
    public void retainMode(String mode){

        Mode = mode;
        expandableListViewForMyCurriculum.Mode = mode;
        expandableListView.setAdapter(expandableListViewForMyCurriculum);

        for (int i=0; i<expandableListViewForMyCurriculum.getGroupCount(); i++){
            expandableListView.expandGroup(i);
        }

    }

}
