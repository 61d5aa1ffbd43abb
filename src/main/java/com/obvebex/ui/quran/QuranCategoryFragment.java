/*
 * Shows one of four Quran lists, picked by a radio group built from the quran_types array, with
 * the saved bookmark for that list, and opens the reading screen for a tapped row or the bookmark.
 * showList fills the adapter and the parallel ids list from the LiveData values of the
 * activity-scoped QuranViewModel. open asks that view model to load the ayas for the current type
 * and id and stores a ReadingState, then navigates to the plain or read-mode screen. The type
 * field is shared by showList, open and the bookmark click, so all three act on the list being
 * shown.
 */
package com.obvebex.ui.quran;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.obvebex.R;
import com.obvebex.model.Hizb;
import com.obvebex.model.Juz;
import com.obvebex.model.Page;
import com.obvebex.model.ReadingState;
import com.obvebex.model.Sura;
import com.obvebex.settings.AppPreferences;
import com.obvebex.ui.audio.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Quran home: one of the four lists (suras, juzs, hizbs, pages) and the bookmark of that list. A
 * row or the bookmark loads its ayas and opens the reading list, or the read mode when it is on.
 */
public class QuranCategoryFragment extends Fragment {
	/**
	 * Holds the id of each adapter row at the same index, so a clicked position maps back to its
	 * id; add keeps both in step and showList clears both together.
	 */
	private final List<Integer> ids = new ArrayList<>();
	private QuranViewModel viewModel;
	private AppPreferences prefs;
	private ArrayAdapter<String> adapter;
	private TextView bookmark;
	private String[] types;
	/**
	 * Used as an index into types and into the radio group's children, so the ReadingState
	 * constants must follow the order of the quran_types array.
	 */
	private int type = ReadingState.SURA;
	
	public QuranCategoryFragment() {
		super(R.layout.fragment_quran_category);
	}
	
	private void add(int id, String title) {
		ids.add(id);
		adapter.add(title);
	}
	
	/**
	 * Reads each list with getValue(), so the view model must already hold a non-null list for the
	 * chosen type when this runs.
	 */
	private void showList(int type) {
		this.type = type;
		ids.clear();
		adapter.clear();
		if (type == ReadingState.SURA) {
			for (Sura sura : viewModel.getSuras().getValue()) add(sura.getId(), AudioPlayer.title(requireContext(), sura));
		} else if (type == ReadingState.JUZ) {
			for (Juz juz : viewModel.getJuzs().getValue()) add(juz.getId(), types[type] + " " + juz.getId());
		} else if (type == ReadingState.HIZB) {
			for (Hizb hizb : viewModel.getHizbs().getValue()) add(hizb.getId(), types[type] + " " + hizb.getId());
		} else {
			for (Page page : viewModel.getPages().getValue()) add(page.getId(), types[type] + " " + page.getId());
		}
		int[] mark = QuranFragment.bookmark(prefs, type);
		// For example, a juz bookmark of {3, 12} gives the quran_bookmark string with the juz
		// title, 3 and 12.
		bookmark.setText(getString(R.string.quran_bookmark, types[type], mark[0], mark[1]));
	}
	
	/**
	 * Loads the items and sets the state before navigating, because the reading screen reads
	 * getState().getValue() as soon as its view is created.
	 */
	private void open(int id) {
		if (type == ReadingState.SURA) {
			viewModel.loadItemsBySura(id);
		} else if (type == ReadingState.JUZ) {
			viewModel.loadItemsByJuz(id);
		} else if (type == ReadingState.HIZB) {
			viewModel.loadItemsByHizb(id);
		} else {
			viewModel.loadItemsByPage(id);
		}
		viewModel.setState(new ReadingState(type, id));
		Navigation.findNavController(requireView()).navigate(prefs.isQuranReadMode()
				? QuranCategoryDirections.toQuranSpannableFragment() : QuranCategoryDirections.toQuranFragment());
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		prefs = new AppPreferences(requireContext());
		viewModel = new ViewModelProvider(requireActivity()).get(QuranViewModel.class);
		// The saved options, so the reading screens follow them from the first opening.
		viewModel.setSettings(QuranSettingsFragment.readerSettings(prefs));
		types = getResources().getStringArray(R.array.quran_types);
		adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
		ListView list = view.findViewById(R.id.lv_quran);
		list.setAdapter(adapter);
		list.setOnItemClickListener((parent, row, position, id) -> open(ids.get(position)));
		bookmark = view.findViewById(R.id.tv_bookmark);
		// Uses only the bookmarked id; the reading screen then scrolls to the stored aya position
		// itself.
		bookmark.setOnClickListener(v -> open(QuranFragment.bookmark(prefs, type)[0]));
		view.findViewById(R.id.ib_back).setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
		view.findViewById(R.id.ib_settings).setOnClickListener(v -> Navigation.findNavController(v)
				.navigate(QuranCategoryDirections.toQuranSettingsFragment()));
		RadioGroup group = view.findViewById(R.id.rg_quran_type);
		for (String title : types) {
			RadioButton button = new RadioButton(requireContext());
			button.setText(title);
			// Width 0 with weight 1 gives each button an equal share of the row.
			group.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		// Checked before the listener is set, so this doesn't fire showList; the first fill is the
		// explicit call below.
		group.check(group.getChildAt(type).getId());
		// Turns the checked view id back into its child index, which becomes the list type.
		group.setOnCheckedChangeListener((g, checkedId) -> showList(g.indexOfChild(g.findViewById(checkedId))));
		showList(type);
	}
}
