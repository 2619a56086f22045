/*
 * Posts the given text as the info parameter to the host's sendInfo.php during construction; any
 * failure is printed and logged, not thrown.
 */
package de.meltelio.monitor;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.request.HttpRequest;

import java.net.URLEncoder;

import model.DataBean;

/**
 * Führt ein HttpRequest durch und sendet den übergebenen Text
 */
public class ClassSendMessage {

    public ClassSendMessage(DataBean db,String info)
    {
        try {

            // The one-argument encode uses the platform's default charset.
            String urlParameters = "&info=" + URLEncoder.encode(info) + "&";
            String url = db.host+"sendInfo.php";
            HttpRequest request=new HttpRequest(url,urlParameters);
            // The reply is discarded.
            request.excutePost();

        }catch (Exception e)
        {

            String err="Error in: "+ getClass().getName()+", Methode: "+e.getStackTrace()[0].getMethodName()+", line: "+e.getStackTrace()[0].getLineNumber();
            System.err.println(err);
            new ErrorProtokoll(err,db);
        }

    }
}
