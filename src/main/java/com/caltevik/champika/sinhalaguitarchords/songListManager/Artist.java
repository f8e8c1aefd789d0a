/*
 * Holds one artist's name and that artist's songs, each a song name paired with a path. The songs
 * are kept in ascending order of name, and addSong rebuilds the list to put a new song in place.
 * Lookups then go by song name.
 */
package com.caltevik.champika.sinhalaguitarchords.songListManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Artist implements Serializable {

    private String name="";

    private List<Song> songList=new ArrayList<Song>();

    public Artist(String name) {
        this.name = name;
    }

    /**
     * The new song goes before the first existing song whose name compares equal or greater, so
     * equal names are kept, with the newer one placed first. Example: for the list [Alpha,
     * Charlie], adding Bravo compares greater than Alpha and less than Charlie, giving [Alpha,
     * Bravo, Charlie]. compareTo orders by character code, so uppercase names sort before
     * lowercase ones.
     */
    public void addSong(String songName,String songPath){
        Song song= new Song(songName, songPath);
        if (songList.isEmpty()){songList.add(song);}
        else{
            // insert before the first song that sorts at or after the new one
            boolean inserted=false;
            List<Song> sortedSongs =new ArrayList<Song>();
            for (Song temp : songList){
                if (!inserted) {
                    if (song.getSongName().compareTo(temp.getSongName()) <= 0) {sortedSongs.add(song);sortedSongs.add(temp);inserted=true;}
                    else {sortedSongs.add(temp);}
                }else {sortedSongs.add(temp);}
            }
            // No existing song sorts at or after the new one, so it belongs at the end.
            if (!inserted){sortedSongs.add(song);}
            songList=sortedSongs;
        }

    }

    public String[] getSongNameList(){
        String[] songNameList = new String[songList.size()];
        for(int i =0;i<songList.size();i++){
            songNameList[i]=songList.get(i).getSongName();
        }
        return songNameList;
    }

    /**
     * Returns the path of the first song whose name matches exactly, or an empty string if none
     * does.
     */
    public String getSongPath(String songName){
        for(Song s : songList){
            if (songName.equals(s.getSongName())){return s.getSongPath();}
        }
        return "";
    }

    public String getName() {
        return name;
    }
}
