/*
 * Draws one program entry (titles, start and end time, arrow, subscription icon and divider) and
 * switches it between a resting and a highlighted look. applyTheme copies both palettes of colours
 * and images into fields, sets the fonts once, and then draws the resting look. highlight and
 * unhighlight choose which set of fields internalApplyTheme pushes onto the child views. The two
 * sub-sub-title icons come from showContent instead of the theming. internalApplyTheme reads them,
 * so showContent has to run before applyTheme, or their fields are still null and a
 * NullPointerException follows.
 */
package nl.cyrator.ui.blocks.programItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.programItem.ProgramItemTheming;
import nl.cyrator.logic.pages.blocks.programItem.ProgramItemView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidProgramItemView extends AndroidBlockView implements ProgramItemView {

	/**
	 * Resting palette. applyTheme fills every field in this group except
	 * unhighlightSubSubTitleImage.
	 */
	private AndroidColor unhighlightBackgroundColor;
	private AndroidColor unhighlightTimeContainerBackgroundColor;
	private AndroidColor unhighlightTitleColor;
	private AndroidColor unhighlightSubTitleColor;
	private AndroidColor unhighlightSubSubTitleColor;
	private AndroidColor unhighlightStarttimeColor;
	private AndroidColor unhighlightEndtimeColor;
	private AndroidImage unhighlightArrow;
	private AndroidImage unhighlightTimeDividerImage;
	private AndroidImage unhighlightSubscribedImage;
	
	/**
	 * Filled by showContent, not by applyTheme.
	 */
	private AndroidImage unhighlightSubSubTitleImage;
	
	/**
	 * Highlighted palette, filled the same way: highlightSubSubTitleImage also comes from
	 * showContent.
	 */
	private AndroidColor highlightBackgroundColor;
	private AndroidColor highlightTimeContainerBackgroundColor;
	private AndroidColor highlightTitleColor;
	private AndroidColor highlightSubTitleColor;
	private AndroidColor highlightSubSubTitleColor;
	private AndroidColor highlightStarttimeColor;
	private AndroidColor highlightEndtimeColor;
	private AndroidImage highlightArrow;
	private AndroidImage highlightTimeDividerImage;
	private AndroidImage highlightSubscribedImage;
	private AndroidImage highlightSubSubTitleImage;

	public AndroidProgramItemView(final Context context) {
		super(context);
	}

	public AndroidProgramItemView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public AndroidProgramItemView(final Context context, final AttributeSet attributeSet, final int defStyle) {
		super(context, attributeSet, defStyle);
	}

	@Override
	public void enableArrow() {
		// Nothing in this class hides the arrow again once it is shown.
		this.findViewById(R.id.program_item_arrow).setVisibility(View.VISIBLE);
	}

	@Override
	public void applyTheme(final ProgramItemTheming theming) {
		// The casts expect the theming to return the Android colour and image types; any other
		// type throws a ClassCastException.
		this.unhighlightBackgroundColor = (AndroidColor) theming.getBackgroundColor();
		this.unhighlightTimeContainerBackgroundColor = (AndroidColor) theming.getTimeContainerBackgroundColor();
		this.unhighlightTitleColor = (AndroidColor) theming.getTitleColor();
		this.unhighlightSubTitleColor = (AndroidColor) theming.getSubTitleColor();
		this.unhighlightSubSubTitleColor = (AndroidColor) theming.getSubSubTitleColor();
		this.unhighlightStarttimeColor = (AndroidColor) theming.getStartTimeColor();
		this.unhighlightEndtimeColor = (AndroidColor) theming.getEndTimeColor();
		
		this.unhighlightArrow = (AndroidImage) theming.getArrow();
		this.unhighlightTimeDividerImage = (AndroidImage) theming.getTimeDividerImage();
		this.unhighlightSubscribedImage = (AndroidImage) theming.getSubscribedImage();
		

		this.highlightBackgroundColor = (AndroidColor)theming.getHighlightedBackgroundColor();
		this.highlightTimeContainerBackgroundColor = (AndroidColor)theming.getHighlightedTimeContainerBackgroundColor();
		this.highlightTitleColor = (AndroidColor)theming.getHighlightedTitleColor();
		this.highlightSubTitleColor = (AndroidColor)theming.getHighlightedSubTitleColor();
		this.highlightSubSubTitleColor = (AndroidColor)theming.getHighlightedSubSubTitleColor();
		this.highlightStarttimeColor = (AndroidColor)theming.getHighlightedStartTimeColor();
		this.highlightEndtimeColor = (AndroidColor)theming.getHighlightedEndTimeColor();
		
		this.highlightArrow = (AndroidImage)theming.getHighlightedArrow();
		this.highlightTimeDividerImage = (AndroidImage)theming.getHighlightedTimeDividerImage();
		this.highlightSubscribedImage = (AndroidImage)theming.getHighlightedSubscribedImage();

		((TextView)this.findViewById(R.id.program_item_title)).setTypeface(((AndroidFont) theming.getTitleFont()).getFont());
		((TextView)this.findViewById(R.id.program_item_title)).setTextSize(((AndroidFont) theming.getTitleFont()).getSize());

		((TextView)this.findViewById(R.id.program_item_sub_title)).setTypeface(((AndroidFont) theming.getSubTitleFont()).getFont());
		((TextView)this.findViewById(R.id.program_item_sub_title)).setTextSize(((AndroidFont) theming.getSubTitleFont()).getSize());

		((TextView)this.findViewById(R.id.program_item_sub_sub_title)).setTypeface(((AndroidFont) theming.getSubSubTitleFont()).getFont());
		((TextView)this.findViewById(R.id.program_item_sub_sub_title)).setTextSize(((AndroidFont) theming.getSubSubTitleFont()).getSize());

		
		((TextView)this.findViewById(R.id.program_item_start_time)).setTypeface(((AndroidFont) theming.getStartTimeFont()).getFont());
		((TextView)this.findViewById(R.id.program_item_start_time)).setTextSize(((AndroidFont) theming.getStartTimeFont()).getSize());

		((TextView)this.findViewById(R.id.program_time_end_time)).setTypeface(((AndroidFont) theming.getEndTimeFont()).getFont());
		((TextView)this.findViewById(R.id.program_time_end_time)).setTextSize(((AndroidFont) theming.getEndTimeFont()).getSize());
		// Fonts are applied only here, but colours and images are applied through
		// internalApplyTheme. This call draws the resting look right away, and both icon fields
		// must already be set.
		unhighlight();
	}

	@Override
	public void enableSubscription() {
		// Only shows the icon; no method here hides it again.
		findViewById(R.id.program_item_subscribed_icon).setVisibility(View.VISIBLE);
	}

	@Override
	public void highlight() {
		// Reuses the fields stored by applyTheme, so calling it before applyTheme passes nulls and
		// throws.
		this.internalApplyTheme(
			this.highlightBackgroundColor,
			this.highlightTimeContainerBackgroundColor,
			this.highlightTitleColor,
			this.highlightSubTitleColor,
			this.highlightSubSubTitleColor,
			this.highlightStarttimeColor,
			this.highlightEndtimeColor,
			this.highlightArrow,
			this.highlightTimeDividerImage,
			this.highlightSubscribedImage,
			this.highlightSubSubTitleImage
		);
	}

	@Override
	public void unhighlight() {
		this.internalApplyTheme(
			this.unhighlightBackgroundColor,
			this.unhighlightTimeContainerBackgroundColor,
			this.unhighlightTitleColor,
			this.unhighlightSubTitleColor,
			this.unhighlightSubSubTitleColor,
			this.unhighlightStarttimeColor,
			this.unhighlightEndtimeColor,
			this.unhighlightArrow,
			this.unhighlightTimeDividerImage,
			this.unhighlightSubscribedImage,
			this.unhighlightSubSubTitleImage
		);
	}

	/**
	 * Pushes one palette onto the child views. Every argument is dereferenced, so a null colour or
	 * image throws. Fonts and texts are left as they are.
	 */
	private void internalApplyTheme(
		AndroidColor backgroundColor,
		AndroidColor timeContainerBackgroundColor,
		AndroidColor titleColor,
		AndroidColor subTitleColor,
		AndroidColor subSubTitleColor,
		AndroidColor startTimeColor,
		AndroidColor endTimeColor,
		AndroidImage arrow,
		AndroidImage timeDividerImage,
		AndroidImage subscribedImage,
		AndroidImage subSubTitleImage
	) {
		// The background colour goes on the block itself; the time container below gets its own
		// colour.
		this.setBackgroundColor(
			backgroundColor.toAndroidColor()
		);
		this.findViewById(R.id.program_item_time_container).setBackgroundColor(
			timeContainerBackgroundColor.toAndroidColor()
		);
		((TextView)this.findViewById(R.id.program_item_title)).setTextColor(
			titleColor.toAndroidColor()
		);
		((TextView)this.findViewById(R.id.program_item_sub_title)).setTextColor(
			subTitleColor.toAndroidColor()
		);
		((TextView)this.findViewById(R.id.program_item_sub_sub_title)).setTextColor(
			subSubTitleColor.toAndroidColor()
		);
		((TextView)this.findViewById(R.id.program_item_start_time)).setTextColor(
			startTimeColor.toAndroidColor()
		);
		((TextView)this.findViewById(R.id.program_time_end_time)).setTextColor(
			endTimeColor.toAndroidColor()
		);
		((ImageView)this.findViewById(R.id.program_item_arrow)).setImageBitmap(
			arrow.toBitmap()
		);
		((ImageView)this.findViewById(R.id.program_item_time_divider)).setImageBitmap(
			timeDividerImage.toBitmap()
		);
		((ImageView)this.findViewById(R.id.program_item_subscribed_icon)).setImageBitmap(
			subscribedImage.toBitmap()
		);
		((ImageView)this.findViewById(R.id.program_item_sub_sub_title_icon)).setImageBitmap(
				subSubTitleImage.toBitmap()
		);
	}

	@Override
	public void showContent(
		final String title,
		final String subTitle,
		final String subSubTitle,
		final Image unhighlightSubSubTitleIcon,
		final Image highlightSubSubTitleIcon,
		final String startTime,
		final String endTime
	) {
		((TextView)this.findViewById(R.id.program_item_title)).setText(title);
		((TextView)this.findViewById(R.id.program_item_sub_title)).setText(subTitle);
		((TextView)this.findViewById(R.id.program_item_sub_sub_title)).setText(subSubTitle);
		((TextView)this.findViewById(R.id.program_item_start_time)).setText(startTime);

		// The divider and end time become visible only for a non-empty end time. An empty one
		// leaves them as the layout set them, and nothing here hides them again on a later call. A
		// null endTime throws.
		if(endTime.length() > 0) {
			((ImageView)this.findViewById(R.id.program_item_time_divider)).setVisibility(View.VISIBLE);
			TextView endTimeField = (TextView)this.findViewById(R.id.program_time_end_time);
			endTimeField.setVisibility(View.VISIBLE);
			endTimeField.setText(endTime);
		}
		// The icons are only stored here. They appear on the next highlight or unhighlight call,
		// or when applyTheme runs.
		this.unhighlightSubSubTitleImage = (AndroidImage) unhighlightSubSubTitleIcon;
		this.highlightSubSubTitleImage = (AndroidImage) highlightSubSubTitleIcon;
	}
}
