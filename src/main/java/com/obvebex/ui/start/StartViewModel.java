/*
 * Keeps start-screen state in lazily created LiveData holders, which StartFragment shares through
 * the activity's scope. The state covers granted and requested flags for location and storage,
 * navigation bookkeeping and an ad click counter. The getters and most setters create a holder on
 * first use, so observers and writers may arrive in either order. The click counter, by contrast,
 * advances only after getAdClickCount has created it.
 */
package com.obvebex.ui.start;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvebex.R;
import com.obvebex.model.ActivityResultData;

public class StartViewModel extends AndroidViewModel {
	/**
	 * Kept so that integer resources can be read when counting clicks.
	 */
	private final Application application;
	private MutableLiveData<Integer> adClickCount;
	private MutableLiveData<String> currentScreen;
	private MutableLiveData<ActivityResultData> activityResult;
	private MutableLiveData<Boolean> firstRun;
	private MutableLiveData<Boolean> locationGranted;
	private MutableLiveData<Boolean> storageGranted;
	private MutableLiveData<Boolean> locationRequested;
	private MutableLiveData<Boolean> storageRequested;
	
	public StartViewModel(Application application) {
		super(application);
		this.application = application;
	}
	
	/**
	 * Returns the same holder on every call; the holder starts with no value until something sets
	 * one.
	 */
	public LiveData<Integer> getAdClickCount() {
		if (adClickCount == null) {
			adClickCount = new MutableLiveData<>();
		}
		return adClickCount;
	}
	
	public LiveData<String> getCurrentScreen() {
		if (currentScreen == null) {
			currentScreen = new MutableLiveData<>();
		}
		return currentScreen;
	}
	
	public LiveData<ActivityResultData> getActivityResult() {
		if (activityResult == null) {
			activityResult = new MutableLiveData<>();
		}
		return activityResult;
	}
	
	
	/**
	 * As with the other getters, the holder is created without a value, so observers see nothing
	 * until setFirstRun runs.
	 */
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
	
	public LiveData<Boolean> getStorageGranted() {
		if (storageGranted == null) {
			storageGranted = new MutableLiveData<>();
		}
		
		return storageGranted;
	}
	
	public LiveData<Boolean> getLocationRequested() {
		if (locationRequested == null) {
			locationRequested = new MutableLiveData<>();
		}
		
		return locationRequested;
	}
	
	public LiveData<Boolean> getStorageRequested() {
		if (storageRequested == null) {
			storageRequested = new MutableLiveData<>();
		}
		
		return storageRequested;
	}
	
	/**
	 * Does nothing until getAdClickCount has created the holder. Otherwise it adds one to the
	 * current count, or to the admob_init_clicks_interstitial resource when no value is set yet; a
	 * stored 3 becomes 4.
	 */
	public void incrementAdClickCount() {
		if (adClickCount != null) {
			// starts from the configured initial click count when nothing was counted yet
			Integer adClicks = application.getApplicationContext().getResources().getInteger(R.integer.admob_init_clicks_interstitial);
			if (adClickCount.getValue() != null) {
				adClicks = adClickCount.getValue();
			}
			++adClicks;
			adClickCount.setValue(adClicks);
		}
	}
	
	public void setCurrentScreen(String value) {
		if (currentScreen == null) {
			currentScreen = new MutableLiveData<>();
		}
		currentScreen.setValue(value);
	}
	
	/**
	 * Setters call LiveData.setValue, so they must run on the main thread, and active observers
	 * are notified synchronously.
	 */
	public void setLocationGranted(boolean value) {
		if (locationGranted == null) {
			locationGranted = new MutableLiveData<>();
		}
		locationGranted.setValue(value);
	}
	
	public void setStorageGranted(boolean value) {
		if (storageGranted == null) {
			storageGranted = new MutableLiveData<>();
		}
		storageGranted.setValue(value);
	}
	
	/**
	 * Unlike the other setters, this one and setStorageRequested do not create their holder. The
	 * matching getter must have been called first.
	 */
	public void setLocationRequested(boolean value) {
		locationRequested.setValue(value);
	}
	
	public void setStorageRequested(boolean value) {
		storageRequested.setValue(value);
	}
	
	public void setActivityResult(ActivityResultData value) {
		if (activityResult == null) {
			activityResult = new MutableLiveData<>();
		}
		activityResult.setValue(value);
	}
	
	/**
	 * StartFragment sets this to true each time its onActivityCreated runs.
	 */
	public void setFirstRun(boolean value) {
		if (firstRun == null) {
			firstRun = new MutableLiveData<>();
		}
		firstRun.setValue(value);
	}
}
