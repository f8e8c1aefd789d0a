package com.caltevik.champika.sinhalaguitarchords.songListManager;

import java.io.Serializable;

/**
 * One song of an artist: its name and its path relative to the app's files folder.
 */
public class Song implements Serializable {

    private String songName;
    private String songPath;

    /**
     * Neither value is checked; null is kept as given.
     */
    public Song(String songName, String songPath) {
        this.songName = songName;
        this.songPath = songPath;
    }

    public String getSongName() {
        return songName;
    }

    public String getSongPath() {
        return songPath;
    }
}
