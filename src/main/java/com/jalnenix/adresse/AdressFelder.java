/*
 * Holds one address row as three JavaFX string properties: first name, last name and a display
 * text fixed at construction. The first and last names can be read, set, or bound and listened to
 * through their property accessors. The display text has only a getter.
 */
package com.jalnenix.adresse;

import javafx.beans.property.SimpleStringProperty;

public class AdressFelder {
	

	private final SimpleStringProperty firstName, lastName;
    /**
     * Set only by the constructor; no setter or property accessor exposes it.
     */
    private final SimpleStringProperty anzeige;
    

    public AdressFelder(final String firstName,final String lastName,final String anzeige) {
        this.firstName = new SimpleStringProperty(firstName);
        this.lastName = new SimpleStringProperty(lastName);
        this.anzeige = new SimpleStringProperty(anzeige);
    }
    
    public String getAnzeige() {
        return anzeige.get();
    }

    public String getFirstName() {
        return firstName.get();
    }

    public void setFirstName(final String firstName) {
        this.firstName.set(firstName);
    }

    public SimpleStringProperty firstNameProperty() {
        return firstName;
    }

    public String getLastName() {
        return lastName.get();
    }

    public void setLastName(final String lastName) {
        this.lastName.set(lastName);
    }

    public SimpleStringProperty lastNameProperty() {
        return lastName;
    }
    
    


}
