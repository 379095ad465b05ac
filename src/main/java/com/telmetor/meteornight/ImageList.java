/*
 * Activity that lists the five backgrounds as checkboxes. onCreate inflates the layout, gives
 * every box to one BackgroundChoiceListener, and checks the box matching the saved "bg"
 * preference, or bg1 if none is saved. From then on the listener keeps one box checked and stores
 * each new pick.
 */
package com.telmetor.meteornight;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class ImageList extends Activity {
	private SharedPreferences preferences;
	/**
	 * Package-visible so BackgroundChoiceListener can toggle them; only the first five are bound
	 * in onCreate.
	 */
	CheckBox checkBox1 = null;
	CheckBox checkBox2 = null;
	CheckBox checkBox3 = null;
	CheckBox checkBox4 = null;
	CheckBox checkBox5 = null;
	CheckBox checkBox6 = null;
	CheckBox checkBox7 = null;
	CheckBox checkBox8 = null;
	CheckBox checkBox9 = null;
	
	List items = new ArrayList();
	@Override
	public void onCreate(Bundle savedInstanceState) {


			super.onCreate(savedInstanceState);
			setContentView(R.layout.images_list);
			preferences = PreferenceManager.getDefaultSharedPreferences(this);
			checkBox1 = (CheckBox) findViewById(R.id.checkBoxItem1);
			checkBox2 = (CheckBox) findViewById(R.id.checkBoxItem2);
			checkBox3 = (CheckBox) findViewById(R.id.checkBoxItem3);
			checkBox4 = (CheckBox) findViewById(R.id.checkBoxItem4);
			checkBox5 = (CheckBox) findViewById(R.id.checkBoxItem5);
			checkBox1.setOnClickListener(clickListener);
			checkBox2.setOnClickListener(clickListener);
			checkBox3.setOnClickListener(clickListener);
			checkBox4.setOnClickListener(clickListener);
			checkBox5.setOnClickListener(clickListener);

			// A stored value from bg1 to bg5 contains exactly one of these names, so exactly one
			// box starts checked.
			String bg = preferences.getString("bg", "bg1");
			checkBox1.setChecked(bg.contains("bg1"));
			checkBox2.setChecked(bg.contains("bg2"));
			checkBox3.setChecked(bg.contains("bg3"));
			checkBox4.setChecked(bg.contains("bg4"));
			checkBox5.setChecked(bg.contains("bg5"));
		
	}

	/**
	 * This initializer runs when the activity object is built, before onCreate. The listener only
	 * keeps the reference then and uses it on clicks.
	 */
	View.OnClickListener clickListener = new BackgroundChoiceListener(this);
}
