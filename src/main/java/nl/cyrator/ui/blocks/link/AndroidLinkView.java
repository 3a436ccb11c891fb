/*
 * Android view for a link block. It places child block views in its content group, turns raw
 * touches on that group into down, up and cancel events for a receiver, and highlights or
 * unhighlights the highlightable views beneath it. openLink starts a view intent for each endpoint
 * of a link.
 */
package nl.cyrator.ui.blocks.link;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.net.URISyntaxException;

import nl.cyrator.logic.link.Link;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;
import nl.cyrator.logic.pages.blocks.clickable.receivers.ClickableTouchReceiver;
import nl.cyrator.logic.pages.blocks.link.LinkView;
import nl.cyrator.logic.pages.blocks.link.receivers.LinkTouchReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidLinkView extends AndroidBlockView implements LinkView {

	public AndroidLinkView(final Context context) {
		super(context);
	}

	public AndroidLinkView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public AndroidLinkView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void showBlocks(final BlockViewCollection blocks) {

		for (final BlockView block : blocks) {
			final AndroidBlockView androidBlock = (AndroidBlockView) block;
			final ViewGroup parent = (ViewGroup) androidBlock.getParent();

			// A view can have only one parent, and addView throws if it already has one, so each
			// block is detached first. A block that is already in content is moved to the end.
			if (parent != null) {
				parent.removeView(androidBlock);
			}

			final ViewGroup content = (ViewGroup) findViewById(R.id.content);
			content.addView(androidBlock);
		}

	}

	@Override
	public void listenForClick(final LinkTouchReceiver receiver) {
		final ViewGroup content = (ViewGroup) this.findViewById(R.id.content);
		content.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View view, final MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					receiver.onTouch(ClickableTouchReceiver.ContactType.DOWN);
					break;

				case MotionEvent.ACTION_UP:
					receiver.onTouch(ClickableTouchReceiver.ContactType.UP);
					break;

				case MotionEvent.ACTION_CANCEL:
					receiver.onTouch(ClickableTouchReceiver.ContactType.CANCEL);
					break;
				}

				// Returning true for every action, including moves that are otherwise ignored,
				// consumes the gesture, so the later UP or CANCEL still arrives here.
				return true;
			}
		});
	}

	@Override
	public void openLink(final Link link) {
		for (final String endpoint : link.getEndpoints()) {
			try {
				// Endpoints are tried in order, and each one that parses and passes the
				// availability check starts its own activity. A malformed URI is only logged, and
				// the loop moves on.
				final Intent intent = Intent.parseUri(endpoint, 0);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				// Clearing the component and selector, dropping the URI grant flags and forcing
				// ACTION_VIEW with the browsable category leaves the endpoint naming only data to
				// view. It cannot pick a specific component or pass on URI permissions.
				intent.setComponent(null);
				intent.setSelector(null);
				intent.setFlags(intent.getFlags()
						& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
				intent.setAction(Intent.ACTION_VIEW);
				if (Util.isIntentAvailable(this.getContext(), intent)) {
					this.getContext().startActivity(intent);
				}

			} catch (final URISyntaxException exception) {
				exception.printStackTrace();
			}
		}
	}

	@Override
	public void highlight() {
		this.recursiveHighlight(this, true);
	}

	@Override
	public void unhighlight() {
		this.recursiveHighlight(this, false);
	}

	/**
	 * Walks the tree depth first. The starting view is never toggled, only its descendants. A
	 * highlightable child is still descended into, so nested highlightable views are toggled as
	 * well.
	 */
	private void recursiveHighlight(final View view, final boolean highlight) {
		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;

			for (int index = 0; index < group.getChildCount(); index++) {
				final View child = group.getChildAt(index);

				if (child instanceof HighlightableView) {
					final HighlightableView highlightableChild = (HighlightableView) child;

					if (highlight) {
						highlightableChild.highlight();
					} else {
						highlightableChild.unhighlight();
					}
				}

				this.recursiveHighlight(child, highlight);
			}
		}
	}

}
