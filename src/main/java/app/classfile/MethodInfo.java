package app.classfile;

/** An abstract method of the class being written (no code); it adds itself to the pool's method list. */
public class MethodInfo {
    public final int access;
    public final int nameIndex;
    public final int descIndex;
    public MethodInfo next;

    public MethodInfo(ConstantPool pool, int access, String name, String descriptor) {
        this.access = access;
        nameIndex = pool.utf8Index(name);
        descIndex = pool.utf8Index(descriptor);
        if (pool.methods == null) pool.methods = this; else pool.lastMethod.next = this;
        pool.lastMethod = this;
    }

    /** Access, name, descriptor and attribute count: two bytes each. */
    public int size() {
        return 8;
    }

    public void write(ByteWriter out) {
        out.writeShort(access).writeShort(nameIndex).writeShort(descIndex).writeShort(0);
    }
}
