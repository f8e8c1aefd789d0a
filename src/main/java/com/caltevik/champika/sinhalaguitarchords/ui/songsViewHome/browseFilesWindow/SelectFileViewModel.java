/*
 * Collects song names one at a time through setNewFile and publishes the growing list as LiveData.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.browseFilesWindow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectFileViewModel extends ViewModel {

    MutableLiveData<List<String>> fileList = new MutableLiveData<>();

    List<String> localFileList = new ArrayList<>();

    LiveData<List<String>> getFileList() {
        return fileList;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void setNewFile(String fileName) {
        localFileList.add(fileName);
        // postValue may be called from any thread and delivers on the main thread; each emission
        // is the same list, holding every name added so far.
        fileList.postValue(localFileList);
    }
}
