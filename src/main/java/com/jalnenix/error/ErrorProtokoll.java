/*
 * Sends errorMessage as form field fMeldung in a POST to write_error.php under the bean's host;
 * the no-argument constructor sends nothing.
 */
package com.jalnenix.error;

import de.meltelio.request.HttpRequest;

import model.DataBean;

public class ErrorProtokoll {

	private DataBean	databean;

	public ErrorProtokoll() {
	}

	public ErrorProtokoll(String errorMessage, DataBean dataBean) {

		this.databean = dataBean;

		String fMeldung = "fMeldung=" + errorMessage + "&";

		String url = databean.host + "write_error.php";

		HttpRequest r = new HttpRequest(url, fMeldung);
		r.excutePost();

	}

}
