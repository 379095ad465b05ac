/*
 * Stand-in for the 2D game engine's Director (stubs/): no drawing. It holds the running scene and,
 * while that runs unpaused, advances the scene's actions one frame at a time on the main looper.
 */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResourceDecoder;

public class Director implements Runnable {
	/** One frame, in seconds. */
	private static final float FRAME = 0.02f;
	private static final Director instance = new Director();
	private static ResourceDecoder decoder;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Context context;
	private Scene scene;
	private boolean paused;

	public static Director getInstance() {
		return instance;
	}

	public static void setResourceDecoder(ResourceDecoder d) {
		decoder = d;
	}

	/** The bytes of a resource as the registered decoder gives them. */
	public static byte[] decode(byte[] data) {
		return decoder == null ? data : decoder.decode(data);
	}

	public void attachContext(Context c) {
		context = c;
	}

	public Context getContext() {
		return context;
	}

	public Scene getRunningScene() {
		return scene;
	}

	public WYSize getWindowSize() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new WYSize(dm.widthPixels, dm.heightPixels);
	}

	/** Screen coordinates (y down) to GL coordinates (y up). */
	public WYPoint convertToGL(float x, float y) {
		return new WYPoint(x, getWindowSize().height - y);
	}

	public void runWithScene(Scene s) {
		replaceScene(s);
	}

	public void replaceScene(Scene s) {
		scene = s;
		schedule();
	}

	public void pause() {
		paused = true;
		schedule();
	}

	public void resume() {
		paused = false;
		schedule();
	}

	public void end() {
		scene = null;
		paused = false;
		schedule();
	}

	public boolean isPaused() {
		return paused;
	}

	private void schedule() {
		handler.removeCallbacks(this);
		if (scene != null && !paused) {
			handler.postDelayed(this, (long) (FRAME * 1000));
		}
	}

	public void run() {
		scene.tick(FRAME);
		schedule();
	}
}
