package launcher

import design.PicDesignType

/** The picture work chosen on the way to the camera screen, read by the screens after it. */
object PicDesignLauncher {
    /**
     * Holds PicDesignType.value numbers, not ordinals; starts at old colour.
     */
    var type: Int = PicDesignType.PIC_DESIGN_OLD_COLOR.value

    /** The template background for PIC_DESIGN_CHANGE_BG. */
    var imagePath: String = ""
        private set

    /** The last generated picture (base64), shown by the result and filter screens. */
    var resultPath: String = ""
        private set

    /**
     * Any Int is accepted; nothing checks it against PicDesignType.
     */
    fun setPicDesignType(type: Int) { this.type = type }

    fun getDesignType() = type

    fun setImagePath(path: String) { imagePath = path }

    fun setResultPath(path: String) { resultPath = path }
}
