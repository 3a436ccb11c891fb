/*
 * Groups child block views in its content container and recolours that container's background to
 * show whether the group is highlighted. applyTheme must run before highlight or unhighlight,
 * because both read the stored theming. showBlocks moves each child into the container.
 */
package nl.cyrator.ui.blocks.wrapper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperTheming;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidWrapperView extends AndroidBlockView implements WrapperView {
    /**
     * Source of both background colours, read again on every highlight change.
     */
    private WrapperTheming theming;

    public AndroidWrapperView(Context context) {
        super(context);
    }

    public AndroidWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyTheme(WrapperTheming theming) {
        this.theming = theming;
        // Every newly themed wrapper starts in the plain, unhighlighted colour.
        unhighlight();
    }

    @Override
    public void showTitle(String title) {
        // The title is not shown.
    }

    @Override
    public void showBlocks(BlockViewCollection blockViewList) {
        ViewGroup group = findViewById(R.id.content);
        for (BlockView blockView : blockViewList) {
            AndroidBlockView andBlockView = (AndroidBlockView) blockView;
            // A view that still has a parent cannot be added to another one, so it is detached
            // first.
            ViewGroup viewParent = (ViewGroup) andBlockView.getParent();
            if (viewParent != null) {
                viewParent.removeView(andBlockView);
            }
            group.addView(andBlockView);
        }
    }

    /**
     * The content background must resolve to a GradientDrawable. getCurrent picks the drawable in
     * use when the background has states, and only its fill colour is changed.
     */
    @Override
    public void highlight() {
        ((GradientDrawable) findViewById(R.id.content)
                .getBackground().getCurrent())
                .setColor(((AndroidColor) theming.getHighlightedBackgroundColor()).toAndroidColor());

        // Clips the children to the background's outline so they stay inside its shape.
        findViewById(R.id.content).setClipToOutline(true);
    }

    @Override
    public void unhighlight() {
        ((GradientDrawable) findViewById(R.id.content)
                .getBackground().getCurrent())
                .setColor(((AndroidColor) theming.getBackgroundColor()).toAndroidColor());

        findViewById(R.id.content).setClipToOutline(true);
    }
}
