/*
 * Keeps an ArtistManager and the name of the currently chosen artist in static fields, so the
 * whole process can share them without passing them around.
 */
package com.caltevik.champika.sinhalaguitarchords.songListManager;

public class ArtistDataHolder {


    /**
     * Stays null until setArtistManager is called.
     */
    private static ArtistManager artistManager;
    /**
     * Empty until setCurrentArtistName is called.
     */
    private static String currentArtistName="";

    public static ArtistManager getArtistManager() {
        return artistManager;
    }

    public static void setArtistManager(ArtistManager artistManager) {
        ArtistDataHolder.artistManager = artistManager;
    }

    public static void setCurrentArtistName(String currentArtistName) {
        ArtistDataHolder.currentArtistName = currentArtistName;
    }

    public static String getCurrentArtistName(){
        return currentArtistName;
    }
}
