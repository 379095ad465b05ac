/*
 * The wallpaper's single layer. Its constructor reads the touch and fireworks switches, registers
 * itself as the Director's resource decoder, and builds the background. With fireworks on, it adds
 * four stopped firework systems and three looping arrows, then starts four meteor streams. The
 * static sprite and particle fields are how the arrow helpers and their callbacks reach each
 * other, and each new MeteorScene overwrites them.
 */
package com.telmetor.meteornight;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.ResourceDecoder;

class MeteorScene extends Layer implements ResourceDecoder {
	/**
	 * From the "touch" preference. It only decides whether taps spawn fireworks; the layer's touch
	 * input itself is always switched on below.
	 */
	boolean touchEnabled = true;
	WYPoint touchPoint;	
	boolean fireworksEnabled = true;
	public static Sprite background;
	public static Sprite leftArrow;
	public static Sprite centerArrow;
	public static Sprite rightArrow;
	public static ParticleSystem leftFirework;
	public static ParticleSystem centerFirework;
	public static ParticleSystem rightFirework;
	public static ParticleSystem spareFirework;

	public MeteorScene() {
		touchEnabled = WallPaper.preferences.getBoolean("touch", true);
		fireworksEnabled = WallPaper.preferences.getBoolean("isOpen", true);
		Director.setResourceDecoder(this);	
		// Must run before the arrows, which read scaledWidth, scaledHeight and scaleY computed
		// there.
		BackgroundLoader.setupBackground(this);
		// The fireworks exist before the arrows start, because each arrow's stop callback restarts
		// one of them.
		if (fireworksEnabled) {
			leftFirework = Firework.create();
			leftFirework.stopSystem();
			addChild(leftFirework);
			centerFirework = Firework.create();
			centerFirework.stopSystem();
			addChild(centerFirework);
			rightFirework = Firework.create();
			rightFirework.stopSystem();
			addChild(rightFirework);
			spareFirework = Firework.create();
			spareFirework.stopSystem();
			addChild(spareFirework);			
			// Arrows rise at one third, one half and two thirds of the scaled width, reaching 50%,
			// 70% and 50% of its height, each in 0.9 s.
			LeftArrow.animate(this, 0.9f, 1.0f * WallPaper.scaledWidth / 3, 0, 1.0f * WallPaper.scaledWidth / 3, 0.5f * WallPaper.scaledHeight);
			CenterArrow.animate(this, 0.9f, WallPaper.scaledWidth / 2, 0, WallPaper.scaledWidth / 2, 0.7f * WallPaper.scaledHeight);
			RightArrow.animate(this, 0.9f, 2.0f * WallPaper.scaledWidth / 3, 0, 2.0f * WallPaper.scaledWidth / 3, 0.5f * WallPaper.scaledHeight);
		}
		
		// One stream per texture, meteor1 to meteor4.
		MeteorLauncher.launchMeteor(this, 1);
		MeteorLauncher.launchMeteor(this, 2);
		MeteorLauncher.launchMeteor(this, 3);
		MeteorLauncher.launchMeteor(this, 4);
		setTouchEnabled(true);		
		setGestureEnabled(true);
	}
	
	/**
	 * Registered with the Director in the constructor. It changes the given array in place and
	 * returns that same array, so it needs at least two bytes.
	 */
	@Override
	public byte[] decode(byte[] data)
    {
        // swap the first two bytes of the resource data
        byte t = data[0];
        data[0] = data[1];
        data[1] = t;
        return data;
    }

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if (touchEnabled) {
			// The touch is mapped into the unscaled background's space, then multiplied by the
			// scales to give layer coordinates. With scaleX 0.70, a node x of 512 becomes about
			// 360.
			touchPoint = background.convertTouchToNodeSpaceAR(event); 
			// A new system is added on every touch while touch is enabled.
			ParticleSystem firework = Firework.create();
			firework.stopSystem();
			addChild(firework);			
			firework.setPosition(touchPoint.x * WallPaper.scaleX, touchPoint.y * WallPaper.scaleY);
			firework.resetSystem();
		}
		return false;
	}
  
	@Override
	public final boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}
}
