/*
 * Checks a login against the server once, during construction. The alias and password are sent
 * URL-encoded to the host's checkLogin.php, the reply is parsed with ClassResult, and getResult
 * reports whether its trimmed result field reads ok.
 */
package com.jalnenix.menu.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.dialog.ClassResult;
import de.meltelio.request.HttpRequest;

import model.DataBean;

public class ClassGridPaneLoginCheck {
	private ClassGridPaneLoginParameter clp;
	private DataBean db;
	private boolean loginOk;

	public ClassGridPaneLoginCheck(ClassGridPaneLoginParameter parameter) {
		try {

			clp = parameter;
			db = clp.getDb();

			String url = db.host + "checkLogin.php";

			// The parameter string starts and ends with an ampersand; an alias "a b" is sent as
			// "a+b".
			String urlParameters = "&alias=" + encode(clp.getAlias()) + "&pw=" + encode(clp.getPw()) + "&";
			HttpRequest request = new HttpRequest(url, urlParameters);
			String result = request.excutePost();
			System.out.println(" checkLogin result " + result);
			ClassResult cr = new ClassResult(result);
			System.out.println(" erg cr " + cr.get("result") + " " + cr.get("result").equals("ok"));
			String resCR = cr.get("result").trim();
			System.out.println(" erg cr2 |" + resCR + "| length " + resCR.length() + " " + resCR.equals("ok"));
			loginOk = resCR.equals("ok");

		} catch (Exception e) {
			// Any exception leaves loginOk at its default false. The logged message names the
			// method and line of the top stack frame.
			String mess = "Error in: " + getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName()
					+ ", line: " + e.getStackTrace()[0].getLineNumber();
			System.err.println(mess);
			new ErrorProtokoll(mess, db);
		}
	}

	public boolean getResult() {
		return loginOk;
	}

	/**
	 * String.valueOf turns a null value into the text "null" before encoding.
	 */
	private static String encode(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}
}
