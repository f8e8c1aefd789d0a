package com.caltevik.champika.sinhalaguitarchords.songListManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one Artist per name; artists added through addSong are placed in name order.
 */
public class ArtistManager implements Serializable {

    public static final String FOLDER_PATH = "chordsdocs";

    private List<Artist> artists=new ArrayList<Artist>();

    public ArtistManager(){}

    /**
     * Skips names already present, and appends new ones at the end without sorting.
     */
    public void addArtist(String artistName){
        boolean dea=false;
        for (Artist temp : artists){
            if (temp.getName().equals(artistName)){
                dea=true;
            }
        }
        if (dea){}
        else{
            Artist a1 =new Artist(artistName);
            artists.add(a1);
        }
    }

    /**
     * The last artist with a matching name wins; when none matches, a checked Exception is thrown
     * instead of returning null.
     */
    public Artist getArtist(String artistName) throws Exception {
        Artist model=null;
        for(Artist temp : artists){
            if (temp.getName().equals(artistName)){model=temp;}
        }
        if (model==null){throw new Exception("No Artist Found");}
        return model;
    }

    public String[] getArtists(){
        String[] arList = new String[artists.size()];
        for(int i=0;i<artists.size();i++){
            arList[i]=artists.get(i).getName();
        }
        return arList;
    }

    /**
     * An unknown artist or song yields an empty string, never null.
     */
    public String getSongPath(String artistName,String songName){
        for(Artist temp : artists){
            if (artistName.equals(temp.getName())){return temp.getSongPath(songName);}
        }
        return "";
    }

    /**
     * An unknown artist yields an empty array.
     */
    public String[] getSongs(String artistName){
        String[] songs=new String[0];
        for(Artist temp : artists){
            if (artistName.equals(temp.getName())){songs=temp.getSongNameList();break;}
        }
        return songs;
    }

    /**
     * Adds the song to the existing artist of that name; otherwise a new artist is created and
     * inserted before the first name that compares equal or greater.
     */
    public void addSong(String artistName, String songName, String songPath){
        boolean dea=false;
        for (Artist temp : artists){
            if (temp.getName().equals(artistName)){
                temp.addSong(songName,songPath);
                dea=true;
                break;
            }
        }
        if (dea){}
        else {
            Artist a = new Artist(artistName);
            a.addSong(songName, songPath);
            // keep the artist list sorted by name
            boolean n = false;
            List<Artist> temp1 = new ArrayList<Artist>();
            for (Artist b : artists) {
                if (!n) {
                    if (a.getName().compareTo(b.getName()) <= 0) {
                        temp1.add(a);
                        temp1.add(b);
                        n = true;
                    } else {
                        temp1.add(b);
                    }
                } else {
                    temp1.add(b);
                }
            }
            // The new name sorts after every existing one, so it is appended.
            if (!n) {
                temp1.add(a);
            }
            artists = temp1;
        }

    }
}
