package animation.data

/** One frame of a sprite: its opacity, 0.0 (hidden) to 1.0. */
class FrameInfo(val alpha: Double)
