/*
 * Callback for the right arrow's MoveTo. It shows the arrow as each rise starts; when the rise
 * ends it hides the arrow and restarts rightFirework at the arrow's last position.
 */
package com.telmetor.meteornight;

import com.wiyun.engine.actions.Action;

class RightArrowCallback implements Action.Callback
	{

		public void onStart(int tag)
		{
			MeteorScene.rightArrow.setVisible(true);
		}

		public void onStop(int tag)
		{
			MeteorScene.rightArrow.setVisible(false);
			float x = MeteorScene.rightArrow.getPositionX();
			float y = MeteorScene.rightArrow.getPositionY();
			MeteorScene.rightFirework.setPosition(x, y);
			MeteorScene.rightFirework.resetSystem();
		}

		public void onUpdate(int tag, float t)
		{
		}
	}
