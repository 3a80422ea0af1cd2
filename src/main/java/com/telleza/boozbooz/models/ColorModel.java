/*
 * A theme entry: a display name and a colour string for Color.parseColor, empty for a heading.
 */
package com.telleza.boozbooz.models;

public class ColorModel {
    private String name, color;

    public ColorModel(String name, String color) {
        this.name = name;
        this.color = color;
    }

    public String getName() { return name; }
    public String getColor() { return color; }
}
