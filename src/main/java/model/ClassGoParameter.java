/*
 * Bundles the arguments for a page switch into one object: data bean, message text, category
 * values, target key and one root pane. ClassGo2 reads them through the getters.
 */
package model;

import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;

public class ClassGoParameter {

	/**
	 * The fields are set only in the constructors and there are no setters, so an instance keeps
	 * its values for its whole lifetime.
	 */
	private DataBean databean;
	private String message;
	private String rubrik;
	private String rubrikAnzeige;
	private String go;
	private AnchorPane rootAnchorPane;
	private GridPane rootGridPane;
	private StackPane rootStackPane;

	/**
	 * Each of the three constructors sets exactly one root pane field and leaves the other two
	 * null. For example, an object built with a GridPane returns null from getRootAnchorPane and
	 * getRootStackPane, so callers must check which getter holds a value.
	 */
	public ClassGoParameter(DataBean databean, String message, String rubrik, String rubrikAnzeige, String go,
			GridPane rootGridPane) {
		super();
		this.databean = databean;
		this.message = message;
		this.rubrik = rubrik;
		this.rubrikAnzeige = rubrikAnzeige;
		this.go = go;
		this.rootGridPane = rootGridPane;
	}

	public ClassGoParameter(DataBean databean, String message, String rubrik, String rubrikAnzeige, String go,
			AnchorPane rootAnchorPane) {
		super();
		this.databean = databean;
		this.message = message;
		this.rubrik = rubrik;
		this.rubrikAnzeige = rubrikAnzeige;
		this.go = go;
		this.rootAnchorPane = rootAnchorPane;
	}

	public ClassGoParameter(DataBean databean, String message, String rubrik, String rubrikAnzeige, String go,
			StackPane rootStackPane) {
		super();
		this.databean = databean;
		this.message = message;
		this.rubrik = rubrik;
		this.rubrikAnzeige = rubrikAnzeige;
		this.go = go;
		this.rootStackPane = rootStackPane;
	}

	public GridPane getRootGridPane() {
		return this.rootGridPane;
	}

	public AnchorPane getRootAnchorPane() {
		return this.rootAnchorPane;
	}

	public StackPane getRootStackPane() {
		return this.rootStackPane;
	}

	public String getMessage() {
		return this.message;
	}

	public DataBean getDatabean() {
		return this.databean;
	}

	public String getRubrik() {
		return this.rubrik;
	}

	public String getRubrikAnzeige() {
		return this.rubrikAnzeige;
	}

	public String getGo() {
		return this.go;
	}

}
