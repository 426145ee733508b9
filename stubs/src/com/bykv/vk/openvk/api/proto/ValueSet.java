// Stand-in for the Pangle (CSJ) SDK: indexed arguments of a bridge call.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int intValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
