/*
 * Single-method callback with no arguments, through callBackArtikel.
 */
package model;

public interface iCallBackArtikel {

    public void callBackArtikel();
}
