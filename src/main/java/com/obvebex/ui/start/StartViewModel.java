package com.obvebex.ui.start;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvebex.R;
import com.obvebex.model.ActivityResultData;

/**
 * State shared across the start screens. Each getter creates its holder on first use, so observers
 * can subscribe before any value exists.
 */
public class StartViewModel extends AndroidViewModel {
	private final Application application;
	private MutableLiveData<Integer> adClickCount;
	private MutableLiveData<String> locationName;
	private MutableLiveData<ActivityResultData> location;
	private MutableLiveData<Boolean> firstRun;
	private MutableLiveData<Boolean> locationGranted;
	private MutableLiveData<Boolean> nearbyEnabled;
	private MutableLiveData<Boolean> qiblaEnabled;
	private MutableLiveData<Boolean> audioEnabled;
	
	public StartViewModel(Application application) {
		super(application);
		this.application = application;
	}
	
	public LiveData<Integer> getAdClickCount() {
		if (adClickCount == null) {
			adClickCount = new MutableLiveData<>();
		}
		return adClickCount;
	}
	
	public LiveData<String> getLocationName() {
		if (locationName == null) {
			locationName = new MutableLiveData<>();
		}
		return locationName;
	}
	
	public LiveData<ActivityResultData> getCurrentLocation() {
		if (location == null) {
			location = new MutableLiveData<>();
		}
		return location;
	}
	
	
	public LiveData<Boolean> getFirstRun() {
		if (firstRun == null) {
			firstRun = new MutableLiveData<>();
		}
		return firstRun;
	}
	
	public LiveData<Boolean> getLocationGranted() {
		if (locationGranted == null) {
			locationGranted = new MutableLiveData<>();
		}
		return locationGranted;
	}
	
	public LiveData<Boolean> getNearbyEnabled() {
		if (nearbyEnabled == null) {
			nearbyEnabled = new MutableLiveData<>();
		}
		
		return nearbyEnabled;
	}
	
	public LiveData<Boolean> getQiblaEnabled() {
		if (qiblaEnabled == null) {
			qiblaEnabled = new MutableLiveData<>();
		}
		
		return qiblaEnabled;
	}
	
	public LiveData<Boolean> getAudioEnabled() {
		if (audioEnabled == null) {
			audioEnabled = new MutableLiveData<>();
		}
		
		return audioEnabled;
	}
	
	public void incrementAdClickCount() {
		// Does nothing until getAdClickCount has created the holder.
		if (adClickCount != null) {
			// starts from the configured initial click count when nothing was counted yet
			Integer adClicks = application.getApplicationContext().getResources().getInteger(R.integer.admob_init_clicks_interstitial);
			if (adClickCount.getValue() != null) {
				adClicks = adClickCount.getValue();
			}
			// With no count yet, the first increment yields the configured initial value plus one.
			++adClicks;
			adClickCount.setValue(adClicks);
		}
	}
	
	public void setLocationName(String value) {
		if (locationName == null) {
			locationName = new MutableLiveData<>();
		}
		locationName.setValue(value);
	}
	
	public void setLocationGranted(boolean value) {
		if (locationGranted == null) {
			locationGranted = new MutableLiveData<>();
		}
		locationGranted.setValue(value);
	}
	
	public void setNearbyEnabled(boolean value) {
		if (nearbyEnabled == null) {
			nearbyEnabled = new MutableLiveData<>();
		}
		nearbyEnabled.setValue(value);
	}
	
	/**
	 * Unlike the other setters, this one and setAudioEnabled do not create their holder. The
	 * matching getter must have been called first.
	 */
	public void setQiblaEnabled(boolean value) {
		qiblaEnabled.setValue(value);
	}
	
	public void setAudioEnabled(boolean value) {
		audioEnabled.setValue(value);
	}
	
	public void setCurrentLocation(ActivityResultData value) {
		if (location == null) {
			location = new MutableLiveData<>();
		}
		location.setValue(value);
	}
	
	public void setFirstRun(boolean value) {
		if (firstRun == null) {
			firstRun = new MutableLiveData<>();
		}
		firstRun.setValue(value);
	}
}
