/*
 * Builds a public interface gen/Task (class-file version 52, flags 0x601) that extends Runnable.
 * It fills the constant pool, adds an abstract method, and loads the bytes with a throwaway loader
 * to check they form a valid class.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.classfile.ClassWriter;
import app.classfile.TypeDescriptor;
import app.classfile.MethodInfo;
import org.junit.Test;

/** app.classfile: the constant pool writes each constant once, and its bytes load as a class. */
public class ClassFileTest extends AppTest {
    static class Loader extends ClassLoader {
        Class<?> define(byte[] b) {
            // A null name lets the JVM take the class name from the bytes themselves.
            return defineClass(null, b, 0, b.length);
        }
    }

    @Test
    public void eachConstantOnceAndTheBytesLoad() throws Exception {
        ClassWriter pool = new ClassWriter();
        pool.init(52, 0x601, "gen/Task", "java/lang/Object", new String[]{"java/lang/Runnable"});
        int[] names = new int[300];   // past the table's first size: it grows and rehashes
        for (int i = 0; i < names.length; i++) names[i] = pool.utf8Index("k" + i);
        // Asking again for every string must return the index it got the first time, even after
        // the table grew.
        for (int i = 0; i < names.length; i++) assertEquals(names[i], pool.utf8Index("k" + i));
        assertSame(pool.constantIndex(7), pool.constantIndex(7));
        // A class entry and the descriptor of the same object type resolve to one pool entry.
        assertSame(pool.classIndex("java/lang/String"), pool.constantIndex(new TypeDescriptor("Ljava/lang/String;")));
        // Constructing the method info alone adds it to the class; the return-type check below
        // relies on that.
        new MethodInfo(pool, 0x401, "call", "()I");

        Class<?> task = new Loader().define(pool.toBytes());
        assertEquals("gen.Task", task.getName());
        assertTrue(task.isInterface());
        assertEquals(Runnable.class, task.getInterfaces()[0]);
        assertEquals(int.class, task.getMethod("call").getReturnType());
    }
}
