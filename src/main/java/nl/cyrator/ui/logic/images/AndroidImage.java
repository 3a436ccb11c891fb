/*
 * Wraps encoded image bytes as an Image. toBytes returns the stored array itself, while toBitmap
 * decodes it again on each call into a new Bitmap, or returns null if decoding fails.
 */
package nl.cyrator.ui.logic.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import nl.cyrator.logic.images.Image;

public class AndroidImage implements Image {
	private final byte[] rawImage;
	
	public AndroidImage(byte[] rawImage) {
		this.rawImage = rawImage;
	}
	
	public Bitmap toBitmap() {
		return decodeSampledBitmapFromResourceMemOpt(new ByteArrayInputStream(rawImage));
	}
	
	@Override
	public byte[] toBytes() {
		return rawImage;
	}
	
	/**
	 * Copies the stream into an array that grows to twice the needed size. With 1024-byte reads,
	 * the first read grows it from 0 to 2048, the second fits, and the third grows it to 6144.
	 * Only the first count bytes are decoded.
	 */
	private Bitmap decodeSampledBitmapFromResourceMemOpt(InputStream bufferedInputStream) {
		byte[] byteArr = new byte[0];
		byte[] buffer = new byte[1024];
		int len;
		int count = 0;

		try {
			while ((len = bufferedInputStream.read(buffer)) > -1) {
				if (len != 0) {
					if (count + len > byteArr.length) {
						byte[] newbuf = new byte[(count + len) * 2];
						System.arraycopy(byteArr, 0, newbuf, 0, count);
						byteArr = newbuf;
					}

					System.arraycopy(buffer, 0, byteArr, count, len);
					count += len;
				}
			}

			bufferedInputStream.close();

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			// RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, and it keeps no alpha.
			options.inPreferredConfig = Bitmap.Config.RGB_565;

			return BitmapFactory.decodeByteArray(byteArr, 0, count, options);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
