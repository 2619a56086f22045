/*
 * Replaces every &Oslash; entity with the Ø character and returns everything else unchanged.
 */
package model;

public class ConvertHTML2Text {
    public static final String ICON_GLASS = "?";

    public static String getTextFromHtml(String html) {
        if (html.indexOf("&Oslash;") > -1) {
            html = html.replace("&Oslash;", "\u00d8");
        }

        return html;
    }

}
