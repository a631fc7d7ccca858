/*
 * Immutable, serializable record of one project entry: name, subtitle and detail text, fixed in
 * the constructor and read back through the getters.
 */
package com.lantenia.resumesaz.datamodel;

import java.io.Serializable;

public class Project implements Serializable {

    private final String name, subtitle, detail;

    public Project(String name, String subtitle, String detail) {
        this.name = name;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }
}
