/*
 * Single-method callback with no arguments, invoked through callzeit.
 */
package model;

public interface iCallZeit {
    public void callzeit();
}
