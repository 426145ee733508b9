/*
 * Client for the Volcengine visual API, built on the SDK's BaseServiceImpl. A static action map
 * starts from VisualConfig.apiInfoList and adds seven Key actions, each a POST to "/" with Action
 * and Version query pairs. Each public method passes its request to call. call sends the request
 * either as form fields or as a JSON body. On a non-success code it throws the SDK's exception;
 * otherwise it parses the UTF-8 body into the given response class. getInstance returns a new
 * client for the cn-north-1 service info on every call.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.volcengine.error.SdkError;
import com.volcengine.helper.Const;
import com.volcengine.model.ApiInfo;
import com.volcengine.model.response.RawResponse;
import com.volcengine.service.BaseServiceImpl;
import com.volcengine.service.visual.VisualConfig;
import com.volcengine.service.visual.model.request.*;
import com.volcengine.service.visual.model.response.*;
import com.zaldemex.xianyan.imagedeal.Key;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's visual service (same calls: form POST, fastjson models) with the actions of {@link Key}
 * that SDK 1.0.71 lacks; those with a req_key take a JSON body.
 */
public class VisualServiceImpl extends BaseServiceImpl {
    /**
     * This is a copy, so adding entries leaves VisualConfig.apiInfoList itself unchanged. Field
     * initializers run before the static block, so the copy already exists when the block adds to
     * it.
     */
    private static final Map<String, ApiInfo> API = new HashMap<>(VisualConfig.apiInfoList);

    static {
        // put overwrites any SDK entry with the same action name. These three actions share the
        // first version string.
        for (String a : new String[]{Key.FacePretty, Key.HairStyle, Key.PotraitEffect}) API.put(a, api(a, "2020-08-26"));
        // These four actions use the second version string; they are the ones later sent with a
        // JSON body.
        for (String a : new String[]{Key.DollyZoom, Key.Img2ImgStyle, Key.FaceFusionMovie, Key.FaceFusionMovieGetResult})
            API.put(a, api(a, "2022-08-31"));
    }

    /**
     * Builds the map that ApiInfo reads. For example, api(Key.HairStyle, v) describes a POST to
     * "/" with the query Action=<HairStyle key>&Version=v.
     */
    private static ApiInfo api(String action, String version) {
        Map<String, Object> m = new HashMap<>();
        m.put("Method", "POST");
        m.put("Path", "/");
        m.put("Query", new ArrayList<>(Arrays.asList(new BasicNameValuePair("Action", action), new BasicNameValuePair("Version", version))));
        return new ApiInfo(m);
    }

    /**
     * The constructor is private, so clients come only from getInstance. It always uses the
     * cn-north-1 service info.
     */
    private VisualServiceImpl() {
        super(VisualConfig.serviceInfoMap.get("cn-north-1"), API);
    }

    /**
     * Returns a fresh client on every call; nothing is cached or shared between callers.
     */
    public static VisualServiceImpl getInstance() {
        return new VisualServiceImpl();
    }

    private <T> T call(String action, Object request, Class<T> type, boolean jsonBody) throws Exception {
        RawResponse r;
        if (jsonBody) {
            // The whole request is serialized by fastjson as the body, with null as the extra
            // query params, so only the action's own Action and Version pairs go in the query.
            r = json(action, null, JSON.toJSONString(request));
        } else {
            // Only top-level properties become form fields, each value through toString. For
            // example, a property x = 5 becomes the pair x=5, and a nested object becomes its JSON
            // text.
            JSONObject o = (JSONObject) JSON.toJSON(request);
            List<NameValuePair> form = new ArrayList<>();
            for (String k : o.keySet()) form.add(new BasicNameValuePair(k, o.get(k).toString()));
            r = post(action, null, form);
        }
        // Any code other than SUCCESS throws the exception carried by the raw response, so callers
        // see errors as exceptions, never as a response object.
        if (r.getCode() != SdkError.SUCCESS.getNumber()) throw r.getException();
        // The body is decoded as UTF-8 and then mapped by fastjson onto the response class's
        // fields.
        return JSON.parseObject(new String(r.getData(), "UTF-8"), type);
    }

    /**
     * The methods from here through potraitEffect send form bodies. ImageFlow, EnhancePhoto,
     * HumanSegment and EyeClose2Open use Key names that the static block doesn't add, so they
     * resolve only through entries already present in VisualConfig.apiInfoList.
     */
    public VisualJPCartoonResponse jpCartoon(VisualJPCartoonRequest r) throws Exception {
        return call(Const.JPCartoon, r, VisualJPCartoonResponse.class, false);
    }

    public VisualConvertPhotoResponse convertPhoto(VisualConvertPhotoRequest r) throws Exception {
        return call(Const.ConvertPhoto, r, VisualConvertPhotoResponse.class, false);
    }

    public VisualEmoticonEditResponse emotionEdit(VisualEmoticonEditRequest r) throws Exception {
        return call(Const.EmoticonEdit, r, VisualEmoticonEditResponse.class, false);
    }

    public VisualImageFlowResponse imageFlow(VisualImageFlowRequest r) throws Exception {
        return call(Key.ImageFlow, r, VisualImageFlowResponse.class, false);
    }

    public VisualEnhancePhotoResponse enhancePhoto(VisualEnhancePhotoRequest r) throws Exception {
        return call(Key.EnhancePhoto, r, VisualEnhancePhotoResponse.class, false);
    }

    public VisualHumanSegmentResponse humanSegment(VisualHumanSegmentRequest r) throws Exception {
        return call(Key.HumanSegment, r, VisualHumanSegmentResponse.class, false);
    }

    public VisualSkySegmentResponse skySegment(VisualSkySegmentRequest r) throws Exception {
        return call(Const.SkySegment, r, VisualSkySegmentResponse.class, false);
    }

    public EyeClose2OpenResponse eyeClose2Open(EyeClose2OpenRequest r) throws Exception {
        return call(Key.EyeClose2Open, r, EyeClose2OpenResponse.class, false);
    }

    public FacePrettyResponse facePretty(FacePrettyRequest r) throws Exception {
        return call(Key.FacePretty, r, FacePrettyResponse.class, false);
    }

    public HairStyleResponse hairStyle(HairStyleRequest r) throws Exception {
        return call(Key.HairStyle, r, HairStyleResponse.class, false);
    }

    public VisualPotraitEffectResponse potraitEffect(VisualPotraitEffectRequest r) throws Exception {
        return call(Key.PotraitEffect, r, VisualPotraitEffectResponse.class, false);
    }

    /**
     * From here on, each action sends a JSON body. All four were registered in the static block
     * with the second version string.
     */
    public DollyZoomResponse dollyZoom(DollyZoomRequest r) throws Exception {
        return call(Key.DollyZoom, r, DollyZoomResponse.class, true);
    }

    public Img2ImgStyleResponse img2ImgStyle(Img2ImgStyleRequest r) throws Exception {
        return call(Key.Img2ImgStyle, r, Img2ImgStyleResponse.class, true);
    }

    public FaceFusionMovieResponse faceFusionMovie(FaceFusionMovieRequest r) throws Exception {
        return call(Key.FaceFusionMovie, r, FaceFusionMovieResponse.class, true);
    }

    public FaceFusionMovieGetResponse faceFusionMovieGetResult(FaceFusionMovieGetRequest r) throws Exception {
        return call(Key.FaceFusionMovieGetResult, r, FaceFusionMovieGetResponse.class, true);
    }
}
