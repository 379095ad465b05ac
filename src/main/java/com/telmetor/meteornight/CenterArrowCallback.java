/*
 * Callback for the centre arrow's MoveTo. It shows the arrow as each rise starts; when the rise
 * ends it hides the arrow and restarts centerFirework at the arrow's last position.
 */
package com.telmetor.meteornight;

import com.wiyun.engine.actions.Action;

class CenterArrowCallback implements Action.Callback
	{

		public void onStart(int tag)
		{
			MeteorScene.centerArrow.setVisible(true);	
		}

		public void onStop(int tag)
		{
			MeteorScene.centerArrow.setVisible(false);		
			float x = MeteorScene.centerArrow.getPositionX();
			float y = MeteorScene.centerArrow.getPositionY();
			MeteorScene.centerFirework.setPosition(x, y);
			MeteorScene.centerFirework.resetSystem();
		}

		public void onUpdate(int tag, float t)
		{
		}
	}
