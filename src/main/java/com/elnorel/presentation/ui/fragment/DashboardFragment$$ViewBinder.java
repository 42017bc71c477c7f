/*
 * Connects the dashboard fragment's view fields to the views of an inflated layout, and later
 * clears them. bind looks up each of twelve views by resource id in the given source, casts it to
 * the field's declared type and assigns it to the target. unbind sets the same twelve fields back
 * to null. bind has to run once the layout exists. unbind runs when the views are no longer
 * needed, so the fragment stops holding references to a view hierarchy that has gone away.
 */
package com.elnorel.presentation.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elnorel.data.widget.AchievementBackgroundLayout;
import com.elnorel.data.widget.AchievementNameTextView;
import com.elnorel.data.widget.AchievementTitleTextView;
import com.elnorel.data.widget.CustomProgressBar;

/**
 * The type bound lets subclasses of DashboardFragment reuse this binder. The fields it writes are
 * public or package-private, and this class is in the same package, so it can assign them
 * directly.
 */
public class DashboardFragment$$ViewBinder<T extends DashboardFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * The Finder decides how source is searched for views. findRequiredView throws when an id is
     * missing from the layout, using the quoted field description in its message. Every view
     * listed here must therefore exist in fragment_dashboard, or binding fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // A single local is reused for each lookup; only the cast result is kept, in the target
        // field.
        View view;
        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.parent, "field 'parent'");
        // castView checks that the found view fits the field type and reports the field name on a
        // mismatch. The outer cast then narrows the generic result to ViewGroup.
        target.parent = (ViewGroup) finder.castView(view, com.elnorel.presentation.R.id.parent, "field 'parent'");

        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.appbar, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, com.elnorel.presentation.R.id.appbar, "field 'appBarLayout'");

        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.topics_recycler_view, "field 'topicsRecyclerView'");
        target.topicsRecyclerView = (RecyclerView) finder.castView(view, com.elnorel.presentation.R.id.topics_recycler_view, "field 'topicsRecyclerView'");

        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.topics_refresh_layout, "field 'topicsRefreshLayout'");
        target.topicsRefreshLayout = (SwipeRefreshLayout) finder.castView(view, com.elnorel.presentation.R.id.topics_refresh_layout, "field 'topicsRefreshLayout'");

        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.container, "field 'containerLayout'");
        target.containerLayout = (CoordinatorLayout) finder.castView(view, com.elnorel.presentation.R.id.container, "field 'containerLayout'");

        // Custom widget fields only bind if the layout declares that same widget class under the
        // id; a plain ProgressBar under progressAchieve would fail the cast.
        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.progressAchieve, "field 'progressAchievement'");
        target.progressAchievement = (CustomProgressBar) finder.castView(view, com.elnorel.presentation.R.id.progressAchieve, "field 'progressAchievement'");

        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.txtAchieveName, "field 'txtNameAchievement'");
        target.txtNameAchievement = (AchievementNameTextView) finder.castView(view, com.elnorel.presentation.R.id.txtAchieveName, "field 'txtNameAchievement'");

        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.txtAchieveTitle, "field 'txtTitleAchievement'");
        target.txtTitleAchievement = (AchievementTitleTextView) finder.castView(view, com.elnorel.presentation.R.id.txtAchieveTitle, "field 'txtTitleAchievement'");

        // The level text uses the same widget class as the name text, so the layout view under
        // txtAchieveLevel must be an AchievementNameTextView.
        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.txtAchieveLevel, "field 'txtLevelAchievement'");
        target.txtLevelAchievement = (AchievementNameTextView) finder.castView(view, com.elnorel.presentation.R.id.txtAchieveLevel, "field 'txtLevelAchievement'");

        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.containerAchieve, "field 'containerAchievement'");
        target.containerAchievement = (AchievementBackgroundLayout) finder.castView(view, com.elnorel.presentation.R.id.containerAchieve, "field 'containerAchievement'");

        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.cardAchieve, "field 'cardAchievement'");
        target.cardAchievement = (CardView) finder.castView(view, com.elnorel.presentation.R.id.cardAchieve, "field 'cardAchievement'");

        view = (View) finder.findRequiredView(source, com.elnorel.presentation.R.id.imgViewAchieve, "field 'imageIconAchievement'");
        target.imageIconAchievement = (ImageView) finder.castView(view, com.elnorel.presentation.R.id.imgViewAchieve, "field 'imageIconAchievement'");

    }

    /**
     * Mirrors bind field for field, so any field added to bind must also be cleared here.
     */
    @Override
    public void unbind(T target) {

        target.parent = null;
        target.appBarLayout = null;
        target.topicsRecyclerView = null;
        target.topicsRefreshLayout = null;
        target.containerLayout = null;
        target.progressAchievement = null;
        target.txtNameAchievement = null;
        target.txtTitleAchievement = null;
        target.txtLevelAchievement = null;
        target.containerAchievement = null;
        target.cardAchievement = null;
        target.imageIconAchievement = null;

    }

}
