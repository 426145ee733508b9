package design

/** The kind of picture work the camera screen starts. */
enum class PicDesignType(val value: Int) {
    /**
     * value is the number stored in PicDesignLauncher.type, not the ordinal.
     */
    PIC_DESIGN_OLD_COLOR(1),
    PIC_DESIGN_FILTER(2),
    PIC_DESIGN_DEFOG(3),
    PIC_DESIGN_CHANGE_BG(4);
}
