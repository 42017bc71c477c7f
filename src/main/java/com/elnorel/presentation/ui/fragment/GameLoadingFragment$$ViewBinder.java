/*
 * Connects a GameLoadingFragment's view fields to its layout and releases them again. bind looks
 * up each required view by id in the given source, casts it to the field's type and stores it on
 * the target. unbind sets the same ten fields back to null so the fragment keeps no views after
 * its layout is gone. The quoted field names appear only in the error messages raised when a view
 * is missing or has the wrong type.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnorel.data.widget.CustomOpponentRoundImageView;
import com.elnorel.data.widget.CustomProfileRoundImageView;
import com.elnorel.presentation.R;

public class GameLoadingFragment$$ViewBinder<T extends GameLoadingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and castView fails when the
    // view is not the field's type, so a layout change that drops or retypes any of these ids
    // breaks binding at runtime.
    view = (View) finder.findRequiredView(source, R.id.init_game_topic_logo, "field 'topicLogoImageView'");
    target.topicLogoImageView = (ImageView) finder.castView(view, R.id.init_game_topic_logo, "field 'topicLogoImageView'");
    // The user_name view goes into challengerNameTextView and challenger_name into
    // challengeeNameTextView; code writing to these fields has to follow this id mapping rather
    // than the field names.
    view = (View) finder.findRequiredView(source, R.id.user_name, "field 'challengerNameTextView'");
    target.challengerNameTextView = (TextView) finder.castView(view, R.id.user_name, "field 'challengerNameTextView'");
    view = (View) finder.findRequiredView(source, R.id.challenger_name, "field 'challengeeNameTextView'");
    target.challengeeNameTextView = (TextView) finder.castView(view, R.id.challenger_name, "field 'challengeeNameTextView'");
    view = (View) finder.findRequiredView(source, R.id.challenger_image, "field 'mChallengerIMV'");
    target.mChallengerIMV = (CustomOpponentRoundImageView) finder.castView(view, R.id.challenger_image, "field 'mChallengerIMV'");
    view = (View) finder.findRequiredView(source, R.id.user_image, "field 'mUserIMV'");
    target.mUserIMV = (CustomProfileRoundImageView) finder.castView(view, R.id.user_image, "field 'mUserIMV'");
    view = (View) finder.findRequiredView(source, R.id.init_game_topic_name, "field 'topicNameTextView'");
    target.topicNameTextView = (TextView) finder.castView(view, R.id.init_game_topic_name, "field 'topicNameTextView'");
    view = (View) finder.findRequiredView(source, R.id.loading_wait, "field 'loadingWaitImageView'");
    target.loadingWaitImageView = (ImageView) finder.castView(view, R.id.loading_wait, "field 'loadingWaitImageView'");
    view = (View) finder.findRequiredView(source, R.id.loading_text, "field 'loadingWaitTextView'");
    target.loadingWaitTextView = (TextView) finder.castView(view, R.id.loading_text, "field 'loadingWaitTextView'");
    view = (View) finder.findRequiredView(source, R.id.textCounter, "field 'textCounter'");
    target.textCounter = (TextView) finder.castView(view, R.id.textCounter, "field 'textCounter'");
    view = (View) finder.findRequiredView(source, R.id.loading_counter, "field 'loadingCounterImageView'");
    target.loadingCounterImageView = (ImageView) finder.castView(view, R.id.loading_counter, "field 'loadingCounterImageView'");
  }

  /**
   * Must clear exactly the fields that bind sets; any field left out would keep its view after the
   * layout is destroyed.
   */
  @Override public void unbind(T target) {
    target.topicLogoImageView = null;
    target.challengerNameTextView = null;
    target.challengeeNameTextView = null;
    target.mChallengerIMV = null;
    target.mUserIMV = null;
    target.topicNameTextView = null;
    target.loadingWaitImageView = null;
    target.loadingWaitTextView = null;
    target.textCounter = null;
    target.loadingCounterImageView = null;
  }
}
