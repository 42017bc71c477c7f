/*
 * Connects the thirteen view fields of a UniversityFragment to the views of its inflated layout,
 * and clears them again. The fields are six label and value text pairs (institution, faculty,
 * student id, courses label, administrator, contact), the courses container and the scroll view
 * that holds the page. bind does each field in two steps: findRequiredView locates the id inside
 * source, and castView converts the result to the field's declared type. Both steps are passed the
 * quoted field name, so a layout that lacks an id, or holds a view of another type under it, is
 * reported under the field it was meant for rather than failing later at first use. unbind sets
 * exactly the same thirteen fields back to null.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

public class UniversityFragment$$ViewBinder<T extends UniversityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Order does not matter between pairs, but within a pair the lookup must come before the cast.
   * The single local view is reused for every pair.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txtViewInstitution, "field 'institution'");
    target.institution = (TextView) finder.castView(view, R.id.txtViewInstitution, "field 'institution'");
    view = (View) finder.findRequiredView(source, R.id.txtViewInstitutionLabel, "field 'institutionLabel'");
    target.institutionLabel = (TextView) finder.castView(view, R.id.txtViewInstitutionLabel, "field 'institutionLabel'");
    view = (View) finder.findRequiredView(source, R.id.txtViewFaculty, "field 'faculty'");
    target.faculty = (TextView) finder.castView(view, R.id.txtViewFaculty, "field 'faculty'");
    view = (View) finder.findRequiredView(source, R.id.txtViewFacultyLabel, "field 'facultyLabel'");
    target.facultyLabel = (TextView) finder.castView(view, R.id.txtViewFacultyLabel, "field 'facultyLabel'");
    view = (View) finder.findRequiredView(source, R.id.txtViewStudentID, "field 'studentId'");
    target.studentId = (TextView) finder.castView(view, R.id.txtViewStudentID, "field 'studentId'");
    view = (View) finder.findRequiredView(source, R.id.txtViewStudentIDLabel, "field 'studentIdLabel'");
    target.studentIdLabel = (TextView) finder.castView(view, R.id.txtViewStudentIDLabel, "field 'studentIdLabel'");
    // The courses container is cast to LinearLayout, matching the type that addCourses needs when
    // it appends one text view per course.
    view = (View) finder.findRequiredView(source, R.id.containerCourses, "field 'coursesContainer'");
    target.coursesContainer = (LinearLayout) finder.castView(view, R.id.containerCourses, "field 'coursesContainer'");
    view = (View) finder.findRequiredView(source, R.id.txtViewCoursesLabel, "field 'coursesLabel'");
    target.coursesLabel = (TextView) finder.castView(view, R.id.txtViewCoursesLabel, "field 'coursesLabel'");
    view = (View) finder.findRequiredView(source, R.id.txtViewAdmin, "field 'admin'");
    target.admin = (TextView) finder.castView(view, R.id.txtViewAdmin, "field 'admin'");
    view = (View) finder.findRequiredView(source, R.id.txtViewAdminlabel, "field 'adminLabel'");
    target.adminLabel = (TextView) finder.castView(view, R.id.txtViewAdminlabel, "field 'adminLabel'");
    view = (View) finder.findRequiredView(source, R.id.txtViewContact, "field 'contact'");
    target.contact = (TextView) finder.castView(view, R.id.txtViewContact, "field 'contact'");
    view = (View) finder.findRequiredView(source, R.id.txtViewContactLabel, "field 'contactLabel'");
    target.contactLabel = (TextView) finder.castView(view, R.id.txtViewContactLabel, "field 'contactLabel'");
    // The root of the page is bound as a ScrollView under university_layout. If that id held any
    // other view type, castView would fail here.
    view = (View) finder.findRequiredView(source, R.id.university_layout, "field 'parent'");
    target.parent = (ScrollView) finder.castView(view, R.id.university_layout, "field 'parent'");
  }

  /**
   * Nulls every field that bind set, so no widget from a discarded layout stays reachable through
   * the fragment.
   */
  @Override public void unbind(T target) {
    target.institution = null;
    target.institutionLabel = null;
    target.faculty = null;
    target.facultyLabel = null;
    target.studentId = null;
    target.studentIdLabel = null;
    target.coursesContainer = null;
    target.coursesLabel = null;
    target.admin = null;
    target.adminLabel = null;
    target.contact = null;
    target.contactLabel = null;
    target.parent = null;
  }
}
