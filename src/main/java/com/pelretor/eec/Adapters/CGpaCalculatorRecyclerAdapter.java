/*
 * Shows a list of Cgpa entries, each with a number, a crhr value and a gpa, in one of two modes
 * chosen by the mode string. In mode "N", rows are read-only and the last row also shows totals
 * computed over the whole list. Any other mode shows editable fields whose focus listeners check
 * the input, write it back to the matching entry by CGPAID, and save the whole list through the
 * view model with removeAllCgpas then addAllCgpa. The delete button removes a row, renumbers the
 * rest and saves the same way. filter and saveAll replace or store the list from outside.
 */
package com.pelretor.eec.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretor.eec.AppModels.Cgpa;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import java.util.List;

public class CGpaCalculatorRecyclerAdapter extends RecyclerView.Adapter<CGpaCalculatorRecyclerAdapter.viewHolder> {
    Context context;
    Activity activity;
    AppViewModel viewModel;
    public List<Cgpa> Gpas;
    /**
     * Read on every bind, so changing it and calling notifyDataSetChanged switches all rows
     * between the read-only and editable layouts.
     */
    public String mode;

    public CGpaCalculatorRecyclerAdapter(Context context, Activity activity, List<Cgpa> CGPA_list, AppViewModel viewModel, String mode) {
        this.context = context;
        this.activity = activity;
        this.Gpas = CGPA_list;
        this.viewModel = viewModel;
        this.mode = mode;
    }

    /**
     * Replaces the contents of the list the adapter was built with, so the caller's list changes
     * as well; null leaves it untouched.
     */
    public void filter(List<Cgpa> mCGPA) {
        if (mCGPA != null) {
            Gpas.clear();
            Gpas.addAll(mCGPA);
            notifyDataSetChanged();
        }


    }


    @Override
    public int getItemCount() {
        return Gpas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Rows are recycled, so each bind resets the background and the visibility of all three
        // layouts before filling them.
        holder.cardView.setCardBackgroundColor(Color.WHITE);
        if (mode.equals("N")) {
            holder.resultLayout.setVisibility(View.GONE);
            holder.editableLayout.setVisibility(View.GONE);
            holder.readOnlyLayout.setVisibility(View.VISIBLE);

            // Shows position + 1 rather than the entry's num field.
            holder.numberLabel.setText(String.valueOf(position + 1));
            holder.creditHoursLabel.setText(String.valueOf(this.Gpas.get(position).crhr));
            holder.gpaLabel.setText(String.valueOf(this.Gpas.get(position).gpa));

            // Totals appear only under the last row, so they are recomputed whenever that row is
            // bound.
            if (position == Gpas.size() - 1) {
                holder.resultLayout.setVisibility(View.VISIBLE);
                int tcrhr = 0;
                double r_gpa = 0, gp = 0, gpa;
                // Sums crhr into tcrhr, crhr * 4 into gp (the total r_gpa would reach if every gpa
                // were 4), and crhr * gpa into r_gpa. For three entries of crhr 3 with gpas 4.0,
                // 3.0 and 4.0: tcrhr is 9, gp is 36.0, r_gpa is 33.0, and gpa is 33.0 / 9 =
                // 3.6666666666666665.
                for (int i = 0; i < Gpas.size(); i++) {
                    tcrhr += Gpas.get(i).crhr;
                    gp += Gpas.get(i).crhr * 4;

                    r_gpa += Gpas.get(i).crhr * Gpas.get(i).gpa;
                }
                gpa = r_gpa / tcrhr;
                String s = String.valueOf(gpa);

                // Values are cut to their first four characters, not rounded: 3.6666666666666665
                // shows as "3.66", 36.0 stays "36.0", and 120.0 becomes "120.".
                if (s.length() > 4) {
                    holder.gpaView.setText(String.valueOf(gpa).substring(0, 4));
                } else {
                    holder.gpaView.setText(String.valueOf(gpa));
                }
                s = String.valueOf(gp);
                if (s.length() > 4) {
                    holder.totalPointsView.setText(String.valueOf(gp).substring(0, 4));
                } else {
                    holder.totalPointsView.setText(String.valueOf(gp));

                }
                holder.totalCreditsView.setText(String.valueOf(tcrhr));
                s = String.valueOf(r_gpa);

                if (s.length() > 4) {
                    holder.gainedPointsView.setText(String.valueOf(r_gpa).substring(0, 4));
                } else {
                    holder.gainedPointsView.setText(String.valueOf(r_gpa));
                }

            }
        } else {
            holder.editableLayout.setVisibility(View.VISIBLE);
            holder.readOnlyLayout.setVisibility(View.GONE);
            holder.resultLayout.setVisibility(View.GONE);
            holder.numberView.setText(String.valueOf(position + 1));
            holder.creditHoursInput.setText(String.valueOf(this.Gpas.get(position).crhr));
            holder.gpaInput.setText(String.valueOf(this.Gpas.get(position).gpa));
            final int cgpaId = Gpas.get(position).CGPAID;
            holder.gpaInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {


                    if (!hasFocus) {
                        Double gpa;
                        try {
                            // A parse failure, such as empty or non-numeric text, gives 0.0, which
                            // the range check below then replaces.
                            gpa = Double.parseDouble(String.valueOf(holder.gpaInput.getText()));
                        } catch (NumberFormatException e) {
                            gpa = 0.0;
                        }
                        // Out-of-range values, including 0 and empty or non-numeric input, are
                        // replaced by 4.
                        if (!(gpa > 0 && gpa <= 4))
                            holder.gpaInput.setText("4");
                        // The value goes to the entry this row was bound with, found by its key as
                        // adding a row reads the entries anew, and is dropped once it is deleted.
                        for (Cgpa entry : Gpas) if (entry.CGPAID == cgpaId) {
                            // Parses the field again rather than reusing gpa, so a replaced value
                            // is stored as 4.0; this parse cannot fail, because the text is now
                            // either an in-range number or "4".
                            entry.gpa = Double.parseDouble(holder.gpaInput.getText().toString());
                            viewModel.removeAllCgpas();
                            viewModel.addAllCgpa(Gpas);
                        }


                    }

                    // Runs on every focus change, on gaining focus as well as losing it, so the
                    // whole list is cleared and saved again even when nothing was typed.
                    viewModel.removeAllCgpas();
                    viewModel.addAllCgpa(Gpas);
                }
            });
            holder.creditHoursInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        int Creditpoint;
                        try {
                            // A parse failure falls back to 0 so that the range check handles it;
                            // e.g. "23" and "abc" both end as 15, while "22" is kept.
                            Creditpoint = Integer.parseInt(String.valueOf(holder.creditHoursInput.getText()));
                        } catch (NumberFormatException e) {
                            Creditpoint = 0;
                        }
                        // Credits must be 1 to 22; anything else, empty or non-numeric input
                        // included, becomes 15.
                        if (Creditpoint <= 0 || Creditpoint > 22)
                            holder.creditHoursInput.setText("15");
                        for (Cgpa entry : Gpas) if (entry.CGPAID == cgpaId) {
                            // Parses the text anew so that a replaced value is stored as 15.
                            entry.crhr = Integer.parseInt(holder.creditHoursInput.getText().toString());
                            viewModel.removeAllCgpas();
                            viewModel.addAllCgpa(Gpas);
                        }

