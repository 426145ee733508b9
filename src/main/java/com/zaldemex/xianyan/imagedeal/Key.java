/*
 * Shared string keys that label the image-processing features. Interface fields are implicitly
 * public static final, so the keys are compile-time constants. The value usually equals the
 * constant's name. DollyZoom ("Img2Video3D") and FaceFusionMovie ("FaceFusionMovieSubmitTask") are
 * the only two exceptions, so compare against the values, not the names.
 */
package com.zaldemex.xianyan.imagedeal;

public interface Key {


    public static final String FacePretty ="FacePretty";

    /**
     * 画质增强
     */
    public static final String EnhancePhoto = "EnhancePhoto";

    /**
     * 换发
     */
    public static final String HairStyle = "HairStyle";


    /**
     * 人像分割
     */
    public static final String HumanSegment = "HumanSegment";

    /**
     * 闭眼睁眼
     */
    public static final String EyeClose2Open = "EyeClose2Open";

    /**
     * No Javadoc sits on this key. Like most keys, its value is simply the constant's name.
     */
    public static final String ImageFlow = "ImageFlow";


    /**
     * 图片转视频
     */
    public static final String DollyZoom ="Img2Video3D";

    /**
     * 视觉图片风格化
     */
    public static final String  Img2ImgStyle = "Img2ImgStyle";

    /**
     * 人像变卡通风格
     */
    public static final String PotraitEffect="PotraitEffect";

    /**
     * 提交一个视频换脸
     */
    public static final String FaceFusionMovie ="FaceFusionMovieSubmitTask";

    /**
     * 获取视频换脸任务状态
     */
    public static final String FaceFusionMovieGetResult ="FaceFusionMovieGetResult";




}
