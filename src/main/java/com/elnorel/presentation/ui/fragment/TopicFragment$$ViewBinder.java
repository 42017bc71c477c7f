/*
 * Connects six widget fields of a TopicFragment to the views of an inflated layout, and clears
 * them again. bind looks up each id with findRequiredView and then casts it with castView to the
 * field's type. The quoted field name travels with each call, so a missing view or one of the
 * wrong type can be reported under the field it was meant for. unbind sets the same six fields to
 * null, so the fragment no longer holds on to views from a layout it has dropped.
 */
package com.elnorel.presentation.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnorel.data.widget.TopicHeaderLayout;
import com.elnorel.presentation.R;

public class TopicFragment$$ViewBinder<T extends TopicFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in pairs: find the view by id, then cast and assign it. The single local view is reused
   * for each pair. source is whatever the finder searches in, here the fragment's root view.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
    view = (View) finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.pager, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.init_game_topic_logo, "field 'topicLogoImageView'");
    target.topicLogoImageView = (ImageView) finder.castView(view, R.id.init_game_topic_logo, "field 'topicLogoImageView'");
    view = (View) finder.findRequiredView(source, R.id.init_game_topic, "field 'topicHeaderLayout'");
    target.topicHeaderLayout = (TopicHeaderLayout) finder.castView(view, R.id.init_game_topic, "field 'topicHeaderLayout'");
    view = (View) finder.findRequiredView(source, R.id.init_game_topic_name, "field 'topicNameTextView'");
    target.topicNameTextView = (TextView) finder.castView(view, R.id.init_game_topic_name, "field 'topicNameTextView'");
    view = (View) finder.findRequiredView(source, R.id.init_game_topic_desc, "field 'topicDescriptionTextView'");
    target.topicDescriptionTextView = (TextView) finder.castView(view, R.id.init_game_topic_desc, "field 'topicDescriptionTextView'");
  }

  /**
   * Nulls exactly the six fields that bind set, so no widget outlives its layout through this
   * fragment.
   */
  @Override public void unbind(T target) {
    target.tabs = null;
    target.viewPager = null;
    target.topicLogoImageView = null;
    target.topicHeaderLayout = null;
    target.topicNameTextView = null;
    target.topicDescriptionTextView = null;
  }
}
