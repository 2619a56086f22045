/*
 * Loads delivery surcharge zones from the server once, in the constructor, and stores them in the
 * shared DataBean. The POST reply is split into records on "::", and each record into fields on
 * ",," as place, postcode, surcharge and minimum order. Each record becomes a LieferZuschlag in
 * dataBean.dataZuschlag. It also overwrites the single lieferzone fields, so after the loop those
 * fields hold the last record.
 */
package com.jalnenix.adresse;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.request.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;

import model.DataBean;

public class ClassZuschlagOrte {
	
	 private DataBean dataBean;

	public ClassZuschlagOrte(DataBean dataBean) {
		
		
		 try {
		
		this.dataBean = dataBean;
		List<LieferZuschlag> list = new ArrayList<LieferZuschlag>();

		/*
		 * Request übergeben
		 */

		String urlParameters = "";

		/*
		 * request URL zusammen bauen
		 */
		String url = dataBean.host + "read_zuschlag_orte.php";
		HttpRequest request = new HttpRequest(url, urlParameters);

		String antwort = request.excutePost();

		// An empty reply still yields one empty record; its missing fields throw into the catch,
		// and dataZuschlag is then not assigned.
		String[] zeilen = antwort.split("::");

		for (int i = 0; i < zeilen.length; i++) {
			String[] felder = zeilen[i].split(",,");

			 dataBean.lieferzoneOrt = felder[0];
			 dataBean.lieferzonePLZ = felder[1];
			 // Float.valueOf throws on text that is not a number; any throw skips the remaining
			 // records and the list assignment.
			 dataBean.lieferzoneZuschlag = Float.valueOf(felder[2]);
			 dataBean.lieferzoneMindestBestell = Float.valueOf(felder[3]);
			 dataBean.lieferzoneOrtAndereZone = felder[0];
			 dataBean.lieferzoneZuschlagAndereZone = Float.valueOf(felder[2]);
			 dataBean.lieferzoneMindestBestellAndereZone = Float.valueOf(felder[3]);

			/*
			 * Lieferzone da rein
			 */
			String ort = felder[0];
			String plz = felder[1];
			float zuschlag = Float.valueOf(felder[2]);
			float mindest = Float.valueOf(felder[3]);

			/*
			 * Lieferzuschlag anlegen
			 */
			list.add(new LieferZuschlag(ort,plz,zuschlag,mindest));

		}
		dataBean.dataZuschlag = FXCollections.observableList(list);
	
		
		 } catch (Exception e) {
				String err = "Error in " + this.getClass().getName() + ", Methode : "
						+ e.getStackTrace()[0].getMethodName() + ", line: "
						+ e.getStackTrace()[0].getLineNumber();
				System.err.println(err);
				new ErrorProtokoll(err, dataBean);
			}

	}

}
