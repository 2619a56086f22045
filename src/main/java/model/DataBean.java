/*
 * Holds the shared session and order state of a JavaFX ordering client: cart, discounts,
 * delivery-zone surcharges, delivery date and time, login data and error text. The constructor
 * first posts the screen size to the server for a session id. It then builds the delivery address
 * fields in a fixed order and maps weekday numbers to weekday names. Last it creates the
 * opening-hours lookup co, which newDateTime needs to move a wanted time into the next opening
 * window. setZuschlag fills the surcharge from dataZuschlag using the address fields. getDiffZeit
 * tests lieferTag and lieferZeit against the lead time lieferDiff, and setSite and setSiteBack
 * slide pages in and out.
 */
package model;

import com.jalnenix.Jalnenix;
import com.jalnenix.adresse.AdressFelder;
import com.jalnenix.adresse.LieferZuschlag;
import com.jalnenix.adresse.TableAdresseVC;
import com.jalnenix.error.ErrorInternet;
import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.kalender.ClassOpenWochentagDataBase;
import com.jalnenix.rabatt.ClassRabatt;
import com.jalnenix.rabatt.CreateRabatt;
import com.jalnenix.warenkorb.Warenkorb;

import de.meltelio.dialog.ChangeUmlaute;
import de.meltelio.request.HttpRequest;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javafx.animation.TranslateTransition;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.concurrent.Task;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.util.Duration;

/**
 * One instance is handed as db to ClassOpenWochentagDataBase, ErrorProtokoll and ErrorInternet;
 * most of its state is public fields used without accessors.
 */
public class DataBean {

	private Jalnenix application;
	public boolean checkClickTouchGoRubrik;
	private CreateRabatt cr;

	public String ru, ruAnz, lastDatei;
	public WritableImage snapshot;
	/**
	 * Set only by updateDateTime; getZPplus45 throws a NullPointerException if it is read before
	 * that has run.
	 */
	public LocalDateTime zpPlus45;
	
	public float preisRabattWaren;
	public float preisRabattAbholung;
	public float preisRabattNeukunde;	
	public float preisOhneRabatt;
	public float preisGesamt;
	public float lieferzoneMindestBestellAndereZone;	
	public float lieferzoneZuschlagAndereZone; // der Zuschlag für andere Zone
	public String lieferzoneOrtAndereZone; // Ort für andere Zone
	public double breiteKleinerScreen = 500;
	public boolean gesamterBildschirm = true;

	public double width = 0;
	public double height = 0;

	public ObservableList<Warenkorb> dataWarenkorb = FXCollections.observableArrayList();
	public ObservableList<ClassRabatt> dataRabatt = FXCollections.observableArrayList();
	public ObservableList<ClassRabatt> dataOpen = FXCollections.observableArrayList();
	public ObservableList<LieferZuschlag> dataLieferZuschlag = FXCollections.observableArrayList();
	/**
	 * Zone table searched by setZuschlag; its entry 0 is the fallback zone when the address has no
	 * match.
	 */
	public ObservableList<LieferZuschlag> dataZuschlag = FXCollections.observableArrayList();
	public String lieferzoneOrt;
	public String lieferzonePLZ;
	/**
	 * Default minimum order value until setZuschlag copies the value from a zone entry.
	 */
	public float lieferzoneMindestBestell = 25.0f;
	public float lieferzoneZuschlag;
	public String lieferArt = "Lieferung";
	public String bezahlart = "";
	public boolean firma = false;
	/**
	 * lieferTag is read as day.month.year and lieferZeit as hour:minute by getDiffZeit and
	 * updateDateTime.
	 */
	public String lieferTag = "";
	public String lieferZeit = "";
	public String lieferWT = "";
	
