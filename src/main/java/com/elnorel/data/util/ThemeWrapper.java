/*
 * Turns a Theme's color strings into Android colors once, then restyles individual views with
 * them. The constructor parses each non-empty color string into an int field and leaves 0 when a
 * value is missing, and the apply methods that use those fields treat 0 as "leave this part of the
 * view alone". apply(View) is the entry point: it tests the view against a chain of widget types
 * and forwards it to the matching typed overload. Some overloads read and parse strings from the
 * stored Theme at call time instead of using the cached fields. Container overloads walk child
 * views and restyle the text views they find, and getInstance hands out one shared instance.
 */
package com.elnorel.data.util;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnorel.data.widget.AchievementBackgroundLayout;
import com.elnorel.data.widget.AchievementContainerLayout;
import com.elnorel.data.widget.AchievementNameTextView;
import com.elnorel.data.widget.AchievementTitleTextView;
import com.elnorel.data.widget.BackImageView;
import com.elnorel.data.widget.ChallengeButton;
import com.elnorel.data.widget.ChallengerScoreTextView;
import com.elnorel.data.widget.CustomOpponentRoundImageView;
import com.elnorel.data.widget.CustomProfileRoundImageView;
import com.elnorel.data.widget.CustomProgressBar;
import com.elnorel.data.widget.CustomRoundImageView;
import com.elnorel.data.widget.DashboardTopicLinearLayout;
import com.elnorel.data.widget.DividerView;
import com.elnorel.data.widget.MoreInformationButton;
import com.elnorel.data.widget.MoreInformationLinearLayout;
import com.elnorel.data.widget.MoreInformationTextView;
import com.elnorel.data.widget.ProfileHeaderRelativeLayout;
import com.elnorel.data.widget.QImageView;
import com.elnorel.data.widget.QMenuListView;
import com.elnorel.data.widget.QTextView;
import com.elnorel.data.widget.QuestionContainerLayout;
import com.elnorel.data.widget.QuestionFrameLayout;
import com.elnorel.data.widget.QuestionTextView;
import com.elnorel.data.widget.QuizzballAnswerTextView;
import com.elnorel.data.widget.RankingCurrentUserLayout;
import com.elnorel.data.widget.RankingNumberTextView;
import com.elnorel.data.widget.RankingUsernameTextView;
import com.elnorel.data.widget.ReportButton;
import com.elnorel.data.widget.ResultRelativeLayout;
import com.elnorel.data.widget.ScoreTextView;
import com.elnorel.data.widget.SkipButton;
import com.elnorel.data.widget.SpecialQuestionAnswerTextView;
import com.elnorel.data.widget.SpecialQuestionBottomFooterLayout;
import com.elnorel.data.widget.SpecialQuestionContainerLayout;
import com.elnorel.data.widget.SpecialQuestionFrameLayout;
import com.elnorel.data.widget.SpecialQuestionRelativeLayout;
import com.elnorel.data.widget.SpecialQuestionTextView;
import com.elnorel.data.widget.SpecialQuestionTopHeaderLayout;
import com.elnorel.data.widget.StatusTextView;
import com.elnorel.data.widget.TopicHeaderLayout;
import com.elnorel.data.widget.TopicSpinner;
import com.elnorel.domain.entity.Theme;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Application theme configuration
 */

public class ThemeWrapper {

    /**
     * Shared instance created lazily by getInstance; it stays null until the first call.
     */
    private static ThemeWrapper themeWrapper;
    /**
     * Parsed ARGB colors filled by the constructor. 0 is the "not configured" marker that the
     * apply methods test before touching a view, so a theme value that parses to 0 is treated the
     * same as a missing one.
     */
    int primaryColor = 0;
    int primaryTextColor = 0;
    int inputHintTextColor = 0;
    int primaryTextDisabledColor = 0;
    int tertiaryButtonColor = 0;
    int disabledButtonColor = 0;
    int tabSelectedTextColor = 0;
    int primaryTabTextColor = 0;
    int specialQuestionMainBackgroundColor = 0;
    int reviewItemBackgroundColor = 0;

    int reviewSpecialItemBackgroundColor = 0;
    int reviewMoreInformationBackgroundColor = 0;
    int reviewMoreInformationTextColor = 0;
    int reviewItemTextColor = 0;
    int reviewSpecialItemTextColor = 0;
    int reviewMoreInformationButtonColor = 0;
    int reviewMoreInformationButtonTextColor = 0;
    /**
     * Dashboard topic colors come from the theme's dashboard topic getters and are used by
     * apply(DashboardTopicLinearLayout) for the rounded background and direct child text.
     */
    int dashboardTopicItemBackgroundColor = 0;
    int dashboardTopicItemTextColor = 0;
    int backButtonIconColor = 0;
    int gameplayRoundedCornerPrimaryColor = 0;
    int specialQuestionButtonColor = 0;
    int secondaryTextColor = 0;
    int specialQuestionBackgroundColor = 0;
    int topicHeaderBackgroundColor = 0;
    int rankingCurrentUserBackgroundColor = 0;
    /**
     * Despite the names, these two hold parsed colors: the text colors for RankingNumberTextView
     * and RankingUsernameTextView respectively.
     */
    int rankingNumberCurrentUser = 0;
    int rankingCurrentUserName = 0;
    int topicSpinnerBackgroundColor = 0;
    int questionBackgroundColor = 0;
    int answerTextColor = 0;
    int transparentColor = 0;

    /**
     * Row 0 matches enabled views and row 1 disabled ones. Rows pair by index with textColors, so
     * textColors[0] is the enabled color and textColors[1] the disabled one. ColorStateList uses
     * the first row that matches the view's state.
     */
    private int[][] textStates = {
            new int[]{android.R.attr.state_enabled},
            new int[]{-android.R.attr.state_enabled}
    };

    /**
     * Stays null unless both primaryTextColor and primaryTextDisabledColor are non-zero;
     * apply(Button) checks for null before building a ColorStateList from it.
     */
    private int[] textColors;

    /**
     * Two-entry array of the active tab text color and the disabled text color, built only when
     * both are non-zero. apply(TabLayout) reads the individual fields rather than this array.
     */
    private int[] tabTextColors;

