/*
 * Controller for Seite2, which is created in the constructor. callback() places the DataBean's
 * snapshot image on the page root. show() displays the page on the DataBean's primary stage, then
 * gives both stacked panes to the DataBean.
 */
package de.meltelio.swipe;

import javafx.geometry.Rectangle2D;
import javafx.scene.image.ImageView;
import javafx.stage.Screen;

import model.DataBean;
import model.iCallBack;

public class Seite2VC implements iCallBack {

	private Seite2VC s2vc;
	private Rectangle2D visualBounds;
	private DataBean dataBean;
	private Seite2 s2;

	public Seite2VC(DataBean dataBean) {
		s2vc = this;
		visualBounds = Screen.getPrimary().getVisualBounds();
		this.dataBean = dataBean;
		s2 = new Seite2();

		System.out.println("seite2");

	}

	@Override
	public void callback() {
		
		ImageView iv1 = new ImageView();
		
		iv1.setImage(dataBean.snapshot);
		

		// The image view goes into root after the stack pane, so it is drawn above both pages.
		s2.root.getChildren().add(iv1);

	}

	public void show() {
		s2.show(dataBean.getPrimaryStage());
		System.out.println("anzahl "+ s2.root.getChildren().size());
		dataBean.setSite(s2.rootOLD,s2.rootNEU);
	}

}
