/*
 * Controls the topping screen. It builds a TableBelag for the rubric and keeps the chosen
 * quantities in a separate list of BelagAblage. Each committed quantity edit updates or adds the
 * matching entry by name and refreshes the header count. A click on the header's icon pane folds
 * the selection into one basket entry, then opens the article table after a one-second delay. A
 * flag blocks further clicks until that switch resets it, so one click writes one entry. The toast
 * uses the stage field, which show sets.
 */
package com.jalnenix.belag;

import com.jalnenix.artikel.TableArtikelVC;
import com.jalnenix.warenkorb.Warenkorb;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.TableColumn;
import javafx.scene.input.MouseEvent;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.DataBean;
import model.iCallBack;

//VC = View + Controller
public class TableBelagVC implements iCallBack {
	
	ClassPopupToast cpt;
	
	Stage stage;
	    /**
	     * One entry per topping name, added on the first valid quantity edit for that name and
	     * updated afterwards; an entry stays in the list even when its count is set back to 0.
	     */
	    private ObservableList<BelagAblage> dataBelagAblage = FXCollections.observableArrayList();
	    /**
	     * True while a click may start the move to the article screen; false from the click until
	     * goArtikel runs.
	     */
	    boolean checkWeiter = true;
	
		private TableBelagVC RVC = this;
		DataBean dataBean;
		public ObservableList<Belag> data;
		public Text actionStatus;
		TableBelag view;
		
		private String rubrik;
	    private String rubrikAnzeige;
		private String art;
		private float preis;

		
		
		public TableBelagVC(final DataBean dataBean, String rubrik, String rubrikAnzeige, String artikel, String preis) {
			
			this.dataBean = dataBean;
			
			view = new TableBelag(dataBean,rubrik); 
			data = view.data;
			actionStatus = view.actionStatus;
			
			this.rubrik = rubrik;
			this.rubrikAnzeige = rubrikAnzeige;
			this.art = artikel;
			
			
			
		      // The base price must parse as a float with a dot, e.g. "4.50"; a comma form throws
		      // here and ends the constructor.
		      this.preis = Float.valueOf(preis);
 

			
	            view.titleColAnzahl.setOnEditCommit(new EventHandler<TableColumn.CellEditEvent<Belag, String>>() {
	                    @Override
	                    public void handle(TableColumn.CellEditEvent<Belag, String> t) {
	                            // A quantity that is no whole number changes nothing; the row shows
	                            // its old value again.
	                            try {
	                                    Integer.valueOf(t.getNewValue());
	                            } catch (NumberFormatException e) {
	                                    t.getTableView().refresh();
	                                    return;
	                            }
	                            // data is the same list the table shows, so the edited row index
	                            // picks the same Belag in both.
	                            t.getTableView().getItems()
	                                            .get(t.getTablePosition().getRow()).setAnzahl(
	                                            t.getNewValue());
	                            
	                            int r = t.getTablePosition().getRow();
	                            
	                            System.out.println(data.get(r).getBelag()+" "+t.getNewValue());
	                            
	                            // Names identify entries: an existing entry gets the new count,
	                            // otherwise a new entry takes the count and the row's unit price.
	                            int treffer = -1;
	                            for (int i=0; i<dataBelagAblage.size(); i++) {
	                            	if (dataBelagAblage.get(i).getBelag().equals(data.get(r).getBelag())) {
	                            		treffer = i;
	                            	}
	                            } 
	                            
	                            if (treffer==-1) {
	                                    dataBelagAblage.add(
	                                    		new BelagAblage(
	                                    				data.get(r).getBelag(),
	                                    				Integer.valueOf(t.getNewValue()),
	                                    				Float.valueOf(data.get(r).getPreisPoint())
	                                    				)
	                                    				); 
	                            }else {
	                            		dataBelagAblage.get(treffer).setAnzahl(Integer.valueOf(t.getNewValue()));
	                            }
	                             
	                            // E.g. Käse at 2 and Salami at 1 shows "Belagauswahl (3
	                            // ausgewählt)".
	                            view.label.setText("Belagauswahl ("+getGesamtAnzahlBelagFuerArtikel()+" ausgewählt)");

	                    }
	            }); 
	    
	   view.sp.setOnMouseClicked(new EventHandler<MouseEvent> () {

	    	   @Override
	    	   public void handle(MouseEvent t) {
	    		   
	    		   if (checkWeiter) {
	    			   // The basket entry is written once, before navigating.
	    			   addBelag();
	    			   // The toast stays up during the one-second delay, and goArtikel stops it.
	    			   cpt = new ClassPopupToast(dataBean,stage, view.scene,null, dataBean.cu.getUmlaut("Seite wird geladen"));
	    			   checkWeiter = false;
                       // A one-shot timeline runs goArtikel on the FX thread after 1000 ms.
                       Timeline timeline = new Timeline(
                               new KeyFrame(Duration.millis(1000), new EventHandler<ActionEvent>() {

                                 @Override
                                 public void handle(ActionEvent event) {
                                            
                                	 goArtikel();
                                 }
                    }));
              timeline.play(); 
	    		   }
	                  
	    	        }


	    	    });
			
			
		}
		