    /**
     * Kept so that several apply overloads can read color strings directly from the theme each
     * time they run, instead of using a cached field.
     */
    private final Theme theme;
    /**
     * Parsed friend header color. The ChallengerScoreTextView and CustomOpponentRoundImageView
     * overloads re-parse the same string from the theme rather than reading this field.
     */
    int friendHeaderTextColor;

    /**
     * Background image for container
     */
    Drawable backgroundImage;

    /**
     * Parses each theme color that is non-null and non-empty; anything else leaves its field at 0.
     * The theme must not be null because every getter is called on it. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, so one malformed value aborts
     * construction before the remaining fields are filled.
     */
    public ThemeWrapper(Theme theme) {
        this.theme = theme;
        if (theme.getFriendHeaderTextColor() != null && !theme.getFriendHeaderTextColor().isEmpty()) {
            friendHeaderTextColor = Color.parseColor(theme.getFriendHeaderTextColor());
        }

        if (theme.getPrimaryColor() != null && !theme.getPrimaryColor().isEmpty()) {
            primaryColor = Color.parseColor(theme.getPrimaryColor());
        }

        if (theme.getPrimaryTextColor() != null && !theme.getPrimaryTextColor().isEmpty()) {
            primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        }

        if (theme.getInputHintTextColor() != null && !theme.getInputHintTextColor().isEmpty()) {
            inputHintTextColor = Color.parseColor(theme.getInputHintTextColor());
        }

        if (theme.getPrimaryTextDisabledColor() != null && !theme.getPrimaryTextDisabledColor().isEmpty()) {
            primaryTextDisabledColor = Color.parseColor(theme.getPrimaryTextDisabledColor());
        }

        if (theme.getTertiaryButtonColor() != null && !theme.getTertiaryButtonColor().isEmpty()) {
            tertiaryButtonColor = Color.parseColor(theme.getTertiaryButtonColor());
        }

        if (theme.getDisabledButtonColor() != null && !theme.getDisabledButtonColor().isEmpty()) {
            disabledButtonColor = Color.parseColor(theme.getDisabledButtonColor());
        }

        // The two tab colors are mutually exclusive. primaryTabTextColor is parsed only when the
        // selected-tab color is missing, so a theme that defines both ends with
        // primaryTabTextColor left at 0.
        if (theme.getTabSelectedTextColor() != null && !theme.getTabSelectedTextColor().isEmpty()) {
            tabSelectedTextColor = Color.parseColor(theme.getTabSelectedTextColor());
        } else if (theme.getPrimaryTabTextColor() != null && !theme.getPrimaryTabTextColor().isEmpty()) {
            primaryTabTextColor = Color.parseColor(theme.getPrimaryTabTextColor());
        }

        if (theme.getReviewItemBackgroundColor() != null && !theme.getReviewItemBackgroundColor().isEmpty()) {
            reviewItemBackgroundColor = Color.parseColor(theme.getReviewItemBackgroundColor());
        }

        if (theme.getSpecialQuestionMainBackgroundColor() != null && !theme.getSpecialQuestionMainBackgroundColor().isEmpty()) {
            specialQuestionMainBackgroundColor = Color.parseColor(theme.getSpecialQuestionMainBackgroundColor());
        }

        if (theme.getReviewSpecialItemBackgroundColor() != null && !theme.getReviewSpecialItemBackgroundColor().isEmpty()) {
            reviewSpecialItemBackgroundColor = Color.parseColor(theme.getReviewSpecialItemBackgroundColor());
        }

        if (theme.getReviewMoreInformationBackgroundColor() != null && !theme.getReviewMoreInformationBackgroundColor().isEmpty()) {
            reviewMoreInformationBackgroundColor = Color.parseColor(theme.getReviewMoreInformationBackgroundColor());
        }

        if (theme.getReviewMoreInformationTextColor() != null && !theme.getReviewMoreInformationTextColor().isEmpty()) {
            reviewMoreInformationTextColor = Color.parseColor(theme.getReviewMoreInformationTextColor());
        }

        if (theme.getReviewItemTextColor() != null && !theme.getReviewItemTextColor().isEmpty()) {
            reviewItemTextColor = Color.parseColor(theme.getReviewItemTextColor());
        }

        if (theme.getReviewSpecialItemTextColor() != null && !theme.getReviewSpecialItemTextColor().isEmpty()) {
            reviewSpecialItemTextColor = Color.parseColor(theme.getReviewSpecialItemTextColor());
        }

        if (theme.getReviewMoreInformationButtonColor() != null && !theme.getReviewMoreInformationButtonColor().isEmpty()) {
            reviewMoreInformationButtonColor = Color.parseColor(theme.getReviewMoreInformationButtonColor());
        }

        if (theme.getReviewMoreInformationButtonTextColor() != null && !theme.getReviewMoreInformationButtonTextColor().isEmpty()) {
            reviewMoreInformationButtonTextColor = Color.parseColor(theme.getReviewMoreInformationButtonTextColor());
        }

        if (theme.getTopicHeaderBackgroundColor() != null && !theme.getTopicHeaderBackgroundColor().isEmpty()) {
            topicHeaderBackgroundColor = Color.parseColor(theme.getTopicHeaderBackgroundColor());
        }

        if (theme.getTopicSpinnerBackgroundColor() != null && !theme.getTopicSpinnerBackgroundColor().isEmpty()) {
            topicSpinnerBackgroundColor = Color.parseColor(theme.getTopicSpinnerBackgroundColor());
        }

        if (theme.getDashboardTopicBackgroundColor() != null && !theme.getDashboardTopicBackgroundColor().isEmpty()) {
            dashboardTopicItemBackgroundColor = Color.parseColor(theme.getDashboardTopicBackgroundColor());
        }

        if (theme.getDashboardTopicTextColor() != null && !theme.getDashboardTopicTextColor().isEmpty()) {
            dashboardTopicItemTextColor = Color.parseColor(theme.getDashboardTopicTextColor());
        }

        if (theme.getGameplayRoundedCornerPrimaryColor() != null && !theme.getGameplayRoundedCornerPrimaryColor().isEmpty()) {
            gameplayRoundedCornerPrimaryColor = Color.parseColor(theme.getGameplayRoundedCornerPrimaryColor());
        }

        if (theme.getSpecialQuestionButtonColor() != null && !theme.getSpecialQuestionButtonColor().isEmpty()) {
            specialQuestionButtonColor = Color.parseColor(theme.getSpecialQuestionButtonColor());
        }

        if (theme.getSpecialQuestionBackgroundColor() != null && !theme.getSpecialQuestionBackgroundColor().isEmpty()) {
            specialQuestionBackgroundColor = Color.parseColor(theme.getSpecialQuestionBackgroundColor());
        }

        if (theme.getRankingCurrentUserBackgroundColor() != null && !theme.getRankingCurrentUserBackgroundColor().isEmpty()) {
            rankingCurrentUserBackgroundColor = Color.parseColor(theme.getRankingCurrentUserBackgroundColor());
        }
        if (theme.getRankingNumberCurrentUser() != null && !theme.getRankingNumberCurrentUser().isEmpty()) {
            rankingNumberCurrentUser = Color.parseColor(theme.getRankingNumberCurrentUser());
        }
        if (theme.getRankingCurrentUserName() != null && !theme.getRankingCurrentUserName().isEmpty()) {
            rankingCurrentUserName = Color.parseColor(theme.getRankingCurrentUserName());
        }

        if (theme.getBackButtonIconColor() != null && !theme.getBackButtonIconColor().isEmpty()) {
            backButtonIconColor = Color.parseColor(theme.getBackButtonIconColor());
        }

        if (theme.getSecondaryTextColor() != null && !theme.getSecondaryTextColor().isEmpty()) {
            secondaryTextColor = Color.parseColor(theme.getSecondaryTextColor());
        }

        // Both parts of the color state list must exist; with only one, textColors stays null and
        // apply(Button) leaves the button's text color alone.
        if (primaryTextColor != 0 && primaryTextDisabledColor != 0) {
            textColors = new int[]{
                    primaryTextColor, primaryTextDisabledColor
            };
        }

        // Mirrors the tab color choice above: the selected-tab color wins, the primary tab color
        // is the fallback, and either one needs the disabled color as its partner or no array is
        // built.
        if (tabSelectedTextColor != 0) {
            if (primaryTextDisabledColor != 0) {
                tabTextColors = new int[]{
                        tabSelectedTextColor, primaryTextDisabledColor
                };
            }
        } else if (primaryTabTextColor != 0) {
            if (primaryTextDisabledColor != 0) {
                tabTextColors = new int[]{
                        primaryTabTextColor, primaryTextDisabledColor
                };
            }
        }

        // Parsed from a literal rather than read from the theme, so this field is set on every
        // construction.
        transparentColor = Color.parseColor("#00000000");

        // These two are parsed after the text color arrays; they do not feed into textColors or
        // tabTextColors, so their position here does not affect those arrays.
        if (theme.getQuestionBackgroundColor() != null && !theme.getQuestionBackgroundColor().isEmpty()) {
            questionBackgroundColor = Color.parseColor(theme.getQuestionBackgroundColor());
        }

        if (theme.getAnswerTextColor() != null && !theme.getAnswerTextColor().isEmpty()) {
            answerTextColor = Color.parseColor(theme.getAnswerTextColor());
        }


    }

