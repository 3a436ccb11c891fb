package nl.cyrator.logic.images;

/**
 * Supplies the platform's image factory and resizer.
 */
public interface ImageConfiguration {
	/**
	 * Returns a image factory that can construct the image implementation from a raw byte representation
	 * 
	 * @return Image factory
	 */
	public ImageFactory factory();

	/**
	 * Returns a image resizer that can resize an Image from it's raw byte representation
	 * 
	 * @return Image resizer
	 */
	public ImageResizer resizer();
}
