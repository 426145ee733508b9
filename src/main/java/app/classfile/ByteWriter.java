/*
 * Collects bytes in a growable array and writes multi-byte values most significant byte first, as
 * the class-file format needs. Each write returns the writer, so calls chain. The valid bytes are
 * data[0, length).
 */
package app.classfile;

import java.nio.charset.StandardCharsets;

/** A growable big-endian byte array, as class files are written. */
public class ByteWriter {
    public byte[] data;
    public int length;

    public ByteWriter() {
        this(64);
    }

    public ByteWriter(int size) {
        data = new byte[size];
    }

    private void ensure(int n) {
        if (length + n > data.length) {
            // The array grows to twice its size or to just enough, whichever is larger: with 64
            // bytes, length 60 and n 8, it grows to 128.
            byte[] grown = new byte[Math.max(data.length * 2, length + n)];
            System.arraycopy(data, 0, grown, 0, length);
            data = grown;
        }
    }

    public ByteWriter writeByte(int b) {
        ensure(1);
        // The cast keeps only the low 8 bits, so writeShort(0x1234) writes 0x12 and then 0x34.
        data[length++] = (byte) b;
        return this;
    }

    public ByteWriter writeShort(int s) {
        return writeByte(s >>> 8).writeByte(s);
    }

    public ByteWriter writeInt(int i) {
        return writeShort(i >>> 16).writeShort(i);
    }

    /** A tag byte followed by a two-byte pool index. */
    public ByteWriter writeTagIndex(int tag, int index) {
        return writeByte(tag).writeShort(index);
    }

    /** The two-byte length, then the UTF-8 bytes. */
    public ByteWriter writeUTF(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        return writeShort(b.length).writeBytes(b, 0, b.length);
    }

    public ByteWriter writeBytes(byte[] b, int off, int len) {
        ensure(len);
        System.arraycopy(b, off, data, length, len);
        length += len;
        return this;
    }
}
