/*
 * Immutable, serializable record of one job entry: company, location, title and description, set
 * once in the constructor and only read through the getters.
 */
package com.lantenia.resumesaz.datamodel;

import java.io.Serializable;

public class Experience implements Serializable {

    /**
     * Final and unchecked, so an entry never changes after construction and a null passed in comes
     * back from its getter.
     */
    private final String company, location, jobTitle, description;

    public Experience(String company, String location, String jobTitle, String description) {
        this.company = company;
        this.location = location;
        this.jobTitle = jobTitle;
        this.description = description;
    }

    public String getCompany() {
        return company;
    }

    public String getLocation() {
        return location;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getDescription() {
        return description;
    }
}
