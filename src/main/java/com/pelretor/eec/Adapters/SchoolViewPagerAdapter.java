/*
 * Builds the pages of a school's tabbed pager: page 0 lists the school's departments, page 1 shows
 * a fixed description text, and every later position shows a fixed vision-and-mission text. How
 * page 0 looks depends on the mode string given at construction. "Select" gives an expandable list
 * of departments, each with its year-and-semester schedule headers from the view model. Any other
 * mode gives a recycler list of departments opened in "Open" mode. instantiateItem adds each built
 * view to the container and returns it, and that same view is what isViewFromObject matches and
 * destroyItem removes.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelretor.eec.AppModels.Departments;
import com.pelretor.eec.AppModels.ScheduleHeader;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import java.util.HashMap;
import java.util.List;

public class SchoolViewPagerAdapter extends PagerAdapter {

    /**
     * Used both to reach the layout inflater service and as the context handed to the inner list
     * adapters.
     */
    Context context;
    AppViewModel appViewModel;
    Activity activity;
    /**
     * Only the size of this list is read; it sets the page count, while titles and content come
     * from the position alone.
     */
    List<String> pages;
    /**
     * Compared with "Select" by exact, case-sensitive equals, so it must be non-null by the time
     * page 0 is built.
     */
    String mode;

    public SchoolViewPagerAdapter(Context context, AppViewModel appViewModel, Activity activity, List<String> pages, String mode) {
        this.context = context;
        this.appViewModel = appViewModel;
        this.activity = activity;
        this.pages = pages;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // Positions 2 and above all fall into the vision-and-mission branch, so a list longer than
        // three repeats that page.
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The pager hands back the object returned by instantiateItem, which is the page's root
        // view itself, so an identity check is enough; the cast assumes that root is a
        // CoordinatorLayout.
        return view == (CoordinatorLayout)object;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Example: 0 gives "SOEEC", 1 gives "Info", and 2 or any higher position gives "Vision and
        // Mission".
        return position==0?"SOEEC": position==1? "Info": "Vision and Mission";
    }

    @SuppressLint("ResourceAsColor")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView;
        if(position == 0 ){
            // Both branches inflate the same layout, which holds both the expandable list and the
            // recycler, and each branch configures only one of them.
            if(mode.equals("Select")){
                itemView =( (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate
                        (R.layout.recycler_schools_view, container, false);
                ExpandableListView listView = itemView.findViewById(R.id.forSelecting);
                listView.setVisibility(ExpandableListView.VISIBLE);
                // GONE, unlike INVISIBLE, keeps the hidden recycler from taking up any space
                // beside the visible list.
                itemView.findViewById(R.id.schoolsRecyclerView).setVisibility(RecyclerView.GONE);
                // Each department becomes a group and its schedule headers become that group's
                // children; groupsList is passed to the adapter as well, because a HashMap keeps
                // no order for the groups.
                HashMap<Departments, List<ScheduleHeader>> children    = new HashMap<>();
                List<Departments>              groupsList = appViewModel.getAllDepartmentsOf("SoEEC");
                for (int i = 0; i < groupsList.size(); i++) {
                    List<ScheduleHeader> childList = null;
                    // Headers are looked up by the department's DCODE; a null result is stored in
                    // the map as it is, since HashMap accepts null values.
                    childList = appViewModel.getAllYearsAndSemisters(groupsList.get(i).DCODE);
                    children.put(groupsList.get(i), childList);
                }
                // Adds data into the expandable list view
                listView.setAdapter(new ExpandableListViewForCarriculem(context,
                        children,activity, appViewModel,groupsList));
            }else {
                itemView =( (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate
                        (R.layout.recycler_schools_view, container, false);
                // Only the recycler is configured here; the expandable list keeps whatever
                // visibility the layout gives it.
                RecyclerView view = itemView.findViewById(R.id.schoolsRecyclerView);
                view.setAdapter(new DepartmentRecyclerAdapter(context, activity, appViewModel.getAllDepartmentsOf("SoEEC"), appViewModel,"Open"));
                // A RecyclerView lays out no items until it has a layout manager, so this call is
                // required for the list to appear.
                view.setLayoutManager(new LinearLayoutManager(context));
                // false tells the recycler that its own size may change as its content changes.
                view.setHasFixedSize(false);

            }
        } else if(position == 1){
            // The description page and the vision page both reuse the department_info layout and
            // differ only in the text placed in its info view.
            itemView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.department_info, container, false);
            TextView textViewInfo = itemView.findViewById(R.id.info);
            textViewInfo.setText("School of Electrical Engineering and computing (SoEEC) is one of the largest and oldest schools in Adama Science and Technology University (ASTU). It was established following to the decomposition of previous School of Engineering and Information Technologies (SoE&IT) in to three schools. The current School of Electrical Engineering & Computing is formed from the former Electrical/ Electronic Technology and Information Technology Departments of the former Nazareth Technical College NTC) since 1993. \n" +
                    "\n" +
                    "Since then the two departments have gone through different curriculums and naming. Within the past more than 25years the two departments consistently supplied skilled professionals in the field of Electrical, Electronics and Computing fields of studies (professions).  These days those graduates are playing a major role in various business, industries, institutions and research sectors of the nation in particular and globally in general.   \n" +
                    "\n" +
                    "The current School of Electrical Engineering and Computing is established following, the renaming of the Adama Science and Technology University by the Council of Ministers in May 2011. Currently, the School has three departments under it:  \n" +
                    "\n" +
                    "\t1. Computer Science and Engineering (CSE) Department \n" +
                    "\n" +
                    "\t2. Electronics and Communication Engineering (ECE) Department \n" +
                    "\n" +
                    "\t3. Electrical Power and Control Engineering (EPCE) Department \n" +
                    "\n" +
                    "The core strategy of the school is to pursue with the universities vision and mission in enhancing its research, university-industry link, academic and scholarly activities and become a center of excellence for its programs, thereby improving its eminence in national and international rankings. The SoEEC aspires to excel in research, teaching, and industry linkage/consultancy at a national level. Moreover, the school is attempting its best in producing competent engineers & computer scientists within the aforementioned programs that can solve pressing problems of industries, business organizations & societies. \n" +
                    "\n" +
                    "Accordingly, the school has established Special interest groups (SIG) in which academic staffs do consistent research activities with their students.\n");
        }
        else {
            itemView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.department_info, container, false);
            TextView textViewInfo = itemView.findViewById(R.id.info);
            textViewInfo.setText("\tVision\n\n" +
                    "To produce a world-class competent electrical engineers and computing professionals who are equipped with necessary skills and knowledge to solve individuals and organizational problems of the country and bring about growth to the whole world. \n" +
                    "\n" +
                    "To excel in teaching, research, and industry linkage/consultancy at a national level as well as regionally in the field of Electrical Engineering and Computing\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\tMission\n\n" +
                    "To its students, the SoEEC provides world-class curricula that facilitate student-centered and research-oriented learning in Electrical Engineering and Computing field that are relevant to their lives and careers, valuable in terms of content and competencies, and connected to the needs of industry. \n" +
                    "\n" +
                    "To industry, the SoEEC produces practitioner-oriented electrical engineers with the field of specialization in Electrical power, control, communication, Electronics, software, computer science and information system who can provide plausible scientific solutions to real world problems. The SoEEC actively partners with industries to provide students the opportunity to acquire practical skills from industry expertise.\n");
        }
        // Adding the view here is what puts the page on screen; the returned view is also the key
        // later given to isViewFromObject and destroyItem.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view added in instantiateItem; the adapter keeps no per-page state,
        // so nothing else needs releasing.
        container.removeView((CoordinatorLayout)object);
    }
}