                        // Unlike the gpa listener, this save happens only when focus leaves the
                        // field.
                        viewModel.removeAllCgpas();
                        viewModel.addAllCgpa(Gpas);
                    }
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Every row after the removed one moves up a number.
                    notifyItemRemoved(position);
                    // position was captured at bind time; notifyDataSetChanged below rebinds every
                    // row, so later clicks use fresh positions. For example, entries numbered 1, 2
                    // and 3 with index 1 removed are left numbered 1 and 2.
                    Gpas.remove(position);
                    for (int i = position; i < Gpas.size(); i++)
                        Gpas.get(i).num = Gpas.get(i).num - 1;
                    // Clears with removeAllCgpas, as the focus handlers do, before saving the
                    // whole list.
                    viewModel.removeAllCgpas();
                    viewModel.addAllCgpa(Gpas);
                    notifyDataSetChanged();


                }
            });

        }
    }

    @NonNull
    @Override
    public CGpaCalculatorRecyclerAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(this.context).inflate(R.layout.card_cgpa, parent, false);
        CGpaCalculatorRecyclerAdapter.viewHolder holder = new CGpaCalculatorRecyclerAdapter.viewHolder(v);
        return holder;
    }

    /**
     * Hands the whole list to addAllCgpa without calling removeAllCgpas first, then rebinds every
     * row.
     */
    public void saveAll() {
        this.viewModel.addAllCgpa(Gpas);
        notifyDataSetChanged();

    }


    public class viewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView numberView;
        ImageView deleteButton;
        EditText creditHoursInput;
        EditText gpaInput;
        TextView totalCreditsView;
        TextView totalPointsView;
        TextView gainedPointsView;
        TextView gpaView;

        LinearLayout resultLayout;
        LinearLayout addLayout;
        LinearLayout editableLayout;
        LinearLayout readOnlyLayout;
        TextView numberLabel;
        TextView creditHoursLabel;
        TextView gpaLabel;


        /**
         * Finds both the editable views and the read-only labels for every holder, since
         * onBindViewHolder picks between them on each bind.
         */
        viewHolder(@NonNull View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.card_cgpa);
            this.numberView = itemView.findViewById(R.id.number);
            this.creditHoursInput = itemView.findViewById(R.id.crhrE);
            this.gpaInput = itemView.findViewById(R.id.yourgpa);
            this.deleteButton = itemView.findViewById(R.id.delete);
            this.resultLayout = itemView.findViewById(R.id.result);
            this.addLayout = itemView.findViewById(R.id.add);
            this.editableLayout = itemView.findViewById(R.id.Editable);
            this.readOnlyLayout = itemView.findViewById(R.id.notEditable);
            this.numberLabel = itemView.findViewById(R.id.numberN);
            this.creditHoursLabel = itemView.findViewById(R.id.crhrN);
            this.gpaLabel = itemView.findViewById(R.id.gpaN);
            this.totalCreditsView = itemView.findViewById(R.id.totalCr);
            this.totalPointsView = itemView.findViewById(R.id.totalPt);
            this.gainedPointsView = itemView.findViewById(R.id.gainedPt);
            this.gpaView = itemView.findViewById(R.id.gpa);


        }
    }
}
