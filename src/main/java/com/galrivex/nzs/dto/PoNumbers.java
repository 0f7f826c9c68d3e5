/*
 * Holds a list of PoNumber values. Its wrapper reaches the list through the field name
 * "PoNumbers", and a null list is kept distinct from an empty one.
 */
package com.galrivex.nzs.dto;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class PoNumbers {
    private ArrayList<PoNumber> PoNumbers;

    public void setPoNumbers(ArrayList<PoNumber> PoNumbers) {
        this.PoNumbers = PoNumbers;
    }

    public ArrayList<PoNumber> getPoNumbers() {
        return PoNumbers;
    }
}
