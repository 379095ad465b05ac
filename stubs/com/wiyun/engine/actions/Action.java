/*
 * Stand-in for the 2D game engine's action (stubs/): it runs over its duration as the Director's
 * frames advance it, and tells its callback when it starts, updates and stops.
 */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	public interface Callback {
		void onStart(int tag);

		void onStop(int tag);

		void onUpdate(int tag, float t);
	}

	protected final float duration;
	protected Node target;
	private float elapsed;
	private Callback callback;

	protected Action(float duration) {
		this.duration = duration;
	}

	/** Nothing native to release: returns this action. */
	public Action autoRelease() {
		return this;
	}

	public void setCallback(Callback c) {
		callback = c;
	}

	/** Starts the action, from its beginning, on the node. */
	public void start(Node node) {
		target = node;
		elapsed = 0;
		if (callback != null) {
			callback.onStart(0);
		}
	}

	/** Advances the action by dt seconds; returns true once it has ended. */
	public boolean step(float dt) {
		elapsed += dt;
		float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
		update(t);
		if (callback != null) {
			callback.onUpdate(0, t);
		}
		if (t < 1) {
			return false;
		}
		if (callback != null) {
			callback.onStop(0);
		}
		return true;
	}

	/** Applies the action at t, from 0 at its start to 1 at its end. */
	protected void update(float t) {
	}
}