	public int lieferDiffMinutesAnzeige = 45;		// ist die anzeige
	/**
	 * Both derived values are computed once, when the object is created; changing
	 * lieferDiffMinutesAnzeige later does not update them.
	 */
	public int lieferDiffMinutes = lieferDiffMinutesAnzeige + 5; // ist die anzeige + 5 Minuten
	/**
	 * With 45 minutes this is -2,700,000 ms; getDiffZeit compares now minus the delivery time
	 * against it.
	 */
	public int lieferDiff = -(lieferDiffMinutesAnzeige * 60 * 1000);	// ist die differenz zwischen gewünschter Bestellzeit und nun
	private TableAdresseVC TAVC;
	/**
	 * Keys 0 to 6 map to DayOfWeek names with Sunday first, so values equal
	 * String.valueOf(getDayOfWeek()) as used in newDateTime.
	 */
	public HashMap wochenTagToInt = new HashMap<>();
	public int offenAdress = 0;
	public String sessionnr = "";
	public String login_alias = "";
	public String login_pw = "";
	public boolean login_result = false;
	public int login_versuche = 0;

	public String hostBella = "https://restaurant.example/remote_pizza_androide/";
	public String hostLocal = "http://localhost/PIZZA/remote_pizza_androide/20160531a/";
	private Stage primaryStage = null;
	/**
	 * Resolved once from the environment variable JALNENIX_HOST, else hostBella; readSessionID
	 * appends a script name directly, so the value must end with a slash.
	 */
	public String host = System.getenv().getOrDefault("JALNENIX_HOST", hostBella);

	/**
	 * A non-empty value makes the finally block of readSessionID open ErrorInternet.
	 */
	public String errorString = ""; // zur anzeige von errors
	public boolean neukunde = false;
	
	/**
	 * Overwritten by setZuschlag with the surcharge of the chosen zone.
	 */
	public float preisLieferZuschlag = 5.0f;
	Task<String> taskLoadLieferbereiche = new Task<String>() {
		@Override
		protected String call() throws Exception {
			// Sums 1 + 0 + 1 + ... + 99999 = 4,999,950,001, which needs a long because it exceeds
			// the int range; the loop stops early when cancelled.
			long erg = 1;
			for (int i = 0; i < 100000; i++) {
				if (isCancelled()) break;
				erg += i;
			}
			return erg + "";
		}
	};
	Task<String> taskLoadOpen = new Task<String>() {
		@Override
		protected String call() throws Exception {
			// Same computation as taskLoadLieferbereiche: returns 4,999,950,001 as text unless
			// cancelled first.
			long erg = 1;
			for (int i = 0; i < 100000; i++) {
				if (isCancelled()) break;
				erg += i;
			}
			return erg + "";
		}
	};
	public ChangeUmlaute cu = new ChangeUmlaute();
	private DataBean db;
	public ObservableList<AdressFelder> dataLieferAdresse;
	public ClassOpenWochentagDataBase co;
	public DataBean(Stage primaryStage) {
		// Assigned first so the ErrorProtokoll and ErrorInternet objects created inside
		// readSessionID already receive this bean.
		db = this;
		this.primaryStage = primaryStage;
		// hier wird die Session-ID gelesen
		readSessionID();
		// setZuschlag reads Ort, PLZ and Zuschlag by positions 5, 6 and 7, so inserting or
		// reordering entries here breaks it; the Zuschlag entry starts non-empty.
		AdressFelder[] felders = {
                new AdressFelder("Nachname", "", "Nachname:"),
                new AdressFelder("Vorname", "", "Vorname:"),
                new AdressFelder("Email", "", "Email:"),
                new AdressFelder("Strasse", "", "Strasse:"),
                new AdressFelder("Hausnummer", "", "Hausnummer:"),
                new AdressFelder("Ort", "", "Ort:"),
                new AdressFelder("PLZ", "", "PLZ:"),
                new AdressFelder("Zuschlag", "andere Zone, 5,00 Euro", "Zuschlag wird automatisch befÃ¼llt:"),
                new AdressFelder("Telefon", "", "Telefonnummer:"),
                new AdressFelder("Bemerkung", "", "Bemerkung:")};
		dataLieferAdresse = FXCollections.observableArrayList(felders);
		wochenTagToInt.put(0, "SUNDAY");
		wochenTagToInt.put(1, "MONDAY");
		wochenTagToInt.put(2, "TUESDAY");
		wochenTagToInt.put(3, "WEDNESDAY");
		wochenTagToInt.put(4, "THURSDAY");
		wochenTagToInt.put(5, "FRIDAY");
		wochenTagToInt.put(6, "SATURDAY");
		// Created last so that the weekday map is already filled when the lookup gets this bean.
		co = new ClassOpenWochentagDataBase(db);
	}


