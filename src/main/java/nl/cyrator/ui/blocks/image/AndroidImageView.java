/*
 * Shows an image block with an optional title and subtitle, plus a second image slot that a
 * replacement fades into. showContent stores the image, crop flag and height, and setImage applies
 * them to whichever slot is active. replaceImage switches to the final slot for good and animates
 * the old slot out. Both slots send clicks to the same receiver, and showSubscreen opens the block
 * full-screen in ImageActivity.
 */
package nl.cyrator.ui.blocks.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.image.ImageBlock;
import nl.cyrator.logic.pages.blocks.image.ImageClickReceiver;
import nl.cyrator.logic.pages.blocks.image.ImageTheming;
import nl.cyrator.logic.pages.blocks.image.ImageView;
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

public class AndroidImageView extends AndroidBlockView implements ImageView {

    private boolean crop;
    /**
     * Height in dp; zero or less leaves the layout height as inflated.
     */
    private int height;
    private Image image;
    /**
     * Once true, setImage always targets the finalImage slot; nothing sets it back to false.
     */
    private boolean imageReplaced = false;

    public AndroidImageView(Context context) {
        super(context);
    }

    public AndroidImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void replaceImage(final Image image) {
        // Crop and height from the last showContent carry over to the replacement image.
        this.image = image;
        imageReplaced = true;
        final android.widget.ImageView replacementView = (android.widget.ImageView) findViewById(R.id.finalImage);
        final android.widget.ImageView currentView = (android.widget.ImageView) findViewById(R.id.image);
        setImage();
        // Hides the current slot first, then shows the replacement; NoopCallback means nothing
        // waits for the animation to end.
        new SequentialAnimation(new ParallelAnimation(new GoneAnimation(currentView)),
                new ParallelAnimation(new VisibleAnimation(replacementView))).execute(new NoopCallback());

    }

    private void setImage() {
        android.widget.ImageView imageView;
        if (imageReplaced) {
            imageView = (android.widget.ImageView) findViewById(R.id.finalImage);
            imageView.setImageBitmap(((AndroidImage) image).toBitmap());
        } else {
            imageView = (android.widget.ImageView) findViewById(R.id.image);
            imageView.setImageBitmap(((AndroidImage) image).toBitmap());
        }

        // Density is kept as a float, e.g. 1.5 or 2.75, so on fractional densities the height
        // matches the exact dp value, rounded to whole pixels.
        float displayScale = getContext().getResources().getDisplayMetrics().density;

        // Converts dp to pixels: height 200 at density 1.5 gives 300 px, and at 2.75 it gives 550
        // px.
        if (height > 0) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.height = Math.round(height * displayScale);
            imageView.setLayoutParams(lp);
        }
        // CENTER_CROP fills the bounds and cuts off overflow, while FIT_CENTER shows the whole
        // image, possibly with empty bands.
        if (crop) {
            imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        }
    }

    @Override
    public void listenForClick(final ImageClickReceiver receiver) {
        android.widget.ImageView imageView = (android.widget.ImageView) findViewById(R.id.image);
        android.widget.ImageView finalImageView = (android.widget.ImageView) findViewById(R.id.finalImage);

        // Both slots get a listener, so clicks work before and after replaceImage swaps them.
        imageView.setOnClickListener(new ImageClickListener(receiver));
        finalImageView.setOnClickListener(new ImageClickListener(receiver));
    }


    public void applyTheme(ImageTheming theme) {
        findViewById(R.id.container).setBackgroundColor(((AndroidColor) theme.getBackgroundColor()).toAndroidColor());

        ((TextView) findViewById(R.id.titel)).setTextColor(((AndroidColor) theme.getTitleColor()).toAndroidColor());
        ((TextView) findViewById(R.id.titel)).setTypeface(((AndroidFont) theme.getTitleFont()).getFont());
        ((TextView) findViewById(R.id.titel)).setTextSize(((AndroidFont) theme.getTitleFont()).getSize());

        ((TextView) findViewById(R.id.subTitel)).setTextColor(((AndroidColor) theme.getSubTitleColor()).toAndroidColor());
        ((TextView) findViewById(R.id.subTitel)).setTypeface(((AndroidFont) theme.getSubTitleFont()).getFont());
        ((TextView) findViewById(R.id.subTitel)).setTextSize(((AndroidFont) theme.getSubTitleFont()).getSize());
    }

    @Override
    public void showContent(Image imageBitmap, boolean crop, int height, String title, String subtitle) {
        this.image = imageBitmap;
        this.crop = crop;
        this.height = height;

        // A null title or subtitle throws NullPointerException here; an empty one hides its text
        // view.
        if (title.length() > 0) {
            ((TextView) findViewById(R.id.titel)).setText(title);
        } else {
            findViewById(R.id.titel).setVisibility(View.GONE);
        }

        if (subtitle.length() > 0) {
            ((TextView) findViewById(R.id.subTitel)).setText(subtitle);
        } else {
            findViewById(R.id.subTitel).setVisibility(View.GONE);
        }

        setImage();
    }

    @Override
    public void alignLeft() {

    }

    @Override
    public void alignRight() {

    }

    @Override
    public void setPadding(int pageSideMargin, int blockSpacing) {

    }

    /**
     * The block goes in as a Serializable extra, so ImageActivity works on its own deserialized
     * copy of it.
     */
    public void showSubscreen(ImageBlock block) {
        Activity activity = (Activity) this.getContext();

        Intent imageIntent = new Intent(activity, ImageActivity.class);
        imageIntent.putExtra("block", block);
        activity.startActivity(imageIntent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
