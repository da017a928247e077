/*
 * Mutable holder for one travel entry: a title and an image URL string. The constructor sets both,
 * and the setters may replace them. No value is checked or converted.
 */
package com.dralatro.apurvadigi.Model;

public class Deshboard_Travel_Data_Model {

    private String title_travel;
    private String imageUrl_travel;

    public Deshboard_Travel_Data_Model(String title_travel, String imageUrl_travel) {
        this.title_travel = title_travel;
        this.imageUrl_travel = imageUrl_travel;
    }

    public String getImageUrl_travel() {
        return imageUrl_travel;
    }

    public void setImageUrl_travel(String imageUrl_travel) {
        this.imageUrl_travel = imageUrl_travel;
    }

    public String getTitle_travel() {
        return title_travel;
    }

    public void setTitle_travel(String title_travel) {
        this.title_travel = title_travel;
    }

}
