/*
 * Displays one image with a title and subtitle, and switches between a normal and a highlighted
 * set of colours and arrow image. applyTheme stores the normal set and applies it at once.
 * prepareHighlightTheme only stores the highlighted set, so it must run before highlight() is
 * used. cropCircle must be called before showContent or replaceImage for their bitmaps to be cut
 * to a bordered circle. showContent fills the first image view, and replaceImage later fills a
 * second image view and animates from the first to the second.
 */
package nl.cyrator.ui.blocks.bigImageItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.bigImageItem.BigImageItemTheming;
import nl.cyrator.logic.pages.blocks.bigImageItem.BigImageItemView;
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

public class AndroidBigImageItemView extends AndroidBlockView
    implements BigImageItemView {

  private Image unhighlightArrow;
  private Image highlightArrow;
  private InvitadoColor unhighlightBackgroundColor;
  private InvitadoColor unhighlightTitleColor;
  private InvitadoColor unhighlightSubTitleColor;
  private InvitadoColor highlightBackgroundColor;
  private InvitadoColor highlightTitleColor;
  private InvitadoColor highlightSubTitleColor;
  /**
   * Read only when a bitmap is assigned, so enabling it after showContent leaves an image already
   * shown uncropped.
   */
  private boolean crop = false;
  private InvitadoColor borderColor;

  public AndroidBigImageItemView(Context context) {
    super(context);
  }

  public AndroidBigImageItemView(Context context,
                                 AttributeSet attrs) {
    super(context, attrs);
  }

  public AndroidBigImageItemView(Context context,
                                 AttributeSet attrs,
                                 int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Loads the new image into the hidden finalImage view first, then runs two steps in order: the
   * first image view is hidden, then the final one is shown. The animation result is ignored
   * through the no-op callback.
   */
  public void replaceImage(final Image image) {
    ImageView finalImageView = (ImageView) findViewById(R.id.finalImage);
    if (crop) {
      finalImageView.setImageBitmap(
          getBitmapClippedCircle(((AndroidImage) image).toBitmap()));
    } else {
      finalImageView.setImageBitmap(((AndroidImage) image).toBitmap());
    }

    ImageView imageView = (ImageView) findViewById(R.id.image);

    SequentialAnimation animation = new SequentialAnimation(
        new ParallelAnimation(new GoneAnimation(imageView)),
        new ParallelAnimation(new VisibleAnimation(finalImageView)));
    animation.execute(new NoopCallback());
  }

  /**
   * Only records the setting and the ring colour; nothing already on screen is redrawn.
   */
  public void cropCircle(InvitadoColor borderColor) {
    this.crop = true;
    this.borderColor = borderColor;
  }

  /**
   * With shouldFitContent false, both image views keep the scale type set in the layout. With
   * true, both get CENTER_INSIDE, so a later replaceImage scales the same way as the first image.
   */
  public void showContent(Image image,
                          String title,
                          String subTitle,
                          int imageGravity,
                          boolean shouldFitContent) {
    ImageView imageView = (ImageView) findViewById(R.id.image);
    ImageView finalImageView = (ImageView) findViewById(R.id.finalImage);
    if (shouldFitContent) {
      imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      finalImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    if (crop) {
      imageView.setImageBitmap(
          getBitmapClippedCircle(((AndroidImage) image).toBitmap()));
    } else {
      imageView.setImageBitmap(((AndroidImage) image).toBitmap());
    }
    ((TextView) findViewById(R.id.title)).setText(title);
    ((TextView) findViewById(R.id.subtitle)).setText(subTitle);
  }

  /**
   * Fonts are applied directly, while the normal colours and arrow are kept in fields so
   * unhighlight() can restore them after a highlight.
   */
  public void applyTheme(BigImageItemTheming theming) {
    unhighlightBackgroundColor = theming.getBackgroundColor();
    unhighlightTitleColor = theming.getTitleColor();
    unhighlightSubTitleColor = theming.getSubTitleColor();
    unhighlightArrow = theming.getArrow();

    TextView title = (TextView) findViewById(R.id.title);
    title.setTypeface(((AndroidFont) theming.getTitleFont()).getFont());
    title.setTextSize(((AndroidFont) theming.getTitleFont()).getSize());

    TextView subTitle = (TextView) findViewById(R.id.subtitle);
    subTitle.setTypeface(((AndroidFont) theming.getSubTitleFont()).getFont());
    subTitle.setTextSize(((AndroidFont) theming.getSubTitleFont()).getSize());

    // Applies the normal set right away, so the view shows the theme without a separate
    // unhighlight call.
    unhighlight();
  }

  /**
   * Stores the highlighted set without changing the view; highlight() reads these fields.
   */
  public void prepareHighlightTheme(BigImageItemTheming theming) {
    highlightBackgroundColor = theming.getHighlightedBackgroundColor();
    highlightTitleColor = theming.getHighlightedTitleColor();
    highlightSubTitleColor = theming.getHighlightedSubTitleColor();
    highlightArrow = theming.getHighlightedArrow();
  }

  /**
   * GONE, unlike INVISIBLE, also frees the arrow's space in the layout.
   */
  public void enableArrow(boolean enable) {
    findViewById(R.id.arrow).setVisibility(enable ? View.VISIBLE : View.GONE);
  }

  public void highlight() {
    internalApplyTheme(highlightBackgroundColor, highlightTitleColor,
                       highlightSubTitleColor, highlightArrow);
  }

  public void unhighlight() {
    internalApplyTheme(unhighlightBackgroundColor, unhighlightTitleColor,
                       unhighlightSubTitleColor, unhighlightArrow);
  }

  /**
   * Shared by highlight and unhighlight: sets the root background, both text colours and the arrow
   * bitmap from one set of four values.
   */
  private void internalApplyTheme(InvitadoColor backgroundColor,
                                  InvitadoColor titleColor,
                                  InvitadoColor subTitleColor,
                                  Image arrow) {
    this.setBackgroundColor(((AndroidColor) backgroundColor).toAndroidColor());
    ((TextView) findViewById(R.id.title)).setTextColor(
        ((AndroidColor) titleColor).toAndroidColor());
    ((TextView) findViewById(R.id.subtitle)).setTextColor(
        ((AndroidColor) subTitleColor).toAndroidColor());
    ((ImageView) findViewById(R.id.arrow)).setImageBitmap(
        ((AndroidImage) arrow).toBitmap());
  }

  /**
   * Returns a new bitmap of the same size. Only a fixed circle of radius 62 px around the centre
   * is copied, and a 2 px ring in borderColor is drawn over its edge. The rest stays transparent
   * because a new ARGB_8888 bitmap starts fully transparent. For a 200x150 source the centre is
   * (100, 75), so the circle covers x 38..162 and y 13..137. The centre uses integer division, so
   * a width of 201 also gives x 100.
   */
  private Bitmap getBitmapClippedCircle(Bitmap bitmap) {
    final int width = bitmap.getWidth();
    final int height = bitmap.getHeight();
    final Bitmap outputBitmap = Bitmap.createBitmap(width, height,
                                                    Bitmap.Config.ARGB_8888);

    final Path path = new Path();
    int radius = 62;
    path.addCircle((float) (width / 2)
        , (float) (height / 2)
        , radius
        , Path.Direction.CCW);

    final Canvas canvas = new Canvas(outputBitmap);
    canvas.clipPath(path);
    // Drawn unscaled at the origin, so the circle shows the middle of the source and not a
    // shrunken copy of the whole image.
    canvas.drawBitmap(bitmap, 0, 0, null);

    final Paint borderPaint = new Paint();
    borderPaint.setStyle(Paint.Style.STROKE);
    // The stroke is centred on the circle's edge, so half the ring lies outside the clipped image.
    borderPaint.setStrokeWidth(2);
    borderPaint.setColor(((AndroidColor)borderColor).toAndroidColor());
    canvas.drawCircle((float) (width / 2)
        , (float) (height / 2)
        , radius
        , borderPaint);

    bitmap = outputBitmap;
    return bitmap;
  }

}
