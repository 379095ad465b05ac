/*
 * Drives the app as a user would. It builds AppLauncher, lets the stub banner load and prints the
 * buttons that sit beside "Use now". It then starts the wallpaper service and one engine, runs the
 * scene for seven seconds of looper time and touches once. Finally it prints the screen size, the
 * background scale and where each firework is. Nothing is asserted; everything goes to standard
 * out.
 */
package com.telmetor.meteornight;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.particle.ParticleSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app under Robolectric, playing the wallpaper picker's part: not a test, run by the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		shadowOf(Looper.getMainLooper()).idle();
		// Only Button children of the parent of R.id.useNow are listed, so buttons in other
		// layouts are not printed.
		ViewGroup root = (ViewGroup) launcher.findViewById(R.id.useNow).getParent();
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChildAt(i) instanceof Button) {
				System.out.println("button: " + ((Button) root.getChildAt(i)).getText());
			}
		}
		System.out.println("banner shows: " + (launcher.adView.getVisibility() == View.VISIBLE));

		WallPaper service = Robolectric.setupService(WallPaper.class);
		WallPaperEngine engine = (WallPaperEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		// Seven seconds spans more than one rocket cycle, which WallPaperTest shows relaunching by
		// 6.4 s. The Director stub's frames run as the looper is idled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		long now = SystemClock.uptimeMillis();
		// x and y are screen pixels with y pointing down. On the 470-pixel-high test screen the
		// firework lands at scene y 470 - 200 = 270.
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
		System.out.println("touched the screen at (100, 200)");

		System.out.println("screen: " + WallPaper.screenWidth + " x " + WallPaper.screenHeight);
		System.out.println("background: " + MeteorScene.background.getWidth() + " x "
				+ MeteorScene.background.getHeight() + ", scale " + WallPaper.scaleX + " x "
				+ WallPaper.scaleY);
		print("left firework", MeteorScene.leftFirework);
		print("centre firework", MeteorScene.centerFirework);
		print("right firework", MeteorScene.rightFirework);
		// A touch firework is any Firework child other than the three rocket fireworks and
		// spareFirework.
		for (Node child : WallPaper.scene.children) {
			if (child instanceof Firework && child != MeteorScene.leftFirework && child != MeteorScene.centerFirework
					&& child != MeteorScene.rightFirework && child != MeteorScene.spareFirework) {
				print("touch firework", (ParticleSystem) child);
			}
		}
		engine.onDestroy();
	}

	/**
	 * The position is in scene coordinates, and "bursting" prints the particle system's active
	 * flag.
	 */
	private static void print(String name, ParticleSystem p) {
		System.out.println(name + ": at (" + p.getPositionX() + ", " + p.getPositionY()
				+ "), bursting " + p.active);
	}
}
