/*
 * An immutable pair of strings for one row. KhutbahAdapter compares both fields to tell rows
 * apart.
 */
package models;

/**
 * One row of a khutbah.
 */
public class KhutbahItem {

    public final String heading;
    public final String description;

    public KhutbahItem(String heading, String description) {
        this.heading = heading;
        this.description = description;
    }
}
