package launcher

import design.PicDesignType

/** The picture work chosen on the way to the camera screen, read by the screens after it. */
object PicDesignLauncher {
    var type: Int = PicDesignType.PIC_DESIGN_OLD_COLOR.value

    fun setPicDesignType(type: Int) { this.type = type }

    /** The chosen template's image (change-background work). */
    var imagePath = ""
        private set

    fun setImagePath(path: String) { imagePath = path }
}
