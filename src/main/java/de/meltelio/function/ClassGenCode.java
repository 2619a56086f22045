package de.meltelio.function;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import de.meltelio.request.HttpRequest;

import model.DataBean;

public class ClassGenCode {
    private String Code="";
    private DataBean dataBean;
    public ClassGenCode(DataBean bean,String nachnameIn)
    {
        dataBean=bean;

        // The e-mail value is taken from the last name of the third delivery address entry, so
        // that list needs at least three entries. Each value is URL-encoded as UTF-8.
        String urlParameters="&email="+encode(dataBean.dataLieferAdresse.get(2).getLastName())+"&nachname="+encode(nachnameIn)+"&pw="+encode(dataBean.login_pw)+
                "&sessionnr="+encode(dataBean.sessionnr.trim())+"&";

        // the password is masked in the log output
        System.out.println("check "+this.getClass().getName()+" parameter "+urlParameters.replace("&pw="+encode(dataBean.login_pw),"&pw=***"));
        String url=dataBean.host+"getCode.php";
        HttpRequest request=new HttpRequest(url,urlParameters);

     // Holds the raw response body of getCode.php.
     Code=request.excutePost();


    }

    private static String encode(String value)
    {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    public String getCode()
    {

        return Code;
    }



}
