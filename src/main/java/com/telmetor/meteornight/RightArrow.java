/*
 * Same setup as CenterArrow, but for the right arrow. It stores the sprite in
 * MeteorScene.rightArrow for RightArrowCallback and loops a rise from the start point to the end
 * point, followed by a 5 second rest.
 */
package com.telmetor.meteornight;

import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;

public class RightArrow {
	public static void animate(MeteorScene s, float duration, float startX, float startY, float endX, float endY) {
		MeteorScene.rightArrow = SpriteFactory.createSprite("up.png");
		MeteorScene.rightArrow.autoRelease();
		MeteorScene.rightArrow.setAnchor(0.5f, 1.0f);
		// Anchored at the top centre so the tip marks where the firework will burst; it is drawn
		// at 8% width and at the background's vertical scale.
		MeteorScene.rightArrow.setScale(0.08f, WallPaper.scaleY);
		MoveTo move = (MoveTo) MoveTo.make(duration, startX, startY, endX, endY).autoRelease();
		move.setCallback(new RightArrowCallback());
		RepeatForever repeat = (RepeatForever) RepeatForever.make((Sequence) Sequence.make(move, ((DelayTime) DelayTime.make(5.0f).autoRelease())).autoRelease()).autoRelease();
		s.addChild(MeteorScene.rightArrow);		
		MeteorScene.rightArrow.runAction(repeat);
	}
}
