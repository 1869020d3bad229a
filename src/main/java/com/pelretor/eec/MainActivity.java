package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

/**
 * Home screen. Without a stored Setting nobody has signed up yet, so it opens Profile for sign-up
 * and closes; Profile starts it again afterwards. Each button opens one section, the Coreder ones
 * with the "Open" extra that Coreder compares against its five strings. Back asks through
 * OnFinish before quitting.
 */
public class MainActivity extends AppCompatActivity {
    AppViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        if (viewModel.getSetting() == null) {
            startActivity(new Intent(this, Profile.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        openCoreder(R.id.personalized, R.string.personalized);
        openCoreder(R.id.courses, R.string.courses_and_curriculum);
        openCoreder(R.id.calculators, R.string.gpaandcgpacal);
        openCoreder(R.id.web, R.string.ecweb);
        openCoreder(R.id.rules, R.string.rules_and_regulations);
        open(R.id.calendar, CalendarActivity.class);
        open(R.id.phone, PhoneActivity.class);
        open(R.id.address, AddressListAcrivity.class);
        open(R.id.about, AboutUsActivity.class);
        open(R.id.profile, Profile.class);
    }

    private void openCoreder(int buttonId, final int openString) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Coreder.class).putExtra("Open", getString(openString)));
            }
        });
    }

    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, OnFinish.class));
    }
}
