/*
 * Adapts MediationSplashManager onto one Bridge, with the same request codes and reply handling as
 * the reward manager. Each method sends its fixed code through bridge.call with BridgeArgs.of(0)
 * as the argument bridge and names the expected result class. List replies are rewrapped element
 * by element as BridgeAdLoadInfo or BridgeAdEcpmInfo, and single replies are wrapped as they come.
 * The only state is the final bridge field, which the constructor sets and every method reads.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.ArrayList;
import java.util.List;

import args.BridgeArgs;

/**
 * Splash manager that forwards every call to the wrapped bridge.
 */
public class BridgeSplashManager implements MediationSplashManager {

    /**
     * Guaranteed non-null by the constructor, so every method can call it directly.
     */
    private final Bridge bridge;

    public BridgeSplashManager(Bridge origin) {
        // BridgeArgs.EMPTY stands in when no origin is given, so later calls still have a target.
        this.bridge = origin == null ? BridgeArgs.EMPTY : origin;
    }

    @Override
    public void destroy() {
        bridge.call(270007, BridgeArgs.of(0).toBridge(), Void.class);
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        @SuppressWarnings("unchecked") List<Bridge> bridges = (List<Bridge>) bridge.call(270002,
                BridgeArgs.of(0).toBridge(),
                List.class);

        // Replaces a null reply with an empty list, so the loop runs zero times and an empty
        // result is returned.
        if (bridges == null) {
            bridges = new ArrayList<>(0);
        }

        // A new list is built on each call, so callers do not share it with the bridge reply.
        final List<MediationAdLoadInfo> result = new ArrayList<>();
        for (Bridge origin : bridges) {
            result.add(new BridgeAdLoadInfo(origin));
        }
        return result;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        Bridge origin = bridge.call(270004,
                BridgeArgs.of(0).toBridge(),
                Bridge.class);
        // The reply goes into the wrapper unchanged, even if it is null.
        return new BridgeAdEcpmInfo(origin);
    }

    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        @SuppressWarnings("unchecked") List<Bridge> bridges = (List<Bridge>) bridge.call(270005,
                BridgeArgs.of(0).toBridge(),
                List.class);

        if (bridges == null) {
            bridges = new ArrayList<>(0);
        }

        final List<MediationAdEcpmInfo> result = new ArrayList<>();
        for (Bridge origin : bridges) {
            result.add(new BridgeAdEcpmInfo(origin));
        }
        return result;
    }

    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        @SuppressWarnings("unchecked") List<Bridge> bridges = (List<Bridge>) bridge.call(270003,
                BridgeArgs.of(0).toBridge(),
                List.class);

        if (bridges == null) {
            bridges = new ArrayList<>(0);
        }

        final List<MediationAdEcpmInfo> result = new ArrayList<>();
        for (Bridge origin : bridges) {
            result.add(new BridgeAdEcpmInfo(origin));
        }
        return result;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        Bridge origin = bridge.call(270006,
                BridgeArgs.of(0).toBridge(),
                Bridge.class);
        return new BridgeAdEcpmInfo(origin);
    }

    @Override
    public boolean isReady() {
        // The reply is cast and unboxed directly to the returned boolean.
        return (boolean) bridge.call(270001,
                BridgeArgs.of(0).toBridge(),
                boolean.class);
    }
}
