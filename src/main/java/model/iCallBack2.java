/*
 * Single-method callback with no arguments, a separate type from iCallBack.
 */
package model;

public interface iCallBack2 {

    public void callback2();
}
