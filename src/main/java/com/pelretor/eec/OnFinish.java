/*
 * Asks the user to confirm quitting. The yes button may rewrite the stored setting and then closes
 * this activity together with those below it in the task; the no button closes only this screen.
 * On API 21 and later the screen enters with an explode transition.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.transition.Explode;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.pelretor.eec.AppModels.Setting;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

public class OnFinish extends AppCompatActivity {
    AppViewModel viewModel;
    Button yesButton;
    Button noButton;
    Button rateButton;
    CheckBox neverCheckBox;

    /**
     * Sets a 300 ms explode enter transition. It is marked for API 21, which onCreate checks
     * before calling it.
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
        setContentView(R.layout.activity_on_finish);


        viewModel = ViewModelProviders.of(this,new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settransition();
        }


        setTitle("Are you sure you want to quite?");

        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        rateButton = findViewById(R.id.rate);
        neverCheckBox = findViewById(R.id.never);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the rate button is in the selected state or the never box is ticked, the
                // stored setting is replaced by a copy with id 1 and its group set to 1, keeping
                // the name, department, year, section and email. The old row is removed before the
                // new one is added.
                if (rateButton.isSelected() || neverCheckBox.isChecked()){
                    Setting setting = new Setting(1,viewModel.getSetting().fname,viewModel.getSetting().lname,viewModel.getSetting().department,viewModel.getSetting().year,viewModel.getSetting().section,1,viewModel.getSetting().email);
                    viewModel.removeSetting();
                    viewModel.addSetting(setting);
                }
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask();
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateButton.setSelected(!rateButton.isSelected());
            }
        });

    }
}
