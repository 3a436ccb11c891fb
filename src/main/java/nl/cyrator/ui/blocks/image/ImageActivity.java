/*
 * Full-screen subscreen for an image block. It reads the serialized block from its intent and
 * passes itself to activateSubscreen, so the block can call back through applyTheme and showImage.
 */
package nl.cyrator.ui.blocks.image;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.image.ImageBlock;
import nl.cyrator.logic.pages.blocks.image.ImageSubscreen;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class ImageActivity extends Activity implements ImageSubscreen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before activateSubscreen, because both callbacks look up views in
        // it.
        setContentView(R.layout.activity_image);
        // A missing extra gives null, and activateSubscreen then throws NullPointerException.
        ImageBlock imageBlock = (ImageBlock) getIntent().getSerializableExtra("block");
        imageBlock.activateSubscreen(this);
    }

    @Override
    public void applyTheme(InvitadoColor backgroundColor) {
        findViewById(R.id.container).setBackgroundColor(((AndroidColor) backgroundColor).toAndroidColor());
    }

    @Override
    public void showImage(Image image) {
        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageBitmap(((AndroidImage) image).toBitmap());
    }
}
