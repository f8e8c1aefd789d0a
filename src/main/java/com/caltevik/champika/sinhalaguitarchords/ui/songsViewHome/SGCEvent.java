/*
 * Callback implemented by a listener that should load its instant search when asked.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome;

public interface SGCEvent {

    public void loadInstantSearch();
}
