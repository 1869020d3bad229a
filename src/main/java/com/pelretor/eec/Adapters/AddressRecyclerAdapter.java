/*
 * Lists addresses as cards with a name and an image, and opens AddressDetailActivity for the
 * tapped one. filter replaces the list contents in place and rebinds all rows. onBindViewHolder
 * resolves each image from the address's AID as a drawable name, and the click listener passes
 * that AID as the "AID" extra.
 */
package com.pelretor.eec.Adapters;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelretor.eec.AddressDetailActivity;
import com.pelretor.eec.AppModels.Address;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import java.util.List;

public class AddressRecyclerAdapter extends RecyclerView.Adapter<AddressRecyclerAdapter.viewHolder> {
    Context context;
    Activity activity;
    List<Address> addresses;
    AppViewModel viewModel;

    public AddressRecyclerAdapter(Context context, Activity activity, List<Address> addresses, AppViewModel viewModel) {
        this.context = context;
        this.activity = activity;
        this.addresses = addresses;
        this.viewModel = viewModel;
    }

    /**
     * Clears and refills the list the adapter was built with, so the caller's list changes too;
     * null is ignored and the list kept as is. Passing that same list empties it, because clear
     * runs before addAll.
     */
    public void filter(List<Address> mAddresses) {
        if (mAddresses != null) {
            this.addresses.clear();
            this.addresses.addAll(mAddresses);
            notifyDataSetChanged();
        }


    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.nameView.setText(this.addresses.get(position).name);
        // getIdentifier returns 0 when no drawable has the AID as its name.
        int id = this.context.getResources().getIdentifier(addresses.get(position).AID, "drawable", this.context.getPackageName());
        holder.imageView.setImageResource(id);
        // pic must not be null here, or equals throws NullPointerException; when it equals "yse",
        // the same lookup is repeated through the activity's resources.
        if (addresses.get(position).pic.equals("yse")) {
            id = activity.getResources().getIdentifier(addresses.get(position).AID, "drawable", activity.getPackageName());
            holder.imageView.setImageResource(id);

        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddressDetailActivity.class);
                // The detail screen gets only the AID, not the Address object.
                intent.putExtra("AID", addresses.get(position).AID);
                // Scene transitions need API 21 (LOLLIPOP); older devices start the activity
                // plainly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                    activity.startActivity(intent, options.toBundle());
                } else {
                    activity.startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(this.context).inflate(R.layout.card_address, parent, false);
        viewHolder holder = new viewHolder(v);
        return holder;
    }


    public class viewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView imageView;
        TextView nameView;

        viewHolder(@NonNull View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.card_address);
            this.nameView = itemView.findViewById(R.id.addressName);
            this.imageView = itemView.findViewById(R.id.addressImage);
        }
    }
}
