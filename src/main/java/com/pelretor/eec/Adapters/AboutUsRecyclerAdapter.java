/*
 * Shows a list of cards, one per title, each with a text label and a drawable icon, and opens an
 * external address when a card is tapped. The constructor builds a map from the first nine titles
 * to fixed addresses. The click listener set in onBindViewHolder passes the card's title to open,
 * which looks the title up in that map and starts an ACTION_VIEW intent from the stored activity.
 * Titles and iconNames are read by the same position, so both lists must line up index for index.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutUsRecyclerAdapter extends RecyclerView.Adapter<AboutUsRecyclerAdapter.viewHolder> {
    Context context;
    Activity activity;
    List<String> titles;
    List<String> iconNames;
    AppViewModel viewModel;
    /**
     * Keyed by title text, so two equal titles share one entry and the later put wins.
     */
    Map<String,String> links = new HashMap<>(9);
    int spanCount;
    int fontSizeIndex;

    public AboutUsRecyclerAdapter(Context context, Activity activity,List<String> titles, List<String> iconNames,int span, int fontSizeIndex,AppViewModel viewModel) {
        this.context = context;
        this.activity = activity;
        this.titles = titles;
        this.iconNames = iconNames;
        this.spanCount = span;
        this.fontSizeIndex = fontSizeIndex;
        this.viewModel = viewModel;
        // Needs at least nine titles; a shorter list makes get throw IndexOutOfBoundsException
        // while the adapter is built.
        this.links.put(titles.get(0),"https://playstore.com");
        this.links.put(titles.get(1),"https://github.com/exampleorg");
        this.links.put(titles.get(2),"http://facebook.com/exampleorg");
        this.links.put(titles.get(3),"https://twitter.com");
        this.links.put(titles.get(4),"http://youtube.com");
        this.links.put(titles.get(5),"https://www.linkedin.com/company/exampleorg/");
        this.links.put(titles.get(6),"mailto:contact@exampleorg.example");
        this.links.put(titles.get(7),"http://t.me/exampleorg");
        this.links.put(titles.get(8),"http://exampleorg.example");

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.descriptionView.setText(titles.get(position));
        // Text size comes from the fontsizeForAboutUs integer array at fontSizeIndex, so the index
        // must fall inside that array for every row.
        holder.descriptionView.setTextSize(context.getResources().getIntArray(R.array.fontsizeForAboutUs)[fontSizeIndex]);
        // Resolves the icon by name among the app's drawables; getIdentifier returns 0 when no
        // drawable has that name.
        int id = activity.getResources().getIdentifier(iconNames.get(position), "drawable", activity.getPackageName());
        holder.imageView.setImageResource(id);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the bound position; the title at that index is read when the card is
                // clicked.
                open(titles.get(position));

            }
        });
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(this.context).inflate(R.layout.about_us_cardview1, parent,false);
        viewHolder holder = new viewHolder(v);
        return holder;
    }

    /**
     * Opens the link that the links map holds for the title.
     */
    @SuppressLint("RestrictedApi")
    public void open(String title) {


        // The address is the map entry for the exact title string, so the title passed in must
        // match one used in the constructor.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(title)));

        activity.startActivity(intent);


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
