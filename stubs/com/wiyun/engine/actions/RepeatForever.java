/* Stand-in for the 2D game engine's endless repeat (stubs/): restarts its action each time it ends. */
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RepeatForever extends Action {
	private final Action action;

	private RepeatForever(Action action) {
		super(-1);
		this.action = action;
	}

	public static RepeatForever make(Action action) {
		return new RepeatForever(action);
	}

	@Override
	public void start(Node node) {
		super.start(node);
		action.start(node);
	}

	@Override
	public boolean step(float dt) {
		if (action.step(dt)) {
			action.start(target);
		}
		return false;
	}
}
