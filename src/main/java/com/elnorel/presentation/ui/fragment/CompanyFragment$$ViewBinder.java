/*
 * Connects CompanyFragment's view fields to the views of its layout and clears them again. bind
 * looks up thirteen views by resource ID in source, casts each one to its field's declared type
 * and stores it on the target. unbind sets the same thirteen fields back to null, so the fragment
 * no longer holds the views. bind needs the layout to exist already, and CompanyFragment calls
 * ButterKnife.bind right after inflating it.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

public class CompanyFragment$$ViewBinder<T extends CompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is missing from source, and the quoted field name appears
    // only in that error message. Several IDs differ from their fields: txtViewInstitution feeds
    // company, txtViewFaculty feeds department and txtViewStudentID feeds employeeId.
    view = finder.findRequiredView(source, R.id.txtViewInstitution, "field 'company'");
    target.company = finder.castView(view, R.id.txtViewInstitution, "field 'company'");
    view = finder.findRequiredView(source, R.id.txtViewInstitutionLabel, "field 'companyLabel'");
    target.companyLabel = finder.castView(view, R.id.txtViewInstitutionLabel, "field 'companyLabel'");
    view = finder.findRequiredView(source, R.id.txtViewFaculty, "field 'department'");
    target.department = finder.castView(view, R.id.txtViewFaculty, "field 'department'");
    view = finder.findRequiredView(source, R.id.txtViewFacultyLabel, "field 'departmentLabel'");
    target.departmentLabel = finder.castView(view, R.id.txtViewFacultyLabel, "field 'departmentLabel'");
    view = finder.findRequiredView(source, R.id.txtViewStudentID, "field 'employeeId'");
    target.employeeId = finder.castView(view, R.id.txtViewStudentID, "field 'employeeId'");
    view = finder.findRequiredView(source, R.id.txtViewStudentIDLabel, "field 'employeeIdLabel'");
    target.employeeIdLabel = finder.castView(view, R.id.txtViewStudentIDLabel, "field 'employeeIdLabel'");
    // coursesContainer is a LinearLayout; if the layout holds a different view class under this
    // ID, binding fails at this cast.
    view = finder.findRequiredView(source, R.id.containerCourses, "field 'coursesContainer'");
    target.coursesContainer = finder.castView(view, R.id.containerCourses, "field 'coursesContainer'");
    view = finder.findRequiredView(source, R.id.txtViewCoursesLabel, "field 'coursesLabel'");
    target.coursesLabel = finder.castView(view, R.id.txtViewCoursesLabel, "field 'coursesLabel'");
    view = finder.findRequiredView(source, R.id.txtViewAdmin, "field 'admin'");
    target.admin = finder.castView(view, R.id.txtViewAdmin, "field 'admin'");
    view = finder.findRequiredView(source, R.id.txtViewAdminlabel, "field 'adminLabel'");
    target.adminLabel = finder.castView(view, R.id.txtViewAdminlabel, "field 'adminLabel'");
    view = finder.findRequiredView(source, R.id.txtViewContact, "field 'contact'");
    target.contact = finder.castView(view, R.id.txtViewContact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.txtViewContactLabel, "field 'contactLabel'");
    target.contactLabel = finder.castView(view, R.id.txtViewContactLabel, "field 'contactLabel'");
    view = finder.findRequiredView(source, R.id.company_layout, "field 'parent'");
    target.parent = finder.castView(view, R.id.company_layout, "field 'parent'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; the views themselves are left unchanged.
    target.company = null;
    target.companyLabel = null;
    target.department = null;
    target.departmentLabel = null;
    target.employeeId = null;
    target.employeeIdLabel = null;
    target.coursesContainer = null;
    target.coursesLabel = null;
    target.admin = null;
    target.adminLabel = null;
    target.contact = null;
    target.contactLabel = null;
    target.parent = null;
  }
}
