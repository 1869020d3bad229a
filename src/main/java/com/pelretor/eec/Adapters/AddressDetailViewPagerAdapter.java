/*
 * Pages through a list of addresses, building one detail page per address on demand.
 * instantiateItem inflates inside_address, fills in the name and description, adds the page to the
 * container, and returns the page view itself as the key object. isViewFromObject and destroyItem
 * rely on that key being the same view, cast to ScrollView. getPageTitle returns the address name.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelretor.eec.AppModels.Address;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import java.util.List;

public class AddressDetailViewPagerAdapter extends PagerAdapter {
    Context context;
    Activity activity;
    AppViewModel viewModel;
    List<Address> addresses;

    public AddressDetailViewPagerAdapter(Context context, AppViewModel viewModel, Activity activity, List<Address> addresses) {
        this.context = context;
        this.viewModel = viewModel;
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view returned by instantiateItem, so the inflated layout's root must
        // be a ScrollView or this cast throws ClassCastException.
        container.removeView((ScrollView) object);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return this.addresses.get(position).name;
    }

    @SuppressLint("ResourceAsColor")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.inside_address, container, false);
        TextView buildingView = view.findViewById(R.id.bnTxt);
        TextView buildingNOView = view.findViewById(R.id.bn);
        TextView descriptionView = view.findViewById(R.id.desc);
        TextView nameView = view.findViewById(R.id.name);
        nameView.setText(this.addresses.get(position).name);
        descriptionView.setText(this.addresses.get(position).description);
        // The bn and bnTxt views are made visible only when building_no is set; otherwise they
        // keep the visibility given in the layout, and since each page is freshly inflated, no
        // reset is needed.
        if (this.addresses.get(position).building_no != null) {
            buildingNOView.setVisibility(View.VISIBLE);
            buildingView.setVisibility(View.VISIBLE);
            buildingView.setText(addresses.get(position).building_no);
        }
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check: the key object is the page view itself.
        return view == ((ScrollView) object);
    }
}
