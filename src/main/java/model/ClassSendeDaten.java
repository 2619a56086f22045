/*
 * Sends the basket contents to the server's saveArtikel.php as one POST parameter string. Per-row
 * values are gathered into pipe-separated lists, and discount, surcharge and session values from
 * the data bean are added. The string is passed to ClassSendMessage and then posted; any exception
 * is logged rather than thrown.
 */
package model;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.monitor.ClassSendMessage;
import de.meltelio.request.HttpRequest;

import java.net.URLEncoder;

//*****************************************************************************************************************
//Übermittelt die Artikel aus dem Warenkorb an den Server
//*****************************************************************************************************************

public class ClassSendeDaten {
	private DataBean db;

	public ClassSendeDaten(DataBean db) {
		this.db = db;
		String urlParameters = null;
		String artikel = "";
		String preis = "";
		String anzahl = "";
		String gesamt = "";
		try {
			for (int i = 0; i < this.db.dataWarenkorb.size(); i++) {
				if (this.db.dataWarenkorb.get(i).getArtikel() != "Gesamt") {
					// Each kept row adds one pipe-terminated value to all four lists, so their
					// fields line up by position; for example, two rows with counts 2 and 1 give
					// anzahl "2|1|".
					anzahl += this.db.dataWarenkorb.get(i).getAnzahl() + "|";
					artikel += this.db.dataWarenkorb.get(i).getArtikel() + "|";
					preis += this.db.dataWarenkorb.get(i).getPreisPoint() + "|";
					gesamt += this.db.dataWarenkorb.get(i).getGesamtOEuro() + "|";
				}
			}
			urlParameters = "&rabattneukunde=" + this.db.preisRabattNeukunde + 
					         "&rabattabholung=" + this.db.preisRabattAbholung + 
					         "&rabattwaren=" + this.db.preisRabattWaren;
			urlParameters += "&zuschlaglieferung=" + this.db.preisLieferZuschlag + 
					          "&gesamt=" + this.db.preisOhneRabatt + 
					          "&gesamtartikel=" + gesamt +
					          "&anzahl=" + anzahl;

			// Only the article list goes through getUmlaut and URL encoding, which uses the
			// platform default charset of the one-argument encode; the other values are added
			// unchanged.
			urlParameters += "&artikel=" + URLEncoder.encode(this.db.cu.getUmlaut(artikel)) + 
					          "&preis=" + preis + 
					          "&sessionnr=" + this.db.sessionnr;
			
			new ClassSendMessage(this.db, urlParameters);
			String url = this.db.host + "saveArtikel.php";
			HttpRequest request = new HttpRequest(url, urlParameters);
			System.out.println(request.excutePost());
		} catch (Exception ex) {
			// The location comes from the top stack frame of the caught exception, so it can name
			// a called method rather than this constructor.
			String err = "Error in: " + getClass().getName() + 
					      ", Methode: " + ex.getStackTrace()[0].getMethodName()+
					      ", line: " + ex.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, this.db);
		}
	}
}
