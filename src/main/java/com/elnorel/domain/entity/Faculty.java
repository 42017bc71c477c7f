/*
 * A Gson-mapped faculty record whose annotations bind the JSON keys faculty_id, institution_id and
 * name to the fields. Unlike most entities here it does not implement Serializable, and its
 * getters and setters only copy values in and out.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

public class Faculty {

    @SerializedName("faculty_id")
    private Long facultyId;
    @SerializedName("institution_id")
    private Long institutionId;
    @SerializedName("name")
    private String name;

    public Long getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(Long facultyId) {
        this.facultyId = facultyId;
    }

    public Long getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(Long institutionId) {
        this.institutionId = institutionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
