/*
 * Supplies the image layer's Android parts. Each call makes a new factory or a new resizer, and
 * the resizer gets the context so it can read the display density.
 */
package nl.cyrator.ui.logic.images;

import android.content.Context;

import nl.cyrator.logic.images.ImageConfiguration;
import nl.cyrator.logic.images.ImageFactory;
import nl.cyrator.logic.images.ImageResizer;

public class AndroidImageConfiguration implements ImageConfiguration {
	private final Context context;
	
	public AndroidImageConfiguration(Context context) {
		this.context = context;
	}

	@Override
	public ImageFactory factory() {
		return new AndroidImageFactory();
	}

    @Override
    public ImageResizer resizer() {
        return new AndroidResizer(context);
    }
}
