/*
 * Shows the loaded ayas as a list, one row per aya with optional tafsir, translation and
 * transliteration lines, and saves a tapped aya as the bookmark of the current list type.
 * onViewCreated takes the ReadingState the category screen stored and observes the view model's
 * items, so showAyas runs again each time they change. bookmark and saveBookmark map the four list
 * types to their own preference pairs and are shared with the category screen and the read-mode
 * subclass. That subclass passes its own layout through the int constructor and overrides
 * showAyas.
 */
package com.obvebex.ui.quran;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.obvebex.R;
import com.obvebex.model.Aya;
import com.obvebex.model.ReaderSettings;
import com.obvebex.model.ReadingState;
import com.obvebex.settings.AppPreferences;

import java.util.List;

/**
 * The ayas of the list QuranViewModel holds, one row each with the lines the reader settings turn
 * on. It opens at the bookmarked aya of that list, and a tapped aya becomes the bookmark.
 */
public class QuranFragment extends Fragment {
	protected QuranViewModel viewModel;
	protected AppPreferences prefs;
	protected ReadingState state;
	
	public QuranFragment() {
		this(R.layout.fragment_quran);
	}
	
	QuranFragment(int layout) {
		super(layout);
	}
	
	/**
	 * The bookmarked id of a list type and the aya's position in it (1 for its first aya).
	 */
	static int[] bookmark(AppPreferences prefs, int type) {
		// Any type not matched here falls through to the page preferences.
		if (type == ReadingState.SURA) {
			return new int[]{prefs.getQuranBookmarkSura(), prefs.getQuranBookmarkPositionInSura()};
		} else if (type == ReadingState.JUZ) {
			return new int[]{prefs.getQuranBookmarkJuz(), prefs.getQuranBookmarkPositionInJuz()};
		} else if (type == ReadingState.HIZB) {
			return new int[]{prefs.getQuranBookmarkHizb(), prefs.getQuranBookmarkPositionInHizb()};
		}
		return new int[]{prefs.getQuranBookmarkPage(), prefs.getQuranBookmarkPositionInPage()};
	}
	
	/**
	 * position is 1-based, matching what bookmark returns; the id comes from the current state.
	 */
	void saveBookmark(int position) {
		if (state.getType() == ReadingState.SURA) {
			prefs.setQuranBookmarkSura(state.getId());
			prefs.setQuranBookmarkPositionInSura(position);
		} else if (state.getType() == ReadingState.JUZ) {
			prefs.setQuranBookmarkJuz(state.getId());
			prefs.setQuranBookmarkPositionInJuz(position);
		} else if (state.getType() == ReadingState.HIZB) {
			prefs.setQuranBookmarkHizb(state.getId());
			prefs.setQuranBookmarkPositionInHizb(position);
		} else {
			prefs.setQuranBookmarkPage(state.getId());
			prefs.setQuranBookmarkPositionInPage(position);
		}
	}
	
	private static void showLine(View row, int id, String text, boolean visible) {
		TextView line = row.findViewById(id);
		line.setText(text);
		line.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	void showAyas(List<Aya> ayas) {
		// Settings are read once when the adapter is built, so a settings change only shows after
		// showAyas runs again; the font size, in contrast, is read from prefs on every bind.
		ReaderSettings settings = viewModel.getSettings().getValue();
		ListView list = requireView().findViewById(R.id.lv_quran);
		list.setAdapter(new ArrayAdapter<Aya>(requireContext(), 0, ayas) {
			@NonNull
			@Override
			public View getView(int position, @Nullable View row, @NonNull ViewGroup parent) {
				// Recycled rows are reused, and every line's text and visibility are set on each
				// bind, so nothing carries over from an earlier aya.
				if (row == null) {
					row = getLayoutInflater().inflate(R.layout.item_quran_aya, parent, false);
				}
				Aya aya = getItem(position);
				showLine(row, R.id.tv_aya, aya.getAya() + " (" + aya.getSuraPosition() + ")", true);
				((TextView) row.findViewById(R.id.tv_aya)).setTextSize(prefs.getQuranFontSize());
				showLine(row, R.id.tv_tafsir, aya.getAyaTafssir(), settings.isTafsirVisible());
				showLine(row, R.id.tv_english, aya.getAyaEng(), settings.isEnglishVisible());
				showLine(row, R.id.tv_french, aya.getAyaFr(), settings.isFrenchVisible());
				showLine(row, R.id.tv_transliteration, aya.getAyaTrans(), settings.isTransliterationVisible());
				return row;
			}
		});
		// Converts the 0-based row to the 1-based position used by the bookmark preferences.
		list.setOnItemClickListener((parent, row, position, id) -> saveBookmark(position + 1));
		int[] mark = bookmark(prefs, state.getType());
		// Scrolls only when the bookmark belongs to this same list; for example, a sura bookmark
		// {2, 5} selects row 4 when sura 2 is shown.
		if (mark[0] == state.getId()) {
			list.setSelection(mark[1] - 1);
		}
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		prefs = new AppPreferences(requireContext());
		viewModel = new ViewModelProvider(requireActivity()).get(QuranViewModel.class);
		// Relies on QuranCategoryFragment.open having set the state before navigating here.
		state = viewModel.getState().getValue();
		String[] types = getResources().getStringArray(R.array.quran_types);
		((TextView) view.findViewById(R.id.tv_title)).setText(types[state.getType()] + " " + state.getId());
		view.findViewById(R.id.ib_back).setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
		viewModel.getItems().observe(getViewLifecycleOwner(), this::showAyas);
	}
}
