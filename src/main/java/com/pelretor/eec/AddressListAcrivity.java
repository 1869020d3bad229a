/*
 * Lists all stored addresses in a two-column grid and narrows the list as the user types in a
 * search view attached to the toolbar. onCreate sets up the toolbar, obtains the view model and
 * finds the views, then builds the adapter before wiring the search, because the query listener
 * calls the adapter's filter. onCreateOptionsMenu later connects the search view to the menu's
 * search item.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.pelretor.eec.Adapters.AddressRecyclerAdapter;
import com.pelretor.eec.AppModels.Address;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

public class AddressListAcrivity extends AppCompatActivity {

    RecyclerView addressRecyclerView;
    AppViewModel viewModel;
    AddressRecyclerAdapter addressAdapter;
    MaterialSearchView searchView;

    private void prepareRecyclerView() {
        // An empty list only shows a short toast; the adapter is still built, so the grid is
        // simply blank.
        if(viewModel.getAllAddresses().size()==0){
            Toast.makeText(getApplicationContext(),"empty",Toast.LENGTH_SHORT).show();
        }

        addressAdapter = new AddressRecyclerAdapter(getApplicationContext(),this, viewModel.getAllAddresses(),viewModel);
        addressRecyclerView.setAdapter(addressAdapter);
        addressRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // The item count changes whenever a search filter is applied, so the size is not fixed.
        addressRecyclerView.setHasFixedSize(false);
    }

    private void prepareSearchView(){
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Rebuilds the list on every keystroke from the full address list rather than from
                // the previous result, so deleting characters widens the match again. Matching is
                // a case-insensitive substring test on name or description: "HALL" matches a name
                // "Main hall", and an empty query matches every address.
                List<Address> filteredList=new ArrayList<>();
                for(Address address : viewModel.getAllAddresses()){
                    if(address.name.toLowerCase().contains(newText.toLowerCase()) ||
                            address.description.toLowerCase().contains(newText.toLowerCase())){
                        filteredList.add(address);
                    }
                }
                // The filtered list is handed to the adapter on each change; submit does nothing
                // here, and both callbacks return false.
                addressAdapter.filter(filteredList);
                return false;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void settransition(){
        Explode explode=new Explode();
        explode.setDuration(500);
        getWindow().setEnterTransition(explode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list_acrivity);

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.address);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewModel= ViewModelProviders.of(this,new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);

        searchView=(MaterialSearchView)findViewById(R.id.materialSearchView);
        addressRecyclerView=(RecyclerView)findViewById(R.id.addressRecyclerView);
        prepareRecyclerView();
        prepareSearchView();

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            settransition();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search,menu);
        // Binds the search view to the first item of R.menu.search, so that item must stay at
        // index 0.
        searchView.setMenuItem(menu.getItem(0));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
