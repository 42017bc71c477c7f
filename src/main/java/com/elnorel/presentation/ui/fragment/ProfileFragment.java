/*
 * Shows the current user's profile header (name, QPoints, QStars, avatar, gender icon) above a
 * tabbed pager of edit pages, and lets the user replace the avatar. Dependencies are injected in
 * onAttach and views are bound in onCreateView, before onViewCreated fills the header from the API
 * and from the profile and theme repositories. A picture change runs the camera or gallery, then a
 * crop app (or a Glide resize when no crop app exists), then uploadPhoto. uploadPhoto shrinks,
 * rotates and rewrites the image file, posts it, and stores the returned profile. The two File
 * fields and uncroppedImageUri carry state between these separate activity-result callbacks.
 */
package com.elnorel.presentation.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elnorel.data.net.API;
import com.elnorel.data.util.HashUtil;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.adapter.FragmentListPagerAdapter;
import com.elnorel.presentation.util.JSONMapUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.mime.TypedFile;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class ProfileFragment extends BaseFragment {

    /**
     * Both files live in the public Pictures directory. croppedFile receives the crop app's output
     * or the fallback resize, and uploadPhoto later reads and overwrites it.
     */
    private File croppedFile;
    /**
     * Target of the camera capture, with a fixed name, so each new photo replaces the previous
     * one.
     */
    private File uncroppedFile;

    /**
     * Request codes told apart in onActivityResult. A capture or gallery result leads to a crop
     * request, and the crop result leads to the upload.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_CROP = 2;
    private static final int REQUEST_IMAGE_FROM_GALLERY = 3;

    @Bind(R.id.profile_name)
    @ApplyTheme
    public TextView nameTextView;

    @Bind(R.id.profile_pic_label)
    @ApplyTheme
    public TextView profilePicLabelTextView;

    @Bind(R.id.profile_pic_image)
    @ApplyTheme
    public ImageView cameraImageView;

    @Bind(R.id.qpoints_text)
    TextView qPointsTextView;

    @Bind(R.id.qstars_text)
    TextView qStarsTextView;

    @Bind(R.id.qstars_icon)
    ImageView qStarsIcon;

    @Bind(R.id.qpoints_icon)
    ImageView qPointsIcon;

    @Bind(R.id.profile_image)
    ImageView profilePictureImageView;

    @Bind(R.id.gender)
    ImageView genderImageView;

    @Bind(R.id.tabs)
    @ApplyTheme
    public TabLayout tabs;

    @Bind(R.id.header)
    @ApplyTheme
    public View parent;

    @Bind(R.id.pager)
    ViewPager viewPager;

    /**
     * Built in onCreateView over enabledFragments and attached to viewPager in onViewCreated.
     */
    FragmentListPagerAdapter fragmentListPagerAdapter;
    /**
     * Pager pages in order: the edit-profile page first, then at most one university or company
     * page.
     */
    List<Fragment> enabledFragments;

    @Inject
    @Named("authenticated_api")
    API API;

    @Inject
    Observable<Profile> profileObservable;

    @Inject
    TransferUtility transferUtility;

    @Inject
    GenderImagePreloaderManager genderImagePreloaderManager;

    @Inject
    ThemeRepository themeRepository;

    /**
     * Read by index in onViewCreated: 0 for the edit tab, 1 for the university tab, 2 for the
     * company tab, so it needs at least three entries when a company page exists.
     */
    @Inject
    @Named("edit_profile_tab_titles")
    String[] tabTitles;

    /**
     * At most one of these two is set in a given onCreateView. universityFragment being non-null
     * decides the second tab's title.
     */
    CompanyFragment companyFragment;
    UniversityFragment universityFragment;

    private Bitmap profilePictureBitmap;
    /**
     * Input to the crop intent. It holds a file Uri for a camera shot, or the content Uri returned
     * by the gallery.
     */
    private Uri uncroppedImageUri;

    /**
     * Set by the configure methods from module flags, together with the matching views'
     * visibility.
     */
    protected boolean qPointsEnabled;
    protected boolean qStarsEnabled;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so that the @Inject fields are set before onCreateView and
        // onViewCreated use them.
        getPresentationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come first, because every later step in this method and in onViewCreated
        // reaches the bound view fields.
        ButterKnife.bind(this, v);
        // Placed after ButterKnife.bind, so the bound view fields are already set when the
        // configuration step runs on this fragment.
        ConfigurationUtil.executeConfiguration(this);


        enabledFragments = new ArrayList<>();


        // The edit-profile page is added first in every case, and each page gets the same
        // arguments as this fragment.
        EditProfileFragment editProfileFragment = new EditProfileFragment();
        editProfileFragment.setArguments(getArguments());
        enabledFragments.add(editProfileFragment);

        // Only the first institution is checked. A company value of "0" adds the university page,
        // and any other value adds the company page. A null or empty list leaves the edit page as
        // the only page.
        if (currentUser.getInstitution() != null && currentUser.getInstitution().size() != 0) {
            // getCompany() must be non-null here, or equals throws.
            if (currentUser.getInstitution().get(0).getCompany().equals("0")) {
                universityFragment = new UniversityFragment();
                universityFragment.setArguments(getArguments());
                enabledFragments.add(universityFragment);
            } else {
                companyFragment = new CompanyFragment();
                companyFragment.setArguments(getArguments());
                enabledFragments.add(companyFragment);
            }
        }

        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows it.
        fragmentListPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), enabledFragments);
        // Uses the preloaded background image when there is one; otherwise the theme is applied
        // without a background drawable.
        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the name and counters from a fresh server profile. A null or empty nickname falls
        // back to "first last", for example nickname "" with names Ann and Lee shows "Ann Lee".
        API.getCurrentProfile(new Callback<com.elnorel.domain.entity.Response<Profile>>() {
            @Override
            public void success(com.elnorel.domain.entity.Response<Profile> profileResponse, retrofit.client.Response response) {
                Profile profile = profileResponse.getData();
                if (profile.getNickname() != null && !profile.getNickname().equals("")) {
                    nameTextView.setText(profile.getNickname());
                } else {
                    nameTextView.setText(profile.getFirstName() + " " + profile.getLastName());
                }
                qPointsTextView.setText(profile.getQpointsOverall());
                qStarsTextView.setText(profile.getQstarsOverall());
            }

            @Override
            public void failure(RetrofitError retrofitError) {

            }
        });
        // The avatar comes from the repository's profile. The default round drawable shows while
        // loading and on error, and dontAnimate keeps the placeholder from cross-fading into the
        // picture.
        profileRepository.getProfile().subscribe(new Subscriber<Profile>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final Profile profile) {
                Glide.with(getActivity())
                        .load(HashUtil.addHash(profile.getAvatarUrl()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.profile_default_round)
                        .dontAnimate()
                        .error(R.drawable.profile_default_round)
                        .into(profilePictureImageView);
                // The theme's inactive icon URLs for the profile's gender are parsed into a map,
                // and the "small" entry is loaded. Any gender other than FEMALE uses the male
                // icons.
                themeRepository.getTheme().subscribe(new Subscriber<Theme>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onNext(Theme theme) {
                        Map<String, String> iconUrlMap;
                        if (profile.getGender() == Profile.Gender.FEMALE) {
                            iconUrlMap = JSONMapUtil.toMap(theme.getIconFemaleInactiveURL());
                        } else {
                            iconUrlMap = JSONMapUtil.toMap(theme.getIconMaleInactiveURL());
                        }
                        Glide.with(getActivity())
                                .load(iconUrlMap.get("small"))
                                .into(genderImageView);
                    }
                });

            }
        });

        // Tabs take their count from the adapter, so setupWithViewPager must follow setAdapter.
        viewPager.setAdapter(fragmentListPagerAdapter);
        tabs.setupWithViewPager(viewPager);
        // A single page needs no tab strip, so it is hidden.
        if (fragmentListPagerAdapter.getCount() <= 1) {
            tabs.setVisibility(View.GONE);
        }

        // Titles are set after setupWithViewPager, which would otherwise replace them. At position
        // 1 the title index is 1 for a university page and 2 for a company page. For example, a
        // company user sees tabTitles[0] and tabTitles[2].
        for (int x = 0; x < tabs.getTabCount(); x++) {
            TabLayout.Tab tab = tabs.getTabAt(x);
            // The second tab is either the university or the company tab
            if (x == 1) {
                if (universityFragment != null) {
                    tab.setText(tabTitles[x]);
                } else {
                    tab.setText(tabTitles[x + 1]);
                }
            } else {
                tab.setText(tabTitles[x]);
            }
        }
        if (enabledFragments.size() <= 1) {
            tabs.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.change_profile_picture)
    public void onChangeProfilePictureClick(View view) {
        // API levels above LOLLIPOP_MR1 use runtime permissions, so storage and camera are
        // requested before the chooser opens. Older devices open it directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkCameraPermission();
        } else {
            createPhotoSelector();
        }
    }

    private void createPhotoSelector() {
        // Item 0 takes a photo and item 1 picks one. The which value in onClick follows this
        // order.
        final CharSequence[] items = {getResources().getString(R.string.take_photo), getResources().getString(R.string.pick_photo)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes its full-size image to this file through EXTRA_OUTPUT,
                        // and the same Uri is kept as the crop input.
                        uncroppedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NEW_IMAGE.jpg");
                        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(uncroppedFile));
                        uncroppedImageUri = Uri.fromFile(uncroppedFile);
                        startActivityForResult(takePicture, REQUEST_IMAGE_CAPTURE);
                        break;
                    case 1:
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.putExtra("return-data", true);
                        // The gallery's chosen image comes back as data.getData() in
                        // onActivityResult.
                        startActivityForResult(Intent.createChooser(intent, "Select a Photo"), REQUEST_IMAGE_FROM_GALLERY);
                        break;
                }
            }
        });
        builder.show();
    }


    private void checkCameraPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // This code must match the case in onRequestPermissionsResult, or the chooser never opens
        // after the prompt.
        int permsRequestCode = 200;
        requestPermissions(perms, permsRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Both permissions must be granted. The length check keeps an empty or short
                // result, as from an interrupted prompt, from throwing; in that case both flags
                // are false and nothing opens.
                boolean writeAccepted = grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean cameraAccepted = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (writeAccepted && cameraAccepted)
                    createPhotoSelector();
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, leaving the current picture unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE || requestCode == REQUEST_IMAGE_FROM_GALLERY) {
                if (requestCode == REQUEST_IMAGE_FROM_GALLERY) {
                    // For the gallery, the picked content Uri replaces the camera Uri as the crop
                    // input.
                    uncroppedImageUri = data.getData();
                }

                // Asks a crop app for a square 256x256 image written to croppedFile. With
                // return-data false, the result goes to EXTRA_OUTPUT instead of being returned
                // inside the intent.
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(uncroppedImageUri, "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputY", 256);
                intent.putExtra("outputX", 256);
                intent.putExtra("noFaceDetection", true);
                intent.putExtra("scale", true);
                intent.putExtra("return-data", false);
                croppedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CROPPED_IMAGE.jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(croppedFile));

                // ActivityNotFoundException is thrown when no installed app handles the crop
                // action, which sends the code into the resize fallback below.
                try {
                    startActivityForResult(intent, REQUEST_IMAGE_CROP);
                } catch (ActivityNotFoundException e) {
                    // No crop activity available: load the image directly
                    if (requestCode == REQUEST_IMAGE_CAPTURE) {
                        // The fallback centre-crops the camera file to a 1024x1024 square, writes
                        // it to croppedFile, and uploads it. Any exception, including one from
                        // writing or uploading, shows the not-supported toast.
                        Glide.with(this)
                                .load(uncroppedFile)
                                .asBitmap()
                                .centerCrop()
                                .override(1024, 1024)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        try {
                                            profilePictureBitmap = resource;
                                            writeBitmap(resource, croppedFile);

                                            uploadPhoto();
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), getString(R.string.not_supported), Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });


                    } else {
                        // Same fallback for a gallery pick, loading through the media store
                        // because the source is a content Uri, not a file.
                        Glide.with(this)
                                .loadFromMediaStore(uncroppedImageUri)
                                .asBitmap()
                                .centerCrop()
                                .override(1024, 1024)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        try {
                                            profilePictureBitmap = resource;
                                            writeBitmap(resource, croppedFile);

                                            uploadPhoto();
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), getString(R.string.not_supported), Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });

                    }
                }
            } else if (requestCode == REQUEST_IMAGE_CROP) {
                // If the crop app returned OK but wrote no file, nothing is uploaded and no
                // message is shown.
                if (croppedFile.exists()) {
                    try {
                        profilePictureBitmap = BitmapFactory.decodeFile(croppedFile.getAbsolutePath());

                        uploadPhoto();
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), getString(R.string.not_supported), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * croppedFile is set before every crop attempt, so after a capture or pick it is the file
     * chosen. uncroppedFile is returned only while croppedFile is still null.
     */
    private File fileForUpload() {
        if (croppedFile != null) {
            return croppedFile;
        }
        return uncroppedFile;
    }

    /**
     * Overwrites target with a JPEG at quality 100.
     */
    private void writeBitmap(Bitmap bitmap, File target) throws IOException {
        OutputStream os = new BufferedOutputStream(new FileOutputStream(target));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        os.close();
    }

    /**
     * Turns the chosen file into a 150x150 upright JPEG, overwrites the file with it, then uploads
     * it. Errors from decoding or writing propagate to the caller, which shows a toast.
     */
    private void uploadPhoto() throws IOException {
        final File file = fileForUpload();

        Bitmap source = BitmapFactory.decodeFile(file.getPath(), null);
        // Scales to exactly 150x150 whatever the source aspect; a 256x256 crop or a 1024x1024
        // fallback both end up at this size.
        final Bitmap scaled = Bitmap.createScaledBitmap(source, 150, 150, true);

        ExifInterface exif = new ExifInterface(file.getPath());
        // Images without an orientation tag count as ORIENTATION_NORMAL, which gives no rotation.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int rotationAngle = 0;
        // Only the three plain rotations map to an angle. Flipped or transposed orientations keep
        // 0, so those images are not turned.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationAngle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationAngle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationAngle = 270;
                break;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        // setRotate replaces the matrix contents, so the bitmap is turned by rotationAngle alone;
        // for example, ORIENTATION_ROTATE_90 gives a 90-degree turn.
        matrix.setRotate(rotationAngle);

        // Rotating a square by a multiple of 90 degrees keeps it at 150x150.
        final Bitmap cropped = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), matrix, true);

        // The rotated pixels overwrite the chosen file, so the upload carries the small, upright
        // version.
        writeBitmap(cropped, file);

        if (file.exists()) {
            // An indeterminate, non-cancellable dialog blocks the screen until one of the
            // callbacks dismisses it.
            final ProgressDialog dialog = ProgressDialog.show(getActivity(), getString(R.string.profile_upload_photo), getString(R.string.please_wait), true);
            dialog.setCancelable(false);
            // Sent as an image/jpeg multipart file part.
            final TypedFile typedFile = new TypedFile("image/jpeg", file);
            API.uploadPhoto(typedFile, new Callback<com.elnorel.domain.entity.Response<Profile>>() {

                @Override
                public void success(com.elnorel.domain.entity.Response<Profile> profileResponse, retrofit.client.Response response) {
                    // The upload time goes into the static HashUtil.TIME, which is part of
                    // HashUtil's shared state, and this fragment also uses HashUtil when it builds
                    // the avatar URL.
                    HashUtil.TIME = System.currentTimeMillis();

                    // The temporary images are only deleted when the process exits normally, so
                    // they stay on disk until then.
                    if (uncroppedFile != null) {
                        uncroppedFile.deleteOnExit();
                    }
                    if (croppedFile != null) {
                        croppedFile.deleteOnExit();
                    }
                    dialog.dismiss();
                    // Shows the rotated 150x150 bitmap at once instead of fetching the new avatar
                    // from the server.
                    profilePictureImageView.setImageBitmap(cropped);
                    showToast(getString(R.string.profile_pic_updated));
                    // Saves the profile returned by the upload. Once the repository emits, a
                    // MainGameActivity host reloads its own picture; any other host only logs.
                    profileRepository.setProfile(profileResponse.getData()).subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(String s) {
                            if (getActivity() instanceof MainGameActivity) {
                                ((MainGameActivity) getActivity()).reloadProfilePicture();
                            } else {
                                Timber.i("Not bound");
                            }
                        }
                    });
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the dialog is dismissed, the user is told, and the temporary
                    // files are left in place.
                    showToast(getString(R.string.profile_fail_upload));
                    Timber.i(error.getMessage());
                    dialog.dismiss();

                }
            });
        } else {
            // Reached when the file no longer exists after being written. The user sees the same
            // message as for a failed upload.
            showToast(getString(R.string.profile_fail_upload));
        }
    }

    @Deprecated
    private void upload(String s3Bucket, String uploadKey, File uploadFile) {

        TransferObserver observer = transferUtility.upload(s3Bucket, uploadKey, uploadFile);

        observer.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state.equals(TransferState.COMPLETED)) {
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception error_) {

            }
        });

    }

    @Config(type = String.class, value = "MODULE_QSTARS")
    public void configureQStars(Configuration configuration, String moduleEnabled) {
        qStarsEnabled = Boolean.parseBoolean(moduleEnabled);
        if (qStarsEnabled) {
            qStarsIcon.setVisibility(View.VISIBLE);
            qStarsTextView.setVisibility(View.VISIBLE);
        } else {
            qStarsIcon.setVisibility(View.GONE);
            qStarsTextView.setVisibility(View.GONE);
        }
    }

    @Config(type = String.class, value = "MODULE_QPOINTS")
    public void configureQPoints(Configuration configuration, String moduleEnabled) {
        qPointsEnabled = Boolean.parseBoolean(moduleEnabled);
        if (qPointsEnabled) {
            qPointsIcon.setVisibility(View.VISIBLE);
            qPointsTextView.setVisibility(View.VISIBLE);
        } else {
            qPointsIcon.setVisibility(View.GONE);
            qPointsTextView.setVisibility(View.GONE);
        }
    }


}