	public boolean isCheckClickTouchGoRubrik() {
		return checkClickTouchGoRubrik;
	}

	public ObservableList<ClassRabatt> getDataRabatt() {
		return dataRabatt;
	}

	public void setCheckClickTouchGoRubrik(boolean checkClickTouchGoRubrik) {
		this.checkClickTouchGoRubrik = checkClickTouchGoRubrik;
	}

	public Stage getPrimaryStage() {
		return primaryStage;
	}

	/**
	 * Only stores the rubric in rubr; nothing is returned.
	 */
	public void getBelag(String rubrik) {
		this.rubr = rubrik;
	}

	private String rubr;

	public ObservableList<Warenkorb> getData() {
		return dataWarenkorb;
	}

	public void setData(ObservableList<Warenkorb> data) {
		dataWarenkorb = data;
	}

	/**
	 * False only after setData was given null; an empty cart still gives true.
	 */
	public boolean checkData() {
		if (dataWarenkorb == null) {
			return false;
		}
		return true;
	}

	/**
	 * Returns a new empty list on each call; it is not linked to dataWarenkorb.
	 */
	public ObservableList<Warenkorb> getInitialWK() {
		List<Warenkorb> list = new ArrayList<>();
		return FXCollections.observableList(list);
	}

	/**
	 * Slides the old pane from 0 to minus the primary screen's visual width and the new pane in
	 * from plus that width to 0, both over 500 ms at the same time.
	 */
	public void setSite(AnchorPane apOLD, AnchorPane apNEU) {
		Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();
		TranslateTransition tt = new TranslateTransition(Duration.millis(500), apOLD);
		tt.setFromX(0f);
		tt.setToX(-visualBounds.getWidth());
		tt.setCycleCount(1);
		tt.setAutoReverse(true);
		tt.play();
		TranslateTransition tt2 = new TranslateTransition(Duration.millis(500), apNEU);
		tt2.setFromX(visualBounds.getWidth());
		tt2.setToX(0f);
		tt2.setCycleCount(1);
		tt2.setAutoReverse(true);
		tt2.play();
	}

	/**
	 * Mirror of setSite: the old pane leaves to the right and the new pane comes in from the left.
	 */
	public void setSiteBack(AnchorPane apOLD, AnchorPane apNEU) {
		Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();
		TranslateTransition tt = new TranslateTransition(Duration.millis(500), apOLD);
		tt.setFromX(0f);
		tt.setToX(visualBounds.getWidth());
		tt.setCycleCount(1);
		tt.setAutoReverse(true);
		tt.play();
		TranslateTransition tt2 = new TranslateTransition(Duration.millis(500), apNEU);
		tt2.setFromX(-visualBounds.getWidth());
		tt2.setToX(0f);
		tt2.setCycleCount(1);
		tt2.setAutoReverse(true);
		tt2.play();
	}

