/*
 * Shows phone contacts as cards with a name and description and calls the tapped contact's number.
 * The adapter holds the phones list its caller passed in, and filter replaces that list's contents
 * in place, so the caller's list changes too. Calling needs the CALL_PHONE permission; without it
 * a tap only requests the permission.
 */
package com.pelretor.eec.Adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelretor.eec.AppModels.Phone;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import java.util.List;

public class PhoneRecyclerAdapter extends RecyclerView.Adapter<PhoneRecyclerAdapter.viewHolder> {

    Context context;
    Activity activity;
    List<Phone> phones;
    AppViewModel appViewModel;

    public PhoneRecyclerAdapter(Context context, Activity activity, List<Phone> phones, AppViewModel appViewModel) {
        this.context = context;
        this.activity = activity;
        this.phones = phones;
        this.appViewModel = appViewModel;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.card_phone,parent,false);
        viewHolder holder = new viewHolder(v);
        return holder;

    }

    /**
     * A null list is ignored. The list is cleared before adding, so passing the adapter's own
     * phones list would leave it empty.
     */
    public void filter(List<Phone> filteredList) {
        if (filteredList == null)
            return;

        phones.clear();
        phones.addAll(filteredList);
        // One full refresh redraws every card after the swap.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return phones.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {

        holder.nameView.setText(phones.get(position).name);
        holder.descriptionView.setText(phones.get(position).desc);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The permission is checked on every tap, so a grant made after the list was shown
                // takes effect at once.
                int CALL_PERMISSION = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);

                if(CALL_PERMISSION == PackageManager.PERMISSION_GRANTED){
                    // ACTION_CALL places the call directly; a number such as 0111 becomes the URI
                    // tel:0111.
                    Intent callIntent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phones.get(position).number));
                    activity.startActivity(callIntent);
                }
                else {

                    // Request code 1 reports to the activity's onRequestPermissionsResult. This
                    // tap places no call, so the user must tap again after granting.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE},1);

                }
            }
        });
    }

    /**
     * Looks up the card's views once for each inflated row so binding does not search the tree
     * again.
     */
    public class viewHolder extends RecyclerView.ViewHolder{

        CardView cardView;
        TextView nameView, descriptionView;
        ImageView callIcon;

        viewHolder(View itemView){
            super(itemView);
            cardView = (CardView)itemView.findViewById(R.id.card_phone);
            descriptionView = (TextView)itemView.findViewById(R.id.callDesc);
            nameView = (TextView)itemView.findViewById(R.id.callName);
            callIcon = (ImageView)itemView.findViewById(R.id.call);

        }
    }
}
