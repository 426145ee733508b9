package app.classfile;

/** A field of the class being written, with no attributes; it adds itself to the pool's field list. */
public class FieldInfo {
    public final int access;
    public final int nameIndex;
    public final int descIndex;
    public FieldInfo next;

    public FieldInfo(ConstantPool pool, int access, String name, String descriptor) {
        this.access = access;
        nameIndex = pool.utf8Index(name);
        descIndex = pool.utf8Index(descriptor);
        if (pool.fields == null) pool.fields = this; else pool.classField.next = this;
        pool.classField = this;
    }

    /** Access, name, descriptor and attribute count: two bytes each. */
    public int size() {
        return 8;
    }

    public void write(ByteWriter out) {
        out.writeShort(access).writeShort(nameIndex).writeShort(descIndex).writeShort(0);
    }
}