	// hier wird überprüft ob übergebene daten vor heute sind
	public boolean isBevorNow(String dat) {
		// Expects day, month and year separated by dots or commas; fewer than three parts or
		// non-numbers throw. Today's date itself gives false.
		LocalDate ld1 = LocalDate.now();
		String[] arNeu = dat.replace(".", ",").split(",");
		int tagNeu = Integer.valueOf(arNeu[0]);
		int monNeu = Integer.valueOf(arNeu[1]);
		int jahNeu = Integer.valueOf(arNeu[2]);
		int tagHeu = ld1.getDayOfMonth();
		int monHeu = ld1.getMonthValue();
		int jahHeu = ld1.getYear();
		if (jahNeu < jahHeu) {
			return true;
		} else if (jahNeu == jahHeu) {
			if (monNeu < monHeu) {
				return true;
			} else if (monNeu == monHeu) {
				if (tagNeu < tagHeu) {
				return true;
				}
			}
		}
		return false;
	}
	/**
	 * Zero-pads day, month, hour and minute through getFormat2 and gives day.month.year
	 * hour:minute.
	 */
	public String getZPplus45() {
		return 	getFormat2(String.valueOf(zpPlus45.getDayOfMonth())) + "." +
				getFormat2(String.valueOf(zpPlus45.getMonthValue())) + "." +
				zpPlus45.getYear() + " " + getFormat2(String.valueOf(zpPlus45.getHour())) + ":" +
				getFormat2(String.valueOf(zpPlus45.getMinute()));
	}
	// hier wird überprüft ob übergebene daten vor jetziger Zeit sind
	public boolean isTimeBevorNow(String stu, String min) {
		// Compares only hour and minute, ignoring date and seconds; the current minute counts as
		// not before now.
		LocalTime firstTime = LocalTime.now();
		int stuNeu = Integer.valueOf(stu);
		int minNeu = Integer.valueOf(min);
		int stuHeu = firstTime.getHour();
		int minHeu = firstTime.getMinute();
		if (stuNeu < stuHeu) {
			return true;
		} else if (stuNeu == stuHeu) {
			if (minNeu < minHeu) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Strictly later only, so for the current minute both this method and isTimeBevorNow return
	 * false.
	 */
	public boolean isTimeDanachNow(String stu, String min) {
	LocalTime firstTime = LocalTime.now();
	int stuNeu = Integer.valueOf(stu);
	int minNeu = Integer.valueOf(min);
	int stuHeu = firstTime.getHour();
	int minHeu = firstTime.getMinute();
	if (stuNeu > stuHeu) {
		return true;
	} else if (stuNeu == stuHeu) {
		if (minNeu > minHeu) {
			return true;
		}
	}
	return false;
	}

	/**
	 * Pads only one-character text: "7" becomes "07", while "12" is unchanged.
	 */
	private String getFormat2(String text) {
		if (text.length() == 1) text = "0" + text;
		return text;
	}

	public void updateDateTime() {
		// Uses commas for the date split; the time takes ":" as getDiffZeit does, or "." or ",".
		String[] tag = lieferTag.replace(".", ",").split(",");
		String[] zeit = lieferZeit.replace(".", ",").replace(":", ",").split(",");

		// LocalDateTime.of takes year, month (1 to 12) and day, so the date parts are used in
		// reverse order and the month is not reduced by one; invalid values throw a
		// DateTimeException that is not caught here.
		zpPlus45 = LocalDateTime.of(Integer.valueOf(tag[2]),
									Integer.valueOf(tag[1]),
									Integer.valueOf(tag[0]),
									Integer.valueOf(zeit[0]),
									Integer.valueOf(zeit[1]));
	}

	/**
	 * Ignores its argument and returns a calendar for the current moment.
	 */
	public GregorianCalendar setBestellZeit(LocalDateTime time) {
		return new GregorianCalendar();
	}

	public LocalDateTime newDateTime(LocalDateTime firstTime) {
		try {
			// These locals shadow the fields of the same names; the fields lieferTag, lieferZeit
			// and lieferWT are not changed by this method.
			String lieferTag = getFormat2(String.valueOf(firstTime.getDayOfMonth())) + "." +
					getFormat2(String.valueOf(firstTime.getMonthValue())) + "." +
					firstTime.getYear();
			String  lieferWT = String.valueOf(firstTime.getDayOfWeek());
			String lieferZeit = getFormat2(String.valueOf(firstTime.getHour())) + ":" + getFormat2(String.valueOf(firstTime.getMinute()));
		
			String lieferTag2 = lieferTag.replace(".", ",");
			String[] Datum = lieferTag2.split(",");
			String[] Zeit = lieferZeit.split(":");
	
			GregorianCalendar today = new GregorianCalendar();
			GregorianCalendar lieferung = new GregorianCalendar(Integer
					.valueOf(Datum[2]), Integer.valueOf(Datum[1]) - 1, Integer
					.valueOf(Datum[0]), Integer.valueOf(Zeit[0]), Integer
					.valueOf(Zeit[1]), 0);
			long diffMillis = today.getTimeInMillis()
					- lieferung.getTimeInMillis();
	
			// Opening starts and ends for the weekday, paired by index and read as hour:minute
			// text.
			List lVon = co.getListVon(lieferWT);
			List lBis = co.getListBis(lieferWT);
			// prüfe ob zeit in einer Öffnungszeit des Tages liegt
			String Ergebnis = "";
			for (int i = 0; i < lVon.size(); i++) {
				String[] zVon = String.valueOf(lVon.get(i)).split(":");
				LocalDateTime testTimeVon = LocalDateTime.of(firstTime.getYear(),
																		   firstTime.getMonthValue(),
																		   firstTime.getDayOfMonth(),
																		   Integer.valueOf(zVon[0]),
																		   Integer.valueOf(zVon[1]));
				// Widening each window by one minute on both sides makes the exact opening and
				// closing minutes count as inside the window.
				testTimeVon = testTimeVon.minusMinutes(1);
				String[] zBis = String.valueOf(lBis.get(i)).split(":");
				LocalDateTime testTimeBis = LocalDateTime.of(firstTime.getYear(),
														   firstTime.getMonthValue(),
														   firstTime.getDayOfMonth(),
														   Integer.valueOf(zBis[0]),
														   Integer.valueOf(zBis[1]));
				testTimeBis = testTimeBis.plusMinutes(1);
					// The first window that ends after the wanted time decides the result: inside
					// it the time is kept, before it the opening start is used. Example: windows
					// 11:00-14:00 and 17:00-22:00 with 15:30 fails the first and gives 17:00 from
					// the second.
					if (Ergebnis == "" && firstTime.isAfter(testTimeVon) && firstTime.isBefore(testTimeBis)) {
						Ergebnis = getFormat2(String.valueOf(firstTime.getHour()))
							+ ":" + getFormat2(String.valueOf(firstTime.getMinute()));
					break;
				} else if (Ergebnis == "" && !firstTime.isAfter(testTimeVon) && firstTime.isBefore(testTimeBis) ) {
					// vor der Öffnung: nimm den Beginn der Öffnungszeit
					Ergebnis = String.valueOf(lVon.get(i));
					break;
				}
			}
			// Reached with an empty Ergebnis when the time lies after every window of the day, for
			// example 22:30 in the example above.
			int ergI = -1;
			// hier wird der nächste wochentag genommen
		    if (Ergebnis == "") {
		    		// If lieferWT is not found, ergI stays -1 and the increment below makes it
		    		// Sunday.
		    		for (int i = 0; i<wochenTagToInt.size(); i++) {
		    			if (wochenTagToInt.get(i).equals(lieferWT)) {
		    				ergI = i;
		    				break;
		    			}
		    		}
		    		// Wraps Saturday (6) around to Sunday (0).
		    		ergI++;
		    		if (ergI == wochenTagToInt.size())  ergI = 0;
		    		// es wird ein tag weiter gesetzt
		    		firstTime = firstTime.plusDays(1);
		    	   // geschlossene Tage ("00:00") werden übersprungen
		    	   while (co.getListVon(String.valueOf(wochenTagToInt.get(ergI))).get(0).equals("00:00")) {
		    	    	// Days whose first opening start is "00:00" count as closed; at least one
		    	    	// weekday must differ, or this loop never ends.
		    	    	firstTime = firstTime.plusDays(1);
		    			ergI++;
						if (ergI == wochenTagToInt.size()) ergI = 0;
		    	    }
		    	    // The shadowing lieferTag is moved to the found day so that the final rebuild
		    	    // uses it.
		    	    lieferTag = getFormat2(String.valueOf(firstTime.getDayOfMonth())) + "." +
							    getFormat2(String.valueOf(firstTime.getMonthValue())) + "." +
							    firstTime.getYear();
		    	    // Ergebnis ist die erste Öffnungszeit des gefundenen Tages
		    	    Ergebnis = String.valueOf(co.getListVon(String.valueOf(wochenTagToInt.get(ergI))).get(0));
			    	// Sets the time to that day's first opening start.
			    	String[] z22 = Ergebnis.split(":");
			    	firstTime = LocalDateTime.of(firstTime.getYear(),
									   			 firstTime.getMonthValue(),
									   			 firstTime.getDayOfMonth(),
									   			 Integer.valueOf(z22[0]),
									   			 Integer.valueOf(z22[1]));
		    }
				String[] zZ = Ergebnis.split(":");
						// hier wird die lieferzeit zurück gesetzt
						String[] zR = lieferTag.replace(".", ",").split(",");
						// Rebuilds the result from the day text and the chosen hour:minute, which
						// drops any seconds of the input.
						firstTime = LocalDateTime.of(Integer.valueOf(zR[2]),
								   					 Integer.valueOf(zR[1]),
								   					 Integer.valueOf(zR[0]),
								   					 Integer.valueOf(zZ[0]),
								   					 Integer.valueOf(zZ[1]));
		} catch (Exception e) {
			// On any parse or lookup error the failure is logged and firstTime is returned as far
			// as it had been moved.
			String err = "Error in: " + getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: "
					+ e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, db);
		}
		return firstTime;
	}

	/**
	 * Resets the count on each call so that repeated calls do not add up.
	 */
	public int getOpenAdress() {
		offenAdress = 0; // am Anfang immer null zurück setzen
		for (int i = 0; i < dataLieferAdresse.size(); i++) {
			// leere Felder ausser Email und Bemerkung werden als offen gezählt
			if (! dataLieferAdresse.get(i).getFirstName().equals("Email")  &&
				!dataLieferAdresse.get(i).getFirstName().equals("Bemerkung") &&
				dataLieferAdresse.get(i).getLastName().equals("")) {
				offenAdress++;
			}
		}
		return offenAdress;
	}

	public void getMouseposFromScene(Scene scene) {

	}

	/**
	 * Posts the screen's visual width and height, such as "&breite_hoehe=1920.0_1040.0&", to
	 * getSessionID.php and keeps the response text as sessionnr.
	 */
	public boolean readSessionID() {
		try {
			// hier wird die breite und höhe des bildschirms mit übertragen
			Rectangle2D visualBounds = Screen.getPrimary().getVisualBounds();
			String urlParameters = "&breite_hoehe=" + visualBounds.getWidth() + "_"
					+ visualBounds.getHeight() + "&";

			String url = host+ "getSessionID.php";
			HttpRequest request = new HttpRequest(url, urlParameters);
			sessionnr = request.excutePost();
		} catch (Exception e) {
			// Any exception from the request ends here and gives false; the message set here
			// triggers the dialog in finally.
			errorString = cu.getUmlaut("Bitte prÃ¼fen Sie Ihre Internetverbindung");
			String err = "Error in: " + getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: "
					+ e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, db);
			return false;
		}
		finally {
			System.err.println("finally " + errorString);
            // Runs on both success and failure; in the constructor this happens before the address
            // fields and co exist.
            if (! errorString.equals("")) new ErrorInternet(primaryStage, db);
            
        }
		return true;
	}

