/*
 * Same setup as CenterArrow, but for the left arrow. It builds the sprite, stores it in
 * MeteorScene.leftArrow for LeftArrowCallback, and loops a rise followed by 5 seconds of rest.
 * Because MoveTo is given the start point explicitly, each loop begins again from the bottom.
 */
package com.telmetor.meteornight;

import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;

public class LeftArrow {
	public static void animate(MeteorScene s, float duration, float startX, float startY, float endX, float endY) {
		MeteorScene.leftArrow = SpriteFactory.createSprite("up.png");
		MeteorScene.leftArrow.autoRelease();
		MeteorScene.leftArrow.setAnchor(0.5f, 1.0f);
		MeteorScene.leftArrow.setScale(0.08f, WallPaper.scaleY);
		MoveTo move = (MoveTo) MoveTo.make(duration, startX, startY, endX, endY).autoRelease();		
		move.setCallback(new LeftArrowCallback());
		// One cycle lasts the duration plus 5 s; with MeteorScene's 0.9 s, left bursts come every
		// 5.9 s.
		RepeatForever repeat = (RepeatForever) RepeatForever.make((Sequence) Sequence.make(move, ((DelayTime) DelayTime.make(5.0f).autoRelease())).autoRelease()).autoRelease();
		s.addChild(MeteorScene.leftArrow);
		MeteorScene.leftArrow.runAction(repeat);
	}
}
