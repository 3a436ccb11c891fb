/*
 * Android list item with an icon, an icon title, a title, a subtitle and an arrow, drawn in either
 * a normal or a highlighted look. showContent sets the texts and stores both icons. applyTheme
 * stores the normal colours and arrow, sets fonts and draws the normal look, and
 * prepareHighlighTheme stores the highlighted set. highlight and unhighlight then repaint from the
 * stored values through internalApplyTheme, so the calls must come in that order: showContent
 * before applyTheme, and prepareHighlighTheme before the first highlight.
 */
package nl.cyrator.ui.blocks.extensiveIconItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.extensiveIconItem.ExtensiveIconItemTheming;
import nl.cyrator.logic.pages.blocks.extensiveIconItem.ExtensiveIconItemView;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidExtensiveIconItemView extends AndroidBlockView implements
		ExtensiveIconItemView {
	
	/**
	 * Icons are kept in fields because they are drawn only when a look is applied, not in
	 * showContent.
	 */
	private Image unhighlightIcon;
	private Image highlightIcon;
	private InvitadoColor unhighlighBackgroundColor;
	private InvitadoColor unhighlighTitleColor;
	private InvitadoColor unhighlightSubTitleColor;
	private InvitadoColor unhightlightIconTitleColor;
	private Image unhighlighArrow;

	private InvitadoFont titleFont;
	private InvitadoFont subTitleFont;
	
	/**
	 * Highlighted set, filled only by prepareHighlighTheme; until then each is null.
	 */
	private InvitadoColor highlighBackgroundColor;
	private InvitadoColor highlighTitleColor;
	private InvitadoColor highlightSubTitleColor;
	private InvitadoColor hightlightIconTitleColor;
	private Image highlighArrow;

	public AndroidExtensiveIconItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public AndroidExtensiveIconItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AndroidExtensiveIconItemView(Context context) {
		super(context);
	}

	@Override
	public void showContent(final String iconTitle, final String title, final String subtitle, 
							final Image unhighlightIcon, final Image highlightIcon) {
		((TextView) findViewById(R.id.icon_title)).setText(iconTitle);
		((TextView) findViewById(R.id.title)).setText(title);
		((TextView) findViewById(R.id.subtitle)).setText(subtitle);
		
		// The icons are not put on screen here; they appear once applyTheme, highlight or
		// unhighlight runs.
		this.unhighlightIcon = unhighlightIcon;
		this.highlightIcon = highlightIcon;
	}

	@Override
	public void applyTheme(ExtensiveIconItemTheming theming) {
		unhighlighBackgroundColor = theming.getBackgroundColor();
		unhighlighTitleColor = theming.getTitleColor();
		unhighlightSubTitleColor = theming.getSubTitleColor();
		unhightlightIconTitleColor = theming.getIconTitleColor();
		unhighlighArrow = theming.getArrow();
		
        // Fonts are set once here and are not touched by highlight or unhighlight, so both looks
        // share the same typefaces and sizes.
        TextView txt = (TextView) findViewById(R.id.title);
		txt.setTypeface(((AndroidFont)theming.getTitleFont()).getFont());
		txt.setTextSize(((AndroidFont)theming.getTitleFont()).getSize());
		
        txt = (TextView) findViewById(R.id.icon_title);
		txt.setTypeface(((AndroidFont)theming.getIconTitleFont()).getFont());
		txt.setTextSize(((AndroidFont)theming.getIconTitleFont()).getSize());
		
        txt = (TextView) findViewById(R.id.subtitle);
		txt.setTypeface(((AndroidFont)theming.getSubTitleFont()).getFont());
		txt.setTextSize(((AndroidFont)theming.getSubTitleFont()).getSize());
		
		// Draws the normal look at once; this needs showContent to have stored unhighlightIcon,
		// since a null image fails at toBitmap.
		unhighlight();
	}
	
	@Override
	public void prepareHighlighTheme(ExtensiveIconItemTheming theming) {
		highlighBackgroundColor = theming.getHighlightedBackgroundColor();
		highlighTitleColor = theming.getHighlightedTitleColor();
		highlightSubTitleColor = theming.getHighlightedSubTitleColor();
		hightlightIconTitleColor = theming.getHighlightedIconTitleColor();
		highlighArrow = theming.getHighlightedArrow();
	}

	@Override
	public void enableArrow(boolean enable) {
		// GONE, not INVISIBLE, so the hidden arrow takes no space; internalApplyTheme still sets
		// its bitmap while it is hidden.
		findViewById(R.id.arrow).setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	@Override
	public void highlight() {
		// Calling this before prepareHighlighTheme passes null values, which fail when converted
		// in internalApplyTheme.
		internalApplyTheme(highlightIcon, highlighBackgroundColor, highlighTitleColor, 
				             highlightSubTitleColor, hightlightIconTitleColor, highlighArrow);
	}
	
	@Override
	public void unhighlight() {
		internalApplyTheme(unhighlightIcon, unhighlighBackgroundColor, unhighlighTitleColor,
								unhighlightSubTitleColor, unhightlightIconTitleColor, unhighlighArrow);
	}

	private void internalApplyTheme(Image iconTheme, InvitadoColor backgroundColor, InvitadoColor titleColor,
				InvitadoColor subTitleColor, InvitadoColor iconTitleColor, Image arrowTheme) {
		((ImageView) findViewById(R.id.icon)).setImageBitmap(((AndroidImage)iconTheme).toBitmap());
		// Colours the whole item rather than a child view, so the highlight covers its full area.
		setBackgroundColor(((AndroidColor)backgroundColor).toAndroidColor());
		((TextView) findViewById(R.id.icon_title)).setTextColor(((AndroidColor)iconTitleColor).toAndroidColor());
		((TextView) findViewById(R.id.title)).setTextColor(((AndroidColor)titleColor).toAndroidColor());
		((TextView) findViewById(R.id.subtitle)).setTextColor(((AndroidColor)subTitleColor).toAndroidColor());
		((ImageView) findViewById(R.id.arrow)).setImageBitmap(((AndroidImage)arrowTheme).toBitmap());
	}
	
}
