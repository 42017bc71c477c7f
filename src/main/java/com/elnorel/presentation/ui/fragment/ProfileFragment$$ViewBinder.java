/*
 * Binds the profile screen's views to the fields of a ProfileFragment and wires the picture-change
 * button to its click handler. bind runs once on an inflated view tree, and unbind undoes the
 * field assignments. The ids and field names here have to match the @Bind and @OnClick annotations
 * on ProfileFragment.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.presentation.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view tree that ProfileFragment.onCreateView inflates. Each findRequiredView
   * throws if its id is missing from that tree, and the description string names the field. An id
   * dropped from the layout therefore fails here, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The header is assigned without castView because parent is declared as a plain View.
    view = finder.findRequiredView(source, R.id.header, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.profile_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.profile_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.profile_pic_label, "field 'profilePicLabelTextView'");
    target.profilePicLabelTextView = finder.castView(view, R.id.profile_pic_label, "field 'profilePicLabelTextView'");
    view = finder.findRequiredView(source, R.id.profile_pic_image, "field 'cameraImageView'");
    target.cameraImageView = finder.castView(view, R.id.profile_pic_image, "field 'cameraImageView'");
    view = finder.findRequiredView(source, R.id.qpoints_text, "field 'qPointsTextView'");
    target.qPointsTextView = finder.castView(view, R.id.qpoints_text, "field 'qPointsTextView'");
    view = finder.findRequiredView(source, R.id.qstars_text, "field 'qStarsTextView'");
    target.qStarsTextView = finder.castView(view, R.id.qstars_text, "field 'qStarsTextView'");
    view = finder.findRequiredView(source, R.id.qstars_icon, "field 'qStarsIcon'");
    target.qStarsIcon = finder.castView(view, R.id.qstars_icon, "field 'qStarsIcon'");
    view = finder.findRequiredView(source, R.id.qpoints_icon, "field 'qPointsIcon'");
    target.qPointsIcon = finder.castView(view, R.id.qpoints_icon, "field 'qPointsIcon'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profilePictureImageView'");
    target.profilePictureImageView = finder.castView(view, R.id.profile_image, "field 'profilePictureImageView'");
    view = finder.findRequiredView(source, R.id.gender, "field 'genderImageView'");
    target.genderImageView = finder.castView(view, R.id.gender, "field 'genderImageView'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.change_profile_picture, "method 'onChangeProfilePictureClick'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread. A quick double tap therefore calls onChangeProfilePictureClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeProfilePictureClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the fragment keeps no views after its view is destroyed.
   * The click listener on change_profile_picture stays on that view and is not removed here.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.nameTextView = null;
    target.profilePicLabelTextView = null;
    target.cameraImageView = null;
    target.qPointsTextView = null;
    target.qStarsTextView = null;
    target.qStarsIcon = null;
    target.qPointsIcon = null;
    target.profilePictureImageView = null;
    target.genderImageView = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
