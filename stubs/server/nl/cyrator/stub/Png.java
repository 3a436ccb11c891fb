package nl.cyrator.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The stand-in server's pictures: small RGB PNG files drawn in memory, so the sample event needs
 * no art files beyond the few placeholders it ships (a word, or holes to see through). Plain JDK,
 * no AWT.
 */
class Png {
    private final int width;
    private final int height;
    private final int[] pixels;

    Png(int width, int height, int color) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
        fill(0, 0, width, height, color);
    }

    /**
     * A picture for an image path: a colour taken from the name, with a darker frame and a light
     * square in the middle, so different images look different.
     */
    static byte[] forName(String name, int width, int height) {
        int color = 0x404040 | (name.hashCode() & 0xBFBFBF);
        Png png = new Png(width, height, color);
        int frame = Math.max(1, Math.min(width, height) / 16);
        int dark = (color >> 1) & 0x7F7F7F;
        png.fill(0, 0, width, frame, dark);
        png.fill(0, height - frame, width, frame, dark);
        png.fill(0, 0, frame, height, dark);
        png.fill(width - frame, 0, frame, height, dark);
        png.fill(width / 3, height / 3, width / 3, height / 3, 0xF0F0F0);
        return png.encode();
    }

    /**
     * The e-ticket of a guest: a header band and a block pattern made from the guest id.
     */
    static byte[] ticket(int guestId) {
        Png png = new Png(300, 420, 0xFFFFFF);
        png.fill(0, 0, 300, 80, 0x0B2545);
        png.fill(0, 80, 300, 8, 0xE4572E);
        int cell = 20;
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 10; x++) {
                boolean on = ((Integer.rotateLeft(guestId * 0x9E3779B1, x + y * 10) ^ (x * 7 + y * 13)) & 1) == 1;
                if (x < 3 && y < 3 || x > 6 && y < 3 || x < 3 && y > 6 || on) {
                    png.fill(50 + x * cell, 140 + y * cell, cell, cell, 0x000000);
                }
            }
        }
        return png.encode();
    }

    void fill(int left, int top, int w, int h, int color) {
        for (int y = Math.max(0, top); y < Math.min(height, top + h); y++) {
            for (int x = Math.max(0, left); x < Math.min(width, left + w); x++) {
                pixels[y * width + x] = color;
            }
        }
    }

    byte[] encode() {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream deflater = new DeflaterOutputStream(raw);
            for (int y = 0; y < height; y++) {
                // Filter type 0 (none), then the RGB bytes of the row.
                deflater.write(0);
                for (int x = 0; x < width; x++) {
                    int p = pixels[y * width + x];
                    deflater.write(p >> 16 & 0xFF);
                    deflater.write(p >> 8 & 0xFF);
                    deflater.write(p & 0xFF);
                }
            }
            deflater.close();

            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(width);
            ihdr.writeInt(height);
            ihdr.write(new byte[] {8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream file = new DataOutputStream(out);
            file.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(file, "IHDR", header.toByteArray());
            chunk(file, "IDAT", raw.toByteArray());
            chunk(file, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream file, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        file.writeInt(data.length);
        file.write(name);
        file.write(data);
        file.writeInt((int) crc.getValue());
    }
}