		/**
		 * Needs the toast created by the click handler, and reopens clicks by resetting
		 * checkWeiter before switching screens.
		 */
		final void goArtikel() {
			cpt.stop();
			checkWeiter = true;
            TableArtikelVC ta = new TableArtikelVC(dataBean, rubrik, rubrikAnzeige);
     	    ta.show();
		}
		
		public int getGesamtAnzahlBelagFuerArtikel() {
			int gesamtAnz =0;
			for(int i=0; i<dataBelagAblage.size(); i++) {
				
				gesamtAnz = gesamtAnz + dataBelagAblage.get(i).getAnzahl();
			}
			
			return gesamtAnz;
			
		}

		
		// Show the Stage
	    public void show() {
	    	stage = dataBean.getPrimaryStage();
	        view.show(stage);
	    }
	    
	 	/**
	 	 * Opens the article table directly, without writing the selection to the basket.
	 	 */
	 	@Override
	 	public void callback() {
	 		
	 		    TableArtikelVC ta = new TableArtikelVC(dataBean, rubrik, rubrikAnzeige);
	     	    ta.show(); 
	 	}
	    /**
	     * Example: article "Pizza" at 5.0 with 2xKäse at 1.0 and 1xSalami at 1.5 gives the text
	     * "Pizza (2xKäse, 1xSalami)" and the price 5.0 + 2.0 + 1.5 = 8.5. With no entries, the
	     * bare article at its base price is used.
	     */
	    final void addBelag() {
	    	
	    	String inhaltBelag = "";
	        String art = this.art;
	        float gesPreis = this.preis;

        for (int z=0; z<dataBelagAblage.size(); z++  ) {
        	
        	// The reference comparison with the literal works because the variable holds that
        	// literal until the first concatenation replaces it with a new string.
        	if (inhaltBelag=="") {
        		inhaltBelag = inhaltBelag+dataBelagAblage.get(z).getAnzahl()+"x"+dataBelagAblage.get(z).getBelag();
            }else {
            	inhaltBelag = inhaltBelag+", "+dataBelagAblage.get(z).getAnzahl()+"x"+dataBelagAblage.get(z).getBelag();
            	
            }   
            
            gesPreis = gesPreis + (dataBelagAblage.get(z).getAnzahl() * dataBelagAblage.get(z).getPreis());
            
        }
        
        if (inhaltBelag!="") {
            art = art+" ("+inhaltBelag+")";

            
        }  

                
                // The match uses the full text including toppings, so only the same combination is
                // merged; the last matching entry wins.
                int treffer = -1;
                for (int i=0; i<dataBean.dataWarenkorb.size(); i++) {
                	
                	if (dataBean.dataWarenkorb.get(i).getArtikel().equals(art)) {
                		treffer=i;
                	}
                }

                if (treffer>-1) {
                		// An existing entry gets one more piece, and its total becomes the old
                		// total plus this price, e.g. an old total of 8.5 plus 8.5 gives 17.0.
                		int anzahl = Integer.valueOf(dataBean.dataWarenkorb.get(treffer).getAnzahl());
                		anzahl = anzahl+1;
                		
                		float gesamtPreis = Float.valueOf(dataBean.dataWarenkorb.get(treffer).getGesamtOEuro());

                		dataBean.dataWarenkorb.get(treffer).setAnzahl(String.valueOf(anzahl));
                		
                		gesPreis=gesPreis+gesamtPreis;
                		
                		dataBean.dataWarenkorb.get(treffer).setGesamt(gesPreis);
         
                	
                }else {
                        dataBean.dataWarenkorb.add(new Warenkorb(art, "", gesPreis, 1)); 
                }
                
                // After clearing, another click without new edits adds the bare article at its
                // base price, although the table rows still show their old counts.
                dataBelagAblage.clear();
            
	    	
	    }	
}
