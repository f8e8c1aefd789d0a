/*
 * Keeps a static, process-wide list of SGCEvent listeners that code can add to, remove from and
 * read directly.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome;

import java.util.ArrayList;
import java.util.List;

public class SGCEventManager {
    /**
     * Listeners stay referenced until removeEvent is called. Adding one twice stores it twice, and
     * each remove drops only one copy.
     */
    private static List<SGCEvent> eventList=new ArrayList<SGCEvent>();

    public static void addEvent(SGCEvent event){
        eventList.add(event);
    }
    public static void removeEvent(SGCEvent event){
        eventList.remove(event);
    }

    public static List<SGCEvent> getEventList(){
        return eventList;
    }
}
