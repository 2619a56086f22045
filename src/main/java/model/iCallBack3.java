/*
 * Single-method callback with no arguments, a separate type from the other callbacks.
 */
package model;

public interface iCallBack3 {

    public void callback3();
}
