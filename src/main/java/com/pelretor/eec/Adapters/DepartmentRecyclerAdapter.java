/*
 * Shows each Departments item as a card with its DCODE and name. In "Open" mode a tap launches
 * DepartmentActivity with that DCODE as an extra. In any other mode the listener is still set but
 * does nothing. The list passed to the constructor is held by reference and rewritten in place by
 * filter.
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
import android.widget.TextView;

import com.pelretor.eec.AppModels.Departments;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.DepartmentActivity;
import com.pelretor.eec.R;

import java.util.List;

public class DepartmentRecyclerAdapter extends RecyclerView.Adapter<DepartmentRecyclerAdapter.viewHolder>{
    Context context;
    Activity activity;
    List<Departments> departments;
    AppViewModel viewModel;
    String mode;
    public DepartmentRecyclerAdapter(Context context, Activity activity, List<Departments> departments, AppViewModel viewModel, String mode){
        this.context = context;
        this.activity = activity;
        this.departments = departments;
        this.viewModel = viewModel;
        this.mode = mode;
    }
    /**
     * A null argument leaves the list as is. Because departments is cleared before filteredList is
     * copied in, the two must be different list objects.
     */
    public void filter(List<Departments> filteredList){
        if(filteredList != null){
            departments.clear();
            departments.addAll(filteredList);
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        return departments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        holder.codeView.setText(departments.get(position).DCODE);
        holder.nameView.setText(departments.get(position).name);
        holder.cardView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The mode check is exact and case-sensitive; only "Open" makes cards
                        // navigate.
                        if (mode.equals("Open")) {
                            Intent intent = new Intent(activity, DepartmentActivity.class);
                            intent.putExtra("DCODE", departments.get(position).DCODE);
                            // The shared-element style transition needs API 21; older devices get
                            // a plain launch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                                activity.startActivity(intent, options.toBundle());
                            } else {
                                activity.startActivity(intent);
                            }
                        }
                    }
                }
        );
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view to the parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_schools_view, parent, false);
        return new viewHolder(view);
    }

    /**
     * Caches the card and both text views so that binding does no findViewById lookups.
     */
    public class viewHolder extends RecyclerView.ViewHolder{
        CardView cardView;
        TextView codeView, nameView;
        viewHolder(View view){
            super(view);
            cardView = (CardView) view.findViewById(R.id.schoolscard);
            nameView = (TextView) view.findViewById(R.id.depName);
            codeView = (TextView) view.findViewById(R.id.depCod);
        }
    }
}
