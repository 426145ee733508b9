/*
 * Mutable holder pairing a string key with a string value, exposed through both public fields and
 * accessors.
 */
package app.model;

public class KeyValue {
    public String key;
    public String value;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
