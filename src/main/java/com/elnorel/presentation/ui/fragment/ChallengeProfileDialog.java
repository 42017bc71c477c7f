/*
 * Shows a dialog with another player's public profile and offers either to start a game or to
 * close. All data and actions come from a QChallengeDialogCallback, which must be set before
 * onActivityCreated runs, because that method reads the profile, gender images, score flags and
 * icon URLs from it at once. onActivityCreated inflates the body and fills the name, age, avatar,
 * scores and institution, then calls applyTheme. applyTheme recolours those same views when the
 * theme repository emits a Theme.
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

public class ChallengeProfileDialog extends QDialogFragment {
    RoundedImageView profilePic;
    TextView qStarsTextView;
    TextView qPointsTextView;
    TextView txtName;
    TextView txtInstitution;
    ImageView qStarsIconImageView;
    ImageView qPointsIconImageView;
    ImageView imgGender;
    public QChallengeDialogCallback qChallengeDialogCallback;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Profile profile = qChallengeDialogCallback.getProfile();
        qChallengeDialogCallback.getPosition();

        setTitleHeader(false);
        // Inflated with no parent and handed to setBodyView only after every view in it has been
        // filled.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_public_profile_dialog, null);

        imgGender = (ImageView) v.findViewById(R.id.imgGender);
        qPointsIconImageView = (ImageView) v.findViewById(R.id.qpoints_icon);
        qStarsIconImageView = (ImageView) v.findViewById(R.id.qstars_icon);

        profilePic = (RoundedImageView) v.findViewById(R.id.profilePic);
        txtName = (TextView) v.findViewById(R.id.txtProfileName);
        qPointsTextView = (TextView) v.findViewById(R.id.qpoints_text);
        qStarsTextView = (TextView) v.findViewById(R.id.qstars_text);
        txtInstitution = (TextView)v.findViewById(R.id.txtInstitution);

        StateListDrawable drawableGender;
        // Any gender other than FEMALE, including null, gets the male image; the cast requires the
        // preloader to return a StateListDrawable.
        if (profile.getGender() == Profile.Gender.FEMALE)
            drawableGender = (StateListDrawable) qChallengeDialogCallback.getPreloaderManager().getFemaleImage();
        else drawableGender = (StateListDrawable) qChallengeDialogCallback.getPreloaderManager().getMaleImage();
        imgGender.setImageDrawable(drawableGender);

        // The name falls back in order: nickname, then first and last name joined by a space, then
        // username.
        if ( profile.getNickname() != null){
            txtName.setText(profile.getNickname());
        }else if(profile.getFirstName()!=null){
            txtName.setText(profile.getFirstName() +" " + profile.getLastName());
        }else{
            txtName.setText(profile.getUsername());
        }

        LocalDate now = new LocalDate();
        Timber.i("Birthdate: " + profile.getBirthdate());
        // The age is appended to whichever name was chosen, so a name text X becomes X, 24.
        // Years.yearsBetween counts whole years only, so someone whose birthday is tomorrow still
        // shows the lower age. The string must be parseable by the LocalDate constructor or it
        // throws.
        if(profile.getBirthdate()!=null && !profile.getBirthdate().equals("")){
            LocalDate bdate = new LocalDate(profile.getBirthdate());
            txtName.setText(txtName.getText() + ", "+ Years.yearsBetween(bdate,now).getYears());
        }

        // When a URL is present, the default round picture shows while loading and on error, and
        // dontAnimate skips the fade; without a URL the default picture is loaded directly.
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
        Timber.i("Profile avatar URL: " + profile.getAvatarUrl());

        // Points and stars stay hidden unless the callback enables them and getIsVirtual() returns
        // 0; each block also loads its icon from the callback's URL.
        if (qChallengeDialogCallback.qPointsEnabled() && profile.getIsVirtual() == 0) {
            qPointsTextView.setText(profile.getQpointsOverall());
            qPointsTextView.setVisibility(View.VISIBLE);
            qPointsIconImageView.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(qChallengeDialogCallback.qPointsIconUrl()).into(qPointsIconImageView);
        }

        if (qChallengeDialogCallback.qStarsEnabled() && profile.getIsVirtual() == 0) {
            qStarsTextView.setText(profile.getQstarsOverall());
            qStarsTextView.setVisibility(View.VISIBLE);
            qStarsIconImageView.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(qChallengeDialogCallback.qStarsIconUrl()).into(qStarsIconImageView);
        }

        // A null institution list hides the field. A non-empty list shows the first entry's name
        // only when its company value is "0" or "1"; otherwise the text is left as laid out.
        if(profile.getInstitution()!=null) {
            if(profile.getInstitution().size()!=0 && ((profile.getInstitution().get(0).getCompany()).equals("0") || (profile.getInstitution().get(0).getCompany()).equals("1"))) {
                txtInstitution.setText(profile.getInstitution().get(0).getInstitutionName());
            }
        } else{
            txtInstitution.setVisibility(View.GONE);
        }

        applyTheme();

        setBodyView(v);
        // Starting the game is handed to the callback; the dialog does not dismiss itself here.
        setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qChallengeDialogCallback.challengeDialogOnStartGame();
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
        // Completion and errors are ignored, so if no Theme is emitted the views keep their layout
        // colours.
        themeRepository.getTheme().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Theme theme) {
                txtName.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
                qStarsTextView.setTextColor(Color.parseColor(theme.getTertiaryTextColor()));
                qPointsTextView.setTextColor(Color.parseColor(theme.getTertiaryTextColor()));
                qPointsIconImageView.setColorFilter(Color.parseColor(theme.getTertiaryTextColor()));
                qStarsIconImageView.setColorFilter(Color.parseColor(theme.getTertiaryTextColor()));

                DisplayMetrics metrics = getResources().getDisplayMetrics();
                float dpRadius = 60.0f;
                float dpBorderWidth = 6.0f;
                // Converts dp to pixels as dp × densityDpi / 160 (DENSITY_DEFAULT). On a 320 dpi
                // screen the 60 dp radius becomes 120 px and the 6 dp border becomes 12 px.
                float radius = dpRadius * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
                float borderWidth = dpBorderWidth * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);

                profilePic.setBorderColor(Color.parseColor(theme.getTertiaryBorderColor()));
                profilePic.setBorderWidth(borderWidth);
                profilePic.setCornerRadius(radius);
            }
        });
    }

    public void setqChallengeDialogCallback(QChallengeDialogCallback qChallengeDialogCallback) {
        this.qChallengeDialogCallback = qChallengeDialogCallback;
    }

    /**
     * Lists everything the dialog needs from its host: the profile to show, the score flags and
     * icon URLs, the gender image source and the start-game action.
     */
    public interface QChallengeDialogCallback {
        int getPosition();
        Profile getProfile();
        void challengeDialogOnStartGame();
        boolean qPointsEnabled();
        boolean qStarsEnabled();
        String qPointsIconUrl();
        String qStarsIconUrl();
        GenderImagePreloaderManager getPreloaderManager();
    }

}
