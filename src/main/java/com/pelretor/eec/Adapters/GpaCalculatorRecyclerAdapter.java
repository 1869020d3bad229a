/*
 * Shows a list of Gpa rows in a RecyclerView in one of two modes chosen by the mode string. In
 * "notEditable" mode each row is read-only text, the last row also shows credit and point totals
 * and the GPA, and while forDeleting is "yes" taps toggle rows in deletableList and update the
 * action mode title. In any other mode rows are editors, where credit hours and grade are picked
 * from fixed lists through AutoCompleteTextView. Each edit writes the changed field into the
 * shared Gpas list, then replaces everything stored in the view model by calling removeAllGpas
 * followed by addAllGpa. deleteSelected, selectAll, deselectAll and filter change Gpas or the
 * selection and then redraw every row.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretor.eec.AppModels.Gpa;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GpaCalculatorRecyclerAdapter extends RecyclerView.Adapter<GpaCalculatorRecyclerAdapter.viewHolder> {
    
    Context context;
    Activity activity;
    /**
     * The caller's list is stored as it is and edited in place by the edit handlers,
     * deleteSelected and filter, so the caller sees every change.
     */
    public List<Gpa> Gpas;
    AppViewModel viewModel;
    /**
     * "notEditable" selects the read-only rows; any other value gives the editors.
     */
    public String mode;
    /**
     * Selection for deletion is on only while this is exactly "yes"; any other value turns it off.
     */
    public String forDeleting ="no";
    /**
     * May be null; the selection count is only written to its title when it is set.
     */
    public ActionMode actionMode;
    /**
     * Rows marked for deletion; contains and remove here compare Gpa objects with their equals
     * method.
     */
    public List<Gpa> deletableList = new ArrayList<>();
    
    ArrayAdapter<String> crhrAdapter;
    ArrayAdapter<String> gradeAdapter;
    /**
     * Maps each grade name to its position in the grade list, which is also its index into the
     * grade-point table used for the totals.
     */
    HashMap<String,Integer> gradeIndexByName;
    HashMap<Integer,String> gradeNameByIndex;
    HashMap<Double,List<String>> gradesByPoint;
    
    
    @SuppressLint("UseSparseArrays")
    public GpaCalculatorRecyclerAdapter(Context context, Activity activity, List<Gpa> gpas, AppViewModel viewModel,String mode,ActionMode actionMode) {
        this.context            = context;
        this.activity           = activity;
        this.Gpas               = gpas;
        this.viewModel          = viewModel;
        this.mode               = mode;
        this.actionMode         = actionMode;
        // These are the only credit-hour and grade values the editors accept. Anything else
        // entered is replaced by "4" or "A" when focus leaves the field; a field left empty keeps
        // the row's value.
        String[] creditHours    = new String[]{"4","3","2","1","0"};
        // The order matters: the grade-point table in onBindViewHolder is indexed by these
        // positions.
        String[] grades         = new String[]{"A+","A","A-","B+","B","B-","C+","C","C-","D","F"};
        List<String> creditHourList = new ArrayList<>(Arrays.asList(creditHours));
        List<String> gradeList      = new ArrayList<>(Arrays.asList(grades));
        crhrAdapter             = new ArrayAdapter<>(context,android.R.layout.simple_list_item_1,creditHourList);
        gradeAdapter            = new ArrayAdapter<>(context,android.R.layout.simple_list_item_1,gradeList);
        gradeIndexByName          = new HashMap<>();
        gradeNameByIndex          = new HashMap<>();
        gradesByPoint           = new HashMap<>();
        
        // Each grade appears once, so getPosition(grades[i]) is i and both maps pair index and
        // name, e.g. "B+" with 3.
        for(int i= 0;i<grades.length;i++){
            gradeIndexByName.put(gradeAdapter.getItem(i),gradeAdapter.getPosition(grades[i]));
            gradeNameByIndex.put(gradeAdapter.getPosition(grades[i]),gradeAdapter.getItem(i));
        }

    }


    @Override
    public int getItemCount() {
        return Gpas.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder,final int position){
        // A recycled holder may still be gray from a selected row, so the card is reset to white
        // first.
        holder.cardGpa.setCardBackgroundColor(Color.WHITE);
        if(forDeleting.equals("yes")){
            if(deletableList.contains(Gpas.get(position))){
                holder.cardGpa.setCardBackgroundColor(Color.GRAY);
            }else{
                holder.cardGpa.setCardBackgroundColor(Color.WHITE);
            }
        }

        if(mode.equals("notEditable")){
            holder.resultLayout.setVisibility(View.GONE);
            holder.notEditableLayout.setVisibility(View.VISIBLE);
            holder.editableLayout.setVisibility(View.GONE);
            holder.number.setText(String.valueOf(Gpas.get(position).num));
            holder.courseName.setText(Gpas.get(position).cName);
            holder.crhr.setText(String.valueOf(Gpas.get(position).crhr));
            holder.grade.setText(Gpas.get(position).grade);
    
    
    
            // Totals are drawn only under the last row, and are hidden while rows are being
            // selected.
            if(position==Gpas.size()-1 && !forDeleting.equals("yes")){
                holder.resultLayout.setVisibility(View.VISIBLE);
                // Grade points in the same order as the grade list
                Double[] gradePoints        = new Double[]{4.0, 4.0, 3.75, 3.5, 3.0, 2.75, 2.5, 2.0, 1.75, 1.0, 0.0};
                double totalPoint           = 0;
                Double gainedPoint          = 0.0;
                int creditHours             = 0;

                for(int i = 0;i<Gpas.size();i++){
                    creditHours += Gpas.get(i).crhr;
                    // Each row adds credit hours times the grade's points, e.g. 3 hours at "B+"
                    // (index 3, 3.5) adds 10.5 gained and 12 to the total; the grade must be one
                    // in the list, as the editors store only those.
                    gainedPoint   += (Gpas.get(i).crhr*gradePoints[gradeIndexByName.get(Gpas.get(i).grade)]);
                    totalPoint  +=  (Gpas.get(i).crhr*4);
                }

                // With rows (3, "B+") and (4, "A") this is 26.5 / 7 = 3.7857...; the division is
                // in double, so zero total hours gives NaN.
                Double value = gainedPoint/creditHours;


                // The text is cut to four characters, not rounded: 3.7857... shows "3.78", while
                // 3.0 stays "3.0".
                if(String.valueOf(value).length()>4){
                    holder.gpa.setText(String.valueOf(value).substring(0,4));
                }else{
                    holder.gpa.setText(String.valueOf(value));
                }

                // The same cut applies to the total, e.g. 28.0 stays "28.0" but 112.0 shows
                // "112.".
                if(String.valueOf(totalPoint).length()>4){
                    holder.totalPt.setText(String.valueOf(totalPoint).substring(0,4));
                }else{
                    holder.totalPt.setText(String.valueOf(totalPoint));
                }



                holder.totalCr.setText(String.valueOf(creditHours));

                if(String.valueOf(gainedPoint).length()>4){
                    holder.gainedPt.setText(String.valueOf(gainedPoint).substring(0,4));
                }else{
                    holder.gainedPt.setText(String.valueOf(gainedPoint));
                }
    
    
            }
    
    
            // The listener acts only in selection mode; it recolors the card and changes
            // deletableList directly, without rebinding the row.
            holder.cardGpa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(forDeleting.equals("yes")){
                        if(deletableList.contains(Gpas.get(position))){
                            holder.cardGpa.setCardBackgroundColor(Color.WHITE);
                            deletableList.remove(Gpas.get(position));
                        }else{
                            holder.cardGpa.setCardBackgroundColor(Color.GRAY);
                            deletableList.add(Gpas.get(position));
                        }
                        if(actionMode!=null){
                            actionMode.setTitle(deletableList.size()+" Item Selected");
                        }
                        
                    }
                }
            });
        }else{
            holder.editableLayout.setVisibility(View.VISIBLE);
            holder.notEditableLayout.setVisibility(View.GONE);
            holder.resultLayout.setVisibility(View.GONE);
            holder.numberEdit.setText(String.valueOf(Gpas.get(position).num));
            holder.courseNameEdit.setText(Gpas.get(position).cName);
            // The fixed lists feed the drop-downs, so a value can be picked as well as typed.
            holder.crhrEdit.setAdapter(crhrAdapter);
            holder.crhrEdit.setText(String.valueOf(Gpas.get(position).crhr));
            holder.gradeEdit.setText(Gpas.get(position).grade);
            holder.gradeEdit.setAdapter(gradeAdapter);

            // setThreshold treats any value <= 0 as 1; the drop-down with nothing typed comes from
            // showDropDown() in the focus listeners below.
            holder.crhrEdit.setThreshold(0);
            holder.gradeEdit.setThreshold(0);


            // Gaining focus opens the drop-down and clears the field; losing focus restores the
            // row's value if empty, checks it against the list and saves it.
            holder.gradeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if(b){

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.gradeEdit.getCompletionHint();
                        }
                        holder.gradeEdit.showDropDown();
                        holder.gradeEdit.setText(null);

                    }
                    if(!b){

                        // A field left empty, as the focus cleared it, gets the row's grade back.
                        if(holder.gradeEdit.getText().length()==0 && Gpas.size()>position)
                            holder.gradeEdit.setText(Gpas.get(position).grade);
                        // Only an exact match with a listed grade is kept; anything else becomes
                        // "A" before it is saved.
                        if(gradeAdapter.getPosition(holder.gradeEdit.getText().toString())!=-1){
                            // The position was captured at bind time, so this check skips the
                            // write when Gpas has since become shorter, for example after a delete
                            // or a filter.
                            if( Gpas.size()>position ){
                                Gpas.get(position).grade = holder.gradeEdit.getText().toString();
                                // Clearing first and then adding the whole list replaces the
                                // stored rows with the current Gpas, instead of adding a second
                                // copy of them.
                                viewModel.removeAllGpas();
                                viewModel.addAllGpa(Gpas);
                            }
                        }else{
                            holder.gradeEdit.setText("A");
                            if(Gpas.size()>position){
                                Gpas.get(position).grade = holder.gradeEdit.getText().toString();
                                viewModel.removeAllGpas();
                                viewModel.addAllGpa(Gpas);
                            }
                        }

                    }

                }
            });

            holder.crhrEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if(b){
                        holder.crhrEdit.showDropDown();
                        holder.crhrEdit.setText(null);

                    }

                    if(!b){

                        // A field left empty, as the focus cleared it, gets the row's credit
                        // hours back.
                        if(holder.crhrEdit.getText().length()==0 && Gpas.size()>position)
                            holder.crhrEdit.setText(String.valueOf(Gpas.get(position).crhr));
                        // A typed value outside "4" to "0" is replaced by "4", so parseInt only
                        // ever sees one of the listed digit strings.
                        if(crhrAdapter.getPosition(holder.crhrEdit.getText().toString())!=-1){
                            if(Gpas.size()>position){
                                Gpas.get(position).crhr = Integer.parseInt(holder.crhrEdit.getText().toString());
                                viewModel.removeAllGpas();
                                viewModel.addAllGpa(Gpas);
                            }
                        }else{
                            holder.crhrEdit.setText("4");
                            if(Gpas.size()>position){
                                Gpas.get(position).crhr = Integer.parseInt(holder.crhrEdit.getText().toString());
                                viewModel.removeAllGpas();
                                viewModel.addAllGpa(Gpas);
                            }
                        }

                    }

                }
            });

            // Enter or the D-pad center clears focus, which makes the focus listener below save
            // the name; returning true consumes the key.
            holder.courseNameEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                            case KeyEvent.KEYCODE_ENTER:
                                holder.courseNameEdit.clearFocus();
                                return true;
                            default:
                                break;
                        }
                    }

                    return false;
                }
            });

            // Enter here clears focus so that the credit-hour focus listener checks and saves the
            // value.
            holder.crhrEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                            case KeyEvent.KEYCODE_ENTER:
                                holder.crhrEdit.clearFocus();
                                return true;
                            default:
                                break;
                        }
                    }

                    return false;
                }
            });

            // Enter here clears focus so that the grade focus listener checks and saves the value.
            holder.gradeEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                            case KeyEvent.KEYCODE_ENTER:
                                holder.gradeEdit.clearFocus();
                                return true;
                            default:
                                break;
                        }
                    }

                    return false;
                }
            });

            // The course name is saved as typed when focus leaves, with no check against any list.
            holder.courseNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {

                    if(!b){

                        if(Gpas.size()>position){
                            Gpas.get(position).cName = holder.courseNameEdit.getText().toString();
                            viewModel.removeAllGpas();
                            viewModel.addAllGpa(Gpas);
                        }

                    }

                }
            });
        }



    }
    
    
    
    
    
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout parameters, but not attached, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_gpa_recycler_view,viewGroup,false);
        return new viewHolder(view);
    }
    
    
    
    
    /**
     * Holds the views of both the read-only and the editable layouts of one card; onBindViewHolder
     * shows the set the current mode needs and hides the other.
     */
    public class viewHolder extends RecyclerView.ViewHolder{
    
        CardView                cardGpa;
        TextView                numberEdit;
        EditText                courseNameEdit;
        AutoCompleteTextView    crhrEdit;
        AutoCompleteTextView    gradeEdit;
        LinearLayout            notEditableLayout;
        LinearLayout            editableLayout;
        LinearLayout            resultLayout;
        TextView                number;
        TextView                courseName;
        TextView                crhr;
        TextView                grade;
        TextView                totalCr;
        TextView                totalPt;
        TextView                gainedPt;
        TextView                gpa;
    
    
        viewHolder(View view){
            super(view);
            cardGpa             = view.findViewById(R.id.card_gpa);
            numberEdit          = view.findViewById(R.id.numberEd);
            courseNameEdit      = view.findViewById(R.id.courseNameEd);
            crhrEdit            = view.findViewById(R.id.crhrEd);
            gradeEdit           = view.findViewById(R.id.gradeEd);
            notEditableLayout   = view.findViewById(R.id.notEditable);
            editableLayout      = view.findViewById(R.id.editable);
            resultLayout        = view.findViewById(R.id.result);
            number              = view.findViewById(R.id.number);
            courseName          = view.findViewById(R.id.courseName);
            crhr                = view.findViewById(R.id.crhr);
            grade               = view.findViewById(R.id.grade);
            totalCr             = view.findViewById(R.id.totalCr);
            totalPt             = view.findViewById(R.id.totalPt);
            gainedPt            = view.findViewById(R.id.gainedPt);
            gpa                 = view.findViewById(R.id.gpa);
        }
    }

    /**
     * Adds the list without calling removeAllGpas first, unlike the edit handlers and
     * deleteSelected.
     */
    public void saveAll(){

        viewModel.addAllGpa(Gpas);
    }

    /**
     * After removal the rows are renumbered 0 to n-1, e.g. deleting num 1 from 0, 1, 2 leaves 0,
     * 1; then storage is replaced, the selection emptied and every row redrawn.
     */
    public void deleteSelected(){

        Gpas.removeAll(deletableList);
        for(int i=0;i<Gpas.size();i++){
            Gpas.get(i).num = i;
        }
        viewModel.removeAllGpas();
        viewModel.addAllGpa(Gpas);
        deletableList.clear();
        notifyDataSetChanged();

    }

    /**
     * Marks every row as selected; the redraw turns all cards gray while forDeleting is "yes".
     */
    public void selectAll(){
        deletableList.clear();
        deletableList.addAll(Gpas);
        notifyDataSetChanged();
    }

    /**
     * Empties the selection and redraws, so every card goes back to white.
     */
    public void deselectAll(){
        deletableList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents of the shared Gpas list with the given rows and redraws them; a null
     * argument leaves everything as it is.
     */
    public void filter(List<Gpa> filteredList){
        if(filteredList!=null){

            Gpas.clear();
            Gpas.addAll(filteredList);
            notifyDataSetChanged();

        }

    }

}
