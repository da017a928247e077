/*
 * Holds an ID and a name as strings; the constructor sets both once and nothing changes them
 * afterwards.
 */
package com.dralatro.apurvadigi.Model;

public class City_List {

    String ID;
    String Name;

    public City_List(String ID, String Name) {
        this.ID = ID;
        this.Name = Name;
    }

    public String getID(){
        return ID;
    }

    public String getName(){
        return Name;
    }

}
