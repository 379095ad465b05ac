/*
 * Per-surface engine that drives the shared Director. onCreate attaches the Director, sets up
 * touch routing and, for the first engine only, starts a new MeteorScene; onDestroy ends the
 * Director when the last engine goes. a() and b() resume and pause the Director, and a() also
 * swaps in a rebuilt scene when WallPaper.needsReload is set. Touch events go first to a
 * GestureDetector and are then forwarded by action to the EventDispatcher.
 */
package com.telmetor.meteornight;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.wiyun.engine.events.EventDispatcher;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;

class WallPaperEngine extends a.a.a.j {

	public GestureDetector gestureDetector;
	public EventDispatcher eventDispatcher;
	final WallPaper wallPaper;

	WallPaperEngine(WallPaper wp) {
		super(wp);
		wallPaper = wp;
	}

	@Override
	public void a() {
		Director.getInstance().resume();
		if (WallPaper.needsReload) {
			WallPaper.needsReload = false;
			Scene scene = Scene.make();
			// Reset before the scene is built, so BackgroundLoader computes a zero offset for it.
			WallPaper.scrollFactor = 0;
			WallPaper.scene = new MeteorScene();
			scene.addChild(WallPaper.scene);
			WallPaper.director.replaceScene(scene);
		}
		super.a();
	}

	@Override
	public void b() {
		Director.getInstance().pause();
		super.b();
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		WallPaper.director = Director.getInstance();
		WallPaper.director.attachContext(wallPaper);
		a(WallPaper.director);
		this.eventDispatcher = EventDispatcher.getInstance();
		// The dispatcher doubles as the gesture listener, so gestures and raw touches reach the
		// same target.
		this.gestureDetector = new GestureDetector(this.wallPaper, this.eventDispatcher);
		this.gestureDetector.setIsLongpressEnabled(true);
		setTouchEventsEnabled(true);

		// Later engines reuse the scene already running on the shared Director.
		if (WallPaper.engineCount == 0) {
			Scene scene = Scene.make();
			WallPaper.scene = new MeteorScene();
			scene.addChild(WallPaper.scene);

			WallPaper.director.runWithScene(scene);
		}
		WallPaper.engineCount++;
	}

	@Override
	public void onDestroy() {
		// With two engines alive the count is 2: the first destroy drops it to 1, and the second
		// ends the Director and resets the count to 0.
		if (WallPaper.engineCount <= 1) {
			Director.getInstance().end();
			WallPaper.engineCount = 0;
		} else {
			WallPaper.engineCount--;
		}
		super.onDestroy();
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
	}

	@Override
	public void onTouchEvent(MotionEvent motionEvent) {
		this.gestureDetector.onTouchEvent(motionEvent);

		// A copy is dispatched, leaving the incoming event untouched.
		MotionEvent me = MotionEvent.obtain(motionEvent);
		switch (me.getAction()) {
		case MotionEvent.ACTION_MOVE:
			this.eventDispatcher.touchesMoved(me);
			break;
		case MotionEvent.ACTION_DOWN:
			this.eventDispatcher.touchesBegan(me);
			break;
		case MotionEvent.ACTION_UP:
			this.eventDispatcher.touchesEnded(me);
			break;
		// Cancel is ignored here; only ACTION_OUTSIDE reports touchesCancelled.
		case MotionEvent.ACTION_CANCEL:
			break;
		case MotionEvent.ACTION_OUTSIDE:
			this.eventDispatcher.touchesCancelled(me);
			break;
		default:
			// Pointer events carry the pointer index in their high bits, so they miss the exact
			// cases above and are matched here after masking. For example, a second finger down
			// gives 0x0105, which masks to 0x05, ACTION_POINTER_DOWN.
			if ((me.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
				this.eventDispatcher.touchesPointerBegan(me);
			} else if ((me.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
				this.eventDispatcher.touchesPointerEnded(me);
			}
			break;
		}
	}
}
