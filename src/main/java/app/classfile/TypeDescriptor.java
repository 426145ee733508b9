package app.classfile;

/** A type by its descriptor: tag 10 for an object type ("Ljava/lang/String;"), 9 for an array. */
public class TypeDescriptor {
    public final int tag;
    private final String descriptor;

    public TypeDescriptor(String descriptor) {
        this.descriptor = descriptor;
        // Every descriptor not starting with 'L' gets tag 9, including primitives such as "I". An
        // empty string throws.
        tag = descriptor.charAt(0) == 'L' ? 10 : 9;
    }

    /** The internal name of an object type: "java/lang/String". */
    public String getClassName() {
        // Drops the first and last char: "Ljava/lang/String;" becomes "java/lang/String".
        return descriptor.substring(1, descriptor.length() - 1);
    }

    public String getDescriptor() {
        return descriptor;
    }
}
