/*
 * Callback for the left arrow's MoveTo. It shows the arrow as each rise starts; when the rise ends
 * it hides the arrow and restarts leftFirework at the arrow's final position.
 */
package com.telmetor.meteornight;

import com.wiyun.engine.actions.Action;

class LeftArrowCallback implements Action.Callback
	{

		public void onStart(int tag)
		{
			MeteorScene.leftArrow.setVisible(true);
		}

		public void onStop(int tag)
		{
			MeteorScene.leftArrow.setVisible(false);			
			float x = MeteorScene.leftArrow.getPositionX();
			float y = MeteorScene.leftArrow.getPositionY();
			MeteorScene.leftFirework.setPosition(x, y);
			MeteorScene.leftFirework.resetSystem();
		}

		public void onUpdate(int tag, float t)
		{
			
		}
	}
