package animation.video

import animation.data.FrameInfo

/** A sprite animation: its sprites, each with one FrameInfo per frame, drawn on a videoSize canvas. */
class VideoItem(val sprites: List<SpriteEntity>, val videoSize: Size) {
    /**
     * Either key may be null; frames has one entry per frame.
     */
    class SpriteEntity(val imageKey: String?, val matteKey: String?, val frames: List<FrameInfo>)
    class Size(val width: Double, val height: Double)
}