	/* Ermittelt den Lieferzuschlag anhand von Ort und PLZ der Lieferadresse */
	public String setZuschlag() {
		// Stays "" if an exception occurs, and then address field 7 and preisLieferZuschlag keep
		// their old values.
		String zuschlag = "";
		boolean treffer = false;
		try {
			String ort = dataLieferAdresse.get(5).getLastName();
			String plz = dataLieferAdresse.get(6).getLastName();
			// For a company only the surcharge becomes 0; zone place, postcode and minimum order
			// keep their previous values.
			if (firma) {
				zuschlag = "Lieferung an Firma, 0,00 Euro";
				lieferzoneZuschlag = 0.0f;
			} else if (ort != "" && plz != "") {
				// Treffer ermitteln
				for (int i = 0; i < dataZuschlag.size(); i++) {
					// The loop has no break, so with duplicate place and postcode entries the last
					// match wins.
					if (dataZuschlag.get(i).getOrt().equals(ort) && dataZuschlag.get(i).getPlz().equals(plz)) {
						lieferzoneOrt = dataZuschlag.get(i).getOrt();
						lieferzonePLZ = dataZuschlag.get(i).getPlz();
						lieferzoneZuschlag = dataZuschlag.get(i).getZuschlag();
						lieferzoneMindestBestell = dataZuschlag.get(i).getMindestwert();
						treffer = true;
					}
				}
	
				// String.format without a locale uses the JVM default, so 2.5 shows as "2,50"
				// under a German locale and "2.50" under an English one.
				if (treffer) {
					zuschlag = "Lieferzuschlag " + lieferzoneOrt + ", "
							+ String.format("%.2f", lieferzoneZuschlag) + " Euro";
				} else { // nimm den ersten Eintrag in der zuschlagstabelle
					// Without a match the first table entry applies; an empty table throws here,
					// which is caught below.
					lieferzoneOrt = dataZuschlag.get(0).getOrt();
					lieferzonePLZ = dataZuschlag.get(0).getPlz();
					lieferzoneZuschlag = dataZuschlag.get(0).getZuschlag();
					lieferzoneMindestBestell = dataZuschlag.get(0).getMindestwert();
					zuschlag = "Lieferzuschlag " + lieferzoneOrt + ", "
							+ String.format("%.2f", lieferzoneZuschlag) + " Euro";
				}
			} else {
				lieferzoneOrt = dataZuschlag.get(0).getOrt();
				lieferzonePLZ = dataZuschlag.get(0).getPlz();
				lieferzoneZuschlag = dataZuschlag.get(0).getZuschlag();
				lieferzoneMindestBestell = dataZuschlag.get(0).getMindestwert();
				zuschlag = "Lieferzuschlag " + lieferzoneOrt + ", "
						+ String.format("%.2f", lieferzoneZuschlag) + " Euro";
			}
			// Writes the text into the Zuschlag field at position 7 for display.
			dataLieferAdresse.get(7).setLastName(zuschlag);
			// der Preis für lieferzuschlag wird gesetzt
			preisLieferZuschlag = lieferzoneZuschlag;
			
			System.out.println(" zuschlag " + zuschlag + " treffer " + treffer);
						
		} catch (Exception e) {
			String err = "Error in: " + getClass().getName() + ", Methode: "
					+ e.getStackTrace()[0].getMethodName() + ", line: "
					+ e.getStackTrace()[0].getLineNumber();
			System.err.println(err);
			new ErrorProtokoll(err, db);
		}
		return zuschlag;
	}

