/*
 * Holds a title and an author as JavaFX string properties, accessed through plain getters and
 * setters, and prints them as the title, then ", by ", then the author.
 */
package com.jalnenix.rubrik;

import javafx.beans.property.SimpleStringProperty;

public class Rubrik {

	private SimpleStringProperty title;
	private SimpleStringProperty author;

	/**
	 * Leaves both properties null, so the getters, setters and toString only work on objects built
	 * with the two-argument constructor.
	 */
	public Rubrik() {}
	
	public Rubrik(String title, String author){
		this.title = new SimpleStringProperty(title);
		this.author = new SimpleStringProperty(author);
	}

	public String getTitle() {
		return title.get();
	}

	public void setTitle(String fName) {
		title.set(fName);
	}

	public String getAuthor() {
		return author.get();
	}

	public void setAuthor(String fName) {
		author.set(fName);
	}

	@Override
	public String toString() {
		return title.get() + ", by " + author.get();
	}
}
