/*
 * Connects ResultFragment's annotated view fields and click handlers to the views of its inflated
 * layout. bind looks up each view by resource id in source, casts it to the field's declared type
 * and stores it on the fragment. It then attaches debounced click listeners that forward to the
 * fragment's handler methods. unbind nulls every field that bind set, so the fragment no longer
 * holds the view tree, but it leaves the listeners attached to the views. bind needs an inflated
 * layout; ResultFragment calls ButterKnife.bind with its cached root view in onCreateView.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.presentation.R;

public class ResultFragment$$ViewBinder<T extends com.elnorel.presentation.ui.fragment.ResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView. A layout missing any of these ids therefore fails
   * the whole bind with an exception naming the field or method from the description string,
   * instead of leaving a null field to fail later. The local view is reused for each lookup, and
   * only the cast result is kept on the fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_points_label, "field 'playerPointsLabelTextView'");
    // castView throws if the view found for an id cannot be assigned to the field's type, for
    // example if player_points_label were an ImageView instead of a TextView.
    target.playerPointsLabelTextView = finder.castView(view, R.id.player_points_label, "field 'playerPointsLabelTextView'");
    view = finder.findRequiredView(source, R.id.challenger_correct, "field 'challengerPointsLabelTextView'");
    target.challengerPointsLabelTextView = finder.castView(view, R.id.challenger_correct, "field 'challengerPointsLabelTextView'");
    view = finder.findRequiredView(source, R.id.title_q_point, "field 'qPointLabelTextView'");
    target.qPointLabelTextView = finder.castView(view, R.id.title_q_point, "field 'qPointLabelTextView'");
    view = finder.findRequiredView(source, R.id.title_q_star, "field 'qStarLabelTextView'");
    target.qStarLabelTextView = finder.castView(view, R.id.title_q_star, "field 'qStarLabelTextView'");
    view = finder.findRequiredView(source, R.id.title_answer, "field 'answeredLabelTextView'");
    target.answeredLabelTextView = finder.castView(view, R.id.title_answer, "field 'answeredLabelTextView'");
    view = finder.findRequiredView(source, R.id.title_skipped, "field 'skippedLabelTextView'");
    target.skippedLabelTextView = finder.castView(view, R.id.title_skipped, "field 'skippedLabelTextView'");
    view = finder.findRequiredView(source, R.id.relative_result, "field 'resultRelativeLayout'");
    target.resultRelativeLayout = finder.castView(view, R.id.relative_result, "field 'resultRelativeLayout'");
    view = finder.findRequiredView(source, R.id.special_question_stat_container, "field 'specialQuestionStatisticsContainer'");
    // The field is declared as a plain View, so the found view is stored without castView and any
    // view type is accepted for this id.
    target.specialQuestionStatisticsContainer = view;
    view = finder.findRequiredView(source, R.id.status_text, "field 'mStatusTV'");
    target.mStatusTV = finder.castView(view, R.id.status_text, "field 'mStatusTV'");
    view = finder.findRequiredView(source, R.id.status_text_tied, "field 'mStatusTiedTV'");
    target.mStatusTiedTV = finder.castView(view, R.id.status_text_tied, "field 'mStatusTiedTV'");
    view = finder.findRequiredView(source, R.id.score, "field 'mScoreTV'");
    target.mScoreTV = finder.castView(view, R.id.score, "field 'mScoreTV'");
    view = finder.findRequiredView(source, R.id.challenger_abandoned, "field 'mChallengeAbandonedTV'");
    target.mChallengeAbandonedTV = finder.castView(view, R.id.challenger_abandoned, "field 'mChallengeAbandonedTV'");
    view = finder.findRequiredView(source, R.id.challenger_score, "field 'mChallengeScoreTV'");
    target.mChallengeScoreTV = finder.castView(view, R.id.challenger_score, "field 'mChallengeScoreTV'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserNameTV'");
    target.mUserNameTV = finder.castView(view, R.id.user_name, "field 'mUserNameTV'");
    view = finder.findRequiredView(source, R.id.challenger_name, "field 'mChallengeNameTV'");
    target.mChallengeNameTV = finder.castView(view, R.id.challenger_name, "field 'mChallengeNameTV'");
    view = finder.findRequiredView(source, R.id.challenger_image, "field 'mChallengeIMV'");
    target.mChallengeIMV = finder.castView(view, R.id.challenger_image, "field 'mChallengeIMV'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'mUserIMV'");
    target.mUserIMV = finder.castView(view, R.id.user_image, "field 'mUserIMV'");
    view = finder.findRequiredView(source, R.id.game_topic_text, "field 'mGameTopicTV'");
    target.mGameTopicTV = finder.castView(view, R.id.game_topic_text, "field 'mGameTopicTV'");
    view = finder.findRequiredView(source, R.id.q_point_text, "field 'mQPointTV'");
    target.mQPointTV = finder.castView(view, R.id.q_point_text, "field 'mQPointTV'");
    view = finder.findRequiredView(source, R.id.q_star_text, "field 'mQStarTV'");
    target.mQStarTV = finder.castView(view, R.id.q_star_text, "field 'mQStarTV'");
    view = finder.findRequiredView(source, R.id.q_point_icon, "field 'mQPointIV'");
    target.mQPointIV = finder.castView(view, R.id.q_point_icon, "field 'mQPointIV'");
    view = finder.findRequiredView(source, R.id.q_star_icon, "field 'mQStarIV'");
    target.mQStarIV = finder.castView(view, R.id.q_star_icon, "field 'mQStarIV'");
    view = finder.findRequiredView(source, R.id.answer_text, "field 'mAnswerTV'");
    target.mAnswerTV = finder.castView(view, R.id.answer_text, "field 'mAnswerTV'");
    view = finder.findRequiredView(source, R.id.skipped_text, "field 'mSkippedTV'");
    target.mSkippedTV = finder.castView(view, R.id.skipped_text, "field 'mSkippedTV'");
    // One lookup serves both the field and the click method, which is why this description names
    // both; the cast that follows uses the field-only description.
    view = finder.findRequiredView(source, R.id.bt_review_questions, "field 'mReviewButton' and method 'onReviewQuestionButtonClick'");
    target.mReviewButton = finder.castView(view, R.id.bt_review_questions, "field 'mReviewButton'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls
    // onReviewQuestionButtonClick once instead of opening the review screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onReviewQuestionButtonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_rematch, "field 'mRematchButton' and method 'onRematchButtonClick'");
    target.mRematchButton = finder.castView(view, R.id.bt_rematch, "field 'mRematchButton'");
    // Debouncing matters here because onRematchButtonClick sends a challenge request, and a double
    // tap would otherwise send two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onRematchButtonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reletive_bottom_section, "field 'mBottomSection'");
    target.mBottomSection = finder.castView(view, R.id.reletive_bottom_section, "field 'mBottomSection'");
    view = finder.findRequiredView(source, R.id.progressAchieve, "field 'progressAchievement'");
    target.progressAchievement = finder.castView(view, R.id.progressAchieve, "field 'progressAchievement'");
    view = finder.findRequiredView(source, R.id.txtAchieveTitle, "field 'txtTitleAchievement'");
    target.txtTitleAchievement = finder.castView(view, R.id.txtAchieveTitle, "field 'txtTitleAchievement'");
    view = finder.findRequiredView(source, R.id.txtAchieveLevel, "field 'txtLevelAchievement'");
    target.txtLevelAchievement = finder.castView(view, R.id.txtAchieveLevel, "field 'txtLevelAchievement'");
    view = finder.findRequiredView(source, R.id.containerAchieve, "field 'containerAchievement'");
    target.containerAchievement = finder.castView(view, R.id.containerAchieve, "field 'containerAchievement'");
    view = finder.findRequiredView(source, R.id.imgViewAchieve, "field 'imageIconAchievement'");
    target.imageIconAchievement = finder.castView(view, R.id.imgViewAchieve, "field 'imageIconAchievement'");
    // The leave button has no field on the fragment, so only the required lookup and the click
    // listener are set up; a missing id still fails the bind.
    view = finder.findRequiredView(source, R.id.bt_leave, "method 'onLeaveButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onLeaveButtonClick(p0);
        }
      });
  }

  /**
   * Clears only the field references, in the same order bind set them. The three click listeners
   * stay on their views and still reference target, and any fragment code that touches these
   * fields after this sees null.
   */
  @Override public void unbind(T target) {
    target.playerPointsLabelTextView = null;
    target.challengerPointsLabelTextView = null;
    target.qPointLabelTextView = null;
    target.qStarLabelTextView = null;
    target.answeredLabelTextView = null;
    target.skippedLabelTextView = null;
    target.resultRelativeLayout = null;
    target.specialQuestionStatisticsContainer = null;
    target.mStatusTV = null;
    target.mStatusTiedTV = null;
    target.mScoreTV = null;
    target.mChallengeAbandonedTV = null;
    target.mChallengeScoreTV = null;
    target.mUserNameTV = null;
    target.mChallengeNameTV = null;
    target.mChallengeIMV = null;
    target.mUserIMV = null;
    target.mGameTopicTV = null;
    target.mQPointTV = null;
    target.mQStarTV = null;
    target.mQPointIV = null;
    target.mQStarIV = null;
    target.mAnswerTV = null;
    target.mSkippedTV = null;
    target.mReviewButton = null;
    target.mRematchButton = null;
    target.mBottomSection = null;
    target.progressAchievement = null;
    target.txtTitleAchievement = null;
    target.txtLevelAchievement = null;
    target.containerAchievement = null;
    target.imageIconAchievement = null;
  }
}
