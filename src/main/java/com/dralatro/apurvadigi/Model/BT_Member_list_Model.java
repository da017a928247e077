/*
 * Immutable-in-practice pair of a name and an image URL string, set once in the constructor and
 * only read back through getters.
 */
package com.dralatro.apurvadigi.Model;

public class BT_Member_list_Model {

    private String name;
    private String imageUrl;

    public BT_Member_list_Model(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
