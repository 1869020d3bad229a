/*
 * Shows a card per service title and, when one is tapped, fills a shared panel outside the list
 * with that title and a longer description, then flips the panel into view. The constructor maps
 * the first four titles to fixed description texts. The click listener hands the tapped title to
 * openSentence, which reads the map and writes to the titleView, descriptionView and container
 * passed in by the caller. Those three views are shared by all rows, so each tap replaces what the
 * previous tap showed.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutUsRecyclerAdapterService extends RecyclerView.Adapter<AboutUsRecyclerAdapterService.viewHolder> {
    Context context;
    Activity activity;
    List<String> titles;
    List<String> iconNames;
    AppViewModel viewModel;
    /**
     * Keyed by title text; only the first four titles get an entry.
     */
    Map<String, String> descriptions = new HashMap<>(4);

    int spanCount;

    int fontSizeIndex;
    /**
     * Set from the constructor's sentence argument; unlike the holder's field of the same name,
     * this view lives outside the list.
     */
    TextView descriptionView;
    TextView titleView;
    LinearLayout container;

    public AboutUsRecyclerAdapterService(Context context, Activity activity, List<String> titles, List<String> iconNames, int span, int fontSizeIndex, AppViewModel viewModel, LinearLayout container, TextView title, TextView sentence) {
        this.context = context;
        this.activity = activity;
        this.titles = titles;
        this.iconNames = iconNames;
        this.container = container;
        this.descriptionView = sentence;
        this.titleView = title;
        this.spanCount = span;
        this.fontSizeIndex = fontSizeIndex;
        this.viewModel = viewModel;
        // Needs at least four titles, else get throws IndexOutOfBoundsException during
        // construction.
        this.descriptions.put(titles.get(0), "From simple blogging sites to sophisticated web systems we develop web applications at affordable price.");
        this.descriptions.put(titles.get(1), "Our services: website development, mobile app development and telegram bot development plus search engine optimization, website content creation and social media marketing will change your company's online presence to the next level.");
        this.descriptions.put(titles.get(2), "We design and develop android applications as your wish. We also take the hassle of publishing to the playstore for you.");
        this.descriptions.put(titles.get(3), "We develop bots that enteractively communicate with your target audiences. Telegram: the leading chating app in Ethiopia, enables you to respond to your customers 24/7.");

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // The holder's descriptionView holds the card's title, not the longer text.
        holder.descriptionView.setText(titles.get(position));
        holder.descriptionView.setTextSize(context.getResources().getIntArray(R.array.fontsizeForAboutUs)[fontSizeIndex]);
        // A card whose label is exactly "Telegram Bot Development" is sized from
        // fontsizeForTelegramBot instead, overriding the size just set; both arrays are indexed by
        // fontSizeIndex, so that index must fit both.
        if (holder.descriptionView.getText().toString().equals("Telegram Bot Development")) {
            holder.descriptionView.setTextSize(context.getResources().getIntArray(R.array.fontsizeForTelegramBot)[fontSizeIndex]);

        }
        int id = activity.getResources().getIdentifier(iconNames.get(position), "drawable", activity.getPackageName());
        holder.imageView.setImageResource(id);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSentence(titles.get(position));
            }
        });
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(this.context).inflate(R.layout.about_us_cardview1, parent, false);
        viewHolder holder = new viewHolder(v);
        return holder;
    }

    @SuppressLint("RestrictedApi")
    public void openSentence(String title) {
        this.titleView.setText(title);
        this.descriptionView.setText(descriptions.get(title));
        // Plays the 400 ms FlipInX animation once with no repeats, then makes the panel visible so
        // that a panel hidden before the tap shows up.
        YoYo.with(Techniques.FlipInX).duration(400).repeat(0).playOn(this.container);
        this.container.setVisibility(View.VISIBLE);
    }

    public class viewHolder extends RecyclerView.ViewHolder {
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
