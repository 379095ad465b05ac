/*
 * Creates the centre arrow and loops it: a MoveTo from the start point to the end point, then a 5
 * second pause, repeated forever. The sprite is stored in MeteorScene.centerArrow, where
 * CenterArrowCallback finds it to show it as each rise begins and replace it with a firework at
 * the top.
 */
package com.telmetor.meteornight;

import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;

public class CenterArrow {
	public static void animate(MeteorScene s, float duration, float startX, float startY, float endX, float endY) {
		MeteorScene.centerArrow = SpriteFactory.createSprite("up.png");
		MeteorScene.centerArrow.autoRelease();
		// Anchored at the top centre, so the moving point is the arrow tip; it is drawn at 8%
		// width and at the background's vertical scale.
		MeteorScene.centerArrow.setAnchor(0.5f, 1.0f);
		MeteorScene.centerArrow.setScale(0.08f, WallPaper.scaleY);
		MoveTo move = (MoveTo) MoveTo.make(duration, startX, startY, endX, endY).autoRelease();		
		move.setCallback(new CenterArrowCallback());
		RepeatForever repeat = (RepeatForever) RepeatForever.make((Sequence) Sequence.make(move, ((DelayTime) DelayTime.make(5.0f).autoRelease())).autoRelease()).autoRelease();
		s.addChild(MeteorScene.centerArrow);		
		MeteorScene.centerArrow.runAction(repeat);
	}
}
