/*
 * Holds the Quran reader's state in LiveData. It reads the lists of hizbs, juzs, pages and suras
 * from the shared DataAccess instance, and it also holds the ayas of one chosen division. Each of
 * the four index lists is fetched once, on first request. The aya list is replaced every time a
 * loadItemsBy call picks a division. Settings get a fixed default in the constructor, while the
 * reading state exists only after setState has run.
 */
package com.obvebex.ui.quran;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvebex.database.DataAccess;
import com.obvebex.model.Aya;
import com.obvebex.model.Hizb;
import com.obvebex.model.Juz;
import com.obvebex.model.Page;
import com.obvebex.model.ReaderSettings;
import com.obvebex.model.ReadingState;
import com.obvebex.model.Sura;

import java.util.List;

public class QuranViewModel extends AndroidViewModel {
	private MutableLiveData<List<Hizb>> hizbs;
	private MutableLiveData<List<Juz>> juzs;
	private MutableLiveData<List<Page>> pages;
	private MutableLiveData<List<Sura>> suras;
	private MutableLiveData<List<Aya>> items;
	private MutableLiveData<ReaderSettings> settings;
	private MutableLiveData<ReadingState> state;
	
	private final DataAccess repository;
	
	/**
	 * Settings are created here rather than lazily, so getSettings never returns null; the four
	 * constructor flags are the reader's starting values.
	 */
	public QuranViewModel(Application application) {
		super(application);
		repository = DataAccess.getInstance(application.getApplicationContext());
		
		settings = new MutableLiveData<>();
		settings.setValue(new ReaderSettings(true, false, false, false));
	}
	
	/**
	 * Returns null until one of the loadItemsBy methods has run, so observers must subscribe after
	 * the first load.
	 */
	LiveData<List<Aya>> getItems() {
		return items;
	}
	
	/**
	 * Loads from the repository only on the first call, and later calls get the same holder.
	 */
	LiveData<List<Hizb>> getHizbs() {
		if (hizbs == null) {
			hizbs = new MutableLiveData<>();
			hizbs.setValue(repository.getHizbs());
		}
		return hizbs;
	}
	
	LiveData<List<Juz>> getJuzs() {
		if (juzs == null) {
			juzs = new MutableLiveData<>();
			juzs.setValue(repository.getJuzs());
		}
		return juzs;
	}
	
	LiveData<List<Page>> getPages() {
		if (pages == null) {
			pages = new MutableLiveData<>();
			pages.setValue(repository.getPages());
		}
		return pages;
	}
	
	LiveData<List<Sura>> getSuras() {
		if (suras == null) {
			suras = new MutableLiveData<>();
			suras.setValue(repository.getSuras());
		}
		return suras;
	}
	
	LiveData<ReaderSettings> getSettings() {
		return settings;
	}
	
	/**
	 * Likewise null until setState is first called.
	 */
	LiveData<ReadingState> getState() {
		return state;
	}
	
	/**
	 * All four load methods share one items holder, so observers of getItems see whichever
	 * division was loaded last. The repository read runs directly on the calling thread before
	 * setValue.
	 */
	void loadItemsByHizb(int hizbId) {
		if (items == null) {
			items = new MutableLiveData<>();
		}
		items.setValue(repository.getAyasByHizb(hizbId));
	}
	
	void loadItemsByJuz(int juzId) {
		if (items == null) {
			items = new MutableLiveData<>();
		}
		items.setValue(repository.getAyasByJuz(juzId));
	}
	
	void loadItemsByPage(int pageId) {
		if (items == null) {
			items = new MutableLiveData<>();
		}
		items.setValue(repository.getAyasByPage(pageId));
	}
	
	void loadItemsBySura(int suraId) {
		if (items == null) {
			items = new MutableLiveData<>();
		}
		items.setValue(repository.getAyasBySura(suraId));
	}
	
	void setSettings(ReaderSettings settings) {
		if (this.settings == null) {
			this.settings = new MutableLiveData<>();
		}
		
		this.settings.setValue(settings);
	}
	
	void setState(ReadingState readingState) {
		if (state == null) {
			this.state = new MutableLiveData<>();
		}
		state.setValue(readingState);
	}
}
