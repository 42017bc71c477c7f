/*
 * Spinner adapter for a list of strings that uses one themed single-text row for both the closed
 * spinner and its dropdown. Each call reuses convertView when given, otherwise inflates
 * spinner_text_view, then writes the item at position and applies the theme to the text and its
 * container.
 */
package com.elnorel.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.presentation.R;

import java.util.List;

public class GenderAdapter extends ArrayAdapter<String> {
  final ThemeWrapper themeWrapper;
  final List<String> objects;
  private LayoutInflater inflater;

  public GenderAdapter(Context context, List<String> objects, ThemeWrapper themeWrapper) {
    // Resource id 0 is passed because both view methods inflate their own layout and never use
    // ArrayAdapter's default row creation.
    super(context, 0, objects);
    this.themeWrapper = themeWrapper;
    this.inflater = LayoutInflater.from(context);
    this.objects = objects;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.spinner_text_view, null, false);
    }
    ((TextView) convertView.findViewById(R.id.text_name)).setText(objects.get(position));
    // Styling runs on every call, not only after inflation, so reused rows are themed too.
    this.themeWrapper.apply((TextView)convertView.findViewById(R.id.text_name));
    this.themeWrapper.applyToContainer(convertView);
    return convertView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.spinner_text_view, null, false);
    }
    ((TextView) convertView.findViewById(R.id.text_name)).setText(objects.get(position));
    this.themeWrapper.apply((TextView)convertView.findViewById(R.id.text_name));
    this.themeWrapper.applyToContainer(convertView);
    return convertView;
  }
}
