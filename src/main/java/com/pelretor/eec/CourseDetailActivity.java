/*
 * Shows one course, looked up by the "CID" intent extra, with its name, credit hours, lecture,
 * tutorial and lab values, prerequisite and description. A missing course ends the activity before
 * any field view is bound. The prerequisite and description rows are hidden when they hold no
 * usable text.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretor.eec.AppModels.Courses;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

public class CourseDetailActivity extends AppCompatActivity
{
    LinearLayout lecLayout,tutLayout,crhrLayout,labLayout,preReqLayout;
    TextView title, creditHours, lecture,tutorial,description,name,lab,prerequisite;
    AppViewModel viewModel;
    Courses course;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);


        viewModel= ViewModelProviders.of(this,new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        course=viewModel.getCourse(getIntent().getStringExtra("CID"));

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar is set first. When no course matches, finish and return stop every later
        // line from reading the course.
        if(course==null)
        {
            finish();
            return;
        }
        getSupportActionBar().setTitle(course.CID);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        title= (TextView) findViewById(R.id.title);
        title.setText(course.CID);
        creditHours=(TextView)findViewById(R.id.ccrhr);
        lecture=(TextView)findViewById(R.id.clec);
        tutorial=(TextView)findViewById(R.id.ctut);
        description=(TextView)findViewById(R.id.cdesc);
        name=(TextView)findViewById(R.id.cname);
        prerequisite=(TextView)findViewById(R.id.pre);
        lab=(TextView)findViewById(R.id.clab);
        lecLayout=(LinearLayout)findViewById(R.id.lecl);
        tutLayout=(LinearLayout)findViewById(R.id.tutl);
        crhrLayout=(LinearLayout)findViewById(R.id.crhrl);
        labLayout=(LinearLayout)findViewById(R.id.labl);
        preReqLayout=(LinearLayout)findViewById(R.id.pre_reql);


        name.setText(course.name);
        // String.valueOf turns these fields into text whatever their type, so setText always gets
        // a CharSequence and never an int that it would read as a resource ID.
        creditHours.setText(String.valueOf(course.crhr));
        lecture.setText(String.valueOf(course.lec));
        tutorial.setText(String.valueOf(course.tut));
        // null, "", " " and "NONE" all hide the prerequisite row. Any other value is treated as a
        // course ID and shown by its course name. An ID with no matching course leaves the text
        // view as inflated.
        if(course.pre==null || course.pre.equals("") || course.pre.equals("NONE") || course.pre.equals(" "))
        preReqLayout.setVisibility(View.GONE);
        else
            if(viewModel.getCourse(course.pre)!=null)
                prerequisite.setText(viewModel.getCourse(course.pre).name);

        // The description is hidden when it is missing, exactly " " or at most two characters
        // long. Otherwise each period gets a line break after it; for example "Intro. Labs."
        // becomes "Intro.\n Labs.\n".
        if(course.description==null || course.description.equals(" ") || course.description.length()<=2)
            description.setVisibility(View.GONE);
        else
            description.setText(course.description.replace(".",".\n"));

        lab.setText(String.valueOf(course.lab));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply finishes the screen. Every other item goes to the superclass.
        if(item.getItemId()==android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
