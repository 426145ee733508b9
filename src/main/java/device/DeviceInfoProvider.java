package device;

import android.content.Context;

import java.util.zip.Adler32;

import support.SettingsReader;
import support.StringChecks;

/**
 * Builds and caches a {@link DeviceInfo} snapshot.
 * The checksum uses the standard {@link Adler32} algorithm over a string
 * made of the content, device id, timestamp, source and guid.
 */
public class DeviceInfoProvider {
    public static final Object LOCK = new Object();

    public static DeviceInfo cachedInfo;

    /**
     * Computes an Adler-32 checksum over the content, device id, timestamp,
     * source and guid of the DeviceInfo.
     */
    public static long computeChecksum(DeviceInfo info) {
        if (info != null) {
            // Fields are joined with no separator, so different splits of the same text give the
            // same checksum.
            String canonical = String.format("%s%s%s%s%s",
                    info.getContent(), info.getDeviceId(),
                    info.getTimestamp(), info.getSource(), info.getGuid());
            // This format always yields at least the timestamp digits, so the string is never
            // empty here.
            if (!StringChecks.isEmpty(canonical)) {
                Adler32 adler = new Adler32();
                adler.reset();
                // getBytes uses the platform default charset, so non-ASCII content may hash
                // differently across devices.
                adler.update(canonical.getBytes());
                return adler.getValue();
            }
        }
        // 0 also marks a null record.
        return 0L;
    }

    /**
     * Reads the stored content, strips one trailing newline,
     * and assembles a DeviceInfo with a computed checksum.
     * Returns null if the context is null or the content is empty.
     */
    public static DeviceInfo buildInfo(Context context) {
        if (context != null) {
            // Serialises store reads against other holders of LOCK, which getInfo does not use.
            synchronized (LOCK) {
                String rawContent = DeviceStore.getInstance(context).read();
                if (!StringChecks.isEmpty(rawContent)) {
                    // Strips one trailing newline only; "a\n\n" becomes "a\n".
                    String trimmedContent = rawContent.endsWith("\n")
                            ? rawContent.substring(0, rawContent.length() - 1)
                            : rawContent;
                    DeviceInfo info = new DeviceInfo();
                    long timestamp = System.currentTimeMillis();
                    String deviceId = SettingsReader.getDeviceId(context);
                    String source = SettingsReader.getSource(context);
                    info.setDeviceId(deviceId);
                    // The guid gets the same value as the device id.
                    info.setGuid(deviceId);
                    info.setTimestamp(timestamp);
                    info.setSource(source);
                    info.setContent(trimmedContent);
                    info.setChecksum(computeChecksum(info));
                    return info;
                }
                // Empty content yields null, so getInfo will try to build again on its next call.
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the cached DeviceInfo, building it on first call.
     * Synchronised to ensure at most one build occurs across threads.
     */
    public static synchronized DeviceInfo getInfo(Context context) {
        // A cached record is returned even for a null or different context.
        DeviceInfo deviceInfo = cachedInfo;
        if (deviceInfo != null) {
            return deviceInfo;
        }
        if (context != null) {
            // A null result is stored too, so the next call rebuilds.
            cachedInfo = buildInfo(context);
            return cachedInfo;
        }
        return null;
    }
}
