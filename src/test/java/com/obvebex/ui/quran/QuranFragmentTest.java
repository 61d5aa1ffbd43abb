package com.obvebex.ui.quran;

import android.app.Application;
import android.os.Looper;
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

import static com.obvebex.ui.start.StartFragmentTest.cell;
import static com.obvebex.ui.start.StartFragmentTest.grid;
import static com.obvebex.ui.start.StartFragmentTest.launch;
import static com.obvebex.ui.start.StartFragmentTest.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuranFragmentTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final AppPreferences prefs = new AppPreferences(app);
	private StartActivity activity;
	
	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private void openQuran() {
		activity = launch();
		cell(grid(activity), app.getString(R.string.main_action_quran)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.id.quranCategoryFragment, nav(activity).getCurrentDestination().getId());
	}
	
	private ListView list() {
		ListView list = activity.findViewById(R.id.lv_quran);
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return list;
	}
	
	private String text(int position, int id) {
		return ((TextView) list().getChildAt(position).findViewById(id)).getText().toString();
	}
	
	private void tapRow(int position) {
		ListView list = list();
		list.performItemClick(list.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private void chooseList(int type) {
		((RadioGroup) activity.findViewById(R.id.rg_quran_type)).getChildAt(type).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private int visibility(int id) {
		return list().getChildAt(0).findViewById(id).getVisibility();
	}
	
	@Test
	public void suraShowsItsAyasWithTheLinesTheSettingsTurnOn() {
		openQuran();
		assertEquals(2, list().getCount());
		assertEquals("1. The Opening", text(0, android.R.id.text1));
		assertEquals("112. Sincerity", text(1, android.R.id.text1));
		tapRow(0);
		assertEquals(R.id.quranFragment, nav(activity).getCurrentDestination().getId());
		assertEquals(7, list().getCount());
		assertTrue(text(1, R.id.tv_aya).endsWith(" (2)"));
		assertEquals(View.VISIBLE, visibility(R.id.tv_tafsir));
		assertEquals(View.GONE, visibility(R.id.tv_english));
		
		click(R.id.ib_back);
		click(R.id.ib_settings);
		assertEquals(R.id.quranSettingsFragment, nav(activity).getCurrentDestination().getId());
		click(R.id.switch_quran_english);
		click(R.id.switch_quran_tafsir);
		((SeekBar) activity.findViewById(R.id.sb_quran_font_size)).setProgress(18);
		assertEquals(30, prefs.getQuranFontSize());
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		tapRow(0);
		assertEquals(View.GONE, visibility(R.id.tv_tafsir));
		assertEquals(View.VISIBLE, visibility(R.id.tv_english));
		assertEquals(View.GONE, visibility(R.id.tv_french));
		assertEquals("All praise belongs to Allah, Lord of all the worlds.", text(1, R.id.tv_english));
		TextView aya = list().getChildAt(0).findViewById(R.id.tv_aya);
		assertEquals(30 * app.getResources().getDisplayMetrics().scaledDensity, aya.getTextSize(), 0.1);
	}
	
	@Test
	public void juzHizbAndPageOpenTheirAyasAndReadModeJoinsThem() {
		openQuran();
		String[] titles = {"Juz 1", "Hizb 1", "Page 1"};
		for (int type = 1; type <= 3; type++) {
			chooseList(type);
			assertEquals(titles[type - 1], text(0, android.R.id.text1));
			tapRow(0);
			assertEquals(7, list().getCount());
			assertEquals(titles[type - 1], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
			click(R.id.ib_back);
		}
		click(R.id.ib_settings);
		click(R.id.switch_quran_read_mode);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		tapRow(1);
		assertEquals(R.id.quranSpannableFragment, nav(activity).getCurrentDestination().getId());
		TextView quran = activity.findViewById(R.id.tv_quran);
		Spanned text = (Spanned) quran.getText();
		ClickableSpan[] ayas = text.getSpans(0, text.length(), ClickableSpan.class);
		assertEquals(4, ayas.length);
		assertTrue(text.toString().endsWith(" (3) " + text.subSequence(text.getSpanStart(ayas[3]), text.getSpanEnd(ayas[3])) + " (4) "));
		ayas[2].onClick(quran);
		assertEquals(604, prefs.getQuranBookmarkPage());
		assertEquals(3, prefs.getQuranBookmarkPositionInPage());
	}
	
	@Test
	public void aTappedAyaIsReopenedThroughTheBookmark() {
		openQuran();
		tapRow(0);
		tapRow(4);
		assertEquals(1, prefs.getQuranBookmarkSura());
		assertEquals(5, prefs.getQuranBookmarkPositionInSura());
		click(R.id.ib_back);
		assertEquals("Bookmark: Sura 1, aya 5", ((TextView) activity.findViewById(R.id.tv_bookmark)).getText().toString());
		
		openQuran();
		click(R.id.tv_bookmark);
		assertEquals(R.id.quranFragment, nav(activity).getCurrentDestination().getId());
		ListView ayas = activity.findViewById(R.id.lv_quran);
		// Scrolled as far as the short sura allows, with aya 5 in view.
		assertTrue(ayas.getFirstVisiblePosition() > 0);
		assertTrue(ayas.getFirstVisiblePosition() <= 4 && ayas.getLastVisiblePosition() >= 4);
	}
}
