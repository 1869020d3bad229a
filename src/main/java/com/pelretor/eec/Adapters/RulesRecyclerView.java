/*
 * Feeds an ExpandableListView from two collections shared with the caller. Group positions index
 * `header`, and each child's text is found in `contentMap` by that group's title, so the two must
 * stay in step. One helper builds both kinds of row: it reuses a recycled view or inflates a
 * platform layout, then writes the text into the layout's text1 field.
 */
package com.pelretor.eec.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelretor.eec.AppViewModels.AppViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable rules list: each group row is a title from `header`, and its single child row is the
 * text that `contentMap` holds under that title.
 */
public class RulesRecyclerView extends BaseExpandableListAdapter {
    /**
     * Keyed by the titles in `header`; a title with no entry here gives a null child text.
     */
    HashMap<String, String> contentMap;
    List<String> header;
    AppViewModel viewModel;
    Context context;

    public RulesRecyclerView(HashMap<String, String> contentMap, List<String> header, AppViewModel viewModel, Context context) {
        this.contentMap = contentMap;
        this.header = header;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return header.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the whole text for that title, whether or not the map
        // holds an entry.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return header.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return contentMap.get(header.get(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; with hasStableIds returning false the list does not rely on
        // them staying tied to the same data.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, since each group has only child position 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textRow(android.R.layout.simple_expandable_list_item_1, (String) getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return textRow(android.R.layout.simple_list_item_1, (String) getChild(groupPosition, childPosition), convertView, parent);
    }

    /**
     * Both platform layouts used here contain a TextView with id android.R.id.text1, which is why
     * one helper serves group and child rows.
     */
    private View textRow(int layout, String text, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            // attachToRoot is false because the list view adds the returned row to its parent
            // itself.
            rowView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) rowView.findViewById(android.R.id.text1)).setText(text);
        return rowView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children never take selection, so tapping a rule's text does nothing.
        return false;
    }
}
