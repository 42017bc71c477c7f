/*
 * Shows the signed-in user's institution profile. The institution name and the student id are
 * filled in at once from the current user. The faculty, courses, administrator name and contact
 * email follow from an asynchronous institution details request. Injection happens in onAttach, so
 * the API and the base members are ready before onCreateView binds views, applies the theme, fills
 * the local values and sends the request. The callback writes into the bound views only while the
 * fragment is still added. A failure only logs, so those fields keep whatever the layout shows.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elnorel.data.net.API;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.entity.Course;
import com.elnorel.domain.entity.Faculty;
import com.elnorel.domain.entity.Institution;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.presentation.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.Callback;
import retrofit.RetrofitError;

public class UniversityFragment extends BaseFragment{


    /**
     * The client qualified as "authenticated_api", used for the institution details request.
     */
    @Inject
    @Named("authenticated_api")
    API API;

    @Bind(R.id.txtViewInstitution)
    public TextView institution;

    @ApplyTheme
    @Bind(R.id.txtViewInstitutionLabel)
    public TextView institutionLabel;

    @Bind(R.id.txtViewFaculty)
    public TextView faculty;

    @ApplyTheme
    @Bind(R.id.txtViewFacultyLabel)
    public TextView facultyLabel;

    @Bind(R.id.txtViewStudentID)
    public TextView studentId;

    @ApplyTheme
    @Bind(R.id.txtViewStudentIDLabel)
    public TextView studentIdLabel;

    /**
     * Receives one text view per course when the details arrive.
     */
    @Bind(R.id.containerCourses)
    LinearLayout coursesContainer;

    @ApplyTheme
    @Bind(R.id.txtViewCoursesLabel)
    public TextView coursesLabel;

    @Bind(R.id.txtViewAdmin)
    public TextView admin;

    @ApplyTheme
    @Bind(R.id.txtViewAdminlabel)
    public TextView adminLabel;

    @Bind(R.id.txtViewContact)
    public TextView contact;

    @ApplyTheme
    @Bind(R.id.txtViewContactLabel)
    public TextView contactLabel;

    @Bind(R.id.university_layout)
    public ScrollView parent;


    /**
     * Injecting here, before onCreateView, guarantees that the API and the inherited members exist
     * when the view is built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getPresentationComponent().inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_university, container, false);
        ButterKnife.bind(this, view);

        // Uses the preloaded background image when there is one, and otherwise the plain theme.
        if(backgroundImagePreloaderManager.getBackgroundImage() != null){
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        }
        else{
            QuizzlerThemeUtils.applyThemeTo(this);
        }

        // Precondition: the current user has at least one institution. Only the first is shown and
        // queried, and an empty list would throw here.
        final Institution institutionModel = currentUser.getInstitution().get(0);
        institution.setText(institutionModel.getInstitutionName());
        // The user id must be non-null, since it is turned into text directly.
        studentId.setText(currentUser.getId().toString());

        // The answer arrives later through the callback, after this method has already returned
        // the view.
        API.getInstitutionDetails(institutionModel.getInstitutionId(), new Callback<Response<Institution>>() {
            @Override
            public void success(Response<Institution> institutionResponse, retrofit.client.Response response) {
                // The user may have left the screen before the answer came.
                if (!isAdded()) {
                    return;
                }

                // Only the first faculty is shown. A null or empty list leaves the faculty text
                // unchanged.
                List<Faculty> facultyList = institutionResponse.getData().getFaculty();
                if (facultyList != null && facultyList.size() != 0) {
                    faculty.setText(facultyList.get(0).getName());
                }

                List<Course> courseList = institutionResponse.getData().getCourse();
                if (courseList != null && courseList.size() != 0) {
                    // Course views are added only when the list has entries, so an empty list
                    // leaves the container as it was.
                    addCourses(coursesContainer, courseList);
                }

                List<Profile> adminList = institutionResponse.getData().getAdministrator();
                if(adminList != null && adminList.size() != 0) {
                    // The first administrator's name is joined with one space, for example "Ana"
                    // and "Li" become "Ana Li". The same entry supplies the contact email.
                    admin.setText(adminList.get(0).getFirstName() + " " + adminList.get(0).getLastName());
                    contact.setText(adminList.get(0).getEmail());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The failure is only printed, and the page keeps the values already set.
                error.printStackTrace();
            }
        });


        return view;
    }

    /**
     * Appends one orange text view per course, showing its short id in list order after any
     * existing children. Pass the container that should hold them.
     */
    private void addCourses(LinearLayout container, List<Course> listCourses) {
        for(int x = 0; x < listCourses.size(); x++){
            TextView textView = new TextView(getActivity());
            textView.setTextColor(getResources().getColor(R.color.orange));
            textView.setText(listCourses.get(x).getShortId());
            container.addView(textView);
        }
    }

    /**
     * Adds nothing beyond the base behaviour, since all setup is done in onCreateView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
