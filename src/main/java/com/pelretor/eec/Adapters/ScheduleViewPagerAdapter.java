/*
 * Builds a three-page pager for one department: page 0 lists its schedule as expandable groups by
 * year and semester, page 1 shows the department's stored info with an image, and page 2 shows
 * fixed objective text. The department code passed to the constructor selects the view model data
 * and picks the image and objective text, and any code other than CSE or PCE gets the third set.
 * Every page is added to the container in instantiateItem and removed in destroyItem, whose cast
 * needs each layout's root to be a CoordinatorLayout.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelretor.eec.AppModels.Schedule;
import com.pelretor.eec.AppModels.ScheduleHeader;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScheduleViewPagerAdapter extends PagerAdapter{

    Context context;
    AppViewModel appViewModel;
    Activity activity;
    /**
     * Used in every view model query and in choosing the image and text. It is compared with
     * equals, so it must not be null for pages 1 and 2.
     */
    String department;

    public ScheduleViewPagerAdapter(Context context, AppViewModel appViewModel, Activity activity, String department){
        this.context = context;
        this.appViewModel = appViewModel;
        this.activity = activity;
        this.department = department;

    }

    @Override
    public int getCount() {
        // Position 0 is Schedules, 1 is Info and any other index is Objective, in both
        // getPageTitle and instantiateItem.
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(position==0){
            return "Schedules";
        }
        else if(position==1){
            return "Info";
        }
        else {
            return "Objective";
        }
    }

    @SuppressLint("ResourceAsColor")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(position==0){
            itemView = layoutInflater.inflate(R.layout.schedule_viewpager, container, false);

            ExpandableListView expandableListView = (ExpandableListView)itemView.findViewById(R.id.schedule_expandableview);

            // An empty schedule only shows a short "empty" toast; the page is still built from
            // whatever headers the view model returns.
            if(appViewModel.getScheduleOfDept(department).size() == 0){
                Toast.makeText(context, "empty", Toast.LENGTH_SHORT).show();
            }

            // HashMap has no order, so the headers list also goes to the list adapter to fix the
            // group order; equal header keys would leave only the later child list.
            HashMap<ScheduleHeader, List<Schedule>> sch = new HashMap<>();

            List<ScheduleHeader> headers = appViewModel.getAllYearsAndSemisters(department);

            for(int i=0; i<headers.size(); i++){

                List<Schedule> child = new ArrayList<>();
                // Index 0 of each group is this placeholder Schedule for the department, ahead of
                // the real entries, so a semester with 5 courses yields 6 children.
                child.add(new Schedule(department,"des","des",null,0, 0));
                child.addAll(appViewModel.getScheduleOfDeptSpecific(department, headers.get(i).year, headers.get(i).semister));

                sch.put(headers.get(i),child);

            }

            ExpandableListViewForSchedule expandableListViewForSchedule = new ExpandableListViewForSchedule(context, sch, activity, appViewModel, headers);


            expandableListView.setAdapter(expandableListViewForSchedule);

            // Groups are expanded after setAdapter so every semester is open when the page
            // appears.
            for (int i=0; i<expandableListViewForSchedule.getGroupCount(); i++){
                expandableListView.expandGroup(i);
            }


        }
        else if(position==1){

            // Shares the department_info layout with the Objective page. Here the image is made
            // visible, while the Objective page leaves it as the layout sets it.
            itemView = layoutInflater.inflate(R.layout.department_info, container, false);

            TextView textView = (TextView)itemView.findViewById(R.id.info);
            ImageView imageView = (ImageView)itemView.findViewById(R.id.image);

            imageView.setVisibility(View.VISIBLE);

            // CSE shows soee, PCE shows pce, and every other code, including unknown ones, shows
            // ece.
            if(department.equals("CSE")){
                imageView.setImageResource(R.drawable.soee);
            }
            else if(department.equals("PCE")){
                imageView.setImageResource(R.drawable.pce);
            }
            else {
                imageView.setImageResource(R.drawable.ece);
            }

            // getDepartment must return a record with non-null info, or this line throws
            // NullPointerException.
            String info = appViewModel.getDepartment(department).info;

            // The stored text marks line breaks with <br>, and TextView.setText shows plain text,
            // so each tag becomes a newline; "A<br>B" shows as two lines.
            String infoText = info.replace("<br>","\n");

            textView.setText(infoText);
        }
        else {

            itemView = layoutInflater.inflate(R.layout.department_info, container, false);

            TextView textView = (TextView)itemView.findViewById(R.id.info);

            // Starts empty, but the if chain below always assigns one of three texts.
            String info = "";

            if(department.equals("CSE")){
                info = "The educational objectives of the department is to produce graduates who, within five years of graduation, are able to: \n\n\t Progress through advanced degree or certificate programs in science, engineering and other professionally related fields.\n " +
                        "\n\t Be employed as a practicing computing professional in fields such as design, research, development, testing, maintenance, and manufacturing; \n" +
                        "\n\t Assume positions of leadership and responsibility within an organization \n";
            }
            else if(department.equals("PCE")){
                info = "The educational objectives of the department is to build the graduates with basic foundation in the fundamental areas of Electrical power and control Engineering (circuits and systems, electromagnetic, control systems and power engineering) to provide the technical proficiency needed for the professional practice of electrical engineering. This includes: \n" +
                        "\n\t To emphasize in engineering design, hands-on laboratory experience, oral and written communication skills, the importance of business, economic, social and global forces on engineering, appreciation of the need to maintain the highest ethical standards, and the maintenance of professional competence through continued self-improvement after graduation. \n" +
                        "\n\t To carry out research in the areas of electrical power and control engineering and relevant to the needs of the Country \n" +
                        "\n\t To enable the graduates to pursue their further study in related disciplines " +
                        "\n\n\t To produce ethical and professionally competent graduates who can solve engineering problems.   " +
                        "\n\n\t To graduate engineers who can carry out modern automation technology of industrial systems existing in all engineering disciplines such as the petrochemical industry, the steel industry, power systems, and the like, as well as non-industrial systems such as the automation of water supply systems and irrigation systems.  \n" +
                        "\n" +
                        "Successful professionals in PCE related areas \n" +
                        "\n\t Leaders in their organizations " +
                        "\n\n\t Pursuers of new knowledge to ever changing environment. This program also emphasizes the analysis, design, synthesis, and optimization of control systems in order to provide the best means of controlling their dynamic behavior to produce favorable or specified outputs. ";
            }
            else {

                // Any department other than CSE or PCE gets this text, matching the fallback image
                // on the Info page.
                info = "Engineering in general and Electronics & Communication in particular is a highly dynamic field of study in that the rapid " +
                        "development of the technology doesn’t allow leaving academic curricula untouched for a long time. Thus, to minimize the gap between the state-of-the-art and the " +
                        "teaching process and maintain the relevance and educational standard, there is always a need for curricula review. The basic rationale of the programs is in the " +
                        "prevailing conditions in the Country with respect to the needs for professionals in this area and the future trends that are developing in the demands for the profession.  " +
                        "\n\nEthiopia, like many of the developing countries, is essentially a user of products of Electronics and communication Engineering technology. So far, the undergraduate " +
                        "program is designed so as to meet the needs of the main employers of the graduates in the operation and maintenance of Electronic and Communication equipment. To " +
                        "meet these needs the department is made broad enough to cover most major areas of Electronics and Communication. But it has now become necessary to look ahead to the " +
                        "future needs of the country and provide educational means to meet these needs.  " +
                        "\n\nIt is still logical to maintain the broad nature of the undergraduate curricula that affords the graduates versatility in terms of employment. But it has now become " +
                        "necessary to look ahead to the future needs of the Country and provide educational means to meet these needs. The current revision of the curricula has therefore sought " +
                        "to address these through strengthening all the graduates.  " +
                        "\n\nWith these rationale the main objectives of the department includes:" +
                        "\n " +
                        "\n\t a) Professional Effectiveness and Contribution to Society Student will be able to attain a solid foundation in Electronics and Communication Engineering fundamentals " +
                        "with an attitude to pursue further education. Student will be able to function professionally in an increasingly international and rapidly changing world due to the " +
                        "advances in technologies and concepts and contribute to the needs of the society. " +
                        "\n" +
                        "\n\t b) Exercising Leadership Student will be able to acquire and exercise excellent leadership qualities, at various levels appropriate to their experience which " +
                        "addresses issues in a responsive, ethical and innovative manner. " +
                        "\n" +
                        "\n\t c) Excellence in Career Student will be able to excel in their careers by being a part of success and growth of an organization with which they are associated. \n\n";

            }

            textView.setText(info);
        }

        // The view must be added to the container here, and the pager later passes the returned
        // object to isViewFromObject and destroyItem.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Both schedule_viewpager and department_info need a CoordinatorLayout root, or this cast
        // throws ClassCastException.
        return view == (CoordinatorLayout) o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned for this position.
        container.removeView((CoordinatorLayout) object);
    }

}
