/*
 * Lists stored phone contacts, filters them as the user types in a search box, and refreshes them
 * from a web service on a pull-to-refresh gesture. The view model is the single source: the
 * adapter is always filled from viewModel.getAllPhones, the search narrows that list, and a
 * successful download replaces the stored rows before the adapter is reloaded. Downloads run
 * asynchronously through Retrofit with a Gson converter. Their callbacks update the list, a
 * MoreSetting flag and the refresh spinner.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.pelretor.eec.Adapters.PhoneRecyclerAdapter;
import com.pelretor.eec.AppModels.MoreSetting;
import com.pelretor.eec.AppModels.Phone;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;
import com.pelretor.eec.RetrofitModels.Api;
import com.pelretor.eec.RetrofitModels.PhoneModel;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhoneActivity extends AppCompatActivity {
    AppViewModel viewModel;
    RecyclerView recyclerView;
    PhoneRecyclerAdapter adapter;
    MaterialSearchView searchView;
    SwipeRefreshLayout refreshLayout;

    /**
     * Called after viewModel and recyclerView are assigned in onCreate; the adapter starts with
     * every stored phone.
     */
    private void prepareRecyclerView() {

        adapter = new PhoneRecyclerAdapter(getApplicationContext(),PhoneActivity.this,viewModel.getAllPhones(),viewModel);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
    }


    private void prepareSearchView() {
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Keeps phones whose name or description contains the query, ignoring case. For
                // example, "lib" keeps a phone named "Library". An empty query matches every
                // phone, because every string contains the empty string, so clearing the box
                // restores the full list.
                List<Phone>phones = new ArrayList<>();
                for (Phone phone:viewModel.getAllPhones()){
                    if (phone.name.toLowerCase().contains(s.toLowerCase())||phone.desc.toLowerCase().contains(s.toLowerCase())){
                        phones.add(phone);
                    }
                }
                adapter.filter(phones);
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);

        // setting uo toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(R.string.phone_numbers);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        refreshLayout = findViewById(R.id.swipeRefresh);
        // initailizing the viewmodel class before all
        viewModel = ViewModelProviders.of(this,new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        searchView = findViewById(R.id.materialSearchView);
        // initializing the recycler view
        recyclerView = findViewById(R.id.phoneRecycler);
        // The view model must exist before the adapter and the search listener are prepared, since
        // both read phones from it.
        prepareRecyclerView();
        prepareSearchView();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPhoneNumbers();
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search,menu);
        // The search view attaches to the first entry of the search menu, so that entry must be
        // the search item.
        searchView.setMenuItem(menu.getItem(0));
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // this is when the arrow back button is clicked
        if (item.getItemId()==android.R.id.home){
            finish();
            return true;
        }else{
            return super.onOptionsItemSelected(item);

        }
    }
    void loadPhoneNumbers(){
        // A new Retrofit client is built for each refresh, with Gson turning the JSON response
        // into PhoneModel objects.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URLPhoneNumber)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api =retrofit.create(Api.class);

        Call<List<PhoneModel>> call =api.getPhoneNumbers();

        // enqueue returns at once. On Android, Retrofit runs these callbacks on the main thread,
        // so they can update the adapter, toasts and refresh layout directly.
        call.enqueue(new Callback<List<PhoneModel>>() {
            @Override
            public void onResponse(Call<List<PhoneModel>> call, Response<List<PhoneModel>> response) {
                List<PhoneModel> pmodels = response.body();
                List<Phone> phones = new ArrayList<>();
                // the body is null when the server answers with an error
                if (pmodels != null) {
                    for (PhoneModel pm:pmodels) {
                        // Each downloaded entry becomes a Phone with its own id (1, 2, ...) and
                        // the name, description and number from the response.
                        phones.add(new Phone(phones.size()+1,pm.name,pm.description,pm.phoneNumb));
                    }
                }
                // Stored phones are replaced only when at least one entry arrived, so an empty
                // list or an error body keeps the current rows.
                if (phones.size()>0){
                    viewModel.removeAllPhones();
                    viewModel.addAllPhones(phones);
                }
                // The adapter is reloaded with every stored phone, which also replaces any list
                // narrowed by an active search.
                adapter.filter(viewModel.getAllPhones());
                // phone_number is set to 1 in the stored MoreSetting by removing the old row and
                // adding the updated object.
                MoreSetting setting = viewModel.getMoreSetting();
                setting.phone_number = 1;
                viewModel.removeMoreSetting();
                viewModel.addMoreSetting(setting);
                // The spinner is showing while a pull-to-refresh is in progress; this branch
                // reports success and stops it.
                if (refreshLayout.isRefreshing()) {
                    Toast.makeText(getApplicationContext(), "Updated Successfully!!", Toast.LENGTH_SHORT).show();
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<PhoneModel>> call, Throwable t) {
                Log.i("myLog",String.valueOf(t.getMessage()));
                if (refreshLayout.isRefreshing()){
                    // The failure message depends on checkConnection: a true result is reported as
                    // a weak connection, false as no connection.
                    if (viewModel.checkConnection()){
                        Toast.makeText(getApplicationContext(),"Connection is week. Try again later!",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getApplicationContext(),"NO Connection Available",Toast.LENGTH_SHORT).show();
                    }
                    refreshLayout.setRefreshing(false);
                }

            }
        });

    }

}
