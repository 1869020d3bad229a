/*
 * Shows a two-column grid of two choices picked by the "Open" intent extra, which is compared
 * against five string resources. Each match fills the parallel tittles and direction lists and
 * sets a screen title. The adapter receives both lists and the view model, and pairs the entries
 * by index.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Explode;

import com.pelretor.eec.Adapters.RecyclerAdapterCoreder;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

import java.util.ArrayList;
import java.util.List;

public class Coreder extends AppCompatActivity
{
    RecyclerView recyclerView;
    RecyclerAdapterCoreder adapter;
    AppViewModel viewModel;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void settransition()
    {
        Explode transition=new Explode();
        transition.setDuration(300);
        getWindow().setEnterTransition(transition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coreder);

        viewModel= ViewModelProviders.of(this,new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            settransition();
        }

        // The raw extra is set as the title first, and a matching branch overwrites it. If no
        // branch matches, both lists stay empty and the grid shows nothing under the raw extra as
        // its title.
        String from=getIntent().getStringExtra("Open");

        recyclerView=(RecyclerView)findViewById(R.id.recyclerCoreder);
        List<String> tittles=new ArrayList<>();
        List<String>direction=new ArrayList<>();
        setTitle(from);
        // tittles holds the label and direction holds the key at the same index. For example, in
        // the personalized branch "Class Schedule" at index 1 pairs with "schedule".
        if (from.equals(getResources().getString(R.string.personalized)))
        {
            tittles.add("My Curriculum");
            tittles.add("Class Schedule");
            direction.add("mycurriculum");
            direction.add("schedule");
            setTitle(getResources().getString(R.string.corederpersonalized));
        }
        else if (from.equals(getResources().getString(R.string.courses_and_curriculum)))
        {
            tittles.add("Curriculum");
            tittles.add("Courses");
            direction.add("carriculem");
            direction.add("course");
            setTitle(getResources().getString(R.string.coredercurriculum));

        }
        else if (from.equals(getString(R.string.gpaandcgpacal)))
        {
            tittles.add("GPA");
            tittles.add("CGPA");
            direction.add("gpa");
            direction.add("cgpa");
            setTitle(getResources().getString(R.string.coredercal));


        }
        else if (from.equals(getString(R.string.ecweb)))
        {
            tittles.add("E-Student");
            tittles.add("Dormitory");
            direction.add("estudent");
            direction.add("dorm");
            setTitle(getResources().getString(R.string.corederweb));


        }
        else if (from.equals(getResources().getString(R.string.rules_and_regulations)))
        {
            tittles.add("Code of Conduct");
            tittles.add("Regulations");
            direction.add("code");
            direction.add("rules");
            setTitle(getResources().getString(R.string.corederrule));


        }

        adapter=new RecyclerAdapterCoreder(getApplicationContext(),Coreder.this,tittles,direction,viewModel);

        recyclerView.setAdapter(adapter);
        // With two columns and exactly two entries from any matching branch, the grid is one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));
        // Tells the RecyclerView that item changes never alter its own size.
        recyclerView.setHasFixedSize(true);


    }
}
