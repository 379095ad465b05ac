/* Stand-in for the 2D game engine's sequence (stubs/): runs its first action, then its second. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Sequence extends Action {
	private final Action first, second;
	private boolean inSecond;

	private Sequence(Action first, Action second) {
		super(first.duration + second.duration);
		this.first = first;
		this.second = second;
	}

	public static Sequence make(Action first, Action second) {
		return new Sequence(first, second);
	}

	@Override
	public void start(Node node) {
		super.start(node);
		inSecond = false;
		first.start(node);
	}

	@Override
	public boolean step(float dt) {
		if (inSecond) {
			return second.step(dt);
		}
		if (first.step(dt)) {
			inSecond = true;
			second.start(target);
		}
		return false;
	}
}
