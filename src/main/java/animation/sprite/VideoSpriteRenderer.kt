/*
 * Picks the sprites to draw for one frame of a VideoItem and computes the scale from canvas size
 * to video size. getSpritesForFrame fills pooled Sprite objects. After drawing, the caller passes
 * the same list to recycleSprites, and those objects may then be handed out again, so the list
 * must not be reused.
 */
package animation.sprite

import android.graphics.Canvas
import android.widget.ImageView
import animation.data.FrameInfo
import animation.video.VideoItem
import app.layout.ObjectPool
import app.layout.ScaleMatrix
import kotlin.math.max

/**
 * VideoSpriteRenderer 根据 VideoItem 数据准备每一帧的图层（sprites），
 * 并根据 Canvas 尺寸和 ScaleType 计算缩放。
 */
open class VideoSpriteRenderer(val videoItem: VideoItem) {

    val scaleMatrix = ScaleMatrix()
    /**
     * The argument is at least 1 even when the item has no sprites.
     */
    private val spritePool = ObjectPool<Sprite>(max(1, videoItem.sprites.size))
    inner class Sprite(
        var imageKey: String? = null,
        var matteKey: String? = null,
        var frameInfoOrNull: FrameInfo? = null
    ) {
        val frameInfo: FrameInfo
            get() = frameInfoOrNull!!
    }

    /**
     * 返回指定帧的图层列表。
     */
    fun getSpritesForFrame(frame: Int): List<Sprite> {
        val sprites = mutableListOf<Sprite>()
        videoItem.sprites.forEach { spriteData ->
            if (frame in spriteData.frames.indices && spriteData.imageKey?.let { it.contains(".matte") || !(spriteData.frames[frame].alpha <= 0.0) } == true) {
                val sprite = spritePool.acquire() ?: Sprite()
                sprite.imageKey = spriteData.imageKey
                sprite.matteKey = spriteData.matteKey
                sprite.frameInfoOrNull = spriteData.frames[frame]
                sprites.add(sprite)
            }
        }
        return sprites
    }

    /**
     * 根据 Canvas 尺寸、视频尺寸和 ScaleType 计算缩放。
     */
    open fun drawFrame(canvas: Canvas, frame: Int, scaleType: ImageView.ScaleType) {
        scaleMatrix.applyScaleType(
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            videoItem.videoSize.width.toFloat(),
            videoItem.videoSize.height.toFloat(),
            scaleType
        )
    }

    /** 释放当前渲染中使用过的对象回对象池。 */
    fun recycleSprites(sprites: List<Sprite>) {
        sprites.forEach {
            spritePool.release(it)
        }
    }
}
