/*
 * Hosts a set of block views inside its content container and switches them between hidden, shown
 * and removed. createBlocks must run first: it moves each block into the container, records it and
 * then hides the container. showBlocks makes the container visible, and hideBlocks takes the
 * recorded blocks back out of it.
 */
package nl.cyrator.ui.blocks.timed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.timed.TimedView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidTimedView extends AndroidBlockView implements TimedView {
    /**
     * Blocks added by createBlocks, kept so that hideBlocks removes exactly those views from the
     * container.
     */
    List<AndroidBlockView> viewList = new ArrayList<>();

    public AndroidTimedView(Context context) {
        super(context);
    }

    public AndroidTimedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidTimedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void createBlocks(BlockViewCollection blockViewList) {
        ViewGroup group = findViewById(R.id.content);
        for (BlockView blockView : blockViewList) {
            AndroidBlockView andBlockView = (AndroidBlockView) blockView;
            viewList.add(andBlockView);

            // A view can have only one parent, and Android throws when adding a view that still
            // has one, so it is detached first.
            ViewGroup viewParent = (ViewGroup) andBlockView.getParent();
            if (viewParent != null) {
                viewParent.removeView(andBlockView);
            }

            group.addView(andBlockView);
        }

        findViewById(R.id.content).setVisibility(GONE);
    }

    @Override
    public void showBlocks() {
        findViewById(R.id.content).setVisibility(VISIBLE);
    }

    @Override
    public void hideBlocks() {
        ViewGroup group = findViewById(R.id.content);
        for (AndroidBlockView blockView : viewList) {
            group.removeView(blockView);
        }
    }
}
