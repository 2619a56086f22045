/*
 * Opens the view named by the parameter object's go key at once, using the same key table as
 * ClassGo but with no toast and no delay.
 */
package model;

import com.jalnenix.adresse.TableAdresseVC;
import com.jalnenix.artikel.TableArtikelVC;
import com.jalnenix.intro.IntroVC;
import com.jalnenix.kalender.LieferZeitVC;
import com.jalnenix.pay.PayErsatz;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.TableWKVC;

public class ClassGo2 {
	private String rubrik;
	private String rubrikAnzeige;
	private DataBean dataBean;

	public ClassGo2(ClassGoParameter cgp) {
		this.dataBean = cgp.getDatabean();
		this.rubrik = cgp.getRubrik();
		this.rubrikAnzeige = cgp.getRubrikAnzeige();
		String go = cgp.getGo();

		// A null go key makes this switch throw NullPointerException, and an unmatched key opens
		// nothing. Only the data bean, the category values and the key are read from the parameter
		// object, so its message and root panes have no effect here.
		switch (go) {
		case "calendar":
			new LieferZeitVC(dataBean, rubrik, rubrikAnzeige).show();
			break;
		case "wk":
			new TableWKVC(dataBean, rubrik, rubrikAnzeige).show();
			break;
		case "money":
			new PayErsatz(dataBean, rubrik, rubrikAnzeige);
			break;
		case "adress":
			new TableAdresseVC(dataBean, rubrik, rubrikAnzeige).show();
			break;
		case "artikel":
			new TableArtikelVC(dataBean, rubrik, rubrikAnzeige).show();
			break;
		case "rubrik":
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
