/*
 * Shows one address in a swipeable pager over all addresses, with a collapsing header image and a
 * title that follow the selected page. onCreate loads the chosen address by the "AID" intent
 * extra, sets up the pager starting at that address's position, then binds the page indicator and
 * the title. When the page changes, the listener looks up the new address's name and a drawable
 * whose resource name equals its AID.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.transition.Explode;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelretor.eec.Adapters.AddressDetailViewPagerAdapter;
import com.pelretor.eec.AppModels.Address;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class AddressDetailActivity extends AppCompatActivity {

    AppViewModel viewModel;
    AppBarLayout appBarLayout;
    Address address;
    TextView titleView;
    ImageView headerImage;
    CollapsingToolbarLayout collapsingToolbar;
    ViewPager viewPager;
    AddressDetailViewPagerAdapter pagerAdapter;
    List<Address> addresses;

    /**
     * Opens at address.position, so that value must be the address's index in the list from
     * getAllAddresses; for example, position 3 shows addresses.get(3) first.
     */
    private void setUpViewPager(){
        addresses=viewModel.getAllAddresses();
        pagerAdapter=new AddressDetailViewPagerAdapter(getApplicationContext(),viewModel,this,addresses);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(address.position);

        // Registered after setCurrentItem, so the initial page does not go through this listener;
        // onCreate sets that page's title and image itself.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                titleView.setText(addresses.get(position).name);
                // getIdentifier resolves the AID string as a drawable name in this package at run
                // time, so each address needs a drawable named exactly like its AID.
                int resId=getResources().getIdentifier(addresses.get(position).AID,"drawable",getPackageName());
                headerImage.setImageResource(resId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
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
        setContentView(R.layout.activity_address_detail);

        viewModel= ViewModelProviders.of(this,new AppViewProvider(
                new Repository(getApplicationContext()))).get(AppViewModel.class);

        address=viewModel.getAddress(getIntent().getStringExtra("AID"));
        collapsingToolbar=(CollapsingToolbarLayout)findViewById(R.id.collapsing);
        headerImage=(ImageView)findViewById(R.id.image);
        viewPager=(ViewPager)findViewById(R.id.viewpager);
        appBarLayout=(AppBarLayout)findViewById(R.id.actionBar);

        setUpViewPager();
        int resid=getResources().getIdentifier(address.AID,"drawable",getPackageName());
        headerImage.setImageResource(resid);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            settransition();
        }

        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        // titleView is assigned only here, after the listener exists. The title comes from the
        // pager's current item, which is address.position.
        titleView=(TextView)findViewById(R.id.title);
        titleView.setText(addresses.get(viewPager.getCurrentItem()).name);
    }
}
