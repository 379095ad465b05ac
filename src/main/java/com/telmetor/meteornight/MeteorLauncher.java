/*
 * Adds one endless meteor stream to the scene, with its count and size taken from the user's
 * preferences.
 */
package com.telmetor.meteornight;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;

public class MeteorLauncher {
	public static void launchMeteor(MeteorScene s, int textureNumber) {
		// Both settings are stored as strings; a value that is not an integer throws
		// NumberFormatException here.
		int particleCount =  Integer.parseInt(WallPaper.preferences.getString("amount", "3"));
		int size =  Integer.parseInt(WallPaper.preferences.getString("size", "150"));
		// textureNumber picks the texture meteor/meteorN.png, so callers pass 1 to 4.
		ParticleSystem meteor = MeteorParticles.create(Texture2D.make("meteor/meteor" + textureNumber + ".png"), particleCount,
				size);
		meteor.stopSystem();
		s.addChild(meteor, 3);
		// Converted from screen to GL coordinates, so the emitter sits just beyond the top-left
		// corner.
		meteor.setPosition(WallPaper.director.convertToGL(-20, -20));
		meteor.resetSystem();
	}
}
