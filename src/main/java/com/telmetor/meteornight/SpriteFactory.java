/*
 * Makes a sprite from the named texture file and marks it autoreleased before returning it.
 */
package com.telmetor.meteornight;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class SpriteFactory {
	public static Sprite createSprite(String textureName) {
		Sprite sprite = Sprite.make(Texture2D.make(textureName));
		sprite.autoRelease();
		return sprite;
	}
}
