/*
 * Android view for a like-statistics block: it shows an icon and a statistics text, colors that
 * text from the theming, reports clicks on the whole block, and opens a detail page as a new
 * fragment. showIcon and showContent post their work with runOnUiThread, so they may be called
 * from any thread, but the view's context must then be an Activity. applyTheme and listenForClick
 * touch views directly and must run on the UI thread. openDetailPage needs the context to be the
 * AndroidMainScreen that holds page_frame.
 */
package nl.cyrator.ui.blocks.likeStatistics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.likeStatistics.LikeStatisticsTheming;
import nl.cyrator.logic.pages.blocks.likeStatistics.LikeStatisticsView;
import nl.cyrator.logic.pages.blocks.likeStatistics.receivers.LikeStatisticsClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.AndroidContentScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.likeStatistics.listeners.LikeStatisticsClickListener;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidLikeStatisticsView extends AndroidBlockView implements
		LikeStatisticsView {

	public AndroidLikeStatisticsView(final Context context) {
		super(context);
	}

	public AndroidLikeStatisticsView(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
	}

	public AndroidLikeStatisticsView(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void showIcon(final Image icon) {

		((Activity) this.getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final ImageView likeIcon = (ImageView) findViewById(R.id.likestat_icon);
				likeIcon.setImageBitmap(((AndroidImage) icon).toBitmap());
			}
		});

	}

	@Override
	public void showContent(final String content) {
		((Activity) this.getContext()).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				final TextView stats = (TextView) findViewById(R.id.likestat_statistics);
				stats.setText(content);
			}
		});
	}

	@Override
	public void applyTheme(final LikeStatisticsTheming theming) {
		final TextView stats = (TextView) findViewById(R.id.likestat_statistics);
		stats.setTextColor(((AndroidColor) theming.getTextColor())
				.toAndroidColor());
	}

	@Override
	public void listenForClick(final LikeStatisticsClickReceiver receiver) {
		// The listener is set on this whole block, not on a child, so a tap anywhere in the block
		// reaches the receiver.
		this.setOnClickListener(new LikeStatisticsClickListener(receiver));

	}

	@Override
	public void openDetailPage(final Page detailPage) {

		Bundle args = new Bundle();
		// The page travels as a Serializable under the key "page", so whatever reads these
		// arguments must use the same key.
		args.putSerializable("page", detailPage);
		AndroidContentScreen screen = new AndroidContentScreen();
		screen.setArguments(args);

		final FragmentTransaction transaction = ((AndroidMainScreen) this
				.getContext()).getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.page_frame, screen);
		transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
		// Adding the transaction to the back stack lets Back restore what page_frame showed
		// before. commit only schedules the transaction, which runs later on the main thread.
		transaction.addToBackStack(null);

		transaction.commit();

	}
}