	/* Kontrolle ob MindestAbstand zwischen Bestellzeit und Lieferzeit */
	public boolean getDiffZeit() {
		// lieferTag may use dots or commas; lieferZeit must use a colon.
		String lieferTag2 = lieferTag.replace(".", ",");
		String[] Datum = lieferTag2.split(",");
		String[] Zeit = lieferZeit.split(":");

		GregorianCalendar today = new GregorianCalendar();
		// GregorianCalendar months are 0-based, hence the minus one.
		GregorianCalendar lieferung = new GregorianCalendar(Integer
				.valueOf(Datum[2]), Integer.valueOf(Datum[1]) - 1, Integer
				.valueOf(Datum[0]), Integer.valueOf(Zeit[0]), Integer
				.valueOf(Zeit[1]), 0);

		// Positive when the delivery time is in the past, negative when it is ahead.
		long difference = today.getTimeInMillis()
				- lieferung.getTimeInMillis();
		System.out.println("Difference: " + difference);

		if (difference > lieferDiff) {
			System.out.println("die Difference: " + difference
					+ " ist groesser als > " + lieferDiff);
		} else {
			System.out.println("die Difference: " + difference
					+ " ist kleiner als < " + lieferDiff);
		}
		// True when the delivery is less than 45 minutes ahead or already past: 30 minutes ahead
		// gives -1,800,000 > -2,700,000, while 60 minutes ahead gives -3,600,000, which is false.
		return (difference > lieferDiff);
	}

	public String formatZahlSetKomma(String zahl) {
		// Locale.ENGLISH ensures a dot to replace: "3.5" becomes "3.50" and then "3,50". Input
		// must use a dot, so "3,5" throws a NumberFormatException.
		return String.format(Locale.ENGLISH, "%.2f", Double.valueOf(zahl)).replace(".", ",");
	}
	public String formatZahl(String zahl) {
		// "2" gives "2.00"; null is passed through to String.format, which prints "null" for a
		// null argument.
		return String.format(Locale.ENGLISH, "%.2f", zahl == null ? null : Double.valueOf(zahl));
	}

}
