/* Stand-in for the GL wallpaper service base (stubs/): a plain WallpaperService, no GL thread. */
package a.a.a;

import android.service.wallpaper.WallpaperService;

public abstract class i extends WallpaperService {
}
