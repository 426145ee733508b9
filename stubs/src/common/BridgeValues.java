// Stand-in for the Pangle (CSJ) SDK: the values of a bridge that holds none.
package common;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class BridgeValues {
    public static final ValueSet DEFAULT_VALUES = new ValueSet() {
        @Override
        public int intValue(int key) {
            return 0;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            return null;
        }
    };
}
