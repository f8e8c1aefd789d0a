package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome;

import java.util.ArrayList;
import java.util.List;

/**
 * Global listener registry; listeners stay referenced until removeEvent is called.
 */
public class SGCEventManager {
    private static List<SGCEvent> eventList=new ArrayList<SGCEvent>();

    public static void addEvent(SGCEvent e1){
        eventList.add(e1);
    }
    public static void removeEvent(SGCEvent e1){
        eventList.remove(e1);
    }

    /**
     * Returns the live list, not a copy, so callers can change the registry.
     */
    public static List<SGCEvent> getEventList(){
        return eventList;
    }
}
