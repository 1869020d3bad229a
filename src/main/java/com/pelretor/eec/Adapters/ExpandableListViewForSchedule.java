/*
 * Feeds an ExpandableListView with a course schedule, where each group is a ScheduleHeader (year
 * and semester) and each child is a Schedule entry found in scheduleMap under that header. Child
 * rows are filled from the view model according to the entry's elective value: "des" rows show
 * column captions, "yes" rows show an elective looked up by SEID, and other rows show a course
 * looked up by SCID. Taps on the course name or prerequisite open CourseDetailActivity or
 * ElectiveListActivity with an ID extra, or show a toast. The constructor stores the caller's map
 * and header list as they are, so changes the caller makes to them show up after the list is
 * refreshed.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.pelretor.eec.AppModels.Electives;
import com.pelretor.eec.AppModels.Schedule;
import com.pelretor.eec.AppModels.ScheduleHeader;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.CourseDetailActivity;
import com.pelretor.eec.ElectiveListActivity;
import com.pelretor.eec.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class ExpandableListViewForSchedule extends BaseExpandableListAdapter{

    Context context;
    /**
     * Children for each group, keyed by the header object; a header with no entry here counts as
     * zero children.
     */
    HashMap<ScheduleHeader,List<Schedule>> scheduleMap;
    /**
     * Sets the group order and supplies the keys into scheduleMap, since the HashMap itself has no
     * order.
     */
    List<ScheduleHeader> headers;
    Activity activity;
    AppViewModel viewModel;

    public ExpandableListViewForSchedule(Context context,HashMap<ScheduleHeader,List<Schedule>> scheduleMap,Activity activity,AppViewModel appViewModel,List<ScheduleHeader> headers){
        this.context             = context;
        this.scheduleMap         = scheduleMap;
        this.activity            = activity;
        this.viewModel           = appViewModel;
        this.headers             = headers;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }


    @Override
    public boolean isChildSelectable(int groupPoistion, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids here are plain indices that say nothing about the data, so the list is told not to
        // rely on them.
        return false;
    }

    @Override
    public Object getChild(int groupPoistion, int childPosition) {
        // Resolves the group index to its header through headers, then the header to its child
        // list through the map.
        return scheduleMap.get(headers.get(groupPoistion)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPoistion, int childPosition) {
        // Child ids are only the index within the group, so the same id appears in every group.
        return childPosition;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getChildView(final int groupPoistion, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        CardView cardScheduleItem;
        TextView number,courseName,crhr,preReq;
        CircleImageView imageView;

        // A recycled row is reused as it is; only a fresh row is inflated, and it is inflated
        // without a parent.
        if(view==null){
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.card_schedule_item, null);
        }

        number          = view.findViewById(R.id.number);
        courseName      = view.findViewById(R.id.courseName);
        crhr            = view.findViewById(R.id.crhr);
        preReq          = view.findViewById(R.id.pre_req);
        cardScheduleItem= view.findViewById(R.id.card_schedule);
        imageView       = view.findViewById(R.id.circularImage);

        // A "des" entry is drawn as a caption row: column titles from string resources on a light
        // gray card.
        if(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).elective.equals("des")){
            number.setText(R.string.no);
            crhr.setText(R.string.cr_hr);
            courseName.setText(R.string.course_names);
            preReq.setText(R.string.pre_req);
            cardScheduleItem.setCardBackgroundColor(Color.LTGRAY);
            preReq.setTextColor(Color.BLACK);
        }else if(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).elective.equals("yes")){
            // Elective rows take the name of the elective found by SEID; if none is found the name
            // text is set to null, so it shows empty.
            Electives electives= viewModel.getElective(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SEID);
            // The number column shows the zero-based child index, so the third child shows 2.
            number.setText(String.valueOf(childPosition));
            crhr.setText(R.string.bado);
            courseName.setText(electives == null?null:electives.name);
            preReq.setText(R.string.bado);
            cardScheduleItem.setCardBackgroundColor(Color.WHITE);
            preReq.setTextColor(Color.BLACK);
        }else{
            number.setText(String.valueOf(childPosition));
            // When no course matches SCID, the row shows 0 credit hours, "To Be Filled" and
            // "None"; a prerequisite of a single space also shows "None".
            crhr.setText(String.valueOf(viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID)==null? 0:viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID).crhr));
            courseName.setText(viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID)==null? "To Be Filled":viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID).name);
            preReq.setText(viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID)==null? "None":viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID).pre.equals(" ")? "None":viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID).pre);
            cardScheduleItem.setCardBackgroundColor(Color.WHITE);
            // Only this branch colors the prerequisite blue, and it is the prerequisite of these
            // rows that the listener below can open.
            preReq.setTextColor(Color.BLUE);
            courseName.setTextColor(Color.BLACK);
            crhr.setTextColor(Color.BLACK);
            number.setTextColor(Color.BLACK);
        }


        // Listeners are set again on every bind and replace those left from the row's earlier use,
        // using the final positions captured here.
        courseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "To Be Filled" marks a row with no matching course, so tapping its name does
                // nothing.
                if(!courseName.getText().equals("To Be Filled")){
                    if(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).elective.equals("yes")){

                        // With no electives listed under SEID, a toast shows the single elective's
                        // description or "No Description"; otherwise the list screen opens with
                        // SEID as "EID".
                        if(viewModel.getElectives(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SEID).size()==0){
                            if(viewModel.getElective(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SEID)==null){
                                Toast.makeText(context, "No Description", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(context, viewModel.getElective(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SEID).desc, Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Intent i = new Intent(activity,ElectiveListActivity.class);
                            i.putExtra("EID",scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SEID);
                            // The scene transition is only started on Lollipop (API 21) and later;
                            // older systems get a plain start.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                                activity.startActivity(i, options.toBundle());

                            }else{
                                activity.startActivity(i);
                            }
                        }

                    }else{
                        Intent i = new Intent(activity, CourseDetailActivity.class);
                        // The "CID" extra is only added when the course exists, but the intent is
                        // still started below.
                        if(viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID)!=null){
                            i.putExtra("CID",viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID).CID);
                        }

                        // Entries whose SCID is "des" open nothing.
                        if(!scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID.equals("des")){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                                activity.startActivity(i, options.toBundle());
                            }else{
                                activity.startActivity(i);
                            }
                        }

                    }

                }


            }
        });
        preReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prerequisite taps apply only to non-elective entries whose SCID is not "des".
                if(!scheduleMap.get(headers.get(groupPoistion)).get(childPosition).elective.equals("yes") && ( scheduleMap.get(headers.get(groupPoistion)).get(childPosition)==null || !scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID.equals("des"))){

                    Intent i = new Intent(activity, CourseDetailActivity.class);
                    // Opens only when both the course and its prerequisite resolve through
                    // getCourse; the prerequisite's value is passed as "CID".
                    if(viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID)!=null && viewModel.getCourse(viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID).pre)!=null){
                        i.putExtra("CID",viewModel.getCourse(scheduleMap.get(headers.get(groupPoistion)).get(childPosition).SCID).pre);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                            activity.startActivity(i, options.toBundle());
                        }else{
                            activity.startActivity(i);
                        }
                    }

                }
            }
        });




        return view;
    }

    @Override
    public int getChildrenCount(int groupPoistion) {
        // A header with no entry in the map reports zero children instead of failing.
        return scheduleMap.get(headers.get(groupPoistion))!=null? scheduleMap.get(headers.get(groupPoistion)).size():0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public long getGroupId(int i) {
        // Group ids are just the group index.
        return i;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if(view==null){
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.card_schedule_header, null);
        }

        TextView semister  = view.findViewById(R.id.semisterTxt);
        TextView year   = view.findViewById(R.id.yearTxt);
        // Builds the labels from the header fields, e.g. year 2 and semester 1 give "Year 2" and
        // "Semister 1".
        String yearText = "Year "+ headers.get(groupPosition).year;
        String semisterText = "Semister "+ headers.get(groupPosition).semister;
        year.setText(yearText);
        semister.setText(semisterText);

        return view;
    }




}
