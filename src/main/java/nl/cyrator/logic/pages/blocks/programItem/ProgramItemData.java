/*
 * Holds the immutable values parsed from one program item block's options.
 */
package nl.cyrator.logic.pages.blocks.programItem;

public class ProgramItemData {

	public final String title;
	public final String subTitle;
	public final String subsubTitle;
	public final String subsubTitleIcon;
	public final String subsubTitleContactIcon;
	/**
	 * Unix seconds; ProgramItemBlock multiplies by 1000 before formatting.
	 */
	public final long startTime;
	/**
	 * A value of 0 or less leaves the end time text empty.
	 */
	public final long endTime;
	/**
	 * Read from the JSON "checked" flag; true turns on the view's subscription mark.
	 */
	public final boolean subscribed;
	/**
	 * When true, ProgramItemBlock runs a check API call while building the view.
	 */
	public final boolean delayedCheck;
	public final String customClass;


    public ProgramItemData(String title, String subTitle, String subsubTitle, String subsubTitleIcon, String subsubTitleContactIcon, long startTime, long endTime, boolean subscribed, boolean delayedCheck, String customClass) {
        this.title = title;
        this.subTitle = subTitle;
        this.subsubTitle = subsubTitle;
        this.subsubTitleIcon = subsubTitleIcon;
        this.subsubTitleContactIcon = subsubTitleContactIcon;
        this.startTime = startTime;
        this.endTime = endTime;
        this.subscribed = subscribed;
        this.delayedCheck = delayedCheck;
        this.customClass = customClass;
	}
}
