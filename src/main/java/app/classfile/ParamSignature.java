package app.classfile;

/**
 * Collects the names of locals in the range [start, start+count) and flags when they are not
 * named arg0, arg1, and so on in order.
 */
public class ParamSignature {
    public final int start;
    public final int count;
    public  final StringBuilder buffer;
    public  int added;
    public  boolean mismatch;

    public ParamSignature(int start, int count) {
        this.start = start;
        this.count = count;
        this.buffer = new StringBuilder();
        this.added = 0;
        // An empty range counts as a mismatch from the start.
        this.mismatch = count == 0;
    }

    public String join() {
        if (buffer.length() == 0) return "";
        // Drops the leading comma that every append adds.
        return buffer.substring(1);
    }
    public void addIfInRange(String name, int localIndex) {
        if (localIndex >= start && localIndex < start + count) {
            String expectedName = "arg" + added;
            if (!name.equals(expectedName)) mismatch = true;
            buffer.append(',').append(name);
            added++;
        }
    }
}
