/*
 * Collects artist names one at a time through setNewFolder and publishes the growing list as
 * LiveData.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseWindow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class BrowseFolderViewModel extends ViewModel {

    MutableLiveData<List<String>> folderList = new MutableLiveData<>();

    List<String> localFolderList = new ArrayList<>();

    LiveData<List<String>> getFolderList() {
        return folderList;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void setNewFolder(String artistName) {
        localFolderList.add(artistName);
        // This may be called from any thread and delivers on the main thread; each emission is the
        // same list, holding every name added so far.
        folderList.postValue(localFolderList);
    }
}
