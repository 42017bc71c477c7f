package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Institution implements Serializable {

    @SerializedName("institution_id")
    private Long institutionId;
    @SerializedName("institution_name")
    private String institutionName;
    /**
     * "0" for a university, "1" for a company.
     */
    private String company;
    /**
     * Faculty is not Serializable, so a non-empty faculty list stops a Profile holding this
     * institution from going into a Bundle.
     */
    private List<Faculty> faculty;
    private List<Course> course;
    private List<Profile> administrator;

    public Long getInstitutionId() {
        return institutionId;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getCompany() {
        return company;
    }

    public List<Faculty> getFaculty() {
        return faculty;
    }

    public List<Course> getCourse() {
        return course;
    }

    public List<Profile> getAdministrator() {
        return administrator;
    }
}
