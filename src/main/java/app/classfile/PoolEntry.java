package app.classfile;

import java.util.Objects;

/** A constant of the pool: its tag (type), its index and key, chained in a hash bucket. */
public class PoolEntry {
    /**
     * Probes keep 0 here. Only the copies stored in the table carry a pool index.
     */
    public int index;
    public int type;
    public int intValue;
    public String s1;
    public String s2;
    public String s3;
    /** Never negative, as it picks a bucket. */
    public int hash;
    public PoolEntry next;

    public PoolEntry() {
    }

    public PoolEntry(int index, PoolEntry copyOf) {
        this.index = index;
        type = copyOf.type;
        intValue = copyOf.intValue;
        s1 = copyOf.s1;
        s2 = copyOf.s2;
        s3 = copyOf.s3;
        hash = copyOf.hash;
    }

    public void set(int type, String s1, String s2, String s3) {
        this.type = type;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        // The mask clears the sign bit, so even an Objects.hash result of Integer.MIN_VALUE gives
        // a valid bucket.
        hash = Objects.hash(type, s1, s2, s3) & 0x7FFFFFFF;
    }

    /** An int constant (tag 3). */
    public void setInt(int value) {
        type = 3;
        intValue = value;
        s1 = s2 = s3 = null;
        // For example, setInt(5) hashes to 8. If type + value overflows, the mask still keeps the
        // hash non-negative.
        hash = (type + value) & 0x7FFFFFFF;
    }

    public boolean matches(PoolEntry other) {
        return type == other.type && intValue == other.intValue && Objects.equals(s1, other.s1)
                && Objects.equals(s2, other.s2) && Objects.equals(s3, other.s3);
    }
}
