/*
 * Registers as a listener on the default SharedPreferences in onCreate and unregisters in
 * onDestroy, so every key change made during the screen's lifetime only raises WallPaper's reload
 * flag; the rebuild itself waits for the wallpaper to show again.
 */
package com.telmetor.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.telmetor.meteornight.R;
import com.telmetor.meteornight.WallPaper;

/**
 * Edits the default preferences that MeteorScene reads; the background entry opens ImageList.
 * Every change made while this screen is open, in the picker too, asks the wallpaper to rebuild
 * its scene the next time it shows.
 */
public class Settings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		PreferenceManager.getDefaultSharedPreferences(this)
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		// This pairs with the registration in onCreate, so a finished screen no longer raises the
		// flag.
		PreferenceManager.getDefaultSharedPreferences(this)
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
		// The key is never checked, so any change sets the flag, even to a key the scene does not
		// read.
		WallPaper.setNeedsReload(true);
	}
}
