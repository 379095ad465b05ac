/* Stand-in for the 2D game engine's sprite (stubs/): a node the size of its texture, not drawn. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Sprite extends Node {
	public Texture2D texture;
	public boolean dither;
	public boolean blend = true;

	public static Sprite make(Texture2D texture) {
		Sprite s = new Sprite();
		s.texture = texture;
		s.setContentSize(texture.width, texture.height);
		return s;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setDither(boolean d) {
		dither = d;
	}

	public void setBlend(boolean b) {
		blend = b;
	}
}
