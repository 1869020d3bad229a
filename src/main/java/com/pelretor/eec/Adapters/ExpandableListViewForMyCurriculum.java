/*
 * Feeds an ExpandableListView with a study plan. Each group is a header carrying a year and
 * semester, and its children are the MyCurriculum entries stored under that header in a map.
 * getGroupView labels each header, while getChildView fills a recycled card from the entry and
 * from course or elective lookups on the view model, then wires the card's clicks. The Mode string
 * switches between read-only display and "edit", which adds an add icon, delete with undo, and
 * replacement flows. Clicks leave the list by starting CoursesActivity, ElectiveListActivity or
 * CourseDetailActivity, and refresh swaps in new data while deletes change the shared child lists
 * in place.
 */
package com.pelretor.eec.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelretor.eec.AppModels.Electives;
import com.pelretor.eec.AppModels.MyCurriculum;
import com.pelretor.eec.AppModels.MyCurriculumHeader;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.CourseDetailActivity;
import com.pelretor.eec.CoursesActivity;
import com.pelretor.eec.ElectiveListActivity;
import com.pelretor.eec.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableListViewForMyCurriculum extends BaseExpandableListAdapter {


    /**
     * Used only to get the layout inflater and to show toasts; every screen is started through
     * activity instead.
     */
    Context context;
    /**
     * Children keyed by header object; getChild and getChildView need every header in headers to
     * map to a list here, while getChildrenCount tolerates a missing key by reporting 0. Delete
     * and undo change these lists in place, and the constructor keeps the caller's map itself, so
     * the caller sees those changes.
     */
    HashMap<MyCurriculumHeader, List<MyCurriculum>> curriculumsByHeader;
    /**
     * Target of every startActivity call and the source of the scene transition options.
     */
    Activity activity;
    AppViewModel viewModel;
    /**
     * Sets the group order: group position n is headers.get(n), and that header object is the key
     * used to look up the map.
     */
    List<MyCurriculumHeader> headers;
    /**
     * Compared with "edit" to choose the editable layout; any other value gives the read-only one.
     * A null value would throw at the equals calls in getChildView.
     */
    public String Mode;

    /**
     * Keeps references only; nothing is copied or sorted, so group order comes straight from the
     * headers list passed in.
     */
    public ExpandableListViewForMyCurriculum(Context context, HashMap<MyCurriculumHeader, List<MyCurriculum>> curriculums, Activity activity, AppViewModel appViewModel, List<MyCurriculumHeader> headers, String mod) {
        this.context = context;
        curriculumsByHeader = curriculums;
        this.activity = activity;
        viewModel = appViewModel;
        this.headers = headers;
        Mode = mod;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the group's key through headers, then indexes its list; unlike
        // getChildrenCount, this does not guard against a header absent from the map.
        return this.curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they shift after a delete or an undo.
        return childPosition;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {

        // A new card is inflated only when the list has no recycled one to hand over. A reused
        // card keeps the text, colours and visibility left by the previous entry, so each branch
        // below has to set them again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.card_mycurriculum_item, null);
        }
         // The add icon starts hidden on each bind and is shown only by the checks that follow.
         ImageView imageAdd = (ImageView) convertView.findViewById(R.id.add);
        imageAdd.setVisibility(View.GONE);
        // Group size, so lastItem - 1 is the index of the group's last entry; for a group of 4
        // entries, index 3 is the one compared.
        int lastItem=curriculumsByHeader.get(headers.get(groupPosition)).size();
        // Only in edit mode and only for a non-null entry. A course entry (CCID set) gets the add
        // icon when its MCID equals that of the group's last entry. An elective slot (CEID set)
        // gets it only when the last entry also has a CEID and the same MCID.
        if (Mode.equals("edit")&&curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition)!=null) {
            if (curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID != null) {
                if (Mode.equals("edit"))
                if (curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).MCID==curriculumsByHeader.get(headers.get(groupPosition)).get(lastItem-1).MCID)
                    imageAdd.setVisibility(View.VISIBLE);

                // Opens the course picker for this entry's year and semester with no replace id,
                // so a new entry is picked rather than this one being swapped.
                imageAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCourses(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).year, curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).semister, null);

                    }
                });

            } else if (curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CEID != null && curriculumsByHeader.get(headers.get(groupPosition)).get(lastItem - 1).CEID != null && curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).MCID == curriculumsByHeader.get(headers.get(groupPosition)).get(lastItem - 1).MCID) {
                // Same action as for a course row, used when the group's last row is an elective
                // slot.
                imageAdd.setVisibility(View.VISIBLE);

                imageAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCourses(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).year, curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).semister, null);

                    }
                });
            }

        }
    // The row views are looked up again on every bind rather than kept in a holder.
    TextView number = (TextView) convertView.findViewById(R.id.number);
    final TextView courseName = (TextView) convertView.findViewById(R.id.courseName);
    TextView mccrhr = (TextView) convertView.findViewById(R.id.mccrhr);
    TextView preReq = (TextView) convertView.findViewById(R.id.pre_req);
    CardView cardSchedule = (CardView) convertView.findViewById(R.id.card_schedule);
    ImageView delete = (ImageView) convertView.findViewById(R.id.delete);
        // An entry whose elective field is "des" is a column-title row in both modes: it shows the
        // title strings on a light-grey card, with the delete icon hidden.
        if (curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).elective.equals("des")) {
        number.setText(R.string.no);
        mccrhr.setText(R.string.cr_hr);
        courseName.setText(R.string.course_names);
        courseName.setTextColor(Color.BLACK);
        preReq.setText(R.string.pre_req);
        cardSchedule.setCardBackgroundColor(Color.LTGRAY);
        preReq.setTextColor(Color.BLACK);
        delete.setVisibility(View.GONE);
        preReq.setVisibility(View.VISIBLE);

    } else if (Mode.equals("edit")) {
        // Edit mode, elective entry. A filled elective (CCID set) shows the chosen course's credit
        // hours, name and prerequisite. An unfilled one shows the elective's name, with the bado
        // string in place of hours and prerequisite.
        if (curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).elective.equals("yes")) {
            if (curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID != null) {

                number.setText("Elect");
                mccrhr.setText(String.valueOf(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).crhr));
                courseName.setText(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).name);
                preReq.setText(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).pre);
                cardSchedule.setCardBackgroundColor(Color.WHITE);
            } else {
                // getElective may return null here, and the name is then set to null.
                Electives elective = viewModel.getElective(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CEID);
                number.setText("Elect");
                mccrhr.setText(R.string.bado);
                courseName.setText(elective == null ? null : elective.name);
                preReq.setText(R.string.bado);
                cardSchedule.setCardBackgroundColor(Color.WHITE);
            }
            delete.setVisibility(View.GONE);
            preReq.setVisibility(View.VISIBLE);
        } else {
            // Non-elective edit rows are tagged "Main" when added is 0 and "Optn" otherwise; the
            // visibility set in both arms is set again further down.
            if (curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).added==0){
                number.setText("Main");
                delete.setVisibility(View.GONE);
                preReq.setVisibility(View.VISIBLE);
            }else {
                number.setText("Optn");
                delete.setVisibility(View.GONE);
                preReq.setVisibility(View.VISIBLE);
            }

            // A CCID that getCourse cannot resolve shows 0 credit hours, "To Be Filled" as the
            // name and "None" as the prerequisite. A prerequisite that is a single space also
            // shows "None"; any other prerequisite value is shown as it is.
            mccrhr.setText(String.valueOf(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID) == null ? 0 : viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).crhr));
            courseName.setText(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID) == null ? "To Be Filled" : viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).name);
            preReq.setText(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID) == null ? "None" : viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).pre.equals(" ") ? "None" : viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).pre);
            cardSchedule.setCardBackgroundColor(Color.WHITE);
            preReq.setTextColor(Color.BLUE);
            courseName.setTextColor(Color.BLACK);
            mccrhr.setTextColor(Color.BLACK);
            number.setTextColor(Color.BLACK);
            // In edit mode the delete icon takes the prerequisite's place, whichever Main/Optn arm
            // ran above.
            preReq.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);


            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is captured before removal so the undo action can restore the same
                    // object.
                    final MyCurriculum curriculum = curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition);

                    // Deletes through the view model first, then removes the entry by position
                    // from the in-memory group list, so the list redraws without reloading.
                    viewModel.deleteFromMyCurriculem(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).MCID);
                    curriculumsByHeader.get(headers.get(groupPosition)).remove(childPosition);
                    notifyDataSetChanged();
                    // LENGTH_INDEFINITE keeps the undo offer on screen until it is used, dismissed
                    // or replaced by another snackbar.
                    Snackbar snackbar = Snackbar.make(v, "Do you want to undo?"
                            , Snackbar.LENGTH_INDEFINITE).setAction("UNDO!", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Undo writes the captured row back through the view model, under
                            // its old MCID, and reinserts it into this list at its old
                            // childPosition before redrawing.
                            viewModel.addMyCurriculum(curriculum);
                            // List.add throws if the group has fewer than childPosition entries by
                            // the time undo is pressed.
                            curriculumsByHeader.get(headers.get(groupPosition)).add(childPosition, curriculum);

                            notifyDataSetChanged();
                        }
                    });
                    snackbar.show();
                }
            });

        }
    } else {
        // Read-only mode fills the fields by the same rules as edit mode and shows no delete icon.
        // The number column holds childPosition, the zero-based index within the group, instead of
        // a Main/Optn or Elect tag.
        if (curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).elective.equals("yes")) {
            if (curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID != null) {

                number.setText(String.valueOf(childPosition));
                mccrhr.setText(String.valueOf(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).crhr));
                courseName.setText(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).name);
                preReq.setText(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).pre);
                cardSchedule.setCardBackgroundColor(Color.WHITE);
            } else {
                Electives elective = viewModel.getElective(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CEID);
                number.setText(String.valueOf(childPosition));
                mccrhr.setText(R.string.bado);
                courseName.setText(elective == null ? null : elective.name);
                preReq.setText(R.string.bado);
                cardSchedule.setCardBackgroundColor(Color.WHITE);
            }
        } else {
            number.setText(String.valueOf(childPosition));
            mccrhr.setText(String.valueOf(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID) == null ? 0 : viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).crhr));
            courseName.setText(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID) == null ? "To Be Filled" : viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).name);
            preReq.setText(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID) == null ? "None" : viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).pre.equals(" ") ? "None" : viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).pre);
            cardSchedule.setCardBackgroundColor(Color.WHITE);
            preReq.setTextColor(Color.BLUE);
            courseName.setTextColor(Color.BLACK);
            mccrhr.setTextColor(Color.BLACK);
            number.setTextColor(Color.BLACK);
            delete.setVisibility(View.GONE);
            preReq.setVisibility(View.VISIBLE);

        }
    }
        // Tapping the name does nothing while it reads "To Be Filled". For an elective entry whose
        // getElectives list is empty, a toast shows the elective's description, or "No
        // Description" if it does not resolve; in edit mode the course picker then opens with this
        // entry's MCID as the one to replace. When choices exist, the elective list opens, and in
        // edit mode it is also given this entry's year, semester and MCID for selecting. A course
        // entry opens the course detail screen.
        courseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!courseName.getText().equals("To Be Filled")) {
                    if (curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).elective.equals("yes")) {
                        if (Mode.equals("edit")) {
                            if (viewModel.getElectives(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CEID).size() == 0) {
                                if (viewModel.getElective(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CEID) == null)
                                    Toast.makeText(context, "No Description", Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(context, viewModel.getElective(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CEID).desc, Toast.LENGTH_SHORT).show();
                                openCourses(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).year, curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).semister, String.valueOf(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).MCID));
                            } else {
                                Intent intent = new Intent(activity, ElectiveListActivity.class);
                                intent.putExtra("EID", curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CEID);
                                intent.putExtra("openedFor", "selecting");
                                intent.putExtra("semester", String.valueOf(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).semister));
                                intent.putExtra("year", String.valueOf(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).year));
                                intent.putExtra("replace", String.valueOf(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).MCID));
                                // Scene transition options are only available from Lollipop on;
                                // older versions start the screen without them.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                                    activity.startActivity(intent, options.toBundle());
                                } else
                                    activity.startActivity(intent);
                            }
                        } else {
                            if (viewModel.getElectives(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CEID).size() == 0) {
                                if (viewModel.getElective(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CEID) == null)
                                    Toast.makeText(context, "No Description", Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(context, viewModel.getElective(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CEID).desc, Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(activity, ElectiveListActivity.class);
                                intent.putExtra("EID", curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CEID);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                                    activity.startActivity(intent, options.toBundle());
                                } else
                                    activity.startActivity(intent);
                            }
                        }

                    } else {
                        // The "des" check leaves out column-title rows. CID is added only when the
                        // course resolves, so an unresolved course opens the detail screen with no
                        // CID extra.
                        if (!curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID.equals("des")) {
                            Intent intent = new Intent(activity, CourseDetailActivity.class);
                            if (viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID) != null)
                                intent.putExtra("CID", viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).CID);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                                activity.startActivity(intent, options.toBundle());
                            } else
                                activity.startActivity(intent);
                        }
                    }
                }
            }

        });
        // The prerequisite opens a detail screen only for a non-elective, non-title entry whose
        // own course resolves and whose prerequisite is itself a course id that getCourse
        // resolves. In every other case the tap does nothing.
        preReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).elective.equals("yes")) {
                    if (curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition) != null) {
                        if (!curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID.equals("des")) {
                            Intent intent = new Intent(activity, CourseDetailActivity.class);
                            if (viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID) != null) {
                                if (viewModel.getCourse(viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).pre) != null) {
                                    intent.putExtra("CID", viewModel.getCourse(curriculumsByHeader.get(headers.get(groupPosition)).get(childPosition).CCID).pre);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
                                        activity.startActivity(intent, options.toBundle());
                                    } else
                                        activity.startActivity(intent);
                                }
                            }

                        }
                    }
                }
            }
        });
        // The same card object is returned so the list can recycle it for later rows.
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header missing from the map yields 0 children instead of throwing.
        return this.curriculumsByHeader.get(headers.get(groupPosition)) != null ? this.curriculumsByHeader.get(headers.get(groupPosition)).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.headers.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The group count follows headers, not the map, so map keys absent from headers are never
        // shown.
        return this.headers.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.card_mycurriculum_header, null);
        }
        TextView semesterTxt = (TextView) convertView.findViewById(R.id.semisterTxt);
        TextView yearTxt = (TextView) convertView.findViewById(R.id.yearTxt);

        // Labels come from the header's year and semester fields; year 2, semester 1 gives "Year
        // 2" and "Semister 1".
        String year = "Year " + headers.get(groupPosition).year;
        String semister = "Semister " + headers.get(groupPosition).semister;
        yearTxt.setText(year);
        semesterTxt.setText(semister);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Returns false, which matches child ids being positions that move when entries are
        // deleted or restored.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Every child reports itself selectable, column-title rows included.
        return true;
    }


    /**
     * Starts CoursesActivity in "selectingMC" mode, with year and semester passed as strings under
     * "year" and "sem". Mcid is passed under "replace" only when it is not null. The add icon
     * passes null, and the name tap on an elective with no choices passes the entry's MCID.
     */
    public void openCourses(int year, int semister, String Mcid)
    {
        Intent intent =new Intent(activity, CoursesActivity.class);
        intent.putExtra("openedFor","selectingMC");
        intent.putExtra("year",String.valueOf(year));
        intent.putExtra("sem",String.valueOf(semister));
        if (Mcid!=null) intent.putExtra("replace",Mcid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
            activity.startActivity(intent, options.toBundle());
        } else
            activity.startActivity(intent);
    }
    /**
     * Both references are replaced before notifying, because group lookups go from headers into
     * the map and the two must agree. Later deletes and undos change these new lists in place.
     */
    public void refresh( HashMap<MyCurriculumHeader, List<MyCurriculum>> curriculums,  List<MyCurriculumHeader> heads)
    {
        curriculumsByHeader = curriculums;
        headers = heads;
        notifyDataSetChanged();
    }

}
