/*
 * Connects a SpecialQuestionFragment to its inflated layout. bind looks up each required view id
 * in source, casts it to the target field's type and stores it. It also attaches click listeners
 * that forward taps to the fragment's onSkipPressed and answerClicked. The four answer ids are
 * looked up twice, once for the answerLayout fields and once for the mFrameAns list, so both refer
 * to the same views. unbind clears every field that bind set, so the fragment keeps no references
 * to these views afterwards.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.presentation.R;

/**
 * T may be SpecialQuestionFragment or a subclass. Because bind writes the target's fields
 * directly, those fields must stay visible to this same-package class.
 */
public class SpecialQuestionFragment$$ViewBinder<T extends SpecialQuestionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and uses the quoted description in
   * its message. A layout that lacks any of these ids therefore fails here, during bind, rather
   * than later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    // questionContainer is declared as a plain View, so it is stored without a castView step.
    view = finder.findRequiredView(source, R.id.question_container, "field 'questionContainer'");
    target.questionContainer = view;
    view = finder.findRequiredView(source, R.id.course_name, "field 'mCourseName'");
    target.mCourseName = finder.castView(view, R.id.course_name, "field 'mCourseName'");
    view = finder.findRequiredView(source, R.id.author_name, "field 'mAuthorName'");
    target.mAuthorName = finder.castView(view, R.id.author_name, "field 'mAuthorName'");
    view = finder.findRequiredView(source, R.id.course_icon, "field 'courseIcon'");
    target.courseIcon = finder.castView(view, R.id.course_icon, "field 'courseIcon'");
    view = finder.findRequiredView(source, R.id.teacher_icon, "field 'teacherIcon'");
    target.teacherIcon = finder.castView(view, R.id.teacher_icon, "field 'teacherIcon'");
    view = finder.findRequiredView(source, R.id.topic_image, "field 'mTopicIMV'");
    target.mTopicIMV = finder.castView(view, R.id.topic_image, "field 'mTopicIMV'");
    // The description names both the field and the click method because a missing bt_skip breaks
    // both bindings.
    view = finder.findRequiredView(source, R.id.bt_skip, "field 'mButtonSkip' and method 'onSkipPressed'");
    target.mButtonSkip = finder.castView(view, R.id.bt_skip, "field 'mButtonSkip'");
    // DebouncingOnClickListener ignores a click that comes too quickly after another debounced
    // click, whether in this binder or elsewhere. This limits rapid double taps on skip.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSkipPressed(p0);
        }
      });
    // bt_leave only gets its field here; this binder attaches no listener to it.
    view = finder.findRequiredView(source, R.id.bt_leave, "field 'mButtonLeave'");
    target.mButtonLeave = finder.castView(view, R.id.bt_leave, "field 'mButtonLeave'");
    view = finder.findRequiredView(source, R.id.loadging_image, "field 'mLoadingIcon'");
    target.mLoadingIcon = finder.castView(view, R.id.loadging_image, "field 'mLoadingIcon'");
    view = finder.findRequiredView(source, R.id.question_text, "field 'mQuestionTV'");
    target.mQuestionTV = finder.castView(view, R.id.question_text, "field 'mQuestionTV'");
    // Each answer frame passes the clicked view to answerClicked, which reads that view's tag to
    // tell the four answers apart.
    view = finder.findRequiredView(source, R.id.ans_1, "field 'answerLayout1' and method 'answerClicked'");
    target.answerLayout1 = finder.castView(view, R.id.ans_1, "field 'answerLayout1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.answerClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ans_2, "field 'answerLayout2' and method 'answerClicked'");
    target.answerLayout2 = finder.castView(view, R.id.ans_2, "field 'answerLayout2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.answerClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ans_3, "field 'answerLayout3' and method 'answerClicked'");
    target.answerLayout3 = finder.castView(view, R.id.ans_3, "field 'answerLayout3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.answerClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ans_4, "field 'answerLayout4' and method 'answerClicked'");
    target.answerLayout4 = finder.castView(view, R.id.ans_4, "field 'answerLayout4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.answerClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_top_section, "field 'topSection'");
    target.topSection = finder.castView(view, R.id.relative_top_section, "field 'topSection'");
    view = finder.findRequiredView(source, R.id.relative_bottom_section, "field 'bottomFooter'");
    target.bottomFooter = finder.castView(view, R.id.relative_bottom_section, "field 'bottomFooter'");
    view = finder.findRequiredView(source, R.id.image_above, "field 'topImageView'");
    target.topImageView = finder.castView(view, R.id.image_above, "field 'topImageView'");
    view = finder.findRequiredView(source, R.id.image_below, "field 'bottomImageView'");
    target.bottomImageView = finder.castView(view, R.id.image_below, "field 'bottomImageView'");
    // listOf keeps the order ans_1 to ans_4. onViewCreated turns that order into tags 0 to 3, and
    // responseAnswer uses the same positions as answer indices.
    target.mFrameAns = ButterKnife.Finder.listOf(
        finder.<FrameLayout>findRequiredView(source, R.id.ans_1, "field 'mFrameAns'"), 
        finder.<FrameLayout>findRequiredView(source, R.id.ans_2, "field 'mFrameAns'"), 
        finder.<FrameLayout>findRequiredView(source, R.id.ans_3, "field 'mFrameAns'"), 
        finder.<FrameLayout>findRequiredView(source, R.id.ans_4, "field 'mFrameAns'"));
  }

  /**
   * Only the fields are cleared; the click listeners set in bind remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.questionContainer = null;
    target.mCourseName = null;
    target.mAuthorName = null;
    target.courseIcon = null;
    target.teacherIcon = null;
    target.mTopicIMV = null;
    target.mButtonSkip = null;
    target.mButtonLeave = null;
    target.mLoadingIcon = null;
    target.mQuestionTV = null;
    target.answerLayout1 = null;
    target.answerLayout2 = null;
    target.answerLayout3 = null;
    target.answerLayout4 = null;
    target.topSection = null;
    target.bottomFooter = null;
    target.topImageView = null;
    target.bottomImageView = null;
    target.mFrameAns = null;
  }
}
