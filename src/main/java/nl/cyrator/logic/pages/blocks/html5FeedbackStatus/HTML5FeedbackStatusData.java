/*
 * Holds a feedback-status block's parsed options: item id, custom class, text, image and
 * visibility for each side, the URL and whether clicks are enabled. Only itemId is final; the
 * other public fields can be changed after construction by any holder of the object.
 */
package nl.cyrator.logic.pages.blocks.html5FeedbackStatus;

public class HTML5FeedbackStatusData {
    public final int itemId;
    public String customClass;
    public boolean showLeft;
    public String leftText;
    public String leftImage;
    public boolean showRight;
    public String rightText;
    public String rightImage;
    public String url;
    public boolean clickEnabled;

    public HTML5FeedbackStatusData(int itemId, String customClass, boolean showLeft, String leftText, String leftImage,
                                   boolean showRight, String rightText, String rightImage, String url, boolean clickEnabled) {
        this.itemId = itemId;
        this.customClass = customClass;
        this.showLeft = showLeft;
        this.leftText = leftText;
        this.leftImage = leftImage;
        this.showRight = showRight;
        this.rightText = rightText;
        this.rightImage = rightImage;
        this.url = url;
        this.clickEnabled = clickEnabled;
    }
}
