/*
 * Wires QuestionFragment's view fields to the views of its inflated layout and routes clicks on
 * the four answer frames to its answerClicked method. bind runs when the fragment calls
 * ButterKnife.bind on its view: it looks up each id in the source, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null, so the
 * fields are only usable between the two calls.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.data.widget.CustomOpponentRoundImageView;
import com.elnorel.data.widget.CustomProfileRoundImageView;
import com.elnorel.data.widget.ScoreTextView;
import com.elnorel.presentation.R;

public class QuestionFragment$$ViewBinder<T extends QuestionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the field given in its description string, when the
   * id is missing from the source. A layout change that drops an id therefore breaks binding at
   * once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_correct, "field 'playerCorrectTextView'");
    target.playerCorrectTextView = finder.castView(view, R.id.player_correct, "field 'playerCorrectTextView'");
    view = finder.findRequiredView(source, R.id.opponent_correct, "field 'opponentCorrectTextView'");
    target.opponentCorrectTextView = finder.castView(view, R.id.opponent_correct, "field 'opponentCorrectTextView'");
    view = finder.findRequiredView(source, R.id.challenger_image, "field 'mChallengerIMV'");
    target.mChallengerIMV = finder.castView(view, R.id.challenger_image, "field 'mChallengerIMV'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'mUserIMV'");
    target.mUserIMV = finder.castView(view, R.id.user_image, "field 'mUserIMV'");
    view = finder.findRequiredView(source, R.id.score, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.question_number, "field 'mQuestionNumber'");
    target.mQuestionNumber = finder.castView(view, R.id.question_number, "field 'mQuestionNumber'");
    view = finder.findRequiredView(source, R.id.loadging_image, "field 'mLoadingIcon'");
    target.mLoadingIcon = finder.castView(view, R.id.loadging_image, "field 'mLoadingIcon'");
    view = finder.findRequiredView(source, R.id.question_text, "field 'mQuestionTV'");
    target.mQuestionTV = finder.castView(view, R.id.question_text, "field 'mQuestionTV'");
    view = finder.findRequiredView(source, R.id.imgHiddenScore, "field 'imgHiddenScore'");
    target.imgHiddenScore = finder.castView(view, R.id.imgHiddenScore, "field 'imgHiddenScore'");
    // Each answer id is found once for the field and then given a click listener.
    // DebouncingOnClickListener ignores further clicks on any view until the main thread
    // re-enables it. All four frames hand the clicked view to the same answerClicked, which tells
    // them apart by tag.
    view = finder.findRequiredView(source, R.id.ans_1, "field 'answer1' and method 'answerClicked'");
    target.answer1 = finder.castView(view, R.id.ans_1, "field 'answer1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.answerClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ans_2, "field 'answer2' and method 'answerClicked'");
    target.answer2 = finder.castView(view, R.id.ans_2, "field 'answer2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.answerClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ans_3, "field 'answer3' and method 'answerClicked'");
    target.answer3 = finder.castView(view, R.id.ans_3, "field 'answer3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.answerClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ans_4, "field 'answer4' and method 'answerClicked'");
    target.answer4 = finder.castView(view, R.id.ans_4, "field 'answer4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.answerClicked(p0);
      }
    });
    // questionContainer is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.question_container, "field 'questionContainer'");
    target.questionContainer = view;
    target.topImageView = finder.castView((View) finder.findRequiredView(source, R.id.image_above, "field 'topImageView'"), R.id.image_above, "field 'topImageView'");
    target.bottomImageView = finder.castView((View) finder.findRequiredView(source, R.id.image_below, "field 'bottomImageView'"), R.id.image_below, "field 'bottomImageView'");
    // mFrameAns holds the same four frames as answer1 to answer4, in ans_1 to ans_4 order. List
    // index 0 to 3 therefore matches the tag the fragment later sets on each frame.
    target.mFrameAns = ButterKnife.Finder.listOf(
        finder.<FrameLayout>findRequiredView(source, R.id.ans_1, "field 'mFrameAns'"), 
        finder.<FrameLayout>findRequiredView(source, R.id.ans_2, "field 'mFrameAns'"), 
        finder.<FrameLayout>findRequiredView(source, R.id.ans_3, "field 'mFrameAns'"), 
        finder.<FrameLayout>findRequiredView(source, R.id.ans_4, "field 'mFrameAns'")
      );
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.playerCorrectTextView = null;
    target.opponentCorrectTextView = null;
    target.mChallengerIMV = null;
    target.mUserIMV = null;
    target.mScore = null;
    target.mQuestionNumber = null;
    target.mLoadingIcon = null;
    target.mQuestionTV = null;
    target.imgHiddenScore = null;
    target.answer1 = null;
    target.answer2 = null;
    target.answer3 = null;
    target.answer4 = null;
    target.questionContainer = null;
    target.topImageView = null;
    target.bottomImageView = null;
    target.mFrameAns = null;
  }
}
