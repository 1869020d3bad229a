/*
 * Shows a fixed block of descriptive text under a toolbar with an up arrow, and enters with an
 * explode transition on API 21 and later. onCreate obtains the view model, applies the transition,
 * sets up the toolbar and fills the text view from the aboutText field, while
 * onOptionsItemSelected handles the up arrow.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.view.MenuItem;
import android.widget.TextView;

import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

public class AboutTheAppActivity extends AppCompatActivity {

    AppViewModel viewModel;

    /**
     * Shown exactly as written in the text view; the \n\n after the first sentence and the leading
     * \n on each feature leave one blank line between paragraphs.
     */
    String aboutText="This is an android application for Adama Science and Technology university school of Electrical " +
            "Engineering and Computing. \n\nFeatures include but not limited to:\n" +

            "\nCourses : get detail information about your courses. Prerequisites, list of reference books " +
            "and course outlines are included.\n" +

            "\nGpa Calculator: tired of calculating your GPA? This application tells you the result, stores it " +
            "and even retrives it for calculating your CGPA.\n"+

            "\nCustomize: Design your own curriculum. Select elective courses, add or drop courses based on your preference.\n"+

            "\nRules and regulations: you can easily access rules and regulations of your university.\n"+

            "\nSchedules: No need to memorize class schedules, academic calendar and other time tables. The application gets all.\n"+

            "\nAddresses: Where is hall number 125? What is the phone number of campus ambulance? The app knows it all."

            ;

    /**
     * Only called behind the SDK_INT check in onCreate, because Explode and window enter
     * transitions need API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void settransition(){
        Explode explode=new Explode();
        explode.setDuration(300);
        getWindow().setEnterTransition(explode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_the_app2);

        viewModel= ViewModelProviders.of(this,
                new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);

        // Below API 21 the activity opens with the default window animation.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            settransition();
        }

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.about_the_app);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView)findViewById(R.id.text)).setText(aboutText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // On API 21 and later the exit transition plays and then finishes the activity;
                // below that the activity just finishes. Any other item goes to the superclass.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                    finishAfterTransition();
                else
                    finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
