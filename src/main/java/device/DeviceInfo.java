/*
 * Mutable record of device metadata whose fields are public and can also be read or written
 * through plain getters and setters, with no checks on any value.
 */
package device;

/**
 * Record of device metadata.
 * Stores the identifiers, source, content, timestamp, and a checksum.
 */
public class DeviceInfo {
    /**
     * Written here only through setChecksum, which stores whatever value the caller passes.
     */
    public long checksum;
    public String content;
    public String deviceId;
    public String guid;
    public String source;
    public long timestamp;

    /**
     * Strings start empty rather than null and numbers start at zero, so getters return empty text
     * or zero until a setter or direct field write changes them.
     */
    public DeviceInfo() {
        this.guid = "";
        this.source = "";
        this.deviceId = "";
        this.content = "";
        this.timestamp = 0;
        this.checksum = 0;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSource() {
        return source;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public String getContent() {
        return content;
    }

    public String getGuid() {
        return guid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
