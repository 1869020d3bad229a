/*
 * Collects the user's first name, last name, email, department, year and section, and stores them
 * through AppViewModel as one Setting row plus one MoreSetting row. onCreate wires the views and
 * fills the three spinners, then branches on viewModel.getSetting(). When it is null the screen
 * acts as sign-up, and a successful save opens MainActivity and finishes. Otherwise it shows a
 * toolbar, pre-fills the form from the stored Setting, and a save replaces both stored rows. A
 * save happens only when all three text fields are non-empty; otherwise the form shakes.
 */
package com.pelretor.eec;

import android.app.ActivityOptions;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.pelretor.eec.AppModels.MoreSetting;
import com.pelretor.eec.AppModels.Setting;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class Profile extends AppCompatActivity {
    EditText firstNameInput, lastNameInput, emailInput;

    Spinner sectionSpinner, yearSpinner, departmentSpinner;

    Button saveButton;

    AppViewModel viewModel;
    /**
     * Section and year hold Integer items, so getPosition and getItem work on the numbers
     * themselves, not on strings.
     */
    ArrayAdapter<Integer> sectionAdapter, yearAdapter;
    ArrayAdapter<String> departmentAdapter;

    /**
     * On API 21 and up, the shared-element scene transition bundle lets MainActivity's own enter
     * transition play; older versions start it plainly.
     */
    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        else startActivity(intent);
    }

    /**
     * Sets a 300 ms Explode enter transition. The Window transition API exists only from Lollipop,
     * so callers must check SDK_INT >= LOLLIPOP first.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void settransition() {
        Explode explode = new Explode();
        explode.setDuration(300);
        getWindow().setEnterTransition(explode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The factory wraps a Repository built on the application context, and the model is scoped
        // to this activity, so it survives rotation but not finish().
        viewModel = ViewModelProviders.of(this, new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settransition();
        }
        firstNameInput = findViewById(R.id.fName);
        lastNameInput = findViewById(R.id.lastName);
        emailInput = findViewById(R.id.emailAddress);

        // Enter or D-pad centre on the first-name field sends DONE, then moves focus to the
        // last-name field, but only on key up, so one press moves focus once.
        firstNameInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                boolean consumed = false;
                // Both the down and up events are consumed, so neither reaches the EditText's
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    consumed = true;
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        firstNameInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
                        lastNameInput.requestFocus();
                    }
                }
                return consumed;
            }

        });
        // Same key handling as the first name, but without a focus move, so Enter here only sends
        // DONE.
        lastNameInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                boolean consumed = false;
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                    consumed = true;
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        lastNameInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    }
                }
                return consumed;
            }

        });
        departmentSpinner = findViewById(R.id.departmentList);
        yearSpinner = findViewById(R.id.year);
        sectionSpinner = findViewById(R.id.sectionList);
        saveButton = findViewById(R.id.save);

        departmentAdapter = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_list_item_1);
        sectionAdapter = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_list_item_1);
        yearAdapter = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_list_item_1);

        // The bounds are exclusive: sections are 1 to 49, and years are 1 to 5.
        for (int i = 1; i < 50; i++) {
            sectionAdapter.add(i);
        }
        for (int i = 1; i < 6; i++) {
            yearAdapter.add(i);
        }
        departmentAdapter.add("CSE");
        departmentAdapter.add("ECE");
        departmentAdapter.add("PCE");
        // Tints each spinner's background drawable black; SRC_ATOP keeps the drawable's shape and
        // replaces its colour.
        departmentSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorBlack), PorterDuff.Mode.SRC_ATOP);
        yearSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorBlack), PorterDuff.Mode.SRC_ATOP);
        sectionSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorBlack), PorterDuff.Mode.SRC_ATOP);
        departmentSpinner.setAdapter(departmentAdapter);
        yearSpinner.setAdapter(yearAdapter);
        sectionSpinner.setAdapter(sectionAdapter);
        // A null Setting means no profile is stored yet, so the form stays empty and the button
        // reads "Sign Up".
        if (viewModel.getSetting() == null) {
            saveButton.setText("Sign Up");
        } else {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.VISIBLE);
            // The gs view is shown only in sign-up mode; edit mode hides it and uses the toolbar
            // title instead.
            TextView gs = findViewById(R.id.gs);
            gs.setVisibility(View.GONE);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(R.string.profile);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            firstNameInput.setText(viewModel.getSetting().fname);
            lastNameInput.setText(viewModel.getSetting().lname);
            emailInput.setText(viewModel.getSetting().email);
            departmentSpinner.setSelection(departmentAdapter.getPosition(viewModel.getSetting().department));
            // The year is looked up in sectionAdapter, which works because both lists start at 1
            // in steps of 1. For example, year 3 is at position 2 in sectionAdapter, and position
            // 2 of yearSpinner also shows 3.
            yearSpinner.setSelection(sectionAdapter.getPosition(viewModel.getSetting().year));
            sectionSpinner.setSelection(sectionAdapter.getPosition(viewModel.getSetting().section));
            saveButton.setText("Save");

        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only length is checked, so a field holding just spaces passes, and the email
                // format is not validated.
                if (firstNameInput.getText().toString().length() > 0 && lastNameInput.getText().toString().length() > 0 && emailInput.getText().toString().length() > 0) {

                    if (viewModel.getSetting() == null) {
                        // First save: a fresh MoreSetting with id 1 and all counters 0 is stored
                        // before the Setting.
                        MoreSetting moreSetting = new MoreSetting(1, 0, 0, 0, 0);
                        viewModel.addMoreSetting(moreSetting);
                        // The Setting id is always 1, so there is only ever one profile row. Its
                        // group is always saved as 0.
                        Setting setting = new Setting(1, firstNameInput.getText().toString(), lastNameInput.getText().toString(), departmentAdapter.getItem(departmentSpinner.getSelectedItemPosition()), sectionAdapter.getItem(yearSpinner.getSelectedItemPosition()), sectionAdapter.getItem(sectionSpinner.getSelectedItemPosition()), 0, emailInput.getText().toString());
                        viewModel.addSetting(setting);
                        Toast.makeText(getApplication(), "Successful", Toast.LENGTH_SHORT).show();
                        // MainActivity is started before finish(), so this screen is not left
                        // under it on the back stack.
                        openMainActivity();
                        finish();
                    } else {
                        // Edit path: the stored MoreSetting is reused, but class_schedules is
                        // reset to 0, and it is removed before being re-added so only one row
                        // remains.
                        MoreSetting moreSetting = viewModel.getMoreSetting();
                        moreSetting.class_schedules = 0;
                        viewModel.removeMoreSetting();
                        viewModel.addMoreSetting(moreSetting);
                        // Spinner values are read the same way as on sign-up, so year again comes
                        // from sectionAdapter by position.
                        Setting setting = new Setting(1, firstNameInput.getText().toString(), lastNameInput.getText().toString(), departmentAdapter.getItem(departmentSpinner.getSelectedItemPosition()), sectionAdapter.getItem(yearSpinner.getSelectedItemPosition()), sectionAdapter.getItem(sectionSpinner.getSelectedItemPosition()), 0, emailInput.getText().toString());
                        // The old Setting is removed before the new one with the same id 1 is
                        // added.
                        viewModel.removeSetting();
                        viewModel.addSetting(setting);
                        Toast.makeText(getApplication(), "Successful", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any empty field triggers a 500 ms shake on the whole form, and nothing is
                    // saved.
                    YoYo.with(Techniques.Shake).duration(500).playOn(findViewById(R.id.form));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        // The toolbar Up arrow exists only in edit mode, and it behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            consumed = true;

        } else consumed = super.onOptionsItemSelected(item);
        return consumed;
    }

}
