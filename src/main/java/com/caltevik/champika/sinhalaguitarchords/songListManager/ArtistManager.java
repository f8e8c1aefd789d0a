/*
 * Holds the catalogue of artists, each with its own songs, and answers lookups by artist name: all
 * artist names, an artist's song names, or a song's path. addSong creates an artist the first time
 * its name is seen and inserts it so the list stays ordered by name. addArtist appends a new
 * artist at the end. Name matching is exact and case-sensitive throughout.
 */
package com.caltevik.champika.sinhalaguitarchords.songListManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArtistManager implements Serializable {

    /**
     * Name of the folder that extracted song files go into, and the base of the bundled archive's
     * name, chordsdocs.7z.
     */
    public static final String FOLDER_PATH = "chordsdocs";

    private List<Artist> artists=new ArrayList<Artist>();

    public ArtistManager(){}

    /**
     * Scans the whole list and adds the artist only if no name matches, so repeated calls don't
     * create duplicates.
     */
    public void addArtist(String artistName){
        boolean found=false;
        for (Artist temp : artists){
            if (temp.getName().equals(artistName)){
                found=true;
            }
        }
        if (!found){
            Artist artist =new Artist(artistName);
            artists.add(artist);
        }
    }

    /**
     * Throws a checked Exception when no artist has the name, so callers must catch it.
     */
    public Artist getArtist(String artistName) throws Exception {
        Artist artist=null;
        for(Artist temp : artists){
            if (temp.getName().equals(artistName)){artist=temp;}
        }
        if (artist==null){throw new Exception("No Artist Found");}
        return artist;
    }

    public String[] getArtists(){
        String[] artistNames = new String[artists.size()];
        for(int i=0;i<artists.size();i++){
            artistNames[i]=artists.get(i).getName();
        }
        return artistNames;
    }

    /**
     * Returns an empty string both when the artist is unknown and when the song is unknown, so the
     * caller can't tell which lookup failed.
     */
    public String getSongPath(String artistName,String songName){
        for(Artist temp : artists){
            if (artistName.equals(temp.getName())){return temp.getSongPath(songName);}
        }
        return "";
    }

    /**
     * An unknown artist yields an empty array, not null.
     */
    public String[] getSongs(String artistName){
        String[] songs=new String[0];
        for(Artist temp : artists){
            if (artistName.equals(temp.getName())){songs=temp.getSongNameList();break;}
        }
        return songs;
    }

    /**
     * Adds the song to the first artist with this name. Otherwise a new artist is built and placed
     * before the first artist whose name compares equal or greater. Example: with [Alpha, Delta],
     * a song for Charlie comes after Alpha and before Delta, giving [Alpha, Charlie, Delta].
     */
    public void addSong(String artistName, String songName, String songPath){
        boolean found=false;
        for (Artist temp : artists){
            if (temp.getName().equals(artistName)){
                temp.addSong(songName,songPath);
                found=true;
                break;
            }
        }
        if (!found) {
            Artist a = new Artist(artistName);
            a.addSong(songName, songPath);
            // keep the artist list sorted by name
            boolean inserted = false;
            List<Artist> sortedArtists = new ArrayList<Artist>();
            for (Artist b : artists) {
                if (!inserted) {
                    if (a.getName().compareTo(b.getName()) <= 0) {
                        sortedArtists.add(a);
                        sortedArtists.add(b);
                        inserted = true;
                    } else {
                        sortedArtists.add(b);
                    }
                } else {
                    sortedArtists.add(b);
                }
            }
            if (!inserted) {
                sortedArtists.add(a);
            }
            artists = sortedArtists;
        }

    }
}
