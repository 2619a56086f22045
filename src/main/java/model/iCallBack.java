/*
 * Single-method callback with no arguments, run by whoever holds the implementation.
 */
package model;

public interface iCallBack {

    public void callback();
}
