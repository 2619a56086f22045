/*
 * Shows a toast while a background Service sleeps for a fixed 2000 ms, then constructs ClassGo2
 * with the same ClassGoParameter. The constructor copies the message and target, builds the
 * service and starts it at once. The state listener drives the rest. On RUNNING it creates a
 * MeltelioToast2 on each root pane the parameter provides, and nvt keeps the last one made. On
 * SUCCEEDED it stops that toast and hands over to ClassGo2. Both the toast width and the sleep
 * time are fixed here rather than read from the parameter.
 */
package de.meltelio.toast;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Service;
import javafx.concurrent.Task;
import javafx.concurrent.Worker;

import model.ClassGo2;
import model.ClassGoParameter;

/**
 * Zeigt während der Wartezeit einen MeltelioToast2 mit der Message aus dem
 * ClassGoParameter und startet danach ClassGo2.
 */
public class ClassMeltelioToast {

	private MeltelioToast2 nvt;
	Service<Void> service;
	private ClassGoParameter classGoParameter;
	private String  message;
	private double breite ;
	private int zeit;
	private String target;

	public ClassMeltelioToast(ClassGoParameter classGoParameter) {
		this.classGoParameter = classGoParameter;
	message = classGoParameter.getMessage();
	breite = 300.0;
	zeit = 2000;
	target =classGoParameter.getGo();
		
		
		service = new Service<Void>() {

		    @Override
		    protected Task<Void> createTask() {

		        return new Task<Void>() {

		            @Override
		            protected Void call() throws Exception {
		            	System.out.println("sleep " + zeit );

		                // The sleep runs on the service's worker thread, so the UI thread stays
		                // free to show the toast during the wait.
		                Thread.sleep(zeit);

		                return null;
		            }
		        };
		    }

		};

		// Service reports state changes on the JavaFX application thread, so the toast can be
		// built and stopped directly in this listener.
		service.stateProperty().addListener(new ChangeListener<Worker.State>() {
			   @Override
			   public void changed(ObservableValue<? extends Worker.State> obs, Worker.State oldState, Worker.State newState) {
			      System.out.println("State changed from " + oldState + " to " + newState + ".");
			      // States are matched by their enum name as text, for example "RUNNING" and
			      // "SUCCEEDED".
			      String State= newState.toString();

			     if ((State.equals("RUNNING")) && classGoParameter.getRootStackPane()!=null ) {nvt = new MeltelioToast2(message,breite,classGoParameter.getRootStackPane(),7000); }
			     if ((State.equals("RUNNING")) && classGoParameter.getRootAnchorPane()!=null ) {nvt = new MeltelioToast2(message,breite,classGoParameter.getRootAnchorPane(),7000); }
			     if ((State.equals("RUNNING")) && classGoParameter.getRootGridPane()!=null ) {nvt = new MeltelioToast2(message,breite,classGoParameter.getRootGridPane(),7000); }
			     // Runs only after call() has returned normally. A failed or cancelled sleep never
			     // reaches ClassGo2.
			     if (State.equals("SUCCEEDED")) {nvt.stop();new ClassGo2( classGoParameter );
			     }
				   }});
		service.start();

	}

}
