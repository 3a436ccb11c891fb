package nl.cyrator.logic.images.exceptions;

/**
 * Class ImageNotFoundException.
 *
 * When an image is requested which could not be found or retrieved, this
 * exception will be thrown.
 */
public class ImageNotFoundException extends Exception {
	/**
	 * Fixed so serialized forms stay compatible; change it only if the serialized shape changes.
	 */
	private static final long serialVersionUID = 5668202659772216038L;
}
