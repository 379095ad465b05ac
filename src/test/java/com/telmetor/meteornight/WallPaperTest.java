/*
 * Robolectric tests for the live wallpaper. show() plays the picker's part: it creates the service
 * once per test and one engine per call, and every engine still alive is destroyed after the test
 * so the shared Director ends with no running scene. WallPaper and MeteorScene keep the screen
 * size, scale, preferences, scene, background, rockets and fireworks in static fields, which the
 * tests read directly. Time is simulated by idling the main looper, where the Director stub ticks
 * the scene every 20 ms.
 */
package com.telmetor.meteornight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallPaperTest {
	private final List<WallPaperEngine> engines = new ArrayList<>();
	private WallPaper service;

	/** Creates an engine as the wallpaper picker does, and shows it. */
	private WallPaperEngine show() {
		// One service per test; later calls add engines to it, as a second preview does.
		if (service == null) {
			service = Robolectric.setupService(WallPaper.class);
		}
		WallPaperEngine engine = (WallPaperEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		engines.add(engine);
		return engine;
	}

	@After
	public void destroyEngines() {
		engines.forEach(WallPaperEngine::onDestroy);
		// needsReload is static and outlives this test instance, so it is cleared here. Otherwise
		// one test's request would rebuild the next test's scene.
		WallPaper.needsReload = false;
	}

	/**
	 * commit stores the value before the next line reads it. Any value that is not a Boolean is
	 * cast to String, so an Integer would throw ClassCastException.
	 */
	private static void set(String key, Object value) {
		SharedPreferences.Editor e = PreferenceManager
				.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		(value instanceof Boolean ? e.putBoolean(key, (Boolean) value) : e.putString(key, (String) value)).commit();
	}

	/**
	 * x and y are screen pixels with y pointing down; downTime equals eventTime and metaState is
	 * 0.
	 */
	private static void touch(WallPaperEngine engine, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Runs every Director frame posted within the span; 500 ms is 25 frames of 20 ms each.
	 */
	private static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void serviceReadsTheScreenAndRefreshesItOnRotation() {
		show();
		// Robolectric's default display is 320 x 470 pixels, so these are the portrait values.
		assertEquals(320, WallPaper.screenWidth, 0);
		assertEquals(470, WallPaper.screenHeight, 0);
		assertNotNull(WallPaper.preferences);

		// The qualifier swaps the display to 470 wide. The service learns of it only through
		// onConfigurationChanged, which also asks for a rebuild.
		RuntimeEnvironment.setQualifiers("+land");
		Configuration land = new Configuration(service.getResources().getConfiguration());
		service.onConfigurationChanged(land);
		assertEquals(470, WallPaper.screenWidth, 0);
		assertTrue(WallPaper.needsReload);
		// Shown again, the scene is rebuilt with the landscape rule: width drives scaleY.
		engines.get(0).onVisibilityChanged(true);
		// In landscape, 470 / 480 ≈ 0.979 and 320 / 800 = 0.4, against 320 / 480 and 470 / 800 in
		// portrait.
		assertEquals(470f / 480, WallPaper.scaleY, 1e-4);
		assertEquals(320f / 800, WallPaper.scaleX, 1e-4);
	}

	@Test
	public void enginesShareTheDirectorAndRebuildWhenAsked() {
		WallPaperEngine first = show();
		MeteorScene scene = WallPaper.scene;
		// The Director runs a parent scene that holds the MeteorScene, not the MeteorScene itself.
		assertSame(scene.parent, Director.getInstance().getRunningScene());
		WallPaperEngine second = show();
		// A second engine reuses the static scene instead of building another.
		assertSame(scene, WallPaper.scene);

		// Hiding either engine pauses the single shared Director for both.
		second.onVisibilityChanged(false);
		assertTrue(Director.getInstance().isPaused());
		set("bg", "bg3");
		set("isOpen", false);
		// Preferences alone do not rebuild the scene; the flag must be set, as Settings does,
		// before the next show.
		WallPaper.setNeedsReload(true);
		second.onVisibilityChanged(true);
		assertFalse(Director.getInstance().isPaused());
		assertNotSame(scene, WallPaper.scene);
		assertSame(WallPaper.scene.parent, Director.getInstance().getRunningScene());
		// "bg3" maps to bg/bg3.jpg, and with isOpen off no sprite uses up.png.
		assertEquals("bg/bg3.jpg", MeteorScene.background.texture.path);
		for (Node child : WallPaper.scene.children) {
			assertFalse(child instanceof Sprite && ((Sprite) child).texture.path.equals("up.png"));
		}

		engines.remove(second);
		second.onDestroy();
		// Destroying one engine of two keeps the scene running; only the last one ends the
		// Director.
		assertNotNull(Director.getInstance().getRunningScene());
		engines.remove(first);
		first.onDestroy();
		assertNull(Director.getInstance().getRunningScene());
	}

	@Test
	public void sceneScalesTheBackgroundLaunchesRocketsAndMeteors() {
		set("amount", "5");
		set("size", "200");
		// amount and size are stored as strings. The scene turns them into each meteor system's
		// particle cap and start size.
		show();
		assertEquals(480, MeteorScene.background.getWidth(), 0);
		assertEquals(800, MeteorScene.background.getHeight(), 0);
		// The background is 480 x 800, so in portrait 320 / 480 ≈ 0.667 and 470 / 800 ≈ 0.588.
		assertEquals(320f / 480, WallPaper.scaleX, 1e-4);
		assertEquals(470f / 800, WallPaper.scaleY, 1e-4);
		int meteors = 0;
		for (Node child : WallPaper.scene.children) {
			if (child instanceof MeteorParticles) {
				meteors++;
				assertEquals(5, ((ParticleSystem) child).getMaxParticleCount());
				assertEquals(200, ((ParticleSystem) child).startSize, 0);
			}
		}
		// There are always four meteor systems; "amount" sets particles per system, not the number
		// of systems.
		assertEquals(4, meteors);

		Sprite[] rockets = {MeteorScene.leftArrow, MeteorScene.centerArrow, MeteorScene.rightArrow};
		ParticleSystem[] fireworks = {MeteorScene.leftFirework, MeteorScene.centerFirework, MeteorScene.rightFirework};
		// Rockets rise at a third, a half and two thirds of the 320-pixel width. They burst at 50
		// %, 70 % and 50 % of the 470-pixel height, that is 235, 329 and 235.
		float[] xs = {320f / 3, 160, 640f / 3};
		float[] tops = {0.5f * 470, 0.7f * 470, 0.5f * 470};
		// After 500 ms each rocket is still below its burst height and its firework is idle. After
		// another 500 ms the rocket is hidden and its firework bursts at the rocket's top.
		run(500);
		for (int i = 0; i < 3; i++) {
			assertEquals(xs[i], rockets[i].getPositionX(), 1e-3);
			assertTrue(rockets[i].visible && rockets[i].getPositionY() < tops[i]);
			assertFalse(fireworks[i].active);
		}
		run(500);
		for (int i = 0; i < 3; i++) {
			assertFalse(rockets[i].visible);
			assertTrue(fireworks[i].active);
			assertEquals(xs[i], fireworks[i].getPositionX(), 1e-3);
			assertEquals(tops[i], fireworks[i].getPositionY(), 1e-3);
		}
		// By 6.4 s in total, the left rocket has been relaunched and is rising again.
		run(5400);
		assertTrue(MeteorScene.leftArrow.visible && MeteorScene.leftArrow.getPositionY() < tops[0]);
	}

	@Test
	public void touchBurstsAFireworkWhereTouchedUnlessTurnedOff() {
		WallPaperEngine engine = show();
		// Counted before the touch. The new firework ends up at index children - 4, with four of
		// the older children after it, not appended last.
		int children = WallPaper.scene.children.size();
		touch(engine, MotionEvent.ACTION_DOWN, 100, 200);
		assertEquals(children + 1, WallPaper.scene.children.size());
		ParticleSystem firework = (ParticleSystem) WallPaper.scene.children.get(children - 4);
		assertTrue(firework instanceof Firework && firework.active);
		assertEquals(100, firework.getPositionX(), 1e-3);
		// A touch 200 pixels from the top of a 470-pixel screen lands at scene y 270, since scene
		// y runs upward.
		assertEquals(470 - 200, firework.getPositionY(), 1e-3);

		set("touch", false);
		// Turning touch off takes effect only after the flagged rebuild.
		WallPaper.setNeedsReload(true);
		engine.onVisibilityChanged(true);
		children = WallPaper.scene.children.size();
		touch(engine, MotionEvent.ACTION_DOWN, 100, 200);
		assertEquals(children, WallPaper.scene.children.size());
	}

	@Test
	public void engineHandsEachTouchKindToTheDispatcher() {
		WallPaperEngine engine = show();
		List<String> seen = new ArrayList<>();
		// Records which handler each action reaches. wyTouchesBegan is not overridden because no
		// ACTION_DOWN is sent here.
		Layer probe = new Layer() {
			public boolean wyTouchesMoved(MotionEvent e) { return seen.add("moved"); }
			public boolean wyTouchesEnded(MotionEvent e) { return seen.add("ended"); }
			public boolean wyTouchesCancelled(MotionEvent e) { return seen.add("cancelled"); }
			public boolean wyTouchesPointerBegan(MotionEvent e) { return seen.add("pointer began"); }
			public boolean wyTouchesPointerEnded(MotionEvent e) { return seen.add("pointer ended"); }
		};
		probe.setTouchEnabled(true);
		// The dispatcher stub walks the running scene's tree for touch-enabled layers, so the
		// probe must sit in that tree.
		Director.getInstance().getRunningScene().addChild(probe);
		// Six actions but only five expected entries: ACTION_OUTSIDE reaches no handler.
		int[] actions = {MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL,
				MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP};
		for (int action : actions) {
			touch(engine, action, 10, 10);
		}
		assertEquals(List.of("moved", "ended", "cancelled", "pointer began", "pointer ended"), seen);
	}
}
