/*
 * Holds one weekday's German name, open/close flag and start and end time lists, returning the
 * same list objects it was given.
 */
package com.jalnenix.kalender;

import java.util.List;

public class ClassWochentagOpen {
    private String wt,info;
    private List von,bis;
    private List vonTime,bisTime;

    public ClassWochentagOpen(String pwt,String pinfo,List pvon, List pbis){
        wt=pwt;info=pinfo;von=pvon;bis=pbis;
    }

    /**
     * Joins entry i of von and bis as "von-bis", comma separated; bis needs at least as many
     * entries as von.
     */
    public String vonBis(){String ret="";
        for(int i=0; i<von.size();i++){
            ret=ret+von.get(i)+"-"+bis.get(i);
            if(i<von.size()-1)ret=ret+",";
        }
        return ret;}

    public String getOpenClose(){return info;}

    public String getGermanDay(){return wt;}

    public List getListVon(){return von;}

    public List getListBis(){return bis;}
}
