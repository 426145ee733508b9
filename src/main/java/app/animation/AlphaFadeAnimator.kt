/*
 * Builds fade-in animators for views: each createAnimator call returns a new, unstarted
 * ObjectAnimator that drives the view's alpha linearly from startAlpha to fully opaque over
 * duration milliseconds.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaFadeAnimator constructor (val duration: Long = 300, private val startAlpha: Float = 0f) : AnimatorFactory {
    /**
     * One stateless LinearInterpolator is shared by every animator this factory creates.
     */
    private val interpolator = LinearInterpolator()

    override fun createAnimator(view: View): Animator {
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        alphaAnimator.duration = duration
        alphaAnimator.interpolator = interpolator
        return alphaAnimator
    }

    companion object
}
