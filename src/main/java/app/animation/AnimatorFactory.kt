/*
 * Contract for building an Animator that targets a given View.
 */
package app.animation

import android.animation.Animator
import android.view.View

interface AnimatorFactory {
    fun createAnimator(view: View): Animator
}
