/*
 * Callback that receives one String argument when it is invoked.
 */
package model;

public interface iCallBackMulti {

    public void callback(String text);
}
