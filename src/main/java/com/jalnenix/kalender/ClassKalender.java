/*
 * Builds a Monday-first grid of 42 slots for one month in inhaltTag, keyed 0 to 41: slots before
 * day 1 and after the last day hold a "zz" placeholder, the rest a KalenderTag with weekday,
 * zero-padded day and month, year and date. The slot of day 1 is written into the passed
 * Kalender's beginn, and any exception, such as from an invalid month, is only printed.
 */
package com.jalnenix.kalender;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassKalender {

    private int jahr;        //aktuelles Jahr
    private int monat;        //aktueller monat 1-12
    private Kalender ke;
    private List ct;
    private int tageImMonat;
    private String topText;
    public HashMap inhaltTag;

    public ClassKalender(int pMonat,int pJahr,Kalender pke) {
        ke=pke;
        try{
        inhaltTag = new HashMap();
        ct = new ArrayList();
        ct.add(0,"SUNDAY");
        ct.add(1,"MONDAY");
        ct.add(2,"TUESDAY");
        ct.add(3,"WEDNESDAY");
        ct.add(4,"THURSDAY");
        ct.add(5,"FRIDAY");
        ct.add(6,"SATURDAY");
        monat=pMonat;
        jahr=pJahr;

        LocalDate ld =LocalDate.of(pJahr,pMonat,1);
        tageImMonat = ld.lengthOfMonth();
        topText="Kalender "+ld.getMonthValue()+"/"+ld.getYear();
        // wt starts at 1, matching slot 0 with MONDAY; a month starting on Wednesday gets "zz" in
        // slots 0 and 1 and day 1 in slot 2.
        int tag=0; int wt=1;boolean started=false;
        for(int i=0;i<42;i++)    {
            if(wt==7)wt=0;
            String s=String.valueOf(ld.getDayOfWeek());
            if(s.equals(ct.get(wt)))started=true;
            if(started==false){
                inhaltTag.put(i,new KalenderTag("zz"));
            wt++;
            }else{
                if(tag<tageImMonat){
                    // Set only while still -1, so beginn keeps the first value written.
                    if(ke.beginn==-1)ke.beginn=i;
                    inhaltTag.put(i,new KalenderTag(String.valueOf(ld.getDayOfWeek()),getFormat2(String.valueOf(ld.getDayOfMonth())),getFormat2(String.valueOf(ld.getMonthValue())),String.valueOf(ld.getYear()),ld ));
                }else{
                    inhaltTag.put(i,new KalenderTag("zz"));
                }ld=ld.plusDays(1);tag++;
            }
        }
        }catch(Exception e){System.out.println("error ClassKalender "+e.getMessage());}
    }

    /**
     * Pads one digit to two, so "7" becomes "07".
     */
    private String getFormat2(String s ){
        if(s.length()==1) s="0"+s;
        return s;
    }


    public int getTageImMonat(){return  tageImMonat;}
        public String getTopText(){return  topText;}

}
