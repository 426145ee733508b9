package app.classfile;

/** An abstract method of the class being written (no code); it adds itself to the pool's method list. */
public class MethodInfo {
    public final int access;
    public final int nameIndex;
    public final int descIndex;
    public MethodInfo next;

    /**
     * Constructing a MethodInfo registers it at once and adds its name and descriptor to the pool.
     * It must therefore be built before toBytes, and building one twice adds two methods.
     */
    public MethodInfo(ClassWriter writer, int access, String name, String descriptor) {
        this.access = access;
        nameIndex = writer.utf8Index(name);
        descIndex = writer.utf8Index(descriptor);
        if (writer.methods == null) writer.methods = this; else writer.lastMethod.next = this;
        writer.lastMethod = this;
    }

    /** Access, name, descriptor and attribute count: two bytes each. */
    public int size() {
        // This must equal what write() emits, because toBytes sizes its array from it.
        return 8;
    }

    public void write(ByteWriter out) {
        out.writeShort(access).writeShort(nameIndex).writeShort(descIndex).writeShort(0);
    }
}
