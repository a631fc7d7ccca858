/*
 * Serializable contact details for the resume; unlike the other records its fields are not final,
 * and it has an empty constructor beside the full one.
 */
package com.lantenia.resumesaz.datamodel;

import java.io.Serializable;

public class PersonalInfo implements Serializable {

    private String name, birthday, addressLine1, married, phone, email;
    /**
     * Neither constructor sets it, so getPhoto returns "" rather than null for objects built
     * through them.
     */
    private String photo = "";

    /**
     * Leaves every field except photo null.
     */
    public PersonalInfo() {
    }

    public PersonalInfo(String name, String birthday, String addressLine1, String married, String phone, String email) {
        this.name = name;
        this.birthday = birthday;
        this.addressLine1 = addressLine1;
        this.married = married;
        this.phone = phone;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getMarried() {
        return married;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoto() {
        return photo;
    }
}
