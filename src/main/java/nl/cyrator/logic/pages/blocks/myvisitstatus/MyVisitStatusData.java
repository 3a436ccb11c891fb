/*
 * Per-block state for my-visit status: fixed options from JSON, plus a mutable status flag and
 * display texts.
 */
package nl.cyrator.logic.pages.blocks.myvisitstatus;

import nl.cyrator.logic.settings.Language;

public class MyVisitStatusData {

	/**
	 * Starts false and is not final, so it can change after construction.
	 */
	public boolean status = false;
	public final int itemId;
	public final String likedIcon;
	public final String unlikedIcon;
	public final String customClass;

	public final String loadingText;
	public String addedText;
	public String notAddedText;

	public MyVisitStatusData(final int itemId, final String likedIcon, final String unlikedIcon, final String customClass) {
		this.itemId = itemId;
		this.likedIcon = likedIcon;
		this.unlikedIcon = unlikedIcon;
		this.customClass = customClass;
		
		// All three texts are looked up from Language once, at construction; only the added and
		// not-added texts can be replaced afterwards.
		this.loadingText = Language.get("myVisitStatus_loading_text");
		this.addedText = Language.get("myVisitStatus_added_text");
		this.notAddedText = Language.get("myVisitStatus_notadded_text");
	}

}
