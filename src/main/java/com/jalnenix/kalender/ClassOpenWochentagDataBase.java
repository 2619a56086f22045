/*
 * Holds fixed opening hours in a map keyed by the English weekday names that
 * LocalDate.getDayOfWeek prints, such as "TUESDAY". Each value is a ClassWochentagOpen with the
 * German day name, "open" or "close" and parallel lists of start and end times, and every getter
 * looks the key up and forwards to that object.
 */
package com.jalnenix.kalender;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.DataBean;

public class ClassOpenWochentagDataBase {
    private HashMap openDay;
    private ClassWochentagOpen op;
    private DataBean dataBean;

    public ClassOpenWochentagDataBase(DataBean pdb){
        openDay = new HashMap();dataBean=pdb;

        List VonSonntag = new ArrayList();
        VonSonntag.add("12:00");
        List VonSonntagTime = new ArrayList();
        VonSonntagTime.add(createTime("12:00"));
        List BisSonntag = new ArrayList();
        BisSonntag.add("22:00");
        List BisSonntagTime = new ArrayList();
        BisSonntagTime.add(createTime("22:00"));

        List VonMontag= new ArrayList();
        VonMontag.add("00:00");
        List BisMontag=new ArrayList();
        BisMontag.add("00:00");

        List VonDienstag= new ArrayList();
        VonDienstag.add("11:00");
        VonDienstag.add("17:00");
        List BisDienstag=new ArrayList();
        BisDienstag.add("14:00");
        BisDienstag.add("22:00");

        // Tuesday to Friday share the same two lists and Saturday shares Sunday's, so changing a
        // list returned by getListVon or getListBis changes it for every day using it.
        openDay.put("SUNDAY",new ClassWochentagOpen("Sonntag","open",VonSonntag,BisSonntag));
        // Monday is marked "close" and carries a single 00:00-00:00 slot.
        openDay.put("MONDAY",new ClassWochentagOpen("Montag","close",VonMontag,BisMontag));
        openDay.put("TUESDAY",new ClassWochentagOpen("Dienstag", "open", VonDienstag, BisDienstag));
        openDay.put("WEDNESDAY",new ClassWochentagOpen("Mittwoch","open",VonDienstag, BisDienstag));
        openDay.put("THURSDAY",new ClassWochentagOpen("Donnerstag","open",VonDienstag, BisDienstag));
        openDay.put("FRIDAY",new ClassWochentagOpen("Freitag","open",VonDienstag, BisDienstag));
        openDay.put("SATURDAY",new ClassWochentagOpen("Samstag","open",VonSonntag, BisSonntag));
    }


    /**
     * A key missing from the map makes get return null, so each getter then throws a
     * NullPointerException.
     */
    public List getListVon(String s){
        ClassWochentagOpen cwo = (ClassWochentagOpen) openDay.get(s);
        return cwo.getListVon();
    }

    public List getListBis(String s){
        ClassWochentagOpen cwo = (ClassWochentagOpen) openDay.get(s);
        return cwo.getListBis();
    }

    /**
     * For "TUESDAY" this returns "11:00-14:00,17:00-22:00".
     */
    public String getVonBis(String s){
        ClassWochentagOpen cwo = (ClassWochentagOpen) openDay.get(s);
        return cwo.vonBis();
    }
    public String getOpenClose(String s){
        ClassWochentagOpen cwo = (ClassWochentagOpen) openDay.get(s);
        return cwo.getOpenClose();
    }

    public String getWT(String s){
        ClassWochentagOpen cwo = (ClassWochentagOpen) openDay.get(s);
        return cwo.getGermanDay();
    }

    /**
     * Splits "HH:MM" at the colon, so "12:00" gives 12:00; text without a colon or with non-digits
     * throws.
     */
    private LocalTime createTime(String s){
        String[] zeitAr=s.split(":");
        return LocalTime.of(Integer.parseInt(zeitAr[0]),Integer.parseInt(zeitAr[1]));
    }
}
