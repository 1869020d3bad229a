/*
 * Binds each Courses item to a course card and turns a tap into an AppViewModel call chosen by the
 * mode string. The host Activity's Intent extras "replace", "year", "sem" and "semester" supply
 * the numbers those calls need. A tap either toggles the selected flag, kept both in the view
 * model and on the list item, or writes a curriculum entry and finishes the activity, or opens
 * CourseDetailActivity. Before selecting, "selectingMC" and "electiveSelecting" check a 21
 * credit-hour ceiling and look for the course in the department curriculum. Any blocked tap shows
 * an indefinite Snackbar instead. The list given to the constructor is held by reference, and
 * filter rewrites it in place.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelretor.eec.AppModels.Courses;
import com.pelretor.eec.AppModels.MyCurriculum;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.CourseDetailActivity;
import com.pelretor.eec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Card list of courses whose tap behaviour depends on `mode`. "selecting", "selectingMC" and
 * "electiveSelecting" change the selection or the curriculum. Any other mode opens the course
 * detail screen. `replaceMode` 1 makes "selecting" and "selectingMC" replace a curriculum entry
 * instead of toggling selection; "electiveSelecting" always replaces.
 */
public class CoursesRecyclerAdapter extends RecyclerView.Adapter<CoursesRecyclerAdapter.viewHolder> {
    Context context;
    List<Courses> courses;
    AppViewModel viewModel;
    /**
     * Compared with equals in both bind and tap, so exact case matters: "Elective" and
     * "electiveSelecting" only change the name lookup, and any unmatched value falls through to
     * opening the detail screen.
     */
    String mode;
    /**
     * Supplies the Intent extras read on each tap, is finished after a curriculum write, and is
     * the origin of the scene transition to the detail screen.
     */
    Activity activity;
    /**
     * Only the value 1 changes behaviour; 0 or any other number keeps the selection toggle in
     * "selecting" and "selectingMC".
     */
    int replaceMode=0;
    public CoursesRecyclerAdapter(Context context, Activity activity, List<Courses>courses, AppViewModel viewModel,String mode, int replaceMode){
        this.context = context;
        this.activity = activity;
        this.courses = courses;
        this.viewModel = viewModel;
        this.mode = mode;
        this.replaceMode = replaceMode;
    }
    /**
     * A null argument leaves the list untouched. Otherwise courses is cleared before filteredList
     * is copied in, so filteredList must be a different list object from courses, or the result is
     * empty.
     */
    public void filter(List<Courses> filteredList){
        if(filteredList != null){
            courses.clear();
            courses.addAll(filteredList);
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        // Card colour follows the view model's answer for the CID, not the item's own selected
        // field: exactly "selected" gives gray, and any other string gives white.
        if (viewModel.isCourseSelected(courses.get(position).CID).equals("selected")){
            holder.cardView.setCardBackgroundColor(Color.GRAY);
        }else{
            holder.cardView.setCardBackgroundColor(Color.WHITE);
        }
        // In the two elective modes the displayed name is fetched from the view model by CID
        // rather than taken from the list item.
        if (mode.equals("Elective") || mode.equals("electiveSelecting") ){
            holder.nameView.setText(viewModel.getCourse(courses.get(position).CID).name);
        }else{
            holder.nameView.setText(courses.get(position).name);
        }
        holder.codeView.setText(courses.get(position).CID);
        String creditHour = "Cr-hr " + courses.get(position).crhr;
        holder.crhrView.setText(creditHour);
        // A new listener is set on every bind, so a recycled card always acts on the position it
        // was last bound to.
        holder.cardView.setOnClickListener(
                new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(View view) {
                        if (mode.equals("selecting")){
                            if(replaceMode == 1){
                                // Requires the "replace" extra to be a decimal integer;
                                // Integer.parseInt throws NumberFormatException on a missing or
                                // non-numeric value.
                                viewModel.chooseElcetiveFromMyCurriculem(Integer.parseInt(activity.getIntent().getStringExtra("replace")), courses.get(position).CID);
                                activity.finish();
                            }
                            else if (courses.get(position).selected.equals("selected")){
                                viewModel.setOneSelected(courses.get(position).CID, "notSelected");
                                // The item is updated as well as the view model so both agree
                                // before notifyDataSetChanged rebinds the cards.
                                courses.get(position).selected = "notSelected";
                                notifyDataSetChanged();
                            }else {
                                viewModel.setOneSelected(courses.get(position).CID, "selected");
                                courses.get(position).selected = "selected";
                                notifyDataSetChanged();
                            }
                        }else if (mode.equals("selectingMC")){

                            // Both extras are parsed before replaceMode is checked, so even a
                            // replacing tap needs "year" and "sem" to be valid integers. The key
                            // here is "sem", not "semester".
                            int year = Integer.parseInt(activity.getIntent().getStringExtra("year"));
                            int semester = Integer.parseInt(activity.getIntent().getStringExtra("sem"));
                            String prerequisiteCID = courses.get(position).pre;
                            if(replaceMode == 1){
                                viewModel.chooseElcetiveFromMyCurriculem(Integer.parseInt(activity.getIntent().getStringExtra("replace")), courses.get(position).CID);
                                activity.finish();
                            }
                            else if (viewModel.isCourseSelected(courses.get(position).CID).equals("selected")){
                                viewModel.setOneSelected(courses.get(position).CID, "notSelected");
                                courses.get(position).selected = "notSelected";
                                notifyDataSetChanged();
                            }
                        else{
                                // Budget counts the tapped course, every course currently marked
                                // selected and the courses already in the curriculum for this year
                                // and semester. Entries whose CCID has no course are skipped.
                                // Example: a 3 cr-hr course, selected 3+4 and a term holding 5+5
                                // gives 20, which stays within 21.
                                List<MyCurriculum> myOtherTermCurriculum = viewModel.getMyCurriculumOfTimeSpecific(year, semester); // We need to know the total crhr for other courses we chosen
                                List<Courses> selectedCourses = viewModel.getAllSelected("selected");
                                boolean allowed = false;
                                // Starts from the tapped course, which is reached here only when
                                // the view model does not report it selected.
                                int totalCrhr = courses.get(position).crhr;
                                for(int i = 0; i < selectedCourses.size();i++){
                                    totalCrhr += selectedCourses.get(i).crhr;
                                }
                                for(int i =0; i <myOtherTermCurriculum.size(); i++ ){
                                    if (viewModel.getCourse(myOtherTermCurriculum.get(i).CCID) != null)
                                        totalCrhr += viewModel.getCourse(myOtherTermCurriculum.get(i).CCID).crhr;
                                }
                                // The comparison is strictly greater than 21, so exactly 21
                                // passes. The Snackbar's action selects the course anyway, so the
                                // limit blocks only until the user presses "oK!".
                                if(totalCrhr > 21 ){
                                    Snackbar bar = Snackbar.make(view, "Total Credit-Hour exceeds 21!", Snackbar.LENGTH_INDEFINITE)
                                            .setAction("oK!", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    viewModel.setOneSelected(courses.get(position).CID, "selected");
                                                    courses.get(position).selected = "selected";
                                                    notifyDataSetChanged();
                                                }
                                            });
                                    bar.show();
                                }else{
                                    allowed = true;
                                }
                                if(allowed){

                                // Scans a copy of the whole department curriculum for an entry
                                // whose CCID equals this CID. Null entries and null CCIDs are
                                // skipped, and the first match stops the scan.
                                List<MyCurriculum> myCurriculumList = new ArrayList<>();
                                myCurriculumList.addAll(viewModel.getMyCurriculumOfDept());
                                for (int i = 0; i < myCurriculumList.size(); i++){
                                    if(myCurriculumList.get(i)!=null &&myCurriculumList.get(i).CCID!=null && courses.get(position)!=null && myCurriculumList.get(i).CCID.equals(courses.get(position).CID))
                                    {
                                        // Pressing "Continue!" selects the course despite the
                                        // duplicate.
                                        Snackbar bar = Snackbar.make(view, "This Course is Already in Your Curriculum." , Snackbar.LENGTH_INDEFINITE)
                                                .setAction("Continue!", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        viewModel.setOneSelected(courses.get(position).CID, "selected");
                                                        courses.get(position).selected = "selected";
                                                        notifyDataSetChanged();
                                                    }
                                                });
                                        bar.show();
                                        allowed = false;
                                        break;
                                    }
                                }
                                }
                                // Reached with allowed still true only when both the ceiling and
                                // duplicate checks passed.
                                if(allowed){

                                    viewModel.setOneSelected(courses.get(position).CID, "selected");
                                    courses.get(position).selected = "selected";
                                    notifyDataSetChanged();
                                }
                            }
                        }else if (mode.equals("electiveSelecting")){

                            // This mode reads "semester", not "sem". Its budget covers only the
                            // tapped course and the term's curriculum, not other selected courses.
                            // For example, a 3 cr-hr course with the term holding 6, 6 and 4 gives
                            // 19 and passes, while a term holding 19 gives 22 and is blocked.
                            int year = Integer.parseInt(activity.getIntent().getStringExtra("year"));
                            int semester = Integer.parseInt(activity.getIntent().getStringExtra("semester"));
                            String prerequisiteCID = courses.get(position).pre;
                            List<MyCurriculum> myOtherTermCurriculum = viewModel.getMyCurriculumOfTimeSpecific(year, semester); // We need to know the total crhr for other courses we chosen
                            boolean allowed = false;
                            int totalCrhr = courses.get(position).crhr;
                            for(int i =0; i <myOtherTermCurriculum.size(); i++ ){
                                if (viewModel.getCourse(myOtherTermCurriculum.get(i).CCID) != null)
                                    totalCrhr += viewModel.getCourse(myOtherTermCurriculum.get(i).CCID).crhr;
                            }
                            if(totalCrhr > 21 ){
                                Snackbar bar = Snackbar.make(view, "Your Have Passed The Allowed Total Credit-Hour of One Semester Which is 21!", Snackbar.LENGTH_INDEFINITE)
                                        .setAction("oK!", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Unlike "selectingMC", the action here only resets
                                                // the item's field and never overrides the ceiling.
                                                courses.get(position).selected = "notSelected";
                                                notifyDataSetChanged();
                                            }
                                        });
                                bar.show();
                            }else{
                                allowed = true;
                            }
                            // The prerequisite search is skipped when pre is null, empty or a
                            // single space; allowed then stays as the ceiling check left it.
                            if(allowed && prerequisiteCID != null && !prerequisiteCID.equals("") && !prerequisiteCID.equals(" ")) {
                                // Look for the prerequisite in every semester up to the chosen one
                                boolean preReqFound = false;
                                // With year 2 and semester 1, the loop visits (1,1), (1,2) and
                                // (2,1); (2,2) is skipped because 1 < 2. The chosen semester
                                // itself is therefore searched.
                                for (int aYear = 1; aYear <= year; aYear++) {
                                    for (int sem = 1; sem <= 2 && !preReqFound; sem++) {
                                        if ( !(year == aYear && semester < sem)) {
                                            List<MyCurriculum> myOtherTermCurriculummm = viewModel.getMyCurriculumOfTimeSpecific(aYear, sem);
                                            for (int a = 0; a < myOtherTermCurriculummm.size() ; a++) {
                                                if (myOtherTermCurriculummm.get(a).CCID != null && myOtherTermCurriculummm.get(a).CCID.equals(prerequisiteCID)) {
                                                    allowed = true;
                                                    preReqFound = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // The inner loop's condition stops at the find, and this break
                                    // leaves the year loop too.
                                    if (preReqFound) {
                                                break;
                                    }
                                }
                                if (!preReqFound) {

                                    if (viewModel.getCourse(courses.get(position).CID) != null || viewModel.getCourse(viewModel.getCourse(courses.get(position).CID).pre) != null) {
                                        Snackbar bar = Snackbar.make(view, "To take "+ viewModel.getCourse(courses.get(position).CID).name + " your need to take the prerequisite Course.", Snackbar.LENGTH_INDEFINITE)
                                                .setAction("oK!", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        courses.get(position).selected = "notSelected";
                                                        notifyDataSetChanged();
                                                        notifyDataSetChanged();
                                                    }
                                                });
                                        bar.show();
                                    }

                                    // allowed is cleared even if no Snackbar was shown, so a
                                    // missing prerequisite always blocks the write.
                                    allowed = false;
                                }


                            }

                            if (allowed){
                            // Same duplicate scan as in "selectingMC", but here the action only
                            // clears the item's field and never lets the write through.
                            List<MyCurriculum> myCurriculumList = new ArrayList<>();
                            myCurriculumList.addAll(viewModel.getMyCurriculumOfDept());
                            for (int i = 0; i < myCurriculumList.size(); i++){
                                if(myCurriculumList.get(i)!=null && myCurriculumList.get(i).CCID!=null && courses.get(position)!=null && myCurriculumList.get(i).CCID.equals(courses.get(position).CID))
                                {
                                    Snackbar bar = Snackbar.make(view, "This Course is Already in Your Curriculum List." , Snackbar.LENGTH_INDEFINITE)
                                            .setAction("oK!", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    courses.get(position).selected = "notSelected";
                                                    notifyDataSetChanged();
                                                    notifyDataSetChanged();
                                                }
                                            });
                                    bar.show();
                                    allowed = false;
                                    break;
                                }
                            }
                            }
                            if(allowed) {

                                // Runs only after the ceiling, prerequisite and duplicate checks
                                // all left allowed true. It writes at the index from "replace",
                                // then closes the screen.
                                viewModel.chooseElcetiveFromMyCurriculem(Integer.parseInt(activity.getIntent().getStringExtra("replace")), courses.get(position).CID);
                                activity.finish();
                            }
                        }else {
                            // Every mode not matched above, "Elective" included, opens the detail
                            // screen for this CID. The scene transition is used only on API 21 and
                            // later.
                            Intent intent = new Intent(activity, CourseDetailActivity.class);
                            intent.putExtra("CID", courses.get(position).CID);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                                activity.startActivity(intent, options.toBundle());
                            } else {
                                activity.startActivity(intent);
                            }
                        }
                    }
                }
        );
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_courses, parent, false);
        return new viewHolder(view);
    }

    /**
     * Looks up the card and its three text views once per inflated view, so binding does no
     * findViewById calls.
     */
    public class viewHolder extends RecyclerView.ViewHolder{
        CardView cardView;
        TextView codeView, nameView, crhrView;
        viewHolder(View view){
            super(view);
            cardView = (CardView) view.findViewById(R.id.card_courses);
            codeView = (TextView) view.findViewById(R.id.code);
            nameView = (TextView) view.findViewById(R.id.name);
            crhrView = (TextView) view.findViewById(R.id.crhr);
        }
    }
}
