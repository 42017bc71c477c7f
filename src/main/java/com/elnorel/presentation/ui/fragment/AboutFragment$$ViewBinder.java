/*
 * Connects AboutFragment's six view fields to the views of an inflated layout, and releases them
 * again. bind asks ButterKnife's Finder for each view by its resource id and casts it to the
 * field's type. The description string passed with each call names the field in the Finder's
 * messages. unbind sets the same fields back to null, so the fragment stops holding views from a
 * layout it no longer uses.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

/**
 * Works on the target's fields directly, so the bound fields in AboutFragment must not be private.
 */
public class AboutFragment$$ViewBinder<T extends AboutFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup before the cast into the typed field.
        View view;
        // field 'appName'
        view = (View) finder.findRequiredView(source, R.id.appName, "field 'appName'");
        target.appName = (TextView)finder.castView(view, R.id.appName, "field 'appName'");
        // field 'appVersionName'
        view = (View) finder.findRequiredView(source, R.id.versionName, "field 'appVersionName'");
        target.appVersionName = (TextView) finder.castView(view, R.id.versionName, "field 'appVersionName'");
        // field 'pageInfo'
        view = (View) finder.findRequiredView(source, R.id.webInfoPageLink, "field 'pageInfo'");
        target.pageInfo = (WebView) finder.castView(view, R.id.webInfoPageLink, "field 'pageInfo'");
        //field 'parent'
        view = (View) finder.findRequiredView(source, R.id.parent, "field 'parent'");
        // The parent field is the layout's root container, found under the id parent.
        target.parent = (RelativeLayout) finder.castView(view, R.id.parent, "field 'parent'");
        // field 'pb'
        view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
        target.pb = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'pb'");
        // field 'txtFailWeb'
        view = (View) finder.findRequiredView(source, R.id.textFailWeb, "field 'txtFailWeb'");
        target.txtFailWeb = (TextView) finder.castView(view, R.id.textFailWeb, "field 'txtFailWeb'");

    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigns. A field added to one method needs a
        // matching line in the other.
        target.appName = null;
        target.appVersionName = null;
        target.pageInfo = null;
        target.parent = null;
        target.pb = null;
        target.txtFailWeb = null;


    }
}
