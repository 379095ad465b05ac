/*
 * Stand-in for the 2D game engine's node (stubs/): no drawing. A node keeps its position, anchor,
 * scale, size, visibility, children and actions.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Node {
	public float x, y, anchorX = 0.5f, anchorY = 0.5f, scaleX = 1, scaleY = 1, width, height;
	public boolean visible = true;
	public int zOrder;
	public Node parent;
	public final List<Node> children = new ArrayList<Node>();
	private final List<Action> actions = new ArrayList<Action>();

	/** Nothing native to release: returns this node. */
	public Node autoRelease() {
		return this;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(WYPoint p) {
		setPosition(p.x, p.y);
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	public void setContentSize(float w, float h) {
		width = w;
		height = h;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		child.parent = this;
		child.zOrder = z;
		children.add(child);
		children.sort(Comparator.comparingInt(n -> n.zOrder));
	}

	public void runAction(Action action) {
		actions.add(action);
		action.start(this);
	}

	/** Advances this node's actions and its children's by dt seconds. */
	void tick(float dt) {
		actions.removeIf(a -> a.step(dt));
		for (Node child : children) {
			child.tick(dt);
		}
	}

	/**
	 * The touch, in screen pixels, in this node's space relative to its anchor point: turned to GL
	 * coordinates, then through each parent's position, scale and anchor.
	 */
	public WYPoint convertTouchToNodeSpaceAR(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		return toLocal(p.x, p.y, false);
	}

	/** A point in GL coordinates in this node's space, from its corner or from its anchor. */
	private WYPoint toLocal(float glX, float glY, boolean fromCorner) {
		WYPoint p = parent == null ? new WYPoint(glX, glY) : parent.toLocal(glX, glY, true);
		float lx = (p.x - x) / scaleX, ly = (p.y - y) / scaleY;
		return fromCorner ? new WYPoint(lx + anchorX * width, ly + anchorY * height) : new WYPoint(lx, ly);
	}
}
