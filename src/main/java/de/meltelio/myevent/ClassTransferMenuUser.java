/*
 * Bundles a parent stage and a data bean with either a rubric table or a goods table, for handing
 * to event handlers or constructors. Each constructor sets only one of the two tables, so the
 * other getter returns null.
 */
package de.meltelio.myevent;

import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.TableWKVC;

import javafx.stage.Stage;

import model.DataBean;

/**
 * Uebergabe Parameters z.B. an Eventhandler oder Konstruktor
 */

public class ClassTransferMenuUser {
    private  Stage parentStage;
    private DataBean dataBean;
    private  TableRubrikVC RVC; // Daten für Auswahl Rubriken
    private TableWKVC TVWC; // Daten für Auswahl Waren


    public ClassTransferMenuUser(Stage stage,DataBean bean,TableWKVC wkvc)
    {
        this.parentStage=stage;
        this.dataBean=bean;
        this.TVWC=wkvc;

    }
    public ClassTransferMenuUser(Stage stage,DataBean bean,TableRubrikVC vc)
    {
        this.parentStage=stage;
        this.dataBean=bean;
        RVC=vc;
    }
    public TableRubrikVC getRVC()
    {return RVC;
    }
    public Stage getParentStage()
    {
        return parentStage;
    }

    public DataBean getDataBean()
    {
        return dataBean;
    }

    public TableWKVC getTVWC()
    {
        return TVWC;
    }
}
