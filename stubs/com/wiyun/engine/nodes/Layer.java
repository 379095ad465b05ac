/*
 * Stand-in for the 2D game engine's layer (stubs/): a node that EventDispatcher hands touches to
 * while it is touch-enabled; each handler returns false (not consumed) unless overridden.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class Layer extends Node {
	public boolean touchEnabled;
	public boolean gestureEnabled;

	public void setTouchEnabled(boolean b) {
		touchEnabled = b;
	}

	public void setGestureEnabled(boolean b) {
		gestureEnabled = b;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesCancelled(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesPointerBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesPointerEnded(MotionEvent event) {
		return false;
	}
}
