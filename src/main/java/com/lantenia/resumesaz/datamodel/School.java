/*
 * Immutable, serializable record of one school entry: school name, location, degree and
 * description, each set once in the constructor.
 */
package com.lantenia.resumesaz.datamodel;

import java.io.Serializable;

public class School implements Serializable {

    /**
     * Final and unvalidated, so a null passed in comes back from the getter.
     */
    private final String schoolName, location, degree, description;

    public School(String schoolName, String location, String degree, String description) {
        this.schoolName = schoolName;
        this.location = location;
        this.degree = degree;
        this.description = description;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getLocation() {
        return location;
    }

    public String getDegree() {
        return degree;
    }

    public String getDescription() {
        return description;
    }
}
