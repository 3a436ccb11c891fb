package nl.cyrator.logic.images;

import java.io.Serializable;

/**
 * Platform-independent image wrapper that can be serialized.
 */
public interface Image extends Serializable {
	/**
	 * Get the contents of the image as a raw byte array.
	 * 
	 * This is useful when, for example, writing the image to disk.
	 * 
	 * @return Image contents as byte[]
	 */
	public byte[] toBytes();
}
