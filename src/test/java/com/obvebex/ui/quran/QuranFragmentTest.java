/*
 * Robolectric tests of the Quran screens, opened from the home grid. A category list (sura, juz,
 * hizb or page, picked with a radio group) opens an aya list, or with read mode on a single text
 * with one ClickableSpan per aya. The tests switch settings on the settings screen, check that the
 * lists follow them, and read bookmarks from AppPreferences. A tapped aya or span sets the
 * bookmark, and reopening through the bookmark scrolls to it.
 */
package com.obvebex.ui.quran;

import android.app.Application;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvebex.R;
import com.obvebex.settings.AppPreferences;
import com.obvebex.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.obvebex.ui.start.StartFragmentTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class QuranFragmentTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final AppPreferences prefs = new AppPreferences(app);
	private StartActivity activity;
	
	private void openQuran() {
		activity = open(R.string.main_action_quran);
		assertEquals(R.id.quranCategoryFragment, at(activity));
	}
	
	private ListView list() {
		// Lays the list out at 1080 by 1920 so its rows exist as children; getChildAt indexes only
		// those laid-out rows.
		return laid(activity.findViewById(R.id.lv_quran), 1920);
	}
	
	private String row(int position, int id) {
		return ((TextView) list().getChildAt(position).findViewById(id)).getText().toString();
	}
	
	private void tapRow(int position) {
		ListView list = list();
		// position is passed as both the position and the row id, then the looper runs so the
		// navigation completes.
		list.performItemClick(list.getChildAt(position), position, position);
		idle();
	}
	
	private int visibility(int id) {
		return list().getChildAt(0).findViewById(id).getVisibility();
	}
	
	private void back() {
		// Back is followed by idle so the previous screen has been restored before it is read.
		activity.onBackPressed();
		idle();
	}
	
	@Test
	public void suraShowsItsAyasWithTheLinesTheSettingsTurnOn() {
		openQuran();
		assertEquals(2, list().getCount());
		assertEquals("1. The Opening", row(0, android.R.id.text1));
		tapRow(0);
		assertEquals(R.id.quranFragment, at(activity));
		assertEquals(7, list().getCount());
		// Each aya ends with its 1-based number in parentheses, so the second row ends in " (2)".
		assertTrue(row(1, R.id.tv_aya).endsWith(" (2)"));
		assertEquals(View.VISIBLE, visibility(R.id.tv_tafsir));
		assertEquals(View.GONE, visibility(R.id.tv_english));
		
		tap(activity, R.id.ib_back);
		tap(activity, R.id.ib_settings);
		assertEquals(R.id.quranSettingsFragment, at(activity));
		tap(activity, R.id.switch_quran_english);
		tap(activity, R.id.switch_quran_tafsir);
		((SeekBar) activity.findViewById(R.id.sb_quran_font_size)).setProgress(18);
		assertEquals(30, prefs.getQuranFontSize());
		back();
		tapRow(0);
		assertEquals(View.GONE, visibility(R.id.tv_tafsir));
		assertEquals(View.VISIBLE, visibility(R.id.tv_english));
		assertEquals("All praise belongs to Allah, Lord of all the worlds.", row(1, R.id.tv_english));
		TextView aya = list().getChildAt(0).findViewById(R.id.tv_aya);
		// The size is in sp, so 30 is multiplied by scaledDensity to compare with the size in
		// pixels.
		assertEquals(30 * app.getResources().getDisplayMetrics().scaledDensity, aya.getTextSize(), 0.1);
	}
	
	@Test
	public void juzHizbAndPageOpenTheirAyasAndReadModeJoinsThem() {
		openQuran();
		String[] titles = {"Juz 1", "Hizb 1", "Page 1"};
		for (int type = 1; type <= 3; type++) {
			// The radio group's children 1 to 3 select juz, hizb and page; titles is indexed by
			// type - 1.
			tap(((RadioGroup) activity.findViewById(R.id.rg_quran_type)).getChildAt(type));
			assertEquals(titles[type - 1], row(0, android.R.id.text1));
			tapRow(0);
			assertEquals(7, list().getCount());
			assertEquals(titles[type - 1], text(activity, R.id.tv_title));
			tap(activity, R.id.ib_back);
		}
		tap(activity, R.id.ib_settings);
		tap(activity, R.id.switch_quran_read_mode);
		back();
		tapRow(1);
		assertEquals(R.id.quranSpannableFragment, at(activity));
		TextView quran = activity.findViewById(R.id.tv_quran);
		Spanned text = (Spanned) quran.getText();
		ClickableSpan[] ayas = text.getSpans(0, text.length(), ClickableSpan.class);
		assertEquals(4, ayas.length);
		// The text ends with the third aya's marker, then the fourth aya's span text and its
		// marker " (4) ".
		assertTrue(text.toString().endsWith(" (3) " + text.subSequence(text.getSpanStart(ayas[3]), text.getSpanEnd(ayas[3])) + " (4) "));
		// The third span's click stores page 604 and the 1-based position 3 as the bookmark.
		ayas[2].onClick(quran);
		assertEquals(604, prefs.getQuranBookmarkPage());
		assertEquals(3, prefs.getQuranBookmarkPositionInPage());
	}
	
	@Test
	public void aTappedAyaIsReopenedThroughTheBookmark() {
		openQuran();
		tapRow(0);
		// Row index 4 is aya 5, so the bookmark stores sura 1 and the 1-based aya 5.
		tapRow(4);
		assertEquals(1, prefs.getQuranBookmarkSura());
		assertEquals(5, prefs.getQuranBookmarkPositionInSura());
		tap(activity, R.id.ib_back);
		assertEquals("Bookmark: Sura 1, aya 5", text(activity, R.id.tv_bookmark));
		
		openQuran();
		tap(activity, R.id.tv_bookmark);
		assertEquals(R.id.quranFragment, at(activity));
		ListView ayas = activity.findViewById(R.id.lv_quran);
		assertTrue(ayas.getFirstVisiblePosition() > 0); // as far as the short sura allows, with aya 5 in view
		assertTrue(ayas.getFirstVisiblePosition() <= 4 && ayas.getLastVisiblePosition() >= 4);
	}
	
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // lines break by the text's real width
	public void readModeReopensScrolledToTheBookmarkedAya() {
		prefs.setQuranReadMode(true);
		// A large font makes the sura taller than the screen, so the bookmarked aya starts below
		// the top.
		prefs.setQuranFontSize(60);
		openQuran();
		tapRow(0);
		TextView quran = activity.findViewById(R.id.tv_quran);
		Spanned text = (Spanned) quran.getText();
		ClickableSpan[] ayas = text.getSpans(0, text.length(), ClickableSpan.class);
		ayas[6].onClick(quran);
		// Clicking a span only sets the bookmark and leaves the scroll at the top.
		assertEquals(0, ((View) quran.getParent()).getScrollY());
		tap(activity, R.id.ib_back);
		tap(activity, R.id.tv_bookmark);
		
		quran = activity.findViewById(R.id.tv_quran);
		View scroll = (View) quran.getParent();
		// The offset comes from the first screen's text, so this holds only while the reopened
		// text is the same; the expected scroll is the top of the line where aya 7 starts.
		int top = quran.getLayout().getLineTop(quran.getLayout().getLineForOffset(text.getSpanStart(ayas[6])));
		assertTrue(top > 0);
		assertEquals(top, scroll.getScrollY());
		tap(activity, R.id.ib_back);
		tapRow(1);
		// A different entry opens at the top, not at the bookmark's scroll position.
		assertEquals(0, ((View) activity.findViewById(R.id.tv_quran).getParent()).getScrollY());
	}
}
