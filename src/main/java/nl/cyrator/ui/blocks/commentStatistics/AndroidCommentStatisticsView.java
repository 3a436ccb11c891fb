/*
 * Android rendering of the comment-statistics block: an icon, a statistics text line, and a tap
 * that opens a comment page. showIcon and showContent post their work to the UI thread through the
 * hosting Activity, so other threads may call them, while applyTheme and listenForClick change
 * views directly. A click is handed to the receiver, and openCommentPage swaps the main screen's
 * page frame for a new content screen fragment.
 */
package nl.cyrator.ui.blocks.commentStatistics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.commentStatistics.CommentStatisticsTheming;
import nl.cyrator.logic.pages.blocks.commentStatistics.CommentStatisticsView;
import nl.cyrator.logic.pages.blocks.commentStatistics.receivers.CommentStatisticsClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.content.AndroidContentScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.commentStatistics.listeners.CommentStatisticsClickListener;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidCommentStatisticsView extends AndroidBlockView implements CommentStatisticsView {

   public AndroidCommentStatisticsView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }
   
   public AndroidCommentStatisticsView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
   
   public AndroidCommentStatisticsView(Context context) {
      super(context);
   }
	
    @Override
	public void showIcon(final Image icon) {
		((Activity)getContext()).runOnUiThread(new Runnable() {
			public void run() {
				((ImageView) findViewById(R.id.commentstats_icon)).setImageBitmap(((AndroidImage)icon).toBitmap());
			}
		});
	}

    @Override
	public void showContent(final String content) {
		((Activity)getContext()).runOnUiThread(new Runnable() {
			public void run() {
				((TextView)findViewById(R.id.commentstats_statistics)).setText(content);
			}
		}); 
	}
    
	@Override
	public void applyTheme(CommentStatisticsTheming theming) {
		((TextView)findViewById(R.id.commentstats_statistics)).setTextColor(((AndroidColor)theming.getTextColor()).toAndroidColor());
	}
	
	@Override
	public void listenForClick(CommentStatisticsClickReceiver receiver) {
		// Setting a new listener replaces any earlier one, so only the receiver from the last call
		// gets clicks.
		setOnClickListener(new CommentStatisticsClickListener(receiver));
	}

	@Override
	public void openCommentPage(Page commentPage) {
		 Bundle bundle = new Bundle();
		 // The page travels as fragment arguments under the key "page", which, unlike a
		 // constructor argument, is kept when the fragment is re-created.
		 bundle.putSerializable("page", commentPage);
		 
		 AndroidContentScreen content = new AndroidContentScreen();
		 content.setArguments(bundle);
		 
		 FragmentTransaction trans = ((AndroidMainScreen) getContext()).getSupportFragmentManager().beginTransaction();
		 trans.replace(R.id.page_frame, content);
		 trans.setTransition(FragmentTransaction.TRANSIT_NONE);
		 // Adding to the back stack lets Back restore the previous page instead of leaving the
		 // activity; commit schedules the change rather than applying it at once.
		 trans.addToBackStack(null);
		 trans.commit();
	}
}
