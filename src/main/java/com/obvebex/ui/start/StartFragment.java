/*
 * Shows the home screen: a grid of action tiles, the saved location, today's Hijri date, and the
 * vote and settings buttons. onCreateView reads preferences and wires up the views.
 * onActivityCreated then gets the activity-scoped StartViewModel and observes its locationGranted
 * and storageGranted flags, and each change to either flag rebuilds the tiles in the user's saved
 * order. Tile taps navigate through StartFragmentDirections, and most of them first bump the view
 * model's ad click count. A tap on a location-dependent tile while location is off asks the view
 * model for location instead.
 */
package com.obvebex.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.obvebex.R;
import com.obvebex.adapter.main.action.ActionAdapter;
import com.obvebex.binding.StartFragmentBinding;
import com.obvebex.model.ActionItem;
import com.obvebex.settings.ActionTouchCallback;
import com.obvebex.settings.AppPreferences;
import com.obvebex.settings.LocaleHelper;
import com.obvebex.ui.SettingsActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class StartFragment extends Fragment implements View.OnClickListener, ActionAdapter.OnActionClickListener {
	private ActionAdapter adapter;
	private StartFragmentBinding binding;
	/**
	 * Mirrors the latest locationGranted value. It stays false until that LiveData emits, which
	 * keeps the prayer, qibla and nearby tiles disabled.
	 */
	private boolean prayerEnabled;
	private AppPreferences preferences;
	
	private StartViewModel viewModel;
	
	private void incrementAdClickCount() {
		viewModel.incrementAdClickCount();
	}
	
	private void onPrayerEnabledChanged(Boolean value) {
		this.prayerEnabled = value;
		buildActionList();
	}
	
	/**
	 * The storage flag's value is not read; any emission simply rebuilds the list.
	 */
	private void onStorageGrantedChanged(Boolean value) {
		buildActionList();
	}
	
	/**
	 * Rebuilds all nine tiles from scratch on every call, so no enabled state or order carries
	 * over from the previous list. The grid stays empty until one of the two observers first
	 * fires.
	 */
	private void buildActionList() {
		ArrayList<ActionItem> actionItems = new ArrayList<>();
		
		// The ids given here are the keys that onActionClick switches on and that the saved order
		// string lists.
		ActionItem prayerItem = new ActionItem("a1", getString(R.string.main_action_prayer_times), getString(R.string.content_description_prayer_time), 1, R.drawable.icon_prayers, R.drawable.icon_prayers_disabled, true, false);
		ActionItem quranItem = new ActionItem("b1", getString(R.string.main_action_quran), getString(R.string.content_description_quran), 2, R.drawable.icon_quran, R.drawable.icon_quran, false, false);
		ActionItem duaItem = new ActionItem("b2", getString(R.string.main_action_dua), getString(R.string.content_description_dua), 3, R.drawable.icon_dua, R.drawable.icon_dua, false, false);
		ActionItem misbahaItem = new ActionItem("c1", getString(R.string.main_action_misbaha), getString(R.string.content_description_misbaha), 4, R.drawable.icon_misbaha, R.drawable.icon_misbaha, false, false);
		ActionItem qiblaItem = new ActionItem("a2", getString(R.string.main_action_qibla), getString(R.string.content_description_qibla), 6, R.drawable.icon_qibla, R.drawable.icon_qibla_disabled, true, false);
		ActionItem audioItem = new ActionItem("d1", getString(R.string.main_action_audio), getString(R.string.content_description_audio), 7, R.drawable.icon_audio, R.drawable.icon_audio_disabled, false, false);
		ActionItem nearbyItem = new ActionItem("a3", getString(R.string.main_action_nearby), getString(R.string.content_description_nearby), 9, R.drawable.icon_nearby, R.drawable.icon_nearby_disabled, true, false);
		ActionItem namesItem = new ActionItem("b4", getString(R.string.main_action_names), getString(R.string.content_description_names), 11, R.drawable.icon_names, R.drawable.icon_names, false, false);
		ActionItem aboutItem = new ActionItem("c2", getString(R.string.main_action_about), getString(R.string.content_description_about), 11, R.drawable.icon_about, R.drawable.icon_about, false, false);
		
		//if prayers aren't enabled then prayer times, qibla and nearby aren't enabled either
		if (prayerEnabled) {
			nearbyItem.setEnabled(true);
			qiblaItem.setEnabled(true);
			prayerItem.setEnabled(true);
		} else {
			nearbyItem.setEnabled(false);
			qiblaItem.setEnabled(false);
			prayerItem.setEnabled(false);
		}
		// The other six tiles are enabled whatever the location flag says.
		audioItem.setEnabled(true);
		misbahaItem.setEnabled(true);
		duaItem.setEnabled(true);
		quranItem.setEnabled(true);
		namesItem.setEnabled(true);
		aboutItem.setEnabled(true);
		
		actionItems.add(prayerItem);
		actionItems.add(quranItem);
		actionItems.add(duaItem);
		actionItems.add(misbahaItem);
		actionItems.add(qiblaItem);
		actionItems.add(audioItem);
		actionItems.add(nearbyItem);
		actionItems.add(namesItem);
		actionItems.add(aboutItem);
		
		
		// apply the saved order of the actions
		if (!TextUtils.isEmpty(preferences.getPositionDirection())) {
			// The preference holds comma-separated tile ids, and each matching tile takes its
			// index in that string as its position. For example, "b1,a1,c1" gives quran 0, prayer
			// 1 and misbaha 2, while unlisted tiles keep the position they were built with. An id
			// listed twice ends up at its last index.
			String[] array = preferences.getPositionDirection().split(",");
			for (int i = 0; i < actionItems.size(); i++) {
				for (int j = 0; j < array.length; j++) {
					if (array[j].equals(actionItems.get(i).getId())) {
						actionItems.get(i).setPosition(j);
					}
				}
			}
		}
		// Sorts by ActionItem's natural ordering. Collections.sort is stable, so tiles that
		// compare equal keep the insertion order above.
		Collections.sort(actionItems);
		
		adapter.setItems(actionItems);
	}
	
	/**
	 * Quran, dua, misbaha, names and audio always count a click and then navigate; about navigates
	 * without counting. Prayer, qibla and nearby navigate only when location is enabled, and
	 * otherwise they break out to the location request below. Unknown ids and a null item do
	 * nothing.
	 */
	@Override
	public void onActionClick(View view, ActionItem actionItem) {
		if (actionItem != null) {
			switch (actionItem.getId()) {
				case "b1":
					incrementAdClickCount();
					Navigation.findNavController(view).navigate(StartFragmentDirections.toQuranCategoryFragment());
					return;
				
				case "b2":
					incrementAdClickCount();
					Navigation.findNavController(view).navigate(StartFragmentDirections.toDuaCategoryFragment());
					return;
				
				case "c1":
					incrementAdClickCount();
					Navigation.findNavController(view).navigate(StartFragmentDirections.toMisbahaFragment());
					return;
				
				case "b4":
					incrementAdClickCount();
					Navigation.findNavController(view).navigate(StartFragmentDirections.toNameFragment());
					return;
				
				case "d1":
					incrementAdClickCount();
					Navigation.findNavController(view).navigate(StartFragmentDirections.toAudioFragment());
					return;
				
				case "a1":
					if (prayerEnabled) {
						// Both coordinates at exactly 0 count as no saved location, so the user is
						// sent to pick one first and no click is counted.
						if (((preferences.getLocationLongitude() == 0.0f) && (preferences.getLocationLatitude() == 0.0f))) {
							Navigation.findNavController(view).navigate(StartFragmentDirections.toLocationFragment());
						} else {
							incrementAdClickCount();
							Navigation.findNavController(view).navigate(StartFragmentDirections.toPrayerFragment());
						}
						return;
					}
					break;
				
				case "a2":
					if (prayerEnabled) {
						incrementAdClickCount();
						Navigation.findNavController(view).navigate(StartFragmentDirections.toQiblaFragment());
						return;
					}
					break;
				
				case "a3":
					if (prayerEnabled) {
						incrementAdClickCount();
						Navigation.findNavController(view).navigate(StartFragmentDirections.toNearbyFragment());
						return;
					}
					break;
				
				case "c2":
					Navigation.findNavController(view).navigate(StartFragmentDirections.toAboutDialogFragment());
					return;
				
				default:
					return;
			}
			// reached only when a prayer-related action is disabled
			viewModel.setLocationRequested(true);
		}
	}
	
	/**
	 * The view model comes from the activity's provider, so it is shared with anything else scoped
	 * to that activity. This screen records its name, sets firstRun, and clears any pending
	 * activity result. It then observes the two flags with the view lifecycle, and a flag that
	 * already holds a value delivers it at once, which builds the list immediately.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		viewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
		viewModel.setCurrentScreen(StartFragment.class.getName());
		viewModel.setFirstRun(true);
		viewModel.setActivityResult(null);
		viewModel.getLocationGranted().observe(getViewLifecycleOwner(), this::onPrayerEnabledChanged);
		viewModel.getStorageGranted().observe(getViewLifecycleOwner(), this::onStorageGrantedChanged);
		
	}
	
	/**
	 * The location label opens the location screen when location is enabled, and otherwise asks
	 * for location. The date label and the settings button both open SettingsActivity and finish
	 * this activity; the date label also adds an extra asking SettingsActivity to scroll to the
	 * Hijri date setting.
	 */
	@Override
	public void onClick(View view) {
		if (view == binding.locationText) {
			if (prayerEnabled) {
				Navigation.findNavController(view).navigate(StartFragmentDirections.toLocationFragment());
			} else {
				viewModel.setLocationRequested(true);
			}
		} else if (view == binding.dateText) {
			Intent mainIntent = new Intent(requireActivity(), SettingsActivity.class);
			mainIntent.putExtra("TAG_INTENT_EXTRA", "TAG_INTENT_EXTRA_SCROLL_TO_HIJRI_DATE");
			startActivity(mainIntent);
			requireActivity().finish();
		} else if (view == binding.voteButton) {
			Navigation.findNavController(view).navigate(StartFragmentDirections.toVoteDialogFragment());
		} else if (view == binding.settingsButton) {
			Intent mainIntent = new Intent(requireActivity(), SettingsActivity.class);
			startActivity(mainIntent);
			requireActivity().finish();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		preferences = new AppPreferences(requireContext());
		binding = StartFragmentBinding.inflate(inflater);
		
		binding.voteButton.setOnClickListener(this);
		binding.settingsButton.setOnClickListener(this);
		
		adapter = new ActionAdapter(getContext());
		adapter.setOnActionClickListener(this);
		binding.actionList.setHasFixedSize(true);
		binding.actionList.setAdapter(adapter);
		
		if (getResources().getBoolean(R.bool.is_large)) {
			binding.actionList.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_columns_directions_in_large_device)));
		} else {
			binding.actionList.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_columns_directions)));
		}
		
		// The touch helper runs ActionTouchCallback over the same adapter, so gestures on the grid
		// act on the adapter's items.
		ActionTouchCallback callback = new ActionTouchCallback(adapter);
		ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
		touchHelper.attachToRecyclerView(binding.actionList);
		
		// Formats the Hijri day and year in Arabic or English digits, as the preference says.
		// Numbers are padded to at least two digits with no grouping, so day 5 prints as 05.
		NumberFormat nf = NumberFormat.getInstance(preferences.isUseNumberFormatArabic() ? new Locale("ar") : Locale.ENGLISH);
		nf.setMinimumIntegerDigits(2);
		nf.setGroupingUsed(false);
		
		// Coordinates always use English digits, with at most six decimals and no grouping; 12.5
		// prints as 12.5 because trailing zeros are dropped.
		NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
		formatter.setMaximumFractionDigits(6);
		formatter.setGroupingUsed(false);
		
		// The label shows only when both coordinates are nonzero. It shows the saved city in upper
		// case, or else "latitude / longitude".
		if (((preferences.getLocationLongitude() != 0.0f) && (preferences.getLocationLatitude() != 0.0f))) {
			binding.locationText.setVisibility(View.VISIBLE);
			if (!preferences.getLocationCity().equals("")) {
				binding.locationText.setText(preferences.getLocationCity().toUpperCase());
			} else {
				binding.locationText.setText(String.format("%s / %s", formatter.format(preferences.getLocationLatitude()), formatter.format(preferences.getLocationLongitude())));
			}
		} else {
			binding.locationText.setVisibility(View.GONE);
		}
		
		// Starts from the current date in the Umm al-Qura calendar and shifts it by the saved day
		// adjustment; a negative adjustment moves it back.
		UmmalquraCalendar hijri = new UmmalquraCalendar();
		hijri.add(UmmalquraCalendar.DAY_OF_YEAR, preferences.getAdjustHijri());
		// Builds "day month year". The month name is Arabic only when the app language equals the
		// lang_ar string, while the digits follow the separate number-format preference.
		String hijriDate = (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_ar))) ? nf.format(hijri.get(UmmalquraCalendar.DAY_OF_MONTH)) + " " + hijri.getDisplayName(UmmalquraCalendar.MONTH, UmmalquraCalendar.LONG, new Locale("ar")) + " " + nf.format(hijri.get(UmmalquraCalendar.YEAR)) : nf.format(hijri.get(UmmalquraCalendar.DAY_OF_MONTH)) + " " + hijri.getDisplayName(UmmalquraCalendar.MONTH, UmmalquraCalendar.LONG, new Locale("en")) + " " + nf.format(hijri.get(UmmalquraCalendar.YEAR));
		binding.dateText.setText(hijriDate);
		
		binding.locationText.setOnClickListener(this);
		binding.dateText.setOnClickListener(this);
		
		return binding.getRoot();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
