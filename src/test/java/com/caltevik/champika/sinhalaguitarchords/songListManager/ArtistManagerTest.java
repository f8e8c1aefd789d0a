/*
 * Exercises ArtistManager alone, without Android. It checks the order of artists and songs, how a
 * duplicate song is kept, and what each lookup answers for names it does not know.
 */
package com.caltevik.champika.sinhalaguitarchords.songListManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ArtistManagerTest {

    @Test
    public void songListRules() throws Exception {
        // addSong takes the artist first, then the song, then the path, unlike the file names,
        // which put the song first.
        ArtistManager manager = new ArtistManager();
        manager.addSong("Nimal", "Sanda", "chordsdocs/Sanda - Nimal");
        manager.addSong("Ajith", "Kandu", "chordsdocs/Kandu - Ajith");
        manager.addSong("Kumari", "Wasse", "chordsdocs/Wasse - Kumari");
        manager.addSong("Nimal", "Ganga", "chordsdocs/Ganga - Nimal");
        // A second "Sanda" with another path. Both stay listed, and the path lookup answers with
        // this later one.
        manager.addSong("Nimal", "Sanda", "chordsdocs/Sanda 2 - Nimal");
        manager.addSong("Nimal", "Mal", "chordsdocs/Mal - Nimal");

        // ascending order whatever the order added; a song added twice is kept twice, newest first
        assertArrayEquals(new String[] {"Ajith", "Kumari", "Nimal"}, manager.getArtists());
        assertArrayEquals(new String[] {"Ganga", "Mal", "Sanda", "Sanda"}, manager.getSongs("Nimal"));
        assertEquals("chordsdocs/Sanda 2 - Nimal", manager.getSongPath("Nimal", "Sanda"));
        // getArtist returns the artist object, and its own getSongPath takes only the song name.
        assertEquals("chordsdocs/Wasse - Kumari", manager.getArtist("Kumari").getSongPath("Wasse"));

        // unknown names: an exception, an empty array, an empty string
        assertThrows(Exception.class, () -> manager.getArtist("Nobody"));
        assertArrayEquals(new String[0], manager.getSongs("Nobody"));
        assertEquals("", manager.getSongPath("Nobody", "Sanda"));
        assertEquals("", manager.getSongPath("Nimal", "Nothing"));
    }
}
