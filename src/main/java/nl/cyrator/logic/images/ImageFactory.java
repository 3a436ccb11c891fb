package nl.cyrator.logic.images;

import java.io.Serializable;

/**
 * Builds the platform image type from raw bytes.
 */
public interface ImageFactory extends Serializable {
	/**
	 * Creates a new instance of the locally supported image class from it's
	 * raw byte representation
	 * 
	 * @param source A byte[] with the raw byte representation of the image
	 * @return A subclass of the {@link Image} interface based on the raw data
	 * contents returned from the image server
	 */
	public Image create(byte[] source);
}
