/*
 * Checks VideoSpriteRenderer on a two-sprite item sized 100×50. It tests which sprites each frame
 * yields, taking them back with recycleSprites before the next frame, and the scale matrix that
 * drawFrame sets for the canvas.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;
import animation.data.FrameInfo;
import animation.sprite.VideoSpriteRenderer;
import animation.video.VideoItem;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** animation.sprite: a frame holds its visible sprites and the mattes; the canvas scale follows the scale type. */
public class SpriteTest extends AppTest {
    @Test
    public void framesKeepVisibleSpritesAndMattes() {
        VideoItem item = new VideoItem(Arrays.asList(
                new VideoItem.SpriteEntity("face", null, Arrays.asList(new FrameInfo(1.0), new FrameInfo(0.0))),
                new VideoItem.SpriteEntity("mask.matte", null, Arrays.asList(new FrameInfo(0.0), new FrameInfo(0.0)))),
                new VideoItem.Size(100, 50));
        VideoSpriteRenderer renderer = new VideoSpriteRenderer(item);
        List<VideoSpriteRenderer.Sprite> first = renderer.getSpritesForFrame(0);
        assertEquals(2, first.size());
        assertEquals("face", first.get(0).getImageKey());
        // The first frame's sprites are returned to the renderer before the next frame is asked
        // for.
        renderer.recycleSprites(first);
        List<VideoSpriteRenderer.Sprite> second = renderer.getSpritesForFrame(1);
        assertEquals(1, second.size());
        assertEquals("mask.matte", second.get(0).getImageKey());
        // There is no frame 2, so the list is empty rather than an exception being thrown.
        assertTrue(renderer.getSpritesForFrame(2).isEmpty());

        renderer.drawFrame(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)), 0, ImageView.ScaleType.FIT_XY);
        // FIT_XY stretches each axis on its own: 200/100 gives 2 across, and 200/50 gives 4 down.
        assertEquals(2f, renderer.getScaleMatrix().getScaleX(), 0);
        assertEquals(4f, renderer.getScaleMatrix().getScaleY(), 0);
    }
}
