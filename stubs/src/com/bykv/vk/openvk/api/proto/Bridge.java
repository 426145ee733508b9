// Stand-in for the Pangle (CSJ) SDK: call bridge between the app-side wrappers and the SDK core.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet args, Class<T> returnType);

    ValueSet values();
}
