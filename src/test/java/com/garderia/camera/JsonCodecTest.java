package com.garderia.camera;

import static org.junit.Assert.assertEquals;

import app.json.codec.JsonSerializer;
import org.junit.Test;

/** app.json.codec: a bean's instance fields, primitive arrays among them, become JSON; its static fields don't. */
public class JsonCodecTest extends AppTest {
    public static class Bean {
        /**
         * Static and of the bean's own type: serializing it would recurse, so static fields must
         * be skipped.
         */
        public static final Bean EMPTY = new Bean();
        public int[] sizes = {1, 2};
    }

    @Test
    public void aBeanWithAnIntArrayAndAStaticInstance() {
        assertEquals("{\"sizes\":[1,2]}", JsonSerializer.toJson(new Bean()));
    }
}
