/*
 * Shows the current user's company details. The first institution's name and the user's ID are
 * filled at once. Department, courses, administrator and contact are filled once the authenticated
 * API returns that institution's details. onAttach must run first because it injects API;
 * onCreateView then binds the views, applies the theme and starts the request. currentUser,
 * backgroundImagePreloaderManager and the presentation component come from BaseFragment.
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

public class CompanyFragment extends BaseFragment {

    @Bind(R.id.txtViewInstitution)
    public TextView company;
    @ApplyTheme
    @Bind(R.id.txtViewInstitutionLabel)
    public TextView companyLabel;
    @Bind(R.id.txtViewFaculty)
    public TextView department;
    @ApplyTheme
    @Bind(R.id.txtViewFacultyLabel)
    public TextView departmentLabel;
    @Bind(R.id.txtViewStudentID)
    public TextView employeeId;
    @ApplyTheme
    @Bind(R.id.txtViewStudentIDLabel)
    public TextView employeeIdLabel;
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
    @Bind(R.id.company_layout)
    public ScrollView parent;

    @Inject
    @Named("authenticated_api")
    API API;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, so API is already set when the request
        // below is made.
        getPresentationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company, container, false);
        ButterKnife.bind(this, view);

        // A preloaded background image is passed to the theme along with the fragment; without
        // one, the theme is applied with no image.
        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }

        // Requires currentUser to have at least one institution; only the first is shown and
        // queried.
        Institution institutionModel = currentUser.getInstitution().get(0);
        company.setText(institutionModel.getInstitutionName());
        // This field shows the user's own ID, not a value from the institution.
        employeeId.setText(currentUser.getId().toString());

        API.getInstitutionDetails(institutionModel.getInstitutionId(), new Callback<Response<Institution>>() {
            @Override
            public void success(Response<Institution> institutionResponse, retrofit.client.Response response) {
                // The user may have left the screen before the answer came.
                if (!isAdded()) {
                    return;
                }
                // Only the first faculty and the first administrator are shown, while every course
                // is listed; a null or empty list leaves its view as laid out.
                List<Faculty> facultyList = institutionResponse.getData().getFaculty();

                if (facultyList != null && facultyList.size() != 0) {
                    department.setText(facultyList.get(0).getName());
                }

                List<Course> courseList = institutionResponse.getData().getCourse();

                if (courseList != null && courseList.size() != 0) {
                    addCourses(coursesContainer, courseList);
                }

                List<Profile> adminList = institutionResponse.getData().getAdministrator();

                if (adminList != null && adminList.size() != 0) {
                    // The administrator's first and last names are joined by a space, and the
                    // email goes into the contact field.
                    admin.setText(adminList.get(0).getFirstName() + " " + adminList.get(0).getLastName());
                    contact.setText(adminList.get(0).getEmail());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failed request only prints the stack trace; the fields filled before the
                // request keep their values.
                error.printStackTrace();
            }
        });

        return view;
    }

    /**
     * Appends one orange TextView per course, showing its short ID, in list order; children
     * already in container are kept.
     */
    private void addCourses(LinearLayout container, List<Course> listCourses) {
        for (int x = 0; x < listCourses.size(); x++) {
            TextView textView = new TextView(getActivity());
            textView.setTextColor(getResources().getColor(R.color.orange));
            textView.setText(listCourses.get(x).getShortId());
            container.addView(textView);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
