/*
 * Robolectric tests for the preference screen and the ImageList background picker. Each change is
 * wrapped in assertAsksForRebuild, which clears WallPaper.needsReload first, so the flag can be
 * true afterwards only if that change set it. The values checked first are the ones a fresh
 * preference store shows: both boxes ticked, amount "3", size "150" and the first background
 * ticked.
 */
package com.telmetor.meteornight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import com.telmetor.setting.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * findPreference on PreferenceActivity is deprecated Android API, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	@Test
	public void settingsEditWhatTheSceneReadsAndAskForARebuild() {
		Settings settings = Robolectric.setupActivity(Settings.class);
		CheckBoxPreference touch = (CheckBoxPreference) settings.findPreference("touch");
		CheckBoxPreference isOpen = (CheckBoxPreference) settings.findPreference("isOpen");
		ListPreference amount = (ListPreference) settings.findPreference("amount");
		ListPreference size = (ListPreference) settings.findPreference("size");
		assertTrue(touch.isChecked() && isOpen.isChecked());
		assertEquals("3", amount.getValue());
		assertEquals("150", size.getValue());

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);
		assertAsksForRebuild(() -> touch.setChecked(false));
		assertAsksForRebuild(() -> isOpen.setChecked(false));
		assertAsksForRebuild(() -> amount.setValue("5"));
		assertAsksForRebuild(() -> size.setValue("200"));
		assertFalse(preferences.getBoolean("touch", true) || preferences.getBoolean("isOpen", true));
		assertEquals("5", preferences.getString("amount", ""));
		assertEquals("200", preferences.getString("size", ""));
	}

	@Test
	public void backgroundEntryOpensThePickerWhoseChoiceAsksForARebuild() {
		Settings settings = Robolectric.setupActivity(Settings.class);
		// Position 4 assumes the background entry is the fifth row of the list built from
		// R.xml.preferences, so reordering that XML breaks this test.
		settings.getListView().performItemClick(null, 4, 0);
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(ImageList.class.getName(), intent.getComponent().getClassName());

		// The picker is built from the exact intent the Settings entry started, so it gets
		// whatever extras that entry supplies.
		ImageList imageList = Robolectric.buildActivity(ImageList.class, intent).setup().get();
		// The Settings activity is still alive and registered as a listener here, so the picker's
		// write of "bg" is what raises the flag.
		assertAsksForRebuild(imageList.checkBox2::performClick);
		assertEquals("bg2", PreferenceManager.getDefaultSharedPreferences(settings).getString("bg", ""));
	}

	@Test
	public void pickerTicksOnlyTheChosenBackground() {
		ImageList imageList = Robolectric.setupActivity(ImageList.class);
		assertTicked(imageList, true, false, false, false, false);
		imageList.checkBox3.performClick();
		assertTicked(imageList, false, false, true, false, false);
		// Clicking the ticked box again leaves it ticked, so the picker never ends up with no
		// background chosen.
		imageList.checkBox3.performClick();
		assertTicked(imageList, false, false, true, false, false);
		assertEquals("bg3", PreferenceManager.getDefaultSharedPreferences(imageList).getString("bg", ""));
		// A new picker reads "bg3" back from the preferences and ticks only the third box.
		assertTicked(Robolectric.setupActivity(ImageList.class), false, false, true, false, false);
	}

	/**
	 * Clearing the static flag first makes the assertion prove that this change set it, not an
	 * earlier one.
	 */
	private static void assertAsksForRebuild(Runnable change) {
		WallPaper.needsReload = false;
		change.run();
		assertTrue(WallPaper.needsReload);
	}

	/**
	 * Expects five values, one per box in order; passing fewer throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void assertTicked(ImageList l, boolean... ticked) {
		assertEquals(ticked[0], l.checkBox1.isChecked());
		assertEquals(ticked[1], l.checkBox2.isChecked());
		assertEquals(ticked[2], l.checkBox3.isChecked());
		assertEquals(ticked[3], l.checkBox4.isChecked());
		assertEquals(ticked[4], l.checkBox5.isChecked());
	}
}
