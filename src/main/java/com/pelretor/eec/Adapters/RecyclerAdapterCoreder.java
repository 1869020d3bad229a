/*
 * Renders menu cards, each with a title and an icon found by drawable name, and opens the matching
 * screen when the icon is tapped. Titles and icon names are parallel lists indexed by position.
 * open maps each known title to an activity and attaches an extra that the target reads. Two of
 * those activities are each reached by two titles, told apart by the extra's value.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.CGpCalculator;
import com.pelretor.eec.CarriculumActivity;
import com.pelretor.eec.Class_Schedule;
import com.pelretor.eec.CoursesActivity;
import com.pelretor.eec.EStudentActivity;
import com.pelretor.eec.GpaCalculatorActivity;
import com.pelretor.eec.My_CGPA;
import com.pelretor.eec.My_Curriculum;
import com.pelretor.eec.R;
import com.pelretor.eec.RulesAndRequlations;

import java.util.List;

public class RecyclerAdapterCoreder extends RecyclerView.Adapter<RecyclerAdapterCoreder.viewHolder> {

    Context context;
    Activity activity;
    List<String> titles, iconNames;
    AppViewModel appViewModel;

    public RecyclerAdapterCoreder(Context context, Activity activity, List<String> titles, List<String> iconNames, AppViewModel appViewModel) {
        this.context = context;
        this.activity = activity;
        this.titles = titles;
        this.iconNames = iconNames;
        this.appViewModel = appViewModel;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View v = inflater.inflate(R.layout.card_coreder,parent,false);
        viewHolder holder = new viewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        // The count comes from titles alone, so iconNames must hold at least as many entries or
        // onBindViewHolder throws IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {

        holder.titleView.setText(titles.get(position));

        // The icon is resolved by name at bind time, so an entry "gpa" maps to R.drawable.gpa;
        // getIdentifier returns 0 when no drawable has that name.
        int id = activity.getResources().getIdentifier(iconNames.get(position) , "drawable", activity.getPackageName());
        holder.imageView.setImageResource(id);

        // Only the icon takes clicks, not the whole card; the title at the captured position picks
        // the screen.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(titles.get(position));
            }
        });
    }

    public class viewHolder extends RecyclerView.ViewHolder{

        LinearLayout layout;
        TextView titleView;
        ImageView imageView;

        viewHolder(View itemView){
            super(itemView);
            layout = (LinearLayout)itemView.findViewById(R.id.layout);
            titleView = (TextView)itemView.findViewById(R.id.text);
            imageView = (ImageView)itemView.findViewById(R.id.image);
        }

    }

    /**
     * Matches the title exactly and case-sensitively, and a title with no branch opens nothing.
     * Every branch starts its activity with a scene transition on API 21 and later, where
     * makeSceneTransitionAnimation exists, and plainly on older versions.
     */
    @SuppressLint("RestrictedApi")
    public void open(String title){

        if(title.equals("My Curriculum")){

            Intent intent = new Intent(activity, My_Curriculum.class);
            // Most screens get extra "openedFor" set to "Open". The Curriculum branch uses key
            // "Mode", and the E-Student, Dormitory, Code of Conduct and Regulations branches use
            // key "Open", so each target activity reads its own key.
            intent.putExtra("openedFor","Open");

            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){

                // Only the calling activity is passed, with no shared view pairs.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                activity.startActivity(intent,options.toBundle());

            }
            else {
                activity.startActivity(intent);
            }
        }
        else if(title.equals("Class Schedule")){

            Intent intent = new Intent(activity, Class_Schedule.class);
            intent.putExtra("openedFor","Open");

            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                activity.startActivity(intent,options.toBundle());

            }
            else {
                activity.startActivity(intent);
            }
        }
        else if(title.equals("My CGPA")){

            Intent intent = new Intent(activity, My_CGPA.class);
            intent.putExtra("openedFor","Open");

            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                activity.startActivity(intent,options.toBundle());

            }
            else {
                activity.startActivity(intent);
            }
        }
        else if(title.equals("Curriculum")){

            Intent intent = new Intent(activity, CarriculumActivity.class);
            // Key "Mode" here, unlike the "openedFor" key the other single-title screens receive.
            intent.putExtra("Mode","Open");

            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                activity.startActivity(intent,options.toBundle());

            }
            else {
                activity.startActivity(intent);
            }

        }
        else if(title.equals("Courses")){

            Intent intent = new Intent(activity, CoursesActivity.class);
            intent.putExtra("openedFor","Open");

            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                activity.startActivity(intent,options.toBundle());

            }
            else {
                activity.startActivity(intent);
            }

        }
        else if(title.equals("GPA")){

            // equals compares whole strings, so the "CGPA" branch below is never caught by this
            // "GPA" check.
            Intent intent = new Intent(activity, GpaCalculatorActivity.class);
            intent.putExtra("openedFor","Open");

            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                activity.startActivity(intent,options.toBundle());

            }
            else {
                activity.startActivity(intent);
            }

        }
        else if(title.equals("CGPA")){

            Intent intent = new Intent(activity, CGpCalculator.class);
            intent.putExtra("openedFor","Open");

            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                activity.startActivity(intent,options.toBundle());

            }
            else {
                activity.startActivity(intent);
            }

        }
        else if(title.equals("E-Student")){

            Intent intent = new Intent(activity, EStudentActivity.class);
            // EStudentActivity serves both E-Student and Dormitory, and the value "E-Student" or
            // "Dormitory" tells it which to show.
            intent.putExtra("Open","E-Student");

            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                activity.startActivity(intent,options.toBundle());

            }
            else {
                activity.startActivity(intent);
            }

        }
        else if(title.equals("Dormitory")){

            Intent intent = new Intent(activity, EStudentActivity.class);
            intent.putExtra("Open","Dormitory");

            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                activity.startActivity(intent,options.toBundle());

            }
            else {
                activity.startActivity(intent);
            }

        }
        else if(title.equals("Code of Conduct") || title.equals("Regulations")){

            Intent intent = new Intent(activity, RulesAndRequlations.class);
            // Like E-Student and Dormitory, both open one activity, told apart by "Open".
            intent.putExtra("Open",title);

            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                activity.startActivity(intent,options.toBundle());

            }
            else {
                activity.startActivity(intent);
            }

        }


    }

}
