package app.classfile;

/** A field of the class being written, with no attributes; it adds itself to the pool's field list. */
public class FieldInfo {
    public final int access;
    public final int nameIndex;
    public final int descIndex;
    public FieldInfo next;

    /**
     * Constructing a FieldInfo registers it at once and adds its name and descriptor to the pool.
     * It must therefore be built before toBytes, and building one twice adds two fields.
     */
    public FieldInfo(ClassWriter writer, int access, String name, String descriptor) {
        this.access = access;
        nameIndex = writer.utf8Index(name);
        descIndex = writer.utf8Index(descriptor);
        if (writer.fields == null) writer.fields = this; else writer.lastField.next = this;
        writer.lastField = this;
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
