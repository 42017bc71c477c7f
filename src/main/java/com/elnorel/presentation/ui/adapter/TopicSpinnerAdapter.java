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

/**
 * Spinner rows for topic filters and languages. Positions index the given list. The theme wrapper
 * may still be null when the adapter is built (ChallengeFragment), so rows are then left
 * unthemed.
 */
public class TopicSpinnerAdapter extends ArrayAdapter<String> {
  final ThemeWrapper themeWrapper;
  final List<String> objects;
  private LayoutInflater inflater;

  public TopicSpinnerAdapter(Context context, List<String> objects, ThemeWrapper themeWrapper) {
    // Both getView and getDropDownView inflate spinner_text_view themselves.
    super(context, 0, objects);
    this.themeWrapper = themeWrapper;
    this.inflater = LayoutInflater.from(context);
    this.objects = objects;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return bindRow(position, convertView);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return bindRow(position, convertView);
  }

  private View bindRow(int position, View convertView) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.spinner_text_view, null, false);
    }
    TextView textView = (TextView) convertView.findViewById(R.id.text_name);
    textView.setText(objects.get(position));
    if (themeWrapper != null) {
      this.themeWrapper.apply(textView);
      this.themeWrapper.applyToContainer(convertView);
    }
    return convertView;
  }
}
