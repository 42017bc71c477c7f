/*
 * Builds a dialog with a ranked player's public profile. All data comes from a
 * QRankingDialogCallback, which must be set before onActivityCreated runs. The dialog shows the
 * gender icon, the display name with age, the avatar, the points and stars when allowed, and the
 * institution. It styles the views from the theme once that arrives. Start calls back into the
 * callback, and Close dismisses the dialog.
 */
package com.elnorel.presentation.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.presentation.R;

import org.joda.time.LocalDate;
import org.joda.time.Years;

import rx.Subscriber;

import timber.log.Timber;

public class RankingProfileDialog extends QDialogFragment {


    ImageView imgGender, qPointsIconImageView, qStarsIconImageView;
    RoundedImageView profilePic;
    TextView txtName, qPointsTextView, qStarsTextView, txtInstitution;

    /**
     * Must be non-null before onActivityCreated, because the profile and all settings are read
     * through it there.
     */
    public QRankingDialogCallback qRankingDialogCallback;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Profile profile = qRankingDialogCallback.getProfile();
        qRankingDialogCallback.getPosition();
        setTitleHeader(false);

        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_public_profile_dialog, null);
        imgGender = (ImageView) v.findViewById(R.id.imgGender);

        qPointsIconImageView = (ImageView) v.findViewById(R.id.qpoints_icon);
        qStarsIconImageView = (ImageView) v.findViewById(R.id.qstars_icon);

        profilePic = (RoundedImageView) v.findViewById(R.id.profilePic);
        txtName = (TextView) v.findViewById(R.id.txtProfileName);
        qPointsTextView = (TextView) v.findViewById(R.id.qpoints_text);
        qStarsTextView = (TextView) v.findViewById(R.id.qstars_text);
        txtInstitution = (TextView) v.findViewById(R.id.txtInstitution);

        StateListDrawable drawableGender;
        // Any gender other than FEMALE, including null, gets the male image. The preloaded images
        // must be StateListDrawables, or the cast throws.
        if (profile.getGender() == Profile.Gender.FEMALE) {
            drawableGender = (StateListDrawable) qRankingDialogCallback.getPreloaderManager().getFemaleImage();
        } else {
            drawableGender = (StateListDrawable) qRankingDialogCallback.getPreloaderManager().getMaleImage();
        }

        imgGender.setImageDrawable(drawableGender);

        // The name uses the nickname if present. Otherwise it uses the first name plus the last
        // name when there is one, and otherwise the username; first name "Ana" with no last name
        // gives "Ana".
        if(profile.getNickname() != null) txtName.setText(profile.getNickname());
        else if (profile.getFirstName() != null) txtName.setText(profile.getFirstName()+(profile.getLastName() != null ? " "+profile.getLastName() : ""));
        else txtName.setText(profile.getUsername());

        Timber.i("Birthdate: "+profile.getBirthdate());
        if (profile.getBirthdate() != null && !profile.getBirthdate().equals("")){
            // Parse only once the birthdate is known to be non-empty
            LocalDate bdate = new LocalDate(profile.getBirthdate());

            LocalDate now = new LocalDate();

            // Appends the age as whole years between the birthdate and today, so a birthday not
            // yet reached this year counts one year less. Joda throws IllegalArgumentException if
            // the birthdate string cannot be parsed.
            txtName.setText(txtName.getText()+", "+ Years.yearsBetween(bdate, now).getYears());
        }

        // A non-empty URL is loaded with the default round picture as placeholder and as error
        // image; otherwise the default is loaded directly.
        if (profile.getAvatarUrl() != null && !profile.getAvatarUrl().isEmpty()) {
            Glide.with(getActivity())
                    .load(profile.getAvatarUrl())
                    .error(R.drawable.profile_default_round)
                    .placeholder(R.drawable.profile_default_round)
                    .dontAnimate()
                    .into(profilePic);
        } else {
            Glide.with(getActivity())
                    .load(R.drawable.profile_default_round)
                    .into(profilePic);
        }
        Timber.i("Profile avatar URL: "+profile.getAvatarUrl());
        // Points show only when enabled and the profile is not virtual (isVirtual 0); otherwise
        // these views keep the visibility set in the layout.
        if (qRankingDialogCallback.qPointsEnabled() && profile.getIsVirtual() == 0) {
            qPointsTextView.setText(profile.getQpointsOverall());
            qPointsTextView.setVisibility(View.VISIBLE);
            qPointsIconImageView.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(qRankingDialogCallback.qPointsIconUrl()).into(qPointsIconImageView);
        }

        if (qRankingDialogCallback.qStarsEnabled() && profile.getIsVirtual() == 0) {
            qStarsTextView.setText(profile.getQstarsOverall());
            qStarsTextView.setVisibility(View.VISIBLE);
            qStarsIconImageView.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(qRankingDialogCallback.qStarsIconUrl()).into(qStarsIconImageView);
        }


        // A null institution list hides the field. A non-null list fills it only when the first
        // entry's company is "0" or "1"; an empty list leaves the field unchanged.
        if (profile.getInstitution() != null) {
            if (profile.getInstitution().size() != 0 && (profile.getInstitution().get(0).getCompany().equals("0") || profile.getInstitution().get(0).getCompany().equals("1"))) {

                txtInstitution.setText(profile.getInstitution().get(0).getInstitutionName());
            }
        } else {
            txtInstitution.setVisibility(View.GONE);
        }


        applyTheme();
        setBodyView(v);
        setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qRankingDialogCallback.rankingDialogOnStartGame();
            }
        }, getString(R.string.start_game));
        setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, getString(R.string.close));

    }

    private void applyTheme() {
        // Theme errors are ignored, so on failure the views keep their default styling.
        themeRepository.getTheme()
                .subscribe(new Subscriber<Theme>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Theme theme) {
                        // Color.parseColor throws IllegalArgumentException if the theme holds a
                        // colour string it cannot parse.
                        txtName.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
                        qStarsTextView.setTextColor(Color.parseColor(theme.getTertiaryTextColor()));
                        qPointsTextView.setTextColor(Color.parseColor(theme.getTertiaryTextColor()));
                        qPointsIconImageView.setColorFilter(Color.parseColor(theme.getTertiaryTextColor()));
                        qStarsIconImageView.setColorFilter(Color.parseColor(theme.getTertiaryTextColor()));

                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        float dpRadius = 60f;
                        float dpBorderWidth = 6f;
                        // Converts dp to pixels using densityDpi over the 160 dpi default. At 320
                        // dpi the factor is 2, giving a radius of 120 px and a border of 12 px.
                        float radius = dpRadius * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
                        float borderWidth = dpBorderWidth * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);

                        profilePic.setBorderColor(Color.parseColor(theme.getTertiaryBorderColor()));
                        profilePic.setBorderWidth(borderWidth);
                        profilePic.setCornerRadius(radius);
                    }
                });

    }

    public void setqRankingDialogCallback(QRankingDialogCallback qRankingDialogCallback) {
        this.qRankingDialogCallback = qRankingDialogCallback;
    }

    /**
     * Supplies the dialog's profile, feature flags and icon URLs. It also receives the Start press
     * through rankingDialogOnStartGame.
     */
    public interface QRankingDialogCallback {

        Profile getProfile();

        int getPosition();

        boolean qStarsEnabled();

        boolean qPointsEnabled();

        String qPointsIconUrl();

        String qStarsIconUrl();

        void rankingDialogOnStartGame();

        GenderImagePreloaderManager getPreloaderManager();
    }
}
