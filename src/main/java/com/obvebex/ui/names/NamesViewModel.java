/*
 * Holds the names list for the names screen. It loads the list once from the DataAccess singleton
 * on the first getNames call and returns the same LiveData after that.
 */
package com.obvebex.ui.names;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvebex.database.DataAccess;
import com.obvebex.model.Name;

import java.util.List;

public class NamesViewModel extends AndroidViewModel {
    private final DataAccess repository;
    private MutableLiveData<List<Name>> namesData;

    public NamesViewModel(@NonNull Application app) {
        super(app);
        repository = DataAccess.getInstance(app.getApplicationContext());
    }

    /**
     * setValue requires the main thread, so the first call must come from it, and the repository
     * read runs synchronously there.
     */
    LiveData<List<Name>> getNames() {
        if (namesData == null) {
            namesData = new MutableLiveData<>();
            namesData.setValue(repository.getNames());
        }
        return namesData;
    }
}
