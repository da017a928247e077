/*
 * Mutable holder for one utility entry: a title string and an image URL string. Both come from the
 * constructor and can be replaced through the setters. Neither is validated or converted.
 */
package com.dralatro.apurvadigi.Model;

public class Deshboard_Utility_Data_Model {

    private String title_utility;
    private String imageUrl_utility;

    public Deshboard_Utility_Data_Model(String title_utility, String imageUrl_utility) {
        this.title_utility = title_utility;
        this.imageUrl_utility = imageUrl_utility;
    }

    public String getImageUrl_utility() {
        return imageUrl_utility;
    }

    public void setImageUrl_utility(String imageUrl_utility) {
        this.imageUrl_utility = imageUrl_utility;
    }

    public String getTitle_utility() {
        return title_utility;
    }

    public void setTitle_utility(String title_utility) {
        this.title_utility = title_utility;
    }

}
