/* Stand-in for the 2D game engine's pause action (stubs/): it only lets its duration pass. */
package com.wiyun.engine.actions;

public class DelayTime extends Action {
	private DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}
}