    /**
     * Builds the color fields exactly like the single-argument constructor, then keeps a private
     * background for applyToContainer. backgroundImage must be non-null because it is dereferenced
     * here.
     */
    public ThemeWrapper(Theme theme, Drawable backgroundImage) {
        this(theme);
        // newDrawable().mutate() produces a separate drawable with its own state, so later changes
        // to the stored copy do not alter the caller's drawable or others built from the same
        // resource.
        this.backgroundImage = backgroundImage.getConstantState().newDrawable().mutate();
    }

    /**
     * Nothing happens unless primaryColor is set. With a background image the view gets a picture;
     * otherwise it gets a plain primaryColor fill.
     */
    @TargetApi(16)
    public void applyToContainer(View object) {

        if (primaryColor != 0) {
            if (backgroundImage != null) {
                // A new copy is made on every call so that each container owns its drawable;
                // sharing one mutable drawable across views would let bounds or state set by one
                // view show up on another.
                object.setBackground(backgroundImage.getConstantState().newDrawable().mutate());
            } else {
                object.setBackgroundColor(primaryColor);
            }
        }
    }

    /**
     * Routes a view to its typed overload through an if/else chain. Only the first matching branch
     * runs, so a view that is an instance of several listed types gets only the earliest one's
     * styling. The negated checks on the generic ImageView, Button, TextView and Spinner branches
     * let the excluded types fall through to their own later branches. A view matching nothing is
     * only logged and left unchanged.
     */
    public void apply(View object) {

        if (object instanceof SkipButton) {
            apply((SkipButton) object);
        } else if (object instanceof SpecialQuestionAnswerTextView) {
            apply((SpecialQuestionAnswerTextView) object);
        } else if (object instanceof QMenuListView) {
            apply((QMenuListView) object);
        } else if (object instanceof DrawerLayout) {
            apply((DrawerLayout) object);
        } else if (object instanceof SpecialQuestionContainerLayout) {
            apply((SpecialQuestionContainerLayout) object);
        } else if (object instanceof AchievementNameTextView) {
            apply((AchievementNameTextView) object);
        } else if (object instanceof QuestionContainerLayout) {
            apply((QuestionContainerLayout) object);
        } else if (object instanceof ProfileHeaderRelativeLayout) {
            apply((ProfileHeaderRelativeLayout) object);
        } else if (object instanceof CustomRoundImageView) {
            apply((CustomRoundImageView) object);
        } else if (object instanceof ScoreTextView) {
            apply((ScoreTextView) object);
        } else if (object instanceof QImageView) {
            apply((QImageView) object);
        } else if (object instanceof StatusTextView) {
            apply((StatusTextView) object);
        } else if (object instanceof AchievementTitleTextView) {
            apply((AchievementTitleTextView) object);
        } else if (object instanceof ChallengerScoreTextView) {
            apply((ChallengerScoreTextView) object);
        } else if (object instanceof ImageView && !(object instanceof ImageButton) && !(object instanceof BackImageView)) {
            apply((ImageView) object);
        } else if (object instanceof AchievementBackgroundLayout) {
            apply((AchievementBackgroundLayout) object);
        } else if (object instanceof SpecialQuestionBottomFooterLayout) {
            apply((SpecialQuestionBottomFooterLayout) object);
        } else if (object instanceof SpecialQuestionTopHeaderLayout) {
            apply((SpecialQuestionTopHeaderLayout) object);
        } else if (object instanceof ChallengeButton) {
            apply((ChallengeButton) object);
        } else if (object instanceof QTextView) {
            apply((QTextView) object);
        } else if (object instanceof SpecialQuestionFrameLayout) {
            apply((SpecialQuestionFrameLayout) object);
        } else if (object instanceof SpecialQuestionTextView) {
            apply((SpecialQuestionTextView) object);
        } else if (object instanceof ResultRelativeLayout) {
            apply((ResultRelativeLayout) object);
        } else if (object instanceof ImageButton) {
            apply((ImageButton) object);
        } else if (object instanceof BackImageView) {
            apply((BackImageView) object);
        } else if (object instanceof Button && !(object instanceof MoreInformationButton) && !(object instanceof ReportButton)) {
            apply((Button) object);
        } else if (object instanceof EditText) {
            apply((EditText) object);
        } else if (object instanceof TextView && !(object instanceof QuestionTextView) && !(object instanceof MoreInformationTextView) && !(object instanceof SpecialQuestionTextView) && !(object instanceof RankingNumberTextView) && !(object instanceof RankingUsernameTextView) && !(object instanceof QuizzballAnswerTextView)) {
            apply((TextView) object);
        } else if (object instanceof TabLayout) {
            apply((TabLayout) object);
        } else if ((object instanceof Spinner) && !(object instanceof TopicSpinner)) {
            apply((Spinner) object);
        } else if (object instanceof TopicSpinner) {
            apply((TopicSpinner) object);
        } else if (object instanceof Toolbar) {
            apply((Toolbar) object);
        } else if (object instanceof CardView) {
            // Views dispatched from here always get the regular review item background; the
            // special color is used only when a caller invokes apply(CardView, true) directly.
            apply((CardView) object, false);
        } else if (object instanceof MoreInformationLinearLayout) {
            apply((MoreInformationLinearLayout) object);
        } else if (object instanceof MoreInformationTextView) {
            apply((MoreInformationTextView) object);
        } else if (object instanceof QuestionFrameLayout) {
            apply((QuestionFrameLayout) object);
        } else if (object instanceof SpecialQuestionRelativeLayout) {
            apply((SpecialQuestionRelativeLayout) object);
        } else if (object instanceof MoreInformationButton) {
            apply((MoreInformationButton) object);
        } else if (object instanceof QuestionTextView) {
            apply((QuestionTextView) object);
        } else if (object instanceof TopicHeaderLayout) {
            apply((TopicHeaderLayout) object);
        } else if (object instanceof RankingCurrentUserLayout) {
            apply((RankingCurrentUserLayout) object);
        } else if (object instanceof RankingUsernameTextView) {
            apply((RankingUsernameTextView) object);
        } else if (object instanceof RankingNumberTextView) {
            apply((RankingNumberTextView) object);
        } else if (object instanceof DividerView) {
            apply((DividerView) object);
        } else if (object instanceof AchievementContainerLayout) {
            apply((AchievementContainerLayout) object);
        } else if (object instanceof DashboardTopicLinearLayout) {
            apply((DashboardTopicLinearLayout) object);
        } else if (object instanceof ReportButton) {
            apply((ReportButton) object);
        } else if (object instanceof QuizzballAnswerTextView) {
            apply((QuizzballAnswerTextView) object);
        } else if (object instanceof CustomProgressBar) {
            apply((CustomProgressBar) object);
        } else {
            Log.i("apply", "Unable to resolve view.");
        }

    }

