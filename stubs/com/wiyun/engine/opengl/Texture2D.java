/*
 * Stand-in for the 2D game engine's texture (stubs/): no GL upload. It reads the asset through the
 * registered ResourceDecoder and keeps the image's real pixel size.
 */
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
	public final String path;
	public final int width;
	public final int height;

	private Texture2D(String path, int width, int height) {
		this.path = path;
		this.width = width;
		this.height = height;
	}

	public static Texture2D make(String path) {
		try (InputStream in = Director.getInstance().getContext().getAssets().open(path)) {
			byte[] data = Director.decode(in.readAllBytes());
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
			return new Texture2D(path, bounds.outWidth, bounds.outHeight);
		} catch (IOException e) {
			throw new IllegalArgumentException(path, e);
		}
	}
}
