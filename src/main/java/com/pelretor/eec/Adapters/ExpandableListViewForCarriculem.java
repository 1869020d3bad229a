/*
 * Adapter that lets an ExpandableListView show departments as groups and each department's year
 * and semester headers as children. Group order comes from the departments list, and each group's
 * children come from the map entry keyed by that department object. Tapping a child looks up that
 * department, year and semester's schedule through the view model. It then adds a Gpa entry graded
 * "A" for each scheduled course the view model knows, and closes the host activity.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelretor.eec.AppModels.Departments;
import com.pelretor.eec.AppModels.Gpa;
import com.pelretor.eec.AppModels.Schedule;
import com.pelretor.eec.AppModels.ScheduleHeader;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class ExpandableListViewForCarriculem extends BaseExpandableListAdapter
{
    Context context;
    Activity activity;
    AppViewModel viewModel;
    List<Departments> departments;
    /**
     * Looked up with the Departments objects from the list, so a department with no map entry has
     * zero children.
     */
    HashMap<Departments, List<ScheduleHeader>> departmentHeaders;

    public ExpandableListViewForCarriculem(Context context,
                                           HashMap<Departments, List<ScheduleHeader>> listChildData, Activity activity,
                                           AppViewModel viewModel, List<Departments> departments)
    {
        this.context = context;
        this.departmentHeaders = listChildData;
        this.activity = activity;
        this.viewModel = viewModel;
        this.departments = departments;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return true;
    }

    public Object getChild(int groupPosition, int childPosition)
    {
        // Has no null check; the list only asks for children below getChildrenCount, which is 0
        // for a department missing from the map.
        return departmentHeaders.get(departments.get(groupPosition)).get(childPosition);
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

        // A recycled row is reused as is, so every text and the listener below are set again on
        // each bind.
        if (view == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.card_department_child, null);
        }

        TextView year = (TextView) view.findViewById(R.id.year);
        TextView semester = (TextView) view.findViewById(R.id.semister);
        String Year = "Year - "+this.departmentHeaders.get(departments.get(groupPosition)).get(childPosition).year;
        // A semister value of 3 is shown as "Summer"; any other value is shown as a number, e.g. 2
        // becomes "Semister - 2".
        String SEMESTER = this.departmentHeaders.get(departments.get(groupPosition)).get(childPosition).semister!=3 ?"Semister - "+this.departmentHeaders.get(departments.get(groupPosition)).get(childPosition).semister : "Summer";
        year.setText(Year);
        semester.setText(SEMESTER);
        // A new listener is set on every bind, so a recycled row always acts on the positions it
        // now shows.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                List<Schedule> ListOfSchedule =new ArrayList<>();

                // The department code, year and semister of the tapped header select which
                // schedule rows are turned into Gpa entries.
                ListOfSchedule = viewModel.getScheduleOfDeptSpecific(departments.get(groupPosition).DCODE,departmentHeaders.get(departments.get(groupPosition)).get(childPosition).year,departmentHeaders.get(departments.get(groupPosition)).get(childPosition).semister);
                for (int i = 0; i <ListOfSchedule.size() ; i++)
                {
                    // Schedules whose SCID matches no course are skipped; the same lookup is then
                    // repeated for the name and credit hours.
                    if(viewModel.getCourse(ListOfSchedule.get(i).SCID)!=null)
                    {
                        // The maximum Gpa number is read again on each pass, so each entry is
                        // numbered one above the largest present at that moment; the grade is
                        // always "A".
                        Gpa gpa = new Gpa(viewModel.getMaximumGpaNumber()+1,viewModel.getCourse(ListOfSchedule.get(i).SCID).name,viewModel.getCourse(ListOfSchedule.get(i).SCID).crhr,"A");
                        viewModel.addGpa(gpa);
                    }
                }

                // Runs after the loop, so the activity closes only once every matching course has
                // been added.
                activity.finish();
            }
        });
        return view;
    }

    public int getChildrenCount(int groupPosition)
    {

        // Returns 0 instead of failing when a department has no entry in the map.
        return departmentHeaders.get(departments.get(groupPosition)) != null ? departmentHeaders.get(departments.get(groupPosition)).size() : 0;
    }

    public Object getGroup(int groupPosition)
    {
        return departments.get(groupPosition);
    }

    public int getGroupCount()
    {
        return departments.size();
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
            view = layoutInflater.inflate(R.layout.card_schools_view, null);
        }

        TextView depCode = (TextView) view.findViewById(R.id.depCod);
        TextView depName = (TextView) view.findViewById(R.id.depName);
        depCode.setText(departments.get(groupPosition).DCODE);
        depName.setText(departments.get(groupPosition).name);

        return view;

    }


    public boolean hasStableIds()
    {
        // False because group and child ids are only positions and change when the lists change.
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
}
