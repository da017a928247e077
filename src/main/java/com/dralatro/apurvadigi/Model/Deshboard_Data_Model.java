/*
 * Holds a title and an image URL string given at construction; with no setters, both stay fixed
 * for the object's lifetime.
 */
package com.dralatro.apurvadigi.Model;

public class Deshboard_Data_Model {

    private String title;
    private String imageUrl;

    public Deshboard_Data_Model(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
