/* Stand-in for the 2D game engine's quad particle system (stubs/): see ParticleSystem. */
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {
	public QuadParticleSystem(int capacity) {
		super(capacity);
	}
}
