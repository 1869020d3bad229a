/*
 * Adapter that lets an ExpandableListView show a class timetable with one group per day and that
 * day's class entries as children. Group order follows the days list, and each day's children come
 * from the map entry keyed by that same string. A child whose classRoom ends with "first" is drawn
 * as a gray column-heading row from string resources, and any other child shows its own time,
 * type, course name and group. Rows are display only: children are not selectable and no click
 * handling is set.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelretor.eec.AppModels.ClassSchedule;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class ExpandableListViewForClassSchedule extends BaseExpandableListAdapter
{
    Context context;
    Activity activity;
    AppViewModel viewModel;
    List<String> days;
    /**
     * Keys must equal the strings in days exactly, since lookups use the unchanged day string.
     */
    HashMap<String, List<ClassSchedule>> classSchedulesByDay;

    public ExpandableListViewForClassSchedule(Context context,
                                              HashMap<String, List<ClassSchedule>> listChildData,
                                              Activity activity, AppViewModel viewModel,
                                              List<String> days)
    {
        this.context = context;
        classSchedulesByDay = listChildData;
        this.activity = activity;
        this.viewModel = viewModel;
        this.days = days;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return true;
    }

    public Object getChild(int groupPosition, int childPosition)
    {
        // Has no null check; the list only asks for children below getChildrenCount, which is 0
        // for a day missing from the map.
        return classSchedulesByDay.get(days.get(groupPosition)).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition)
    {
        // Ids are plain positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @SuppressLint("ResourceAsColor")
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View view, ViewGroup parent)
    {

        if (view == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.card_class_scheduleitem, null);
        }

        TextView time = (TextView) view.findViewById(R.id.time);
        TextView corName = (TextView) view.findViewById(R.id.courseName);
        TextView type = (TextView) view.findViewById(R.id.type);
        TextView group = (TextView) view.findViewById(R.id.group);
        CardView cardView = (CardView) view.findViewById(R.id.card_schedule);
        CircleImageView circularImage= (CircleImageView) view.findViewById(R.id.circularImage);

       // The "first" suffix on classRoom marks a heading row, so a schedule list can carry its own
       // column titles as an ordinary entry.
       if(classSchedulesByDay.get(days.get(groupPosition)).get(childPosition).classRoom.endsWith("first"))
        {
            // Heading text comes from string resources rather than from the schedule entry.
            time.setText(R.string.time);
            type.setText(R.string.type);
            corName.setText(R.string.course_names);
            group.setText(R.string.group);
            cardView.setCardBackgroundColor(Color.LTGRAY);
            group.setTextColor(Color.BLACK);


        }else
        {

            // The else branch resets every color because recycled views may come from a heading
            // row. The heading sets only the card and group colors, so only those could carry over.
            String Group = "Group "+classSchedulesByDay.get(days.get(groupPosition)).get(childPosition).group;
            time.setText(classSchedulesByDay.get(days.get(groupPosition)).get(childPosition).time);
            type.setText(classSchedulesByDay.get(days.get(groupPosition)).get(childPosition).type);
            corName.setText(classSchedulesByDay.get(days.get(groupPosition)).get(childPosition).courseName);
            // The group value gets a fixed prefix, so group 2 is shown as "Group 2".
            group.setText(Group);
            cardView.setCardBackgroundColor(Color.WHITE);
            group.setTextColor(Color.BLUE);
            corName.setTextColor(Color.BLACK);
            type.setTextColor(Color.BLACK);
            time.setTextColor(Color.BLACK);

            group.setTextColor(Color.BLACK);
        }


        return view;
    }

    public int getChildrenCount(int groupPosition)
    {
        // Returns 0 instead of failing when a day has no entry in the map.
        return classSchedulesByDay.get(days.get(groupPosition)) != null ? classSchedulesByDay.get(days.get(groupPosition)).size() : 0;
    }

    public Object getGroup(int groupPosition)
    {
        return days.get(groupPosition);
    }

    public int getGroupCount()
    {
        return days.size();
    }

    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View view,
                             ViewGroup parent)
    {

        if (view == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.card_class_schedule_header, null);
        }

        TextView day = (TextView) view.findViewById(R.id.day);
        // Upper case is applied only to the displayed text; the stored day string used as the map
        // key is unchanged.
        day.setText(days.get(groupPosition).toUpperCase());
        return view;
    }

    public boolean hasStableIds()
    {
        // False because group and child ids are only positions and change when the lists change.
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Children cannot be selected, which fits the rows having no click listener.
        return false;
    }
}
