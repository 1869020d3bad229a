/*
 * Shows cards with a title and a drawable icon and, on tap, opens one of two screens inside the
 * app. The click listener compares the card's displayed text with "About The App"; that title goes
 * to openActivity as is, and any other title is turned into "Contributors". openActivity then
 * picks Contibuters for "Contributors" and AboutTheAppActivity otherwise, and starts it with a
 * scene transition on API 21 and up.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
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

import com.pelretor.eec.AboutTheAppActivity;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.Contibuters;
import com.pelretor.eec.R;

import java.util.List;

public class AboutUsRecyclerAdapter2 extends RecyclerView.Adapter<AboutUsRecyclerAdapter2.viewHolder>{
        Context context;
    Activity activity;
    List<String> titles;
    List<String> iconNames;
    AppViewModel viewModel;
    int spanCount;
    int fontSizeIndex;

    public AboutUsRecyclerAdapter2(Context context, Activity activity,List<String> titles, List<String> iconNames,int span, int fontSizeIndex,AppViewModel viewModel) {
        this.context = context;
        this.activity = activity;
        this.titles = titles;
        this.iconNames = iconNames;
        this.spanCount = span;
        this.fontSizeIndex = fontSizeIndex;
        this.viewModel = viewModel;

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.descriptionView.setText(titles.get(position));
        // As in the other about-us adapters, fontSizeIndex must fall inside the fontsizeForAboutUs
        // array.
        holder.descriptionView.setTextSize(context.getResources().getIntArray(R.array.fontsizeForAboutUs)[fontSizeIndex]);
        // Looks up the icon by resource name, getting 0 when no drawable matches.
        int id = activity.getResources().getIdentifier(iconNames.get(position), "drawable", activity.getPackageName());
        holder.imageView.setImageResource(id);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the label from the view rather than from titles, so the text set at bind
                // time decides the target; e.g. a card titled "Team" opens Contibuters.
                if(holder.descriptionView.getText().toString().equals("About The App"))
                {
                    openActivity("About The App");
                }
                else{
                    openActivity("Contributors");
                }

            }
        });
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(this.context).inflate(R.layout.about_us_cardview2, parent,false);
        viewHolder holder = new viewHolder(v);
        return holder;
    }

    @SuppressLint("RestrictedApi")
    public void openActivity(String title) {
        Intent intent;
        // Only the exact string "Contributors" selects Contibuters; every other value, including
        // "About The App", opens AboutTheAppActivity.
        if(title.equals("Contributors"))
        {
            intent = new Intent(activity,Contibuters.class);
        }
        else
            intent = new Intent(activity,AboutTheAppActivity.class);

        // makeSceneTransitionAnimation exists from LOLLIPOP on, so older devices start the
        // activity without options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
            activity.startActivity(intent, options.toBundle());
        }
        else {
            activity.startActivity(intent);
        }
    }

    public class viewHolder extends RecyclerView.ViewHolder{
        CardView cardView;
        TextView descriptionView;
        ImageView imageView;

        viewHolder(@NonNull View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.cardview);
            this.descriptionView = itemView.findViewById(R.id.discription);
            this.imageView = itemView.findViewById(R.id.image);
        }
    }
}
