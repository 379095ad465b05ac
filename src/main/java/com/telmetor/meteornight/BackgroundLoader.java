/*
 * Builds the wallpaper backdrop from the saved background name. It records the resulting scale,
 * size and offset in WallPaper's static fields, which the arrows and touch handling read
 * afterwards.
 */
package com.telmetor.meteornight;

public class BackgroundLoader {
	// Loads the chosen background and scales it to fill the screen
	public static void setupBackground(MeteorScene s) {
		// Loads bg/<name>.jpg, using bg1 when nothing is saved.
		MeteorScene.background = SpriteFactory.createSprite("bg/" + WallPaper.preferences.getString("bg", "bg1") + ".jpg");
		MeteorScene.background.autoRelease();
		float backgroundHeight = MeteorScene.background.getHeight();
		float backgroundWidth = MeteorScene.background.getWidth();
		WallPaper.scaleY = WallPaper.screenHeight / backgroundHeight;
		WallPaper.scaleX = WallPaper.screenWidth / backgroundWidth;

		// When the screen is wider than tall, the ratios are taken across axes. For example, a
		// 1024x1024 image on a 1280x720 screen gives scaleY 1280/1024 = 1.25 and scaleX 720/1024 ≈
		// 0.70, so it is drawn 720 wide and 1280 tall.
		if (WallPaper.screenWidth > WallPaper.screenHeight) {
			WallPaper.scaleY = WallPaper.screenWidth / backgroundWidth;		
			WallPaper.scaleX = WallPaper.screenHeight / backgroundHeight;		
		}
		WallPaper.scaledWidth = backgroundWidth * WallPaper.scaleX;
		WallPaper.scaledHeight = backgroundHeight * WallPaper.scaleY;	
		// Shifts left by the scrolled share of the overflow; with scrollFactor 0 the offset is 0.
		WallPaper.offsetX = (-(WallPaper.scrollFactor * (WallPaper.scaledWidth - WallPaper.screenWidth)));
		s.setContentSize(WallPaper.scaledWidth, WallPaper.scaledHeight);	
		s.setPosition(WallPaper.offsetX, 0.0f);
		s.setAnchor(0, 0);		
		// Anchor (0,0) makes the position the image's bottom-left corner.
		MeteorScene.background.setAnchor(0, 0);
		MeteorScene.background.setScale(WallPaper.scaleX, WallPaper.scaleY);
		MeteorScene.background.setDither(true);
		// A JPEG has no alpha, so blending is turned off.
		MeteorScene.background.setBlend(false);	
		MeteorScene.background.setPosition(WallPaper.offsetX, 0.0f);		
		s.addChild(MeteorScene.background);
	}
}
