/*
 * Shows the CGPA screen: it inflates the layout, obtains the AppViewModel through AppViewProvider
 * and a Repository built on the application context, and sets a toolbar titled My CGPA with an up
 * arrow.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

public class My_CGPA extends AppCompatActivity {
    AppViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__cgp);

        // create the intentional ViewModel class and hold it on the viewModel variable
        viewModel = ViewModelProviders.of(this,new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);

        // seting up the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the title and up arrow.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My CGPA");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
