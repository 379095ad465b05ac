/*
 * Stand-in for the 2D game engine's event dispatcher (stubs/): hands each touch to the
 * touch-enabled layers of the running scene. Gestures go nowhere.
 */
package com.wiyun.engine.events;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;

import java.util.function.Predicate;

public class EventDispatcher implements GestureDetector.OnGestureListener {
	private static final EventDispatcher instance = new EventDispatcher();

	public static EventDispatcher getInstance() {
		return instance;
	}

	public void touchesBegan(MotionEvent e) {
		dispatch(l -> l.wyTouchesBegan(e));
	}

	public void touchesMoved(MotionEvent e) {
		dispatch(l -> l.wyTouchesMoved(e));
	}

	public void touchesEnded(MotionEvent e) {
		dispatch(l -> l.wyTouchesEnded(e));
	}

	public void touchesCancelled(MotionEvent e) {
		dispatch(l -> l.wyTouchesCancelled(e));
	}

	public void touchesPointerBegan(MotionEvent e) {
		dispatch(l -> l.wyTouchesPointerBegan(e));
	}

	public void touchesPointerEnded(MotionEvent e) {
		dispatch(l -> l.wyTouchesPointerEnded(e));
	}

	private static void dispatch(Predicate<Layer> handler) {
		dispatch(Director.getInstance().getRunningScene(), handler);
	}

	private static void dispatch(Node node, Predicate<Layer> handler) {
		if (node == null) {
			return;
		}
		if (node instanceof Layer && ((Layer) node).touchEnabled) {
			handler.test((Layer) node);
		}
		for (Node child : node.children.toArray(new Node[0])) {
			dispatch(child, handler);
		}
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
		return false;
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
		return false;
	}
}
