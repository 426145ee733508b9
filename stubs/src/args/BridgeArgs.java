// Stand-in for the Pangle (CSJ) SDK: the arguments of a bridge call, and a bridge that answers nothing.
package args;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import common.BridgeValues;

public final class BridgeArgs {
    /** A bridge with nothing behind it: every call answers null. */
    public static final Bridge EMPTY = new Bridge() {
        @Override
        public <T> T call(int type, ValueSet args, Class<T> returnType) {
            return null;
        }

        @Override
        public ValueSet values() {
            return BridgeValues.DEFAULT_VALUES;
        }
    };

    /** Arguments for a call that carries size values; the managers' calls carry none. */
    public static BridgeArgs of(int size) {
        return new BridgeArgs();
    }

    public ValueSet toBridge() {
        return BridgeValues.DEFAULT_VALUES;
    }
}
