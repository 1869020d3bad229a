/*
 * Shows stored CGPA entries in a list and switches between a normal mode "N" and an edit mode "E"
 * with a floating button. editMode is kept here while the adapter has its own mode field, and both
 * must be set together, since the mode string goes to the adapter constructor only once. On every
 * switch the view model's entries are removed first and the adapter's saveAll is called after. In
 * edit mode a second button adds entries.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.pelretor.eec.Adapters.CGpaCalculatorRecyclerAdapter;
import com.pelretor.eec.AppModels.Cgpa;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

public class CGpCalculator extends AppCompatActivity {

    RecyclerView recyclerView;
    AppViewModel viewModel;
    CGpaCalculatorRecyclerAdapter cgpaAdapter;
    FloatingActionButton editButton,addButton;
    String editMode;

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode the same way the edit button does instead of
        // closing; a second back then closes the activity.
        if(editMode.equals("E")){
            cgpaAdapter.mode="N";
            viewModel.removeAllCgpas();
            cgpaAdapter.saveAll();
            editButton.setImageResource(R.drawable.edit);
            editButton.show();
            addButton.hide();
            editMode="N";
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cgp_calculator);

        viewModel = ViewModelProviders.of(this, new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("CGPA Calculator");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        editMode="N";

        recyclerView=(RecyclerView)findViewById(R.id.recyclerview);
        cgpaAdapter=new CGpaCalculatorRecyclerAdapter(getApplicationContext(),this,viewModel.getAllCgpas(),viewModel,editMode);
        recyclerView.setAdapter(cgpaAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        editButton=(FloatingActionButton)findViewById(R.id.edit);
        addButton=(FloatingActionButton)findViewById(R.id.add);

        addButton.hide();

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new entry's number is one above the current maximum, so 3 becomes 4. The
                // adapter is then refreshed with a fresh read of all entries.
                viewModel.addCgpa(new Cgpa(viewModel.getMaximumCgpaNumber() + 1, 15, 4.0));
                cgpaAdapter.filter(viewModel.getAllCgpas());
                Log.i("myLog", viewModel.getMaximumCgpaNumber() + "\n" + viewModel.getAllCgpas().toString() + "\n");
                Log.i("myLog", cgpaAdapter.getItemCount() + "");
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode restores the edit icon and hides the add button. Entering it
                // only shows the add button and leaves the button icon unchanged.
                if(editMode.equals("E")) {
                    cgpaAdapter.mode="N";
                    viewModel.removeAllCgpas();
                    cgpaAdapter.saveAll();
                    editButton.setImageResource(R.drawable.edit);
                    editButton.show();
                    addButton.hide();
                    editMode="N";
                }else {
                    cgpaAdapter.mode="E";
                    editMode = "E";
                    viewModel.removeAllCgpas();
                    cgpaAdapter.saveAll();
                    addButton.show();
                }
            }
        });
    }
}