    /**
     * Separate entry point for the round image views whose corner radius and border width come
     * from the caller; any other view type is only logged.
     */
    public void apply(View object, float cornerRadius, float borderWidth) {

        if (object instanceof CustomProfileRoundImageView) {
            apply((CustomProfileRoundImageView) object, cornerRadius, borderWidth);
        } else if (object instanceof CustomOpponentRoundImageView) {
            apply((CustomOpponentRoundImageView) object, cornerRadius, borderWidth);
        } else {
            Log.i("apply", "Unable to resolve view.");
        }

    }

    /**
     * Tints the progress drawable with the tertiary text color, parsed from the theme on each
     * call. SRC_IN keeps the drawable's shape and alpha and replaces its colors.
     */
    public void apply(CustomProgressBar object) {

        if (theme.getTertiaryTextColor() != null && !theme.getTertiaryTextColor().isEmpty()) {
            object.getProgressDrawable().setColorFilter(
                    Color.parseColor(theme.getTertiaryTextColor()), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Uses the dashboard topic background string straight from the theme, as a flat color with no
     * rounded corners.
     */
    public void apply(AchievementBackgroundLayout object) {

        if (theme.getDashboardTopicBackgroundColor() != null && !theme.getDashboardTopicBackgroundColor().isEmpty()) {
            object.setBackgroundColor(Color.parseColor(theme.getDashboardTopicBackgroundColor()));
        }
    }

    public void apply(AchievementNameTextView object) {

        if (theme.getDashboardTopicTextColor() != null && !theme.getDashboardTopicTextColor().isEmpty()) {
            object.setTextColor(Color.parseColor(theme.getDashboardTopicTextColor()));
        }
    }

    /**
     * ImageView.setColorFilter(int) tints using SRC_ATOP, so the icon keeps its transparency and
     * takes the tertiary text color.
     */
    public void apply(QImageView object) {

        if (theme.getTertiaryTextColor() != null && !theme.getTertiaryTextColor().isEmpty()) {
            object.setColorFilter(Color.parseColor(theme.getTertiaryTextColor()));
        }
    }

    public void apply(AchievementTitleTextView object) {

        if (theme.getTertiaryTextColor() != null && !theme.getTertiaryTextColor().isEmpty()) {
            object.setTextColor(Color.parseColor(theme.getTertiaryTextColor()));
        }
    }

    public void apply(QTextView object) {

        if (theme.getTertiaryTextColor() != null && !theme.getTertiaryTextColor().isEmpty()) {
            object.setTextColor(Color.parseColor(theme.getTertiaryTextColor()));
        }
    }

    public void apply(ScoreTextView object) {

        if (theme.getTertiaryTextColor() != null && !theme.getTertiaryTextColor().isEmpty()) {
            object.setTextColor(Color.parseColor(theme.getTertiaryTextColor()));
        }
    }

    /**
     * The status text takes its color from the gameplay rounded-corner string, the same value
     * apply(ResultRelativeLayout) uses for its background fill.
     */
    public void apply(StatusTextView object) {

        if (theme.getGameplayRoundedCornerPrimaryColor() != null && !theme.getGameplayRoundedCornerPrimaryColor().isEmpty()) {
            object.setTextColor(Color.parseColor(theme.getGameplayRoundedCornerPrimaryColor()));
        }
    }

    /**
     * Colored from the friend header string in the theme; apply(CustomOpponentRoundImageView) uses
     * the same string for its border.
     */
    public void apply(ChallengerScoreTextView object) {

        if (theme.getFriendHeaderTextColor() != null && !theme.getFriendHeaderTextColor().isEmpty()) {
            object.setTextColor(Color.parseColor(theme.getFriendHeaderTextColor()));
        }
    }

    /**
     * Builds a two-state rounded background only when the theme has a tertiary button color.
     * StateListDrawable uses the first state set that matches, and the empty set matches every
     * state, so the disabled entry must be added first. If disabledButtonColor is 0, the disabled
     * background is a transparent fill.
     */
    @TargetApi(16)
    public void apply(ChallengeButton object) {

        if (theme.getTertiaryButtonColor() != null && !theme.getTertiaryButtonColor().isEmpty()) {
            GradientDrawable parentBackground = new GradientDrawable();
            parentBackground.setColor(Color.parseColor(theme.getTertiaryButtonColor()));
            // GradientDrawable corner radii are in pixels, so 15 gives the same pixel rounding on
            // every screen density.
            parentBackground.setCornerRadius(15f);

            GradientDrawable parentBackgroundDisabled = new GradientDrawable();
            parentBackgroundDisabled.setColor(disabledButtonColor);
            parentBackgroundDisabled.setCornerRadius(15f);

            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, parentBackgroundDisabled);
            stateListDrawable.addState(new int[]{}, parentBackground);

            object.setBackgroundDrawable(stateListDrawable);
        }

        // Text color is handled separately from the background, so a theme with only a primary
        // text color still recolors the text.
        if (theme.getPrimaryTextColor() != null && !theme.getPrimaryTextColor().isEmpty()) {
            object.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
        }
    }

    /**
     * Applies fixed sizes of 6 and 60 together with the border color. All three are set only when
     * the tertiary border color is present; otherwise the view keeps its own values.
     */
    public void apply(CustomRoundImageView object) {

        if (theme.getTertiaryBorderColor() != null && !theme.getTertiaryBorderColor().isEmpty()) {

            object.setBorderColor(Color.parseColor(theme.getTertiaryBorderColor()));
            object.setBorderWidth(6f);
            object.setCornerRadius(60);
        }
    }

    /**
     * Same color source as CustomRoundImageView, with sizes supplied by the caller through
     * apply(View, float, float).
     */
    public void apply(CustomProfileRoundImageView object, float cornerRadius, float borderWidth) {

        if (theme.getTertiaryBorderColor() != null && !theme.getTertiaryBorderColor().isEmpty()) {

            object.setBorderColor(Color.parseColor(theme.getTertiaryBorderColor()));
            object.setBorderWidth(borderWidth);
            object.setCornerRadius(cornerRadius);
        }
    }

    /**
     * The opponent image is bordered with the friend header color rather than the tertiary border
     * color, so it is drawn in a different color from the profile image.
     */
    public void apply(CustomOpponentRoundImageView object, float cornerRadius, float borderWidth) {

        if (theme.getFriendHeaderTextColor() != null && !theme.getFriendHeaderTextColor().isEmpty()) {
            object.setBorderColor(Color.parseColor(theme.getFriendHeaderTextColor()));
            object.setBorderWidth(borderWidth);
            object.setCornerRadius(cornerRadius);
        }
    }

    /**
     * Also called for each answer view found inside a SpecialQuestionFrameLayout, so these views
     * can be styled twice. That has no side effects beyond setting the same color again.
     */
    public void apply(SpecialQuestionAnswerTextView object) {

        if (theme.getSpecialQuestionAnswerTextColor() != null && !theme.getSpecialQuestionAnswerTextColor().isEmpty()) {
            Timber.i("SpecialQuestionAnswerTextView");
            Timber.i("SpecialQuestionAnswerTextView %s %s", Color.parseColor(theme.getSpecialQuestionAnswerTextColor()), theme.getSpecialQuestionAnswerTextColor());
            object.setTextColor(Color.parseColor(theme.getSpecialQuestionAnswerTextColor()));
        }

    }

    /**
     * The skip text color depends on the skip button color: it is applied only inside this branch,
     * so a theme with a text color but no button color changes nothing.
     */
    @TargetApi(16)
    public void apply(SkipButton object) {

        if (theme.getSpecialQuestionSkipButtonColor() != null && !theme.getSpecialQuestionSkipButtonColor().isEmpty()) {
            GradientDrawable parentBackground = new GradientDrawable();
            parentBackground.setColor(Color.parseColor(theme.getSpecialQuestionSkipButtonColor()));
            parentBackground.setCornerRadius(15f);
            object.setBackground(parentBackground);
            if (theme.getSpecialQuestionSkipTextColor() != null && !theme.getSpecialQuestionSkipTextColor().isEmpty()) {
                object.setTextColor(Color.parseColor(theme.getSpecialQuestionSkipTextColor()));
            }
        }

    }

    /**
     * The background depends on the theme's review button color, but the text is set to white on
     * every call whatever the theme says.
     */
    @TargetApi(16)
    public void apply(ReportButton object) {

        if (theme.getReviewButtonColor() != null && !theme.getReviewButtonColor().isEmpty()) {
            GradientDrawable parentBackground = new GradientDrawable();
            parentBackground.setColor(Color.parseColor(theme.getReviewButtonColor()));
            parentBackground.setCornerRadius(15f);
            object.setBackground(parentBackground);
        }

        object.setTextColor(Color.WHITE);

    }

    /**
     * Reuses the disabled button color for the list dividers. The divider height is set after the
     * divider because setDivider also changes the stored height.
     */
    public void apply(QMenuListView object) {

        if (disabledButtonColor != 0) {
            object.setDivider(new ColorDrawable(disabledButtonColor));
            object.setDividerHeight(1);
        }
    }

    /**
     * Empty body. Because apply(View) matches DrawerLayout before the later branches, a drawer is
     * left unstyled instead of being logged as unresolved.
     */
    @TargetApi(16)
    public void apply(DrawerLayout object) {
    }

    /**
     * Rounded card fill with the special question background color; nothing changes when that
     * color is 0.
     */
    @TargetApi(16)
    public void apply(SpecialQuestionContainerLayout object) {

        if (specialQuestionBackgroundColor != 0) {
            GradientDrawable parentBackground = new GradientDrawable();
            parentBackground.setColor(specialQuestionBackgroundColor);
            parentBackground.setCornerRadius(15f);
            object.setBackground(parentBackground);
        }
    }

    /**
     * Reached from apply(View) only for ImageViews that are not ImageButton or BackImageView; it
     * tints them with the primary text color.
     */
    public void apply(ImageView object) {

        if (primaryTextColor != 0) {
            object.setColorFilter(primaryTextColor);
        }
    }

    /**
     * The header background comes straight from the theme string, while the text views found under
     * it get the cached primaryTextColor.
     */
    public void apply(SpecialQuestionTopHeaderLayout object) {

        if (theme.getSpecialQuestionHeaderColor() != null && !theme.getSpecialQuestionHeaderColor().isEmpty()) {
            object.setBackgroundColor(Color.parseColor(theme.getSpecialQuestionHeaderColor()));
        }

        if (primaryTextColor != 0) {
            // getAllChildren collects views from every nesting level, so text views inside nested
            // groups are recolored too, not only direct children.
            for (View v : getAllChildren(object)) {

                if (v instanceof TextView) {
                    ((TextView) v).setTextColor(primaryTextColor);
                    // invalidate requests a redraw so the new color is shown without waiting for
                    // another layout pass.
                    v.invalidate();
                }
            }
        }
    }

    /**
     * Flat footer fill parsed from the theme on each call; the footer's children are not touched.
     */
    public void apply(SpecialQuestionBottomFooterLayout object) {

        if (theme.getSpecialQuestionFooterColor() != null && !theme.getSpecialQuestionFooterColor().isEmpty()) {
            object.setBackgroundColor(Color.parseColor(theme.getSpecialQuestionFooterColor()));
        }
    }


    /**
     * Rounds and fills the frame with the special question button color when one is set, then
     * restyles each SpecialQuestionAnswerTextView found anywhere below it.
     */
    @TargetApi(16)
    public void apply(SpecialQuestionFrameLayout object) {

        if (specialQuestionButtonColor != 0) {
            Timber.i("SpecialQuestionFrameLayout");
            Timber.i("SpecialQuestionFrameLayout %s", specialQuestionButtonColor);
            GradientDrawable parentBackground = new GradientDrawable();
            parentBackground.setColor(specialQuestionButtonColor);
            parentBackground.setCornerRadius(15f);
            object.setBackground(parentBackground);
        }

        // This loop runs even when specialQuestionButtonColor is 0, so answer text can be
        // recolored while the frame background is left as it is.
        for (View v : getAllChildren(object)) {

            if (v instanceof SpecialQuestionAnswerTextView) {
                Timber.i("SpecialQuestionFrameLayout Applying to ", v.getClass().getName());
                apply((SpecialQuestionAnswerTextView) v);
            }
        }
    }

    /**
     * The question text color is parsed from the theme on each call; nothing changes when the
     * string is null or empty.
     */
    @TargetApi(16)
    public void apply(SpecialQuestionTextView object) {

        if (theme.getSpecialQuestionTextColor() != null && !theme.getSpecialQuestionTextColor().isEmpty()) {
            Timber.i("SpecialQuestionTextView %s", Color.parseColor(theme.getSpecialQuestionTextColor()));
            object.setTextColor(Color.parseColor(theme.getSpecialQuestionTextColor()));
        }
    }

    /**
     * Result panels get a rounded fill in the gameplay rounded-corner color when that color is
     * set.
     */
    @TargetApi(16)
    public void apply(ResultRelativeLayout object) {

        if (gameplayRoundedCornerPrimaryColor != 0) {
            GradientDrawable parentBackground = new GradientDrawable();
            parentBackground.setColor(gameplayRoundedCornerPrimaryColor);
            parentBackground.setCornerRadius(15f);
            object.setBackground(parentBackground);
        }
    }

    /**
     * ImageButton and BackImageView both take backButtonIconColor, keeping them apart from the
     * primaryTextColor tint used for plain ImageViews.
     */
    public void apply(ImageButton object) {

        if (backButtonIconColor != 0) {
            object.setColorFilter(backButtonIconColor);
        }
    }

    public void apply(BackImageView object) {

        if (backButtonIconColor != 0) {
            object.setColorFilter(backButtonIconColor);
        }
    }

    /**
     * The transparent background is set on every call, even when the theme defines no tab colors.
     */
    public void apply(TabLayout object) {

        object.setBackgroundResource(android.R.color.transparent);

        if (theme.getTertiaryBorderColor() != null && !theme.getTertiaryBorderColor().isEmpty()) {

            object.setSelectedTabIndicatorColor(Color.parseColor(theme.getTertiaryBorderColor()));
        }

        // setTabTextColors takes the normal color first and the selected color second, so
        // unselected tabs show the disabled text color and the selected tab shows the chosen
        // active color.
        if (tabSelectedTextColor != 0) {
            if (primaryTextDisabledColor != 0) {
                object.setTabTextColors(primaryTextDisabledColor, tabSelectedTextColor);
            }
        } else if (primaryTabTextColor != 0) {
            if (primaryTextDisabledColor != 0) {
                object.setTabTextColors(primaryTextDisabledColor, primaryTabTextColor);
            }
        }
    }

    /**
     * Only the dropdown popup gets a background; the spinner's own background and text are left as
     * they are.
     */
    public void apply(TopicSpinner object) {

        if (topicSpinnerBackgroundColor != 0) {
            Drawable drawable = new ColorDrawable(topicSpinnerBackgroundColor);
            object.setPopupBackgroundDrawable(drawable);
        }
    }

    /**
     * Replaces the button's background with an enabled/disabled rounded state list on every call.
     * A color left at 0 means that state's drawable is never given a fill, so the button can lose
     * its earlier background even when the theme sets no button colors.
     */
    @TargetApi(16)
    public void apply(Button object) {

        GradientDrawable enabledDrawable = new GradientDrawable();
        GradientDrawable disabledDrawable = new GradientDrawable();

        if (tertiaryButtonColor != 0) {
            enabledDrawable.setColor(tertiaryButtonColor);
        }

        if (disabledButtonColor != 0) {
            disabledDrawable.setColor(disabledButtonColor);
        }

        enabledDrawable.setCornerRadius(15f);
        disabledDrawable.setCornerRadius(15f);

        StateListDrawable backgroundStateDrawable = new StateListDrawable();
        // Both entries name an explicit state, enabled or not enabled, so each button state
        // matches exactly one entry and the order of the two addState calls does not matter.
        backgroundStateDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
        backgroundStateDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);

        object.setBackground(backgroundStateDrawable.mutate());

        // textColors is only set when both primary and disabled text colors are defined
        if (textStates.length != 0 && textColors != null && textColors.length != 0) {
            object.setTextColor(new ColorStateList(textStates, textColors));
        }
    }

    /**
     * Same two-state rounded background as apply(Button), but the enabled fill is the review
     * more-information button color and the text color is set directly, not through a
     * ColorStateList.
     */
    @TargetApi(16)
    public void apply(MoreInformationButton object) {

        GradientDrawable enabledDrawable = new GradientDrawable();
        GradientDrawable disabledDrawable = new GradientDrawable();

        if (reviewMoreInformationButtonColor != 0) {
            enabledDrawable.setColor(reviewMoreInformationButtonColor);
        }

        if (disabledButtonColor != 0) {
            disabledDrawable.setColor(disabledButtonColor);
        }

        enabledDrawable.setCornerRadius(15f);
        disabledDrawable.setCornerRadius(15f);

        StateListDrawable backgroundStateDrawable = new StateListDrawable();
        backgroundStateDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
        backgroundStateDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);

        object.setBackground(backgroundStateDrawable.mutate());

        if (reviewMoreInformationButtonTextColor != 0) {
            object.setTextColor(reviewMoreInformationButtonTextColor);
        }
    }

