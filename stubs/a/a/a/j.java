/*
 * Stand-in for the GL wallpaper engine base (stubs/): no GL surface or renderer thread. It calls
 * a() when the wallpaper shows and b() when it hides, where a GL engine resumes and pauses.
 */
package a.a.a;

import android.service.wallpaper.WallpaperService;

import com.wiyun.engine.nodes.Director;

public class j extends WallpaperService.Engine {
	public Director renderer;

	public j(i service) {
		service.super();
	}

	/** Takes the renderer that would draw on this engine's surface. */
	public void a(Director r) {
		renderer = r;
	}

	public void a() {
	}

	public void b() {
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible) {
			a();
		} else {
			b();
		}
	}
}
