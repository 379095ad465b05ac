/*
 * Stand-in for the 2D game engine's particle system (stubs/): a node that keeps its settings and
 * whether it emits; no particles are simulated or drawn.
 */
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

public abstract class ParticleSystem extends Node {
	public final int capacity;
	public float duration, life, lifeVariance, startSize, startSizeVariance, endSize, endSizeVariance;
	public float angle, angleVariance, speed, speedVariance, gravityX, gravityY;
	public float radialAccel, radialAccelVariance, tangentialAccel, tangentialAccelVariance;
	public float positionX, positionY, positionVarianceX, positionVarianceY, emissionRate;
	public Texture2D texture;
	public boolean blendAdditive;
	public boolean active = true;

	protected ParticleSystem(int capacity) {
		this.capacity = capacity;
	}

	public int getMaxParticleCount() {
		return capacity;
	}

	public float getDuration() {
		return duration;
	}

	public float getLife() {
		return life;
	}

	public void setDuration(float d) {
		duration = d;
	}

	public void setLifeVariance(float l, float v) {
		life = l;
		lifeVariance = v;
	}

	public void setStartSizeVariance(float s, float v) {
		startSize = s;
		startSizeVariance = v;
	}

	public void setEndSizeVariance(float s, float v) {
		endSize = s;
		endSizeVariance = v;
	}

	public void setDirectionAngleVariance(float a, float v) {
		angle = a;
		angleVariance = v;
	}

	public void setSpeedVariance(float s, float v) {
		speed = s;
		speedVariance = v;
	}

	public void setParticleGravity(float x, float y) {
		gravityX = x;
		gravityY = y;
	}

	public void setRadialAccelerationVariance(float a, float v) {
		radialAccel = a;
		radialAccelVariance = v;
	}

	public void setTangentialAccelerationVariance(float a, float v) {
		tangentialAccel = a;
		tangentialAccelVariance = v;
	}

	public void setParticlePositionVariance(float x, float y, float vx, float vy) {
		positionX = x;
		positionY = y;
		positionVarianceX = vx;
		positionVarianceY = vy;
	}

	public void setEmissionRate(float r) {
		emissionRate = r;
	}

	public void setTexture(Texture2D t) {
		texture = t;
	}

	public void setBlendAdditive(boolean b) {
		blendAdditive = b;
	}

	/** Stops emitting. */
	public void stopSystem() {
		active = false;
	}

	/** Starts emitting again from the beginning. */
	public void resetSystem() {
		active = true;
	}
}
