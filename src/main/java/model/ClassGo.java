/*
 * Shows a loading toast over the caller's root pane and, one second later, opens the view chosen
 * by a key. Each constructor stores the data bean and category values, shows the toast using the
 * pane's current width, and hands itself with the key to ClassBackMulti. ClassBackMulti then calls
 * callback on the JavaFX thread after 1000 ms. The four constructors differ only in the pane type
 * they accept.
 */
package model;

import com.jalnenix.adresse.TableAdresseVC;
import com.jalnenix.artikel.TableArtikelVC;
import com.jalnenix.intro.IntroVC;
import com.jalnenix.kalender.LieferZeitVC;
import com.jalnenix.pay.PayErsatz;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.TableWKVC;

import de.meltelio.toast.MeltelioToast;

import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;

//********************************************************
// Zeigt einen Lade-Hinweis und wechselt verzoegert
// zur gewaehlten Page.
//********************************************************

public class ClassGo implements iCallBackMulti {
	/**
	 * These values are kept in fields because callback runs after the constructor has returned and
	 * needs them to build the next view.
	 */
	private String rubrik;
	private String rubrikAnzeige;
	private DataBean dataBean;

	public ClassGo(String go, DataBean dataBean, String rubrik, String rubrikAnzeige, AnchorPane root) {
		this.dataBean = dataBean;
		this.rubrik = rubrik;
		this.rubrikAnzeige = rubrikAnzeige;
		// Unlike the other three constructors, this one passes 500 rather than 1000 as the toast's
		// last argument.
		new MeltelioToast("Seite wird geladen", root.getWidth(), root, 500);
		new ClassBackMulti(this, 1000, go);
	}

	public ClassGo(String go, DataBean dataBean, String rubrik, String rubrikAnzeige, StackPane rootStackPane) {
		this.dataBean = dataBean;
		this.rubrik = rubrik;
		this.rubrikAnzeige = rubrikAnzeige;
		new MeltelioToast("Seite wird geladen", rootStackPane.getWidth(), rootStackPane, 1000);
		new ClassBackMulti(this, 1000, go);
	}

	public ClassGo(String go, DataBean dataBean, String rubrik, String rubrikAnzeige, GridPane rootGridPane) {
		this.dataBean = dataBean;
		this.rubrik = rubrik;
		this.rubrikAnzeige = rubrikAnzeige;
		new MeltelioToast("Seite wird geladen", rootGridPane.getWidth(), rootGridPane, 1000);
		new ClassBackMulti(this, 1000, go);
	}

	public ClassGo(String go, DataBean dataBean, String rubrik, String rubrikAnzeige, BorderPane rootBorderPane) {
		System.out.println("BorderPane");
		this.dataBean = dataBean;
		this.rubrik = rubrik;
		this.rubrikAnzeige = rubrikAnzeige;
		new MeltelioToast("Seite wird geladen", rootBorderPane.getWidth(), rootBorderPane, 1000);
		new ClassBackMulti(this, 1000, go);
	}

	@Override
	public void callback(String index) {
		// Keys are matched case-sensitively, so an unknown key such as "Home" falls to default and
		// no view opens; a null key makes the switch throw NullPointerException.
		switch (index) {
		case "calendar":
			new LieferZeitVC(dataBean, rubrik, rubrikAnzeige).show();
			break;
		case "wk":
			new TableWKVC(dataBean, rubrik, rubrikAnzeige).show();
			break;
		case "money":
			// This branch only constructs the object and calls no show(), unlike the other
			// branches.
			new PayErsatz(dataBean, rubrik, rubrikAnzeige);
			break;
		case "adress":
			new TableAdresseVC(dataBean, rubrik, rubrikAnzeige).show();
			break;
		case "artikel":
			new TableArtikelVC(dataBean, rubrik, rubrikAnzeige).show();
			break;
		case "rubrik":
			// The category and home views take only the data bean.
			new TableRubrikVC(dataBean).show();
			break;
		case "home":
			new IntroVC(dataBean).show();
			break;
		default:
			break;
		}
	}
}
