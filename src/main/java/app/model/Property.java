/*
 * Holds a named value with a unit; the two-argument constructor sets the unit to an empty string.
 */
package app.model;

public class Property {
    /**
     * Public mutable fields, so the getters return whatever was last assigned.
     */
    public String name;
    public String value;
    public String unit;

    public Property(String name, String value) {
        this(name, value, "");
    }

    public Property(String name, String value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
