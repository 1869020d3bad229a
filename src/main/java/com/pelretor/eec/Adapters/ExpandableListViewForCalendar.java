/*
 * Feeds an ExpandableListView with calendar data in two levels. Each group is a Calendar whose
 * month and year form a header row. Its children are the Calendar entries stored under that group
 * object in childrenByGroup, so lookup relies on Calendar's equals and hashCode as HashMap keys.
 * Child rows show the event, its description and a "date / month / year" line. IDs are plain
 * positions, and hasStableIds is false.
 */
package com.pelretor.eec.Adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelretor.eec.AppModels.Calendar;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class ExpandableListViewForCalendar extends BaseExpandableListAdapter {
    Context context;
    List<Calendar> groups;
    /**
     * Keyed by the same objects held in groups; a group with no entry in the map is treated as
     * having no children.
     */
    HashMap<Calendar, List<Calendar>> childrenByGroup;
    AppViewModel viewModel;
    Activity activity;
    String[] monthNames = { "January", "February", "March", "April", "May", "june", "july", "August", "September", "November", "October", "December" };
    /**
     * Filled in the constructor with each monthNames string mapped to its 1-based position, for
     * example "January" to 1.
     */
    HashMap<String, Integer> monthIndexes = new HashMap<>();
    public ExpandableListViewForCalendar(Context context,  List<Calendar> groups, HashMap<Calendar, List<Calendar>> childrenByGroup,Activity activity, AppViewModel viewModel){
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        for(int i =0; i < monthNames.length; i++){
            monthIndexes.put(monthNames[i], i+1);
        }
        this.viewModel = viewModel;
        this.activity = activity;
    }
    @Override
    public boolean areAllItemsEnabled(){return true;}

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Gets the group's list straight from the map; getChildrenCount returns 0 for a group with
        // no entry, so the list view does not request children there.
        return childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // Reuses the recycled row when one is given and inflates only on the first use of a row
        // slot. With a null parent, root layout params from the XML are not applied.
        if(rowView==null){
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = infalInflater.inflate(R.layout.card_calendar_item, null);
        }
        TextView date = (TextView) rowView.findViewById(R.id.date);
        TextView desc = (TextView) rowView.findViewById(R.id.desc);
        TextView event = (TextView) rowView.findViewById(R.id.event);
        CardView cardView = (CardView) rowView.findViewById(R.id.calendarItem);
        CircleImageView circularImageView = (CircleImageView) rowView.findViewById(R.id.circularImage);
        event.setText(childrenByGroup.get(groups.get(groupPosition)).get(childPosition).event);
        desc.setText(childrenByGroup.get(groups.get(groupPosition)).get(childPosition).description);
        // Joins three fields with " / ", so an entry with date 5, month "May" and year 2019 reads
        // "5 / May / 2019".
        date.setText(childrenByGroup.get(groups.get(groupPosition)).get(childPosition).date+" / "+childrenByGroup.get(groups.get(groupPosition)).get(childPosition).month+" / "+childrenByGroup.get(groups.get(groupPosition)).get(childPosition).year);
        return rowView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing list counts as 0 children rather than throwing, so the group can still be
        // shown and expanded empty.
        if(childrenByGroup.get(groups.get(groupPosition)) != null)
        return childrenByGroup.get(groups.get(groupPosition)).size();
        else return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as IDs; with hasStableIds false the list view does not rely on them
        // staying tied to a group across data changes.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if(rowView==null){
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = infalInflater.inflate(R.layout.card_calendar_header, null);
        }
        TextView month = (TextView) rowView.findViewById(R.id.month);
        TextView year = (TextView) rowView.findViewById(R.id.year);
        month.setText(groups.get(groupPosition).month);
        // The year is passed through String.valueOf so that setText receives text rather than a
        // resource ID.
        year.setText(String.valueOf(groups.get(groupPosition).year));
        return rowView;
    }
    @Override
    public boolean hasStableIds(){
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false disables child rows in the list, so taps on calendar events are not
        // delivered as child clicks.
        return false;
    }
}
