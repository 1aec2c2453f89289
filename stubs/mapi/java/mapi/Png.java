package mapi;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Placeholder images of the API replacement: one solid shape (circle, rectangle or triangle) on a
 * pale ground, shape and colour taken from the image's name, so different names look different.
 */
final class Png {

	private static final int W = 160;
	private static final int H = 120;

	private Png() {
	}

	static byte[] shape(String name) {
		CRC32 crc = new CRC32(); // spreads close names (deal_1, deal_2) apart
		crc.update(name.getBytes(StandardCharsets.UTF_8));
		int hash = (int) (crc.getValue() & 0x7fffffff);
		int rgb = hsv((hash % 360) / 360f, 0.65f, 0.85f);
		int ground = blend(rgb, 0xffffff, 0.85f);
		int kind = (hash / 360) % 3;
		byte[] raw = new byte[H * (1 + W * 3)];
		int i = 0;
		for (int y = 0; y < H; y++) {
			raw[i++] = 0; // filter: none
			for (int x = 0; x < W; x++) {
				int c = inside(kind, x, y) ? rgb : ground;
				raw[i++] = (byte) (c >> 16);
				raw[i++] = (byte) (c >> 8);
				raw[i++] = (byte) c;
			}
		}
		try {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(ihdr);
			d.writeInt(W);
			d.writeInt(H);
			d.write(new byte[] { 8, 2, 0, 0, 0 }); // 8 bits, RGB
			chunk(png, "IHDR", ihdr.toByteArray());
			ByteArrayOutputStream idat = new ByteArrayOutputStream();
			DeflaterOutputStream z = new DeflaterOutputStream(idat);
			z.write(raw);
			z.close();
			chunk(png, "IDAT", idat.toByteArray());
			chunk(png, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static boolean inside(int kind, int x, int y) {
		int cx = W / 2, cy = H / 2, r = H * 3 / 8;
		switch (kind) {
		case 0:
			return (x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r;
		case 1:
			return Math.abs(x - cx) <= r * 4 / 3 && Math.abs(y - cy) <= r;
		default:
			// apex at the top, base at the bottom
			int top = cy - r, bottom = cy + r;
			if (y < top || y > bottom) {
				return false;
			}
			int half = (y - top) * r / (bottom - top) * 4 / 3;
			return Math.abs(x - cx) <= half;
		}
	}

	private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(png);
		d.writeInt(data.length);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}

	private static int hsv(float h, float s, float v) {
		float r, g, b;
		int i = (int) (h * 6) % 6;
		float f = h * 6 - (int) (h * 6), p = v * (1 - s), q = v * (1 - f * s), t = v * (1 - (1 - f) * s);
		switch (i) {
		case 0: r = v; g = t; b = p; break;
		case 1: r = q; g = v; b = p; break;
		case 2: r = p; g = v; b = t; break;
		case 3: r = p; g = q; b = v; break;
		case 4: r = t; g = p; b = v; break;
		default: r = v; g = p; b = q; break;
		}
		return ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255);
	}

	private static int blend(int c, int with, float amount) {
		int r = (int) (((c >> 16) & 0xff) * (1 - amount) + ((with >> 16) & 0xff) * amount);
		int g = (int) (((c >> 8) & 0xff) * (1 - amount) + ((with >> 8) & 0xff) * amount);
		int b = (int) ((c & 0xff) * (1 - amount) + (with & 0xff) * amount);
		return (r << 16) | (g << 8) | b;
	}
}
