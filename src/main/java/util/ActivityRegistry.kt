package util

import android.app.Activity

/** The activities that are alive, in the order they were created. */
object ActivityRegistry {
    val activities = mutableListOf<Activity>()

    fun register(activity: Activity) {
        activities.add(activity)
    }

    fun unregister(activity: Activity) {
        // Removes the first equal entry; an unknown activity is ignored.
        activities.remove(activity)
    }
}