    /**
     * Tints the spinner's background with the primary text color, then applies the generic
     * TextView styling to its direct children, such as the currently shown item view. Deeper
     * descendants are not visited.
     */
    public void apply(Spinner object) {

        if (primaryTextColor != 0) {
            Drawable drawable = DrawableCompat.wrap(object.getBackground());
            DrawableCompat.setTint(drawable.mutate(), primaryTextColor);
        }

        for (int x = 0; x < object.getChildCount(); x++) {

            View child = object.getChildAt(x);

            if (child instanceof TextView) {
                apply((TextView) child);
            }
        }
    }

    /**
     * Text, hint and background are each set only when their color is present. The background
     * filter colors the field's existing background, which is commonly the underline.
     */
    public void apply(EditText object) {

        if (primaryTextColor != 0) {
            object.setTextColor(primaryTextColor);
        }

        if (inputHintTextColor != 0) {
            object.setHintTextColor(inputHintTextColor);
        }

        if (primaryTextColor != 0) {
            // SRC_IN replaces the background drawable's colors with primaryTextColor and keeps its
            // shape and alpha.
            object.getBackground().setColorFilter(primaryTextColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Generic fallback for text views; reached from apply(View), apply(Spinner) and
     * apply(QuestionFrameLayout).
     */
    public void apply(TextView object) {

        if (primaryTextColor != 0) {
            object.setTextColor(primaryTextColor);
        }
    }

    /**
     * Answer text color for quiz answers; apply(QuestionFrameLayout) routes here only when the
     * theme string for this color is non-empty.
     */
    public void apply(QuizzballAnswerTextView object) {

        if (answerTextColor != 0) {
            object.setTextColor(answerTextColor);
        }

    }

    /**
     * Not reached from apply(View); callers choose between the special and regular review text
     * colors through isSpecial, and a 0 color leaves the text unchanged.
     */
    public void apply(TextView object, boolean isSpecial) {

        if (isSpecial) {
            if (reviewSpecialItemTextColor != 0) {
                object.setTextColor(reviewSpecialItemTextColor);
            }
        } else {
            if (reviewItemTextColor != 0) {
                object.setTextColor(reviewItemTextColor);
            }
        }
    }

    /**
     * Sets the title color and tints the navigation icon. Only the first ImageButton child is
     * tinted because of the break; other image buttons in the toolbar keep their colors.
     */
    public void apply(Toolbar object) {

        if (primaryTextColor != 0) {
            object.setTitleTextColor(primaryTextColor);

            // MULTIPLY scales each channel of the icon by the tint, so a white icon takes the
            // exact primaryTextColor while darker icons get darker.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(primaryTextColor, PorterDuff.Mode.MULTIPLY);
            for (int i = 0; i < object.getChildCount(); i++) {

                View v = object.getChildAt(i);

                if (v instanceof ImageButton) {
                    // Setting Navigation Button
                    ((ImageButton) v).getDrawable().setColorFilter(colorFilter);
                    break;
                }
            }
        }
    }

    /**
     * The isSpecial flag picks between the special and regular review card backgrounds; when the
     * chosen color is 0 the card keeps its existing background.
     */
    public void apply(CardView object, boolean isSpecial) {

        if (isSpecial) {
            if (reviewSpecialItemBackgroundColor != 0) {
                object.setCardBackgroundColor(reviewSpecialItemBackgroundColor);
            }
        } else {
            if (reviewItemBackgroundColor != 0) {
                object.setCardBackgroundColor(reviewItemBackgroundColor);
            }
        }
    }

    /**
     * Flat, unrounded fill for the more-information panel.
     */
    public void apply(MoreInformationLinearLayout object) {

        if (reviewMoreInformationBackgroundColor != 0) {
            object.setBackgroundColor(reviewMoreInformationBackgroundColor);
        }
    }

    /**
     * TopicHeaderLayout, AchievementContainerLayout and ProfileHeaderRelativeLayout all use
     * topicHeaderBackgroundColor with the same 15-pixel rounding, so changing that one theme value
     * restyles all three.
     */
    @TargetApi(16)
    public void apply(TopicHeaderLayout object) {

        if (topicHeaderBackgroundColor != 0) {
            // Rounded background for the container.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(topicHeaderBackgroundColor);
            drawable.setCornerRadius(15f);
            object.setBackground(drawable);
        }
    }

    @TargetApi(16)
    public void apply(AchievementContainerLayout object) {

        if (topicHeaderBackgroundColor != 0) {
            // Rounded background for the container.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(topicHeaderBackgroundColor);
            drawable.setCornerRadius(15f);
            object.setBackground(drawable);
        }
    }

    @TargetApi(16)
    public void apply(ProfileHeaderRelativeLayout object) {

        if (topicHeaderBackgroundColor != 0) {
            // Rounded background for the container.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(topicHeaderBackgroundColor);
            drawable.setCornerRadius(15f);
            object.setBackground(drawable);
        }
    }

    /**
     * Highlights the current user's ranking row with a rounded fill; its text views are styled by
     * the RankingNumberTextView and RankingUsernameTextView overloads.
     */
    @TargetApi(16)
    public void apply(RankingCurrentUserLayout object) {

        if (rankingCurrentUserBackgroundColor != 0) {
            // Rounded background for the container.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(rankingCurrentUserBackgroundColor);
            drawable.setCornerRadius(15f);
            object.setBackground(drawable);
        }

    }

    /**
     * Text color for ranking number views, from the field parsed from getRankingNumberCurrentUser.
     */
    public void apply(RankingNumberTextView object) {

        if (rankingNumberCurrentUser != 0) {
            object.setTextColor(rankingNumberCurrentUser);
        }

    }

    /**
     * Text color for ranking username views, from the field parsed from getRankingCurrentUserName.
     */
    public void apply(RankingUsernameTextView object) {

        if (rankingCurrentUserName != 0) {
            object.setTextColor(rankingCurrentUserName);
        }

    }

    /**
     * Reached from apply(View) because MoreInformationTextView is excluded from the generic
     * TextView branch.
     */
    public void apply(MoreInformationTextView object) {

        if (reviewMoreInformationTextColor != 0) {
            object.setTextColor(reviewMoreInformationTextColor);
        }

    }

    /**
     * Divider lines are filled with the secondary text color.
     */
    public void apply(DividerView object) {

        if (secondaryTextColor != 0) {
            object.setBackgroundColor(secondaryTextColor);
        }

    }

    /**
     * Unlike the other special question containers, this fill has no corner radius, so the layout
     * gets square corners.
     */
    @TargetApi(16)
    public void apply(SpecialQuestionRelativeLayout object) {

        if (specialQuestionMainBackgroundColor != 0) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(specialQuestionMainBackgroundColor);
            object.setBackground(drawable);
        }
    }

    /**
     * Gives the question frame a rounded background, then styles every text view below it.
     */
    @TargetApi(16)
    public void apply(QuestionFrameLayout object) {

        if (questionBackgroundColor != 0) {
            Timber.i("QuestionFrameLayout");
            GradientDrawable parentBackground = new GradientDrawable();
            parentBackground.setColor(questionBackgroundColor);
            parentBackground.setCornerRadius(15f);
            object.setBackground(parentBackground);
        }

        // Setting style for children
        for (View v : getAllChildren(object)) {

            if (v instanceof TextView) {
                // An answer view goes to its own overload only when the theme defines the answer
                // color; otherwise it falls to the generic branch and gets primaryTextColor, so
                // answers are recolored either way.
                if (v instanceof QuizzballAnswerTextView && theme.getAnswerTextColor() != null && !theme.getAnswerTextColor().isEmpty()) {
                    apply((QuizzballAnswerTextView) v);
                } else {
                    apply((TextView) v);
                }
            }
        }
    }

    /**
     * Question text uses the primary text color; it is listed separately so that apply(View) does
     * not treat it as a plain TextView.
     */
    @TargetApi(16)
    public void apply(QuestionTextView object) {

        if (primaryTextColor != 0) {
            object.setTextColor(primaryTextColor);
        }
    }

    /**
     * Empty body; matching this type in apply(View) leaves the container unstyled and keeps it out
     * of the later branches and the log.
     */
    @TargetApi(16)
    public void apply(QuestionContainerLayout object) {
    }

    /**
     * Rounded background in the dashboard topic color, plus text recoloring for direct TextView
     * children only; text views nested deeper are not visited.
     */
    @TargetApi(16)
    public void apply(DashboardTopicLinearLayout object) {

        if (dashboardTopicItemBackgroundColor != 0) {
            // Rounded background for the container.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(dashboardTopicItemBackgroundColor);
            drawable.setCornerRadius(15f);
            object.setBackground(drawable);
        }

        if (dashboardTopicItemTextColor != 0) {

            for (int x = 0; x < object.getChildCount(); x++) {

                View child = object.getChildAt(x);

                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(dashboardTopicItemTextColor);
                    child.invalidate();
                }
            }
        }
    }

    /**
     * Collects views for the recursive walks. A view that is not a ViewGroup comes back as a
     * one-element list holding itself. For a ViewGroup, each child's own subtree is gathered
     * recursively and appended, so a group with no children gives an empty list.
     */
    private ArrayList<View> getAllChildren(View v) {

        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<View>();

        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {

            View child = vg.getChildAt(i);

            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            viewArrayList.addAll(getAllChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Creates the shared instance from the first theme passed in. Later calls return that same
     * object and ignore their argument, so switching themes needs a new ThemeWrapper built through
     * a constructor.
     */
    public static ThemeWrapper getInstance(Theme theme) {

        if (themeWrapper == null) {
            themeWrapper = new ThemeWrapper(theme);
        }
        return themeWrapper;
    }

}
