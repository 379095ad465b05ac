/*
 * A short-burst particle system with the firework texture. Callers keep it stopped and call
 * resetSystem wherever a burst is wanted.
 */
package com.telmetor.meteornight;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class Firework extends QuadParticleSystem {

	protected Firework() {
		this(222);
	}

	protected Firework(int capacity) {
		super(capacity);

		setDuration(0.1f);
		// A spread of 360 degrees around 90 covers every direction.
		setDirectionAngleVariance(90, 360);
		setSpeedVariance(70, 0);
		setLifeVariance(2, 2);
		setStartSizeVariance(15, 10);
		// Emits the whole pool within the 0.1 s run; with the default 222 capacity that is 2220
		// particles per second.
		setEmissionRate(getMaxParticleCount() / getDuration());

		setTexture(Texture2D.make("firework.png"));
	}

	public static ParticleSystem create() {
		return new Firework();
	}
}
