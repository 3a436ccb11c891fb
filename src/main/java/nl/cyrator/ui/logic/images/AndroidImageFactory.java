/*
 * Builds AndroidImage objects around the given bytes, without copying or decoding them.
 */
package nl.cyrator.ui.logic.images;

import nl.cyrator.logic.images.ImageFactory;

public class AndroidImageFactory implements ImageFactory {
	public AndroidImageFactory() {
	}

	@Override
	public AndroidImage create(byte[] bytes) {
		return new AndroidImage(bytes);
	}
}
