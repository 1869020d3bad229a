/*
 * Shows the stored Gpa rows in a list and moves it between three states: a read-only view with the
 * edit button shown, an editing state with a bottom row of buttons for saving, adding, deleting
 * and opening courses or curriculum, and a deletion state driven by a contextual action mode. Each
 * state is recorded in the shared adapter's mode and forDeleting strings and in the visibility of
 * deleteButton, editButton and bottomLayout. The back key, the toolbar up arrow and the action
 * mode callbacks read that visibility to step back one state at a time. Rows are read from and
 * written to storage through the view model.
 */
package com.pelretor.eec;

import android.app.ActivityOptions;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.pelretor.eec.Adapters.GpaCalculatorRecyclerAdapter;
import com.pelretor.eec.AppModels.Gpa;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

public class GpaCalculatorActivity extends AppCompatActivity {
    AppViewModel viewModel;
    RecyclerView recyclerView;
    GpaCalculatorRecyclerAdapter adapter;
    LinearLayout bottomLayout;
    FloatingActionButton deleteButton;
    FloatingActionButton editButton;
    FloatingActionButton deleteModeButton;
    FloatingActionButton saveButton;
    FloatingActionButton coursesButton;
    FloatingActionButton curriculumButton;
    FloatingActionButton addButton;
    /**
     * Holds the deletion action mode while it is open and is null at all other times;
     * onDestroyActionMode clears it.
     */
    ActionMode currentActionMode;

    /**
     * Builds the adapter in the read-only state: bottom buttons hidden, edit button shown and mode
     * "notEditable". It uses viewModel, editButton and bottomLayout, so onCreate must assign those
     * first. currentActionMode is still null at this point; the delete-mode button later hands the
     * live action mode to the adapter.
     */
    private void settingUpRecyclerView() {
        // declaration of the recyclerview and setting the big picture up
        bottomLayout.setVisibility(View.GONE);
        editButton.show();
        recyclerView = findViewById(R.id.gpaCalculatorRecyclerview);
        adapter = new GpaCalculatorRecyclerAdapter(getApplicationContext(), GpaCalculatorActivity.this
                , viewModel.getAllGpas(), viewModel, "notEditable", currentActionMode);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
    }

    // action mode used while selecting items for deletion
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            // Returning true lets startActionMode open the bar with the gpa_context_menu items.
            getMenuInflater().inflate(R.menu.gpa_context_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu was not changed here; the selecting
            // item's title is changed only in onActionItemClicked.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // Toggles between selecting and clearing every row. With 2 of 5 rows selected the two
            // list sizes differ, so selectAll runs and the item reads DESELECT All; pressing again
            // with all 5 selected deselects them. The title then reports the size of deletableList
            // after the toggle.
            if (menuItem.getItemId()== R.id.selecting){
                // handling the select all Item
                    if (adapter.deletableList.size()!=adapter.Gpas.size()){
                        adapter.selectAll();
                        currentActionMode.getMenu().findItem(R.id.selecting).setTitle("DESELECT All");
                    }else{
                        currentActionMode.getMenu().findItem(R.id.selecting).setTitle("SELECT All");
                        adapter.deselectAll();
                    }
                    currentActionMode.setTitle(adapter.deletableList.size()+" Item Selected");

                    return true;
            }else{
                return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // leaving the selection and bringing back the main state
            currentActionMode = null;
            // When the bar is closed without confirming, deleteButton is still visible, so the
            // screen returns to editing and the selection is dropped. After a confirmed delete,
            // the delete listener has already hidden deleteButton, so this block is skipped.
            if (deleteButton.getVisibility()==View.VISIBLE) {
                deleteButton.setVisibility(View.GONE);
                editButton.hide();
                bottomLayout.setVisibility(View.VISIBLE);
                adapter.mode = "Editable";
                adapter.forDeleting = "no";
                adapter.deletableList.clear();
                adapter.notifyDataSetChanged();
            }

        }
    };




