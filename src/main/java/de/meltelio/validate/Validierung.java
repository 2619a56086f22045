/*
 * Walks a list of validation entries and shows a toast on the address table's main pane for each
 * text field that is empty.
 */
package de.meltelio.validate;

import com.jalnenix.adresse.TableAdresse;

import de.meltelio.toast.MeltelioToast;

import javafx.collections.ObservableList;
import javafx.scene.control.TextField;

//*************************************************//
// Prueft die Textfelder der uebergebenen Felderliste
// und zeigt bei leerem Feld einen Hinweis an
//*************************************************//

public class Validierung {
	private static TableAdresse tableAdresse;

	public Validierung() {
	}

	public static void getValidate(ObservableList<ClassValidate> list, TableAdresse adresse) {
		tableAdresse = adresse;
		for (int i = 0; i < list.size(); i++) {
			System.out.println(list.get(i).getFeld());
			// The check runs inside the constructor, and the created object is not kept.
			new Validierung(list.get(i).getTextFeld(), tableAdresse);
		}
	}

	public Validierung(TextField feld, TableAdresse tableAdresse) {
		// Only a completely empty text triggers the toast, so a field that holds only spaces
		// passes.
		if("".equals(feld.getText())) {
			new MeltelioToast("hallo", 1000, tableAdresse.hauptSP, 0);
		}
	}
}
