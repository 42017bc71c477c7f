/*
 * Lists themes with their preview images, marking the currently selected theme with a checkmark
 * and disabling its row. Tapping any other row passes its Theme to OnThemeSelectedListener.
 * ThemesListAdapterAdapterDelegator inflates theme_item into a ThemeItemViewHolder and calls
 * bindViewHolder for each position. ThemeWrapper styles each row after its state is set.
 */
package com.elnorel.presentation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.data.widget.DashboardTopicLinearLayout;
import com.elnorel.domain.entity.Theme;
import com.elnorel.presentation.R;

import java.util.List;

public class ThemesListAdapter extends SupportAnnotatedAdapter
        implements ThemesListAdapterBinder {
    /**
     * Untyped list whose elements are each cast to Theme during binding; any other element type
     * throws ClassCastException.
     */
    private final List objects;
    private final Context context;
    private OnThemeSelectedListener onThemeSelectedListener;
    /**
     * Fixed when the adapter is built; no setter exists, so the checkmark moves only when a new
     * adapter is built with another theme.
     */
    final Theme selectedTheme;
    final ThemeWrapper themeWrapper;

    public ThemesListAdapter(Context context, List objects, Theme selectedTheme,
                             OnThemeSelectedListener onThemeSelectedListener, ThemeWrapper
                                     themeWrapper) {
        super(context);
        this.objects = objects;
        this.context = context;
        this.selectedTheme = selectedTheme;
        this.onThemeSelectedListener = onThemeSelectedListener;
        this.themeWrapper = themeWrapper;
    }

    @ViewType(layout = R.layout.theme_item, views = {
            @ViewField(id = R.id.topic_image, name = "themeImageView", type = RoundedImageView.class),
            @ViewField(id = R.id.topic_title, name = "themeTitleTextView", type = TextView.class),
            @ViewField(id = R.id.item_parent, name = "parent", type = DashboardTopicLinearLayout.class),
            @ViewField(id = R.id.checkmarkIcon, name = "checkmarkIcon", type = ImageView.class)})
    public static final int themeItem = 0;

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return objects == null ? 0 : objects.size();
    }

    @Override
    public int getItemViewType(int position) {
        return themeItem;
    }

    @Override
    public void bindViewHolder(final ThemesListAdapterHolders.ThemeItemViewHolder vh, int position) {
        final Theme theme = (Theme) objects.get(position);
        vh.themeTitleTextView.setText(theme.getName());
        // Themes are matched by name, not by identity. The selected row is disabled, so a tap on
        // it does not report the current theme again.
        if (selectedTheme.getName().equals(theme.getName())) {
            vh.checkmarkIcon.setVisibility(View.VISIBLE);
            vh.itemView.setEnabled(false);
        } else {
            // Both branches set visibility and enabled state, because a recycled holder may carry
            // state from a different theme.
            vh.checkmarkIcon.setVisibility(View.GONE);
            vh.itemView.setEnabled(true);
        }
        if (theme.getImgPreview1() != null) {
            Glide.with(context).load(theme.getImgPreview1()).fitCenter().into(vh.themeImageView);
        } else {
            // Clears any pending Glide load into this recycled view, so an image from an earlier
            // binding cannot arrive after the view is blanked.
            Glide.clear(vh.themeImageView);
            vh.themeImageView.setImageDrawable(null);
        }
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onThemeSelectedListener.onThemeSelected(theme);
            }
        });
        // Theming runs last, after the row's state and click handler are set.
        themeWrapper.apply(vh.itemView);
    }

    /**
     * Receives the Theme of a tapped row that is not the selected one.
     */
    public interface OnThemeSelectedListener {
        public void onThemeSelected(Theme theme);
    }
}
