/*
 * Serializable holder of one favorite string, fixed at construction and returned as given, null
 * included.
 */
package com.lantenia.resumesaz.datamodel;

import java.io.Serializable;

public class Fav implements Serializable {

    private final String favorite;

    public Fav(String favorite) {
        this.favorite = favorite;
    }

    public String getFavorite() {
        return favorite;
    }
}
