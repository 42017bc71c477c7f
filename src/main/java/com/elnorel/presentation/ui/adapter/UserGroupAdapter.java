/*
 * Spinner adapter over user groups. getView builds the closed spinner's view and getDropDownView
 * builds each popup row. Both reuse a recycled view when one is given, set the group name and
 * apply the theme to the text. The popup rows also get the container theme.
 */
package com.elnorel.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.domain.entity.UserGroup;
import com.elnorel.presentation.R;

import java.util.List;

public class UserGroupAdapter extends ArrayAdapter<UserGroup> {

    private LayoutInflater mInflater;
    private ThemeWrapper themeWrapper;
    /**
     * getView, getDropDownView and getUserGroup read names and groups from this list, the one
     * passed in.
     */
    private List<UserGroup> userGroups;

    public UserGroupAdapter(Context context, List<UserGroup> list, ThemeWrapper themeWrapper){
        // Resource id 0 is never inflated, because both view methods are overridden and inflate
        // spinner_text_view themselves.
        super(context, 0, list);
        userGroups = list;
        mInflater = LayoutInflater.from(context);

        this.themeWrapper = themeWrapper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            // With a null root, layout parameters declared on the layout's root element are not
            // applied.
            view = mInflater.inflate(R.layout.spinner_text_view, null, false);
        }

        TextView text = (TextView) view.findViewById(R.id.text_name);
        text.setText(userGroups.get(position).getName());

        themeWrapper.apply((TextView) view.findViewById(R.id.text_name));

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            // Same inflation as getView, so a view recycled between the two methods has the same
            // structure.
            view = mInflater.inflate(R.layout.spinner_text_view, null, false);
        }

        TextView text = (TextView) view.findViewById(R.id.text_name);
        text.setText(userGroups.get(position).getName());

        themeWrapper.apply((TextView) view.findViewById(R.id.text_name));
        // Only popup rows get container theming. The closed spinner view keeps its default
        // background.
        themeWrapper.applyToContainer(view);

        return view;
    }

    /**
     * The position must be in range, or List.get throws IndexOutOfBoundsException.
     */
    public UserGroup getUserGroup(int position) {
        return userGroups.get(position);
    }
}
