/*
 * Holds one calendar slot: the weekday name or "zz", plus padded day and month, year text and
 * date.
 */
package com.jalnenix.kalender;

import java.time.LocalDate;

public class KalenderTag {
private String wt;
private LocalDate lt;
private String tag,monat,jahr;
    public KalenderTag(String pwt,String ptag,String pmonat,String pjahr,LocalDate plt){
        this.wt=pwt;
        this.tag=ptag;
        this.monat=pmonat;
        this.jahr=pjahr;
        lt=plt;
    }

    public LocalDate getLt() {
        return lt;
    }

    /**
     * Placeholder form: tag, monat, jahr and lt stay null, so getDatum returns "null.null.null"
     * and getLt returns null.
     */
    public KalenderTag(String pwt){
        this.wt=pwt;
    }

    public String getWt(){
        return wt;
    }

    public String getDatum(){
        return tag+"."+monat+"."+jahr;}

    public String getTag(){return tag;}

}
