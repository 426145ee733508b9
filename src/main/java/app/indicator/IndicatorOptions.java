/*
 * A mutable holder for a page indicator's drawing settings: colors, orientation, style, slide mode
 * and slider size. They are set through the setters and read directly from the public fields.
 */
package app.indicator;

/** How a page indicator draws its sliders, as IndicatorStyler reads them from a layout. */
public class IndicatorOptions {
    public int checkedColor;
    public int normalColor;
    public int orientation;
    public int style;
    public int slideMode;
    public float sliderWidth;
    public float sliderHeight;

    public void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    /**
     * Width and height are always set together; nothing here checks or scales them.
     */
    public void setSliderSize(float width, float height) {
        sliderWidth = width;
        sliderHeight = height;
    }
}
