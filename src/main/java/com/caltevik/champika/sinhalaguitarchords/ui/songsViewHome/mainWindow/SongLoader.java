package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow;

/**
 * Callback used to show a song once its data is available.
 */
public interface SongLoader {
    /**
     * Loads song and song will be shown to user
     * calls onTransposeChordsIn() to load song
     */
    void loadSong();
}
