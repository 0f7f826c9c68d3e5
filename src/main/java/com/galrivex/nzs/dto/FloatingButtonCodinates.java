package com.galrivex.nzs.dto;

/**
 * The saved position of a floating button, stored by MainActivity as JSON in the preferences.
 */
public class FloatingButtonCodinates {

    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
