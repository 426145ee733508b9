/*
 * Small helpers for equals, hashCode and toString: a null-tolerant equality test, an
 * order-sensitive hash over several values, and a builder that collects name=value strings and
 * joins them after the object's simple class name.
 */
package app.common.parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** @noinspection ALL*/
public final class ObjectUtils {
    public static boolean equal (@Nullable Object a, @Nullable Object b) {
        // The same reference, including both null, counts as equal; if only a is null the result
        // is false, and otherwise a.equals decides.
        if (a == b) {
            return true;
        } else {
            return a != null && a.equals(b);
        }
    }


    public static int hashObjects (@NonNull Object... objects) {
        // The hash depends on the order of the values, so hashObjects(x, y) and hashObjects(y, x)
        // usually differ.
        return Arrays.hashCode (objects);
    }
    
    @NonNull
    public static ToStringHelper toStringHelper (@NonNull Object obj) {
        return new ToStringHelper (obj, null);
    }
    
    
    
    public static final class ToStringHelper {

        public final Object object;
        public final List<String> entries;
        
        
        public ToStringHelper (Object obj, ConstructorMarker marker) {
            Preconditions.checkNotNull (obj);
            this.object = obj;
            this.entries = new ArrayList<> ();
        }
    
    
        @NonNull
        public ToStringHelper add (@NonNull String name, @Nullable Object value) {
            // A null name throws, while a null value is rendered as the text null; entries keep
            // the order in which they were added.
            this.entries.add (Preconditions.checkNotNull (name) + "=" + String.valueOf (value));
            return this;
        }


        @Override
        @NonNull
        public String toString () {
            StringBuilder sb = (new StringBuilder (100)).append(this.object.getClass().getSimpleName()).append('{');
            int i = 0;
            int j;
            // Commas go only between entries: for class Foo with add("x", 1) and add("y", null)
            // the result is Foo{x=1, y=null}, and with no entries it is Foo{}.
            for (i = 0, j = this.entries.size(); i < j; ++i) {
                sb.append(this.entries.get(i));
                if (i < j - 1) {
                    sb.append(", ");
                }
            }

            return sb.append('}').toString();
        }
    }


}
