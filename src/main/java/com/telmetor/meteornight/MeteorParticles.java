/*
 * Particle system for one stream of meteors sharing a texture. They fall at a fixed angle from
 * points spread along the top edge, with constant size and additive blending.
 */
package com.telmetor.meteornight;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class MeteorParticles extends QuadParticleSystem {

	protected MeteorParticles(Texture2D texture, int capacity, int size) {
		super(capacity);
		
		// A duration of -1 keeps the system emitting without end.
		setDuration(-1);
		setParticleGravity(0.0f, -0.0f);
		// -45 with no spread sends every meteor down and to the right. The x spread of half the
		// window width scatters the start points.
		setDirectionAngleVariance(-45, 0);
		setSpeedVariance(300, 150);
		setRadialAccelerationVariance(0, 0);
		setTangentialAccelerationVariance(0, 0);		
		setParticlePositionVariance(0.0f, 0.0f, Director.getInstance().getWindowSize().width / 2, 0.0f);
		setLifeVariance(9.5f, 1);		
		setStartSizeVariance(size, 0);
		setEndSizeVariance(size, 0);		
		// Rate is count over mean life, which keeps about count meteors alive at once: 3 over 9.5
		// s is one new meteor every 3.2 s.
		setEmissionRate(getMaxParticleCount() / getLife());
		setTexture(texture);
		setBlendAdditive(true);
	}

	public static ParticleSystem create(Texture2D texture, int capacity, int size) {
		return new MeteorParticles(texture, capacity, size);
	}
}
