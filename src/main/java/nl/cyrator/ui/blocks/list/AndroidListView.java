/*
 * Android view for a list block. It appends child block views and themed separator lines to its
 * content group in the order of the calls. The theming is only stored when applied and is read
 * later, whenever a separator is added.
 */
package nl.cyrator.ui.blocks.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.list.ListTheming;
import nl.cyrator.logic.pages.blocks.list.ListView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidListView extends AndroidBlockView implements ListView {

	private ListTheming theming;

	public AndroidListView(final Context context) {
		super(context);
	}

	public AndroidListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public AndroidListView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void appendBlocks(final BlockViewCollection blocks) {

		final ViewGroup content = (ViewGroup) findViewById(R.id.content);

		for (final BlockView block : blocks) {
			final AndroidBlockView androidBlock = (AndroidBlockView) block;
			final ViewGroup parent = (ViewGroup) androidBlock.getParent();

			// Detaching first avoids the exception addView throws for a child that already has a
			// parent. A block already in this list is moved to the end.
			if (parent != null) {
				parent.removeView(androidBlock);
			}

			content.addView(androidBlock);
		}
	}

	@Override
	public void applyTheming(final ListTheming theming) {
		this.theming = theming;
	}

	@Override
	public void appendSeparator() {
		final ViewGroup content = (ViewGroup) findViewById(R.id.content);
		final View separator = View.inflate(this.getContext(),
				R.layout.sub_list_separator, null);

		final View line = separator.findViewById(R.id.line);
		// applyTheming must have run before the first separator, because the color is read from
		// the stored theming at this point.
		line.setBackgroundColor(((AndroidColor) this.theming.getSeperatorColor())
				.toAndroidColor());

		content.addView(separator);
	}

}