    /**
     * Steps back one state per press: deletion returns to editing with the selection cleared,
     * editing saves and returns to read-only, and only the read-only state leaves the activity.
     */
    @Override
    public void onBackPressed() {
        // when user press the hardware backbutton we handle what to do with the backbutton
        if (deleteButton.getVisibility()==View.VISIBLE) {
            deleteButton.setVisibility(View.GONE);
            editButton.hide();
            bottomLayout.setVisibility(View.VISIBLE);
            adapter.mode = "Editable";
            adapter.forDeleting = "no";
            adapter.deletableList.clear();
            adapter.notifyDataSetChanged();
        }else{
            // Leaving editing saves the same way the save button does. Stored rows are removed
            // through the view model first and adapter.saveAll is called afterwards, so these two
            // calls keep this order.
            if (!adapter.mode.equals("notEditable")){
                bottomLayout.setVisibility(View.GONE);
                editButton.show();
                adapter.mode = "notEditable";
                adapter.notifyDataSetChanged();
                viewModel.removeAllGpas();
                adapter.saveAll();
            }else{
                super.onBackPressed();
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpa_calculator);

        // setting up the toolbar

        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.calculate_gpa);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        //setting up the view model class
        viewModel= ViewModelProviders.of(this,new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);


        // editButton and bottomLayout must be found before settingUpRecyclerView, which changes
        // their visibility. deleteButton is looked up afterwards because the setup does not use
        // it.
        editButton = findViewById(R.id.Edit);
        bottomLayout = findViewById(R.id.editingBottom);
        settingUpRecyclerView();
        deleteButton = findViewById(R.id.deleting);

        // handling the delete confirmation
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rolling back to the main state
                deleteButton.setVisibility(View.GONE);
                editButton.hide();
                bottomLayout.setVisibility(View.VISIBLE);
                adapter.mode = "Editable";
                adapter.forDeleting = "no";
                // deleteSelected runs while deletableList still holds the selection. Finishing the
                // action mode afterwards fires onDestroyActionMode, which finds deleteButton
                // already hidden and leaves the adapter as set here.
                adapter.deleteSelected();
                currentActionMode.finish();
            }
        });



        // Enters editing: the bottom buttons appear, and the adapter switches to "Editable" and
        // redraws its rows.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show the bottom layout
                bottomLayout.setVisibility(View.VISIBLE);
                editButton.hide();
                adapter.mode = "Editable";
                adapter.notifyDataSetChanged();
            }
        });

        saveButton = findViewById(R.id.fab5);
        deleteModeButton = findViewById(R.id.fab4);
        addButton = findViewById(R.id.fab3);
        coursesButton = findViewById(R.id.fab2);
        curriculumButton = findViewById(R.id.fab1);




        // handling the saving option
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rolling back to the main state
                bottomLayout.setVisibility(View.GONE);
                editButton.show();
                adapter.mode = "notEditable";
                adapter.notifyDataSetChanged();
                // The same save sequence the back key uses when leaving editing.
                viewModel.removeAllGpas();
                adapter.saveAll();
            }
        });




        // handling the delete option
        deleteModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showing the delete button and starting the selection action mode
                deleteButton.setVisibility(View.VISIBLE);
                editButton.hide();
                bottomLayout.setVisibility(View.GONE);
                // Selection runs with rows set to notEditable and forDeleting set to yes.
                adapter.mode = "notEditable";
                adapter.forDeleting = "yes";

                // The action mode must exist before it is handed to the adapter and given a title.
                // The title counts deletableList as it stands when the mode opens.
                currentActionMode =startActionMode(actionModeCallback);
                adapter.actionMode = currentActionMode;
                currentActionMode.setTitle(adapter.deletableList.size()+" Item Selected");
                // refreshing the list
                adapter.filter(viewModel.getAllGpas());
            }
        });




        // handling the addButton Action
        addButton.setOnClickListener(new View.OnClickListener() {
            // A new row gets a number one above the current maximum, so with rows numbered up to 3
            // the new one gets 4; the other constructor values are the fixed values given to every
            // new row. The list is then reloaded from the view model so the added row appears.
            @Override
            public void onClick(View view) {
                // adding the Gpa View to the Recycler View
                viewModel.addGpa(new Gpa(viewModel.getMaximumGpaNumber()+1,"",4,"A"));
                adapter.filter(viewModel.getAllGpas());
                adapter.notifyDataSetChanged();
            }
        });




        //handling the Course button Click
        coursesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCourses();
            }
        });




        // handling the Curriculum Button
        curriculumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the curriculum screen with Mode set to Select. On API 21 and up it starts
                // with a scene transition from this window; older versions start it without one.
                Intent intent = new Intent(GpaCalculatorActivity.this,CarriculumActivity.class);
                intent.putExtra("Mode","Select");

                if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(GpaCalculatorActivity.this);
                    startActivity(intent,options.toBundle());
                }else{
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }



    /**
     * The up arrow is routed through onBackPressed so it unwinds the states the same way the back
     * key does; false is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return false;
    }



    /**
     * Reloads the list from the view model each time the activity becomes visible, including on
     * return from the courses or curriculum screens it opens.
     */
    @Override
    protected void onStart() {
        adapter.filter(viewModel.getAllGpas());
        super.onStart();
    }

    /**
     * Opens the courses screen with openedFor set to selecting, using a scene transition from API
     * 21 on.
     */
    public void openCourses(){
        Intent intent = new Intent(GpaCalculatorActivity.this,CoursesActivity.class);
        intent.putExtra("openedFor","selecting");
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
            startActivity(intent,options.toBundle());
        }else{
            startActivity(intent);
        }
    }

}
