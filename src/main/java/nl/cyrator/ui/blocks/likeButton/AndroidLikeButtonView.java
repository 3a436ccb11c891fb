/*
 * Android view for a like-button block, driven through the LikeButtonView methods. Each method
 * looks up a child of the inflated layout by id on every call. The label takes its color from the
 * theming and its text from the customization, the image child shows the icon, and clicks on the
 * button child go to a receiver. The methods only work once the view has been inflated from a
 * layout that contains these children.
 */
package nl.cyrator.ui.blocks.likeButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonCustomization;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonTheming;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonView;
import nl.cyrator.logic.pages.blocks.likeButton.receivers.LikeButtonClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.likeButton.listeners.LikeButtonClickListener;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidLikeButtonView extends AndroidBlockView implements
		LikeButtonView {

	public AndroidLikeButtonView(final Context context) {
		super(context);
	}

	public AndroidLikeButtonView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public AndroidLikeButtonView(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void applyTheme(final LikeButtonTheming theming) {
		final TextView label = (TextView) findViewById(R.id.label);
		// The cast assumes the theming holds an AndroidColor; any other color implementation fails
		// here with a ClassCastException.
		label.setTextColor(((AndroidColor) theming.getTextColor())
				.toAndroidColor());
	}

	@Override
	public void showContent(final Image image) {
		final ImageView icon = (ImageView) findViewById(R.id.image);
		// As with the color, only an AndroidImage can be shown, because the bitmap comes from its
		// toBitmap.
		icon.setImageBitmap(((AndroidImage) image).toBitmap());
	}

	@Override
	public void listenForClick(final LikeButtonClickReceiver receiver) {
		final View button = findViewById(R.id.button);
		// Only the button child listens, not the whole block, and a second call replaces the
		// earlier listener.
		button.setOnClickListener(new LikeButtonClickListener(receiver));
	}

	@Override
	public void applyCustomization(final LikeButtonCustomization customization) {
		final TextView label = (TextView) findViewById(R.id.label);
		label.setText(customization.getText());
	}

}
