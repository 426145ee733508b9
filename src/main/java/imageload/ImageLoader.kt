/*
 * Loads a local picture file into an ImageView through Coil's load extension.
 */
package imageload

import android.widget.ImageView
import coil.load
import java.io.File

/** Shows local picture files. */
object ImageLoader {
    fun loadFile(view: ImageView, file: File) {
        view.load(file)
    }
}
