/*
 * Draws a news item with an image, a title, a subtitle and an arrow, and can swap the image for
 * another through an animation. The normal colours and arrow come in through applyTheme, and the
 * highlighted ones through prepareHighlightTheme. Both sets are cached in fields, and highlight
 * and unhighlight pass one set or the other to internalApplyTheme. applyTheme also sets the fonts
 * and shows the normal set at once. highlight depends on prepareHighlightTheme having run, because
 * the highlighted fields stay null until then.
 */
package nl.cyrator.ui.blocks.newsItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.newsItem.NewsItemTheming;
import nl.cyrator.logic.pages.blocks.newsItem.NewsItemView;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.animations.NoopCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.parallel.ParallelAnimation;
import nl.cyrator.ui.animations.sequential.SequentialAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidNewsItemView extends AndroidBlockView implements NewsItemView {
    /**
     * The highlighted background color.
     */
    private InvitadoColor highlightBackgroundColor;

    /**
     * The background color.
     */
    private InvitadoColor unhighlightBackgroundColor;

    /**
     * The highlighted title color.
     */
    private InvitadoColor highlightTitleColor;

    /**
     * The title color.
     */
    private InvitadoColor unhighlightTitleColor;

    /**
     * The highlighted subtitle color.
     */
    private InvitadoColor highlightSubTitleColor;

    /**
     * The subtitle color.
     */
    private InvitadoColor unhighlightSubTitleColor;

    /**
     * The default arrow.
     */
    private Image unhighlightArrow;

    /**
     * The highlighted arrow.
     */
    private Image highlightArrow;


    public AndroidNewsItemView(final Context context) {
        super(context);
    }

    public AndroidNewsItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidNewsItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void showContent(final Image image, final String title, final String subTitle, final int size) {
        final ImageView imageView = (ImageView) findViewById(R.id.image);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The size is given in density-independent units and is converted to pixels. For example,
        // 48 at density 2.0 gives 96 pixels. The int cast drops any fraction, so 50 at density
        // 1.33 gives 66, not 66.5.
        params.height = (int) ((size * getResources().getDisplayMetrics().density));
        imageView.getLayoutParams().width = (int) ((size * getResources().getDisplayMetrics().density));
        imageView.setImageBitmap(((AndroidImage) image).toBitmap());

        // Show title and subTitle
        final TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);

        final TextView subTitleView = (TextView) findViewById(R.id.subtitle);
        subTitleView.setText(subTitle);
    }

    @Override
    public void applyTheme(NewsItemTheming theming) {
        // Only the normal set is cached here. The highlighted set comes from
        // prepareHighlightTheme, so this call alone leaves highlight without values.
        unhighlightBackgroundColor = theming.getBackgroundColor();
        unhighlightTitleColor = theming.getTitleColor();
        unhighlightSubTitleColor = theming.getSubTitleColor();
        unhighlightArrow = theming.getArrow();

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setTypeface(((AndroidFont) theming.getTitleFont()).getFont());
        titleView.setTextSize(((AndroidFont) theming.getTitleFont()).getSize());

        TextView subTitle = (TextView) findViewById(R.id.subtitle);
        subTitle.setTypeface(((AndroidFont) theming.getSubTitleFont()).getFont());
        subTitle.setTextSize(((AndroidFont) theming.getSubTitleFont()).getSize());

        // Paints the cached normal set right away, so a themed item starts unhighlighted.
        unhighlight();
    }

    @Override
    public void prepareHighlightTheme(NewsItemTheming theming) {
        highlightBackgroundColor = theming.getHighlightedBackgroundColor();
        highlightTitleColor = theming.getHighlightedTitleColor();
        highlightSubTitleColor = theming.getHighlightedSubTitleColor();
        highlightArrow = theming.getHighlightedArrow();
    }

    @Override
    public void replaceImage(final Image image) {
        // The new bitmap goes into a second ImageView, finalImage, instead of replacing the first,
        // so the old picture stays on screen until the animation hides it.
        ImageView finalImageView = (ImageView) findViewById(R.id.finalImage);
        finalImageView.setImageBitmap(((AndroidImage) image).toBitmap());
        ImageView initialImageView = (ImageView) findViewById(R.id.image);
        // Runs two steps in order: first the original image is made gone, then finalImage is made
        // visible. Each step is wrapped in a ParallelAnimation with a single member.
        SequentialAnimation animation = new SequentialAnimation(
                new ParallelAnimation(new GoneAnimation(initialImageView)),
                new ParallelAnimation(new VisibleAnimation(finalImageView)));

        // Nothing has to happen after the animation, so a callback that does nothing is passed.
        animation.execute(new NoopCallback());
    }

    @Override
    public void enableArrow(final boolean value) {
        final View arrow = findViewById(R.id.arrow);
        // GONE takes the arrow out of the layout, so it uses no space when disabled.
        arrow.setVisibility((value) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void highlight() {
        internalApplyTheme(
                highlightBackgroundColor,
                highlightTitleColor,
                highlightSubTitleColor,
                highlightArrow);
    }

    @Override
    public void unhighlight() {
        internalApplyTheme(
                unhighlightBackgroundColor,
                unhighlightTitleColor,
                unhighlightSubTitleColor,
                unhighlightArrow);
    }


    /**
     * Shared by highlight and unhighlight, so both paint the same four properties. Each argument
     * is cast to its Android type, so a null from an unprepared theme fails here.
     */
    private void internalApplyTheme(InvitadoColor background,
                                    InvitadoColor title,
                                    InvitadoColor subTitle,
                                    Image arrow) {
        // Unlike the other blocks, the background is set on this view itself rather than on a
        // container child.
        setBackgroundColor(((AndroidColor) (background)).toAndroidColor());

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setTextColor(((AndroidColor) (title)).toAndroidColor());

        TextView subTitleView = (TextView) findViewById(R.id.subtitle);
        subTitleView.setTextColor(((AndroidColor) (subTitle)).toAndroidColor());

        ImageView arrowView = (ImageView) findViewById(R.id.arrow);
        arrowView.setImageBitmap(((AndroidImage) (arrow)).toBitmap());
    }
}
