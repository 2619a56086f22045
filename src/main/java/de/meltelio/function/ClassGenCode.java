package de.meltelio.function;

import de.meltelio.request.HttpRequest;

import model.DataBean;

public class ClassGenCode {
    private String Code="";
    private DataBean dataBean;
    public ClassGenCode(DataBean bean,String nachnameIn)
    {
        DataBean db=bean;
        String Nachname=nachnameIn;

        dataBean=db;

        // The e-mail value is taken from the last name of the third delivery address entry, so
        // that list needs at least three entries. No value is URL-encoded.
        String urlParameters="&email="+db.dataLieferAdresse.get(2).getLastName()+"&nachname="+Nachname+"&pw="+dataBean.login_pw+
                "&sessionnr="+dataBean.sessionnr.trim()+"&";

        // the password is masked in the log output
        System.out.println("check "+this.getClass().getName()+" parameter "+urlParameters.replace("&pw="+dataBean.login_pw,"&pw=***"));
        String url=dataBean.host+"getCode.php";
        HttpRequest request=new HttpRequest(url,urlParameters);
        String result=request.excutePost();

     // Holds the raw response body of getCode.php.
     Code=result;


    }

    public String getCode()
    {

        return Code;
    }



}
