/*
 * Click handler that makes ImageList's five background checkboxes act as a single choice and saves
 * the pick. Each click checks only the tapped box, clears the other four, and writes its name, bg1
 * to bg5, under the "bg" key in the default shared preferences. That is the same store
 * WallPaper.preferences reads when BackgroundLoader builds the image path.
 */
package com.telmetor.meteornight;

import android.preference.PreferenceManager;
import android.view.View;

class BackgroundChoiceListener implements View.OnClickListener {

	/**
	 * The owning activity; it supplies the checkboxes and serves as the Context for the
	 * preferences.
	 */
	private final ImageList imageList;

	BackgroundChoiceListener(ImageList il) {
		imageList = il;
	}

	public void onClick(View v) {

		String bg = "";

		// ImageList attaches this listener only to these five ids, so one case matches each click
		// there.
		switch (v.getId()) {
		case R.id.checkBoxItem1:
			imageList.checkBox1.setChecked(true);
			imageList.checkBox2.setChecked(false);
			imageList.checkBox3.setChecked(false);
			imageList.checkBox4.setChecked(false);
			imageList.checkBox5.setChecked(false);
			bg = "bg1";
			break;
		case R.id.checkBoxItem2:
			imageList.checkBox1.setChecked(false);
			imageList.checkBox2.setChecked(true);
			imageList.checkBox3.setChecked(false);
			imageList.checkBox4.setChecked(false);
			imageList.checkBox5.setChecked(false);
			bg = "bg2";
			break;
		case R.id.checkBoxItem3:

			imageList.checkBox1.setChecked(false);
			imageList.checkBox2.setChecked(false);
			imageList.checkBox3.setChecked(true);
			imageList.checkBox4.setChecked(false);
			imageList.checkBox5.setChecked(false);
			bg = "bg3";
			break;
		case R.id.checkBoxItem4:
			imageList.checkBox1.setChecked(false);
			imageList.checkBox2.setChecked(false);
			imageList.checkBox3.setChecked(false);
			imageList.checkBox4.setChecked(true);
			imageList.checkBox5.setChecked(false);
			bg = "bg4";
			break;
		case R.id.checkBoxItem5:
			imageList.checkBox1.setChecked(false);
			imageList.checkBox2.setChecked(false);
			imageList.checkBox3.setChecked(false);
			imageList.checkBox4.setChecked(false);
			imageList.checkBox5.setChecked(true);
			bg = "bg5";
			break;
		}

		// 把选择结果存到偏好文件
		PreferenceManager.getDefaultSharedPreferences(imageList).edit()
				.putString("bg", bg).commit();
	}

}
