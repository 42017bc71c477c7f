/*
 * A themed dialog base that other dialogs extend and configure through setter methods. onCreate
 * asks the application's presentation component to inject the theme repository and the screen
 * helpers. onCreateDialog inflates custom_dialog, binds its views, colors them from the current
 * theme and wraps the layout in an AlertDialog with a transparent window background. The view
 * fields exist only once onCreateDialog has bound them, so the setters work from that point on, as
 * QuitDialog relies on in onActivityCreated. A shown flag ignores further show calls until the
 * dialog is dismissed.
 */
package com.elnorel.presentation.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnorel.data.util.ScreenUtility;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;

import javax.inject.Inject;

import rx.Subscriber;

public class QDialogFragment extends DialogFragment {

    @Bind(R.id.dialogLayout)
    public LinearLayout dialogLayout;

    @Bind(R.id.dialogIcon)
    public ImageView dialogIcon;

    @Bind(R.id.dialogTitle)
    public TextView dialogTitle;

    @Bind(R.id.dialogNeutralButton)
    public TextView txtButtonNeutral;

    @Bind(R.id.dialogNegativeButton)
    public TextView txtButtonNegative;

    @Bind(R.id.dialogPositiveButton)
    public TextView txtButtonPositive;

    @Bind(R.id.dialogTextBody)
    public TextView txtBody;

    @Bind(R.id.viewBody)
    public LinearLayout viewBody;

    @Bind(R.id.titleHeader)
    public LinearLayout titleHeader;

    @Inject
    protected ThemeRepository themeRepository;

    /**
     * size and screenUtility are used together in applyTheme to resolve the theme's icon URL for
     * this screen.
     */
    @Inject
    protected ScreenUtility.Size size;

    @Inject
    protected ScreenUtility screenUtility;

    /**
     * True from a show call that went through until onDismiss, so the same fragment is not added
     * twice.
     */
    private boolean shown=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((QBApplication) getActivity().getApplication()).getPresentationComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with a null parent because the AlertDialog supplies its own
        // container through setView.
        View wrapView = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog, null);
        ButterKnife.bind(this, wrapView);
        // The theme is applied only after binding, since onNext writes to the bound view fields.
        applyTheme();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(wrapView);
        Dialog d = builder.create();
        // With a transparent window background, only the inflated layout's own colors show around
        // the content.
        d.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        return d;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Calls made while the dialog is up are ignored; for example, two quick taps that both
        // call show add the fragment only once.
        if (!shown) {
            super.show(manager, tag);
            shown=true;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is cleared before the superclass handles dismissal, so the dialog can be shown
        // again afterwards.
        shown=false;
        super.onDismiss(dialog);
    }

    private void applyTheme() {
        // If getTheme emits synchronously, the colors are set before the dialog is returned;
        // otherwise they are set when the theme arrives. onCompleted and onError do nothing, so
        // the views keep their layout colors when no theme is emitted.
        themeRepository.getTheme().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Theme theme) {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for any text it cannot parse.
                dialogLayout.setBackgroundColor(Color.parseColor(theme.getPrimaryColor()));
                dialogTitle.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
                txtButtonNeutral.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
                txtButtonNegative.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
                txtButtonPositive.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
                txtBody.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
                // Glide loads the resolved icon asynchronously into dialogIcon, tied to the
                // activity's lifecycle.
                Glide
                        .with(getActivity())
                        .load(screenUtility
                                .resolveIconURL(size, theme.getIconQMenu()))
                        .into(dialogIcon);

            }
        });
    }

    /**
     * The one-argument button setters only reveal the button and attach the listener, keeping the
     * label the layout gives it. The two-argument forms also replace that label.
     */
    public void setNegativeButton(View.OnClickListener listener) {
        txtButtonNegative.setVisibility(View.VISIBLE);
        txtButtonNegative.setOnClickListener(listener);
    }

    public void setNegativeButton(View.OnClickListener listener, String title) {
        txtButtonNegative.setVisibility(View.VISIBLE);
        txtButtonNegative.setOnClickListener(listener);
        txtButtonNegative.setText(title);
    }

    public void setPositiveButton(View.OnClickListener listener) {
        txtButtonPositive.setVisibility(View.VISIBLE);
        txtButtonPositive.setOnClickListener(listener);
    }

    public void setPositiveButton(View.OnClickListener listener, String title) {
        txtButtonPositive.setVisibility(View.VISIBLE);
        txtButtonPositive.setOnClickListener(listener);
        txtButtonPositive.setText(title);
    }

    public void setNeutralButton(View.OnClickListener listener) {
        txtButtonNeutral.setVisibility(View.VISIBLE);
        txtButtonNeutral.setOnClickListener(listener);
    }

    public void setNeutralButton(View.OnClickListener listener, String title) {
        txtButtonNeutral.setVisibility(View.VISIBLE);
        txtButtonNeutral.setOnClickListener(listener);
        txtButtonNeutral.setText(title);
    }

    public void setDialogTitle(String title){
        dialogTitle.setText(title);
    }

    /**
     * Passing false uses GONE rather than INVISIBLE, so the hidden icon takes up no space.
     */
    public void setDialogIcon(Boolean show){
        if(show==true)
            dialogIcon.setVisibility(View.VISIBLE);
        else
            dialogIcon.setVisibility(View.GONE);
    }

    public void setMessage(String message){
        txtBody.setText(message);
    }

    /**
     * This hides the plain text body and appends the view to viewBody; calling it twice leaves
     * both views in place.
     */
    public void setBodyView(View view){
        txtBody.setVisibility(View.GONE);
        viewBody.addView(view);
    }

    public void setTitleHeader(boolean visibility) {
        if (visibility){
            titleHeader.setVisibility(View.VISIBLE);
        }else{
            titleHeader.setVisibility(View.GONE);
        }
    }
}
