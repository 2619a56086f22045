/*
 * Builds a delivery date-and-time picker: it fills the fields from the shared DataBean and checks
 * typed hours and minutes against the earliest allowed moment and the opening hours. A click then
 * either opens the calendar or posts the chosen time to the server and moves on. The constructor
 * wires the handlers, and show() must follow it. show() sets the stage and computes zpPlus45 once
 * per DataBean. It then fills the fields and sets loader, so the text listeners only react to
 * later edits. State passes through dataBean.lieferTag, lieferWT, lieferZeit and zpPlus45.
 */
package com.jalnenix.kalender;

import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.warenkorb.TableWKVC;

import de.meltelio.request.HttpRequest;
import de.meltelio.toast.ClassPopupToast;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.DataBean;

public final class LieferZeitVC
	{
	ClassPopupToast cpt;
	Stage stage;
	/**
	 * Stays false until show() has written the fields, so those setText calls do not run the
	 * listeners' validation.
	 */
	private boolean loader = false;
	/**
	 * Blocks further clicks while a loading toast waits. Only callback() sets it back to true;
	 * callback2() leaves it false.
	 */
	boolean checkWeiter = true;
	public DataBean dataBean;
	private LieferZeitVC lzvc;
	public LocalDate ld;
	LieferZeit lz;
	
	public LieferZeitVC(DataBean _dataBean, String _rubrik, String _ruAnz)
		{		
		dataBean = _dataBean;
		lzvc = this;			
		
		ld = LocalDate.now();

		try
			{
			// Defaults the delivery day to today as dd.MM.yyyy: day 5 and month 3 give "05.03."
			// followed by the four-digit year. lieferWT gets the DayOfWeek name, such as "MONDAY".
			if (dataBean.lieferTag.equals(""))
				{
				dataBean.lieferTag = 
					getFormat2(String.valueOf(ld.getDayOfMonth()))
						+ "."
						+ getFormat2(String.valueOf(ld.getMonthValue()))
						+ "."
						+ String.valueOf(ld.getYear());
				dataBean.lieferWT = String.valueOf(ld.getDayOfWeek());
				}
		
			lz = new LieferZeit(lzvc);
			dataBean.ru = _rubrik;
			dataBean.ruAnz = _ruAnz;
			
			lz.tfStunde.setOnMouseClicked(
				new EventHandler<MouseEvent>()
				{
				@Override
				public void handle(MouseEvent event)
					{
					System.out.println(
						" mouse "
							+ lz.hbox.getAlignment());
					}
				});
			
			// Only reacts once two or more characters are present, so a single "1" is ignored.
			// "25" shows a toast and restores the hour part of lieferZeit, while "14" goes on to
			// checkTime. A non-numeric entry makes Integer.valueOf throw NumberFormatException.
			lz.tfStunde.textProperty().addListener
				(
				(value, oldValue, newValue)->
					{
					if(loader)
						{
						if(newValue.length()>=2)
							{
							if(Integer.valueOf(newValue)>23)
								{
								Toast("max. 23");
								String[] z = dataBean.lieferZeit.split(":");
								lz.tfStunde.setText(z[0]);
								}
							else
								{											
								checkTime();
								}
							}
						}
					}
				);

			// Same check for minutes with a limit of 59. A rejected value is restored from the
			// part of lieferZeit after the colon.
			lz.tfMinute.textProperty().addListener
				(
				(value, oldValue, newValue)->
					{
					if(loader)
						{
						if(newValue.length()>=2)
							{
							if(Integer.valueOf(newValue)>59)
								{
								Toast("max. 59");
								String[] z = dataBean.lieferZeit.split(":");
								lz.tfMinute.setText(z[1]);
								}
							else
								{
								checkTime();
								}
							}
						}
					}
				);

			// Shows a loading toast and locks further clicks; after 1000 ms callback2 opens the
			// calendar.
			lz.lieferTextField.setOnMouseClicked(new EventHandler<MouseEvent>() 
				{
				@Override
				public void handle(MouseEvent event) 
					{			
					if(checkWeiter)
						{					
						cpt = new ClassPopupToast(dataBean, stage, lz.scene, null, "Kalender wird geladen");
						checkWeiter = false;					
						new Timeline(new KeyFrame(
							Duration.millis(1000), 
							ae -> callback2())).play();				
						}		
					}
				});
			
			// A click on ap shows a loading toast, and after 1000 ms callback saves the time and
			// opens the next screen.
			lz.ap.setOnMouseClicked(new EventHandler<MouseEvent>() 
				{
				@Override
				public void handle(MouseEvent event) 
					{			
					if(checkWeiter)
						{					
						cpt = new ClassPopupToast(dataBean, stage, lz.scene, null, "Seite wird geladen");
						checkWeiter = false;					
						new Timeline(new KeyFrame(
							Duration.millis(1000), 
							ae -> callback())).play();				
						}		
					}
				});
			}
		catch(Exception ex)
			{
			// Takes the method name and line number from the top stack frame, prints them and
			// passes them to ErrorProtokoll.
			String err = "Error in: "
				+ getClass().getName()
				+ ", Methode: "
				+ ex.getStackTrace()[0].getMethodName()
				+ ", line: "
				+ ex.getStackTrace()[0].getLineNumber();
					
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
			}					
		}

	public void callback()
		{
		// Stops the toast that the click handler stored in cpt, so this only works after that
		// handler has run.
		cpt.stop();
		checkWeiter = true;
		
		try
			{
			// Sends zeit, datum, wt and sessionnr as a form-style body to host +
			// "saveLieferzeit.php", then opens TableWKVC with the ru and ruAnz stored in the
			// constructor.
			String urlParameters = "zeit="
			+ dataBean.lieferZeit
			+ "&datum="
			+ dataBean.lieferTag
			+ "&wt="
			+ dataBean.lieferWT
			+ "&sessionnr="
			+ dataBean.sessionnr;
		
			String request = dataBean.host + "saveLieferzeit.php";

			HttpRequest ht = new HttpRequest(request, urlParameters);
			ht.excutePost();
			System.out.println("go WK " + ht.excutePost());
			TableWKVC tr = new TableWKVC(dataBean, dataBean.ru, dataBean.ruAnz);
			tr.show();

			}
		catch (Exception ex)
			{
			String err = "Error in: "
				+ getClass().getName()
				+ ", Methode: "
				+ ex.getStackTrace()[0].getMethodName()
				+ ", line: "
				+ ex.getStackTrace()[0].getLineNumber();
					
			System.err.println(err);
			new ErrorProtokoll(err, dataBean);
			}
		}

	public void callback2()
		{
		// Stops the loading toast and opens KalenderVC on the same DataBean.
		cpt.stop();
		
		KalenderVC ka = new KalenderVC(dataBean);
		ka.show();
		}
	
	/**
	 * Left-pads a single character with "0": "7" becomes "07", while "12" and "" are returned
	 * unchanged.
	 */
	public String get2Stellen(String s)
		{
		String w = s;

		if(w.length()==1)
			{
			w = "0" + w;
			}

		return w;
		}
	
	public void show()
		{
		stage = dataBean.getPrimaryStage();
		lz.show(stage);	

		// zpPlus45 is computed only when null: now plus lieferDiffMinutes, passed through
		// dataBean.newDateTime. From it the day, weekday and time are taken, overwriting the
		// constructor's default of today. Hour 9 and minute 5 give "09:05".
		if (dataBean.zpPlus45==null)
			{
			LocalDateTime firstTime = LocalDateTime.now();
			firstTime = firstTime.plusMinutes(dataBean.lieferDiffMinutes);
						
			dataBean.zpPlus45 = dataBean.newDateTime(firstTime);
			
			dataBean.lieferTag = 
				getFormat2(String.valueOf(dataBean.zpPlus45.getDayOfMonth()))
					+ "."
					+ getFormat2(String.valueOf(dataBean.zpPlus45.getMonthValue()))
					+ "."
					+ dataBean.zpPlus45.getYear();
			
			dataBean.lieferWT = String.valueOf(dataBean.zpPlus45.getDayOfWeek());			
			
			dataBean.lieferZeit = 
				getFormat2(String.valueOf(dataBean.zpPlus45.getHour()))
					+ ":"
					+ getFormat2(String.valueOf(dataBean.zpPlus45.getMinute()));
			}
	System.out.println("dataBean.lieferTag1 " + dataBean.lieferTag + " " + dataBean.lieferZeit);		
		writeZpPlus45();
		loader = true;
		}
	
	/**
	 * Accepts day, month and year split by dots or commas and does nothing without a separator.
	 * LocalDate.of throws on an impossible date. lieferTag is copied from the text field, not from
	 * s.
	 */
	public void setWTUhrzeit(String s)
		{
		String ni = s;
		
		ni = ni.replace(".", ",");

		if(ni.contains(","))
			{
			String[] tag = ni.split(",");	    	
        	
			LocalDate ldNew = LocalDate.of(
				Integer.valueOf(tag[2]), Integer.valueOf(tag[1]), Integer.valueOf(tag[0]));            

        	dataBean.lieferTag = lz.lieferTextField.getText();        
        	dataBean.lieferWT = String.valueOf(ldNew.getDayOfWeek());
       	
        	lz.labelWT.setText(dataBean.co.getWT(String.valueOf(ldNew.getDayOfWeek())));
        	lz.labelOpen.setText(dataBean.co.getVonBis(String.valueOf(ldNew.getDayOfWeek()))); 
        	
        	String infoText;
        	
        	// On a day reported as "close", both time fields become read-only, with red text.
        	if(dataBean.co.getOpenClose(String.valueOf(ldNew.getDayOfWeek())).equals("close"))
        		{
        		infoText = "an diesem Tag ist geschlossen";
        		lz.lInfo.setStyle("-fx-text-fill: rgb(185, 0, 0);");
        		lz.lInfo.setText(infoText);
        		lz.tfStunde.setEditable(false);
        		lz.tfMinute.setEditable(false);
        		}
        	else
        		{
        		infoText = dataBean.cu.getUmlaut("+++ es ist ge\u00c3\u00b6ffnet +++");
        		lz.lInfo.setStyle("-fx-text-fill: rgb(0, 185, 0);");
        		lz.lInfo.setText(infoText);
        		lz.tfStunde.setEditable(true);
        		lz.tfMinute.setEditable(true);       		
        		}
			}
		}
	
	/**
	 * Same padding as get2Stellen: "3" becomes "03".
	 */
	public String getFormat2(String s)
		{
		String w = s;

		if(w.length()==1)
			{
			w = "0" + w;
			}
			
		return w;
		}
	
	public void checkTime()
		{
		// Runs only when date, hour and minute are all filled. The date text is read in day,
		// month, year order.
		if(!"".equals(lz.lieferTextField.getText()) && !"".equals(lz.tfStunde.getText()) && !"".equals(lz.tfMinute.getText()))
			{
			String zR = String.valueOf(lz.lieferTextField.getText()).replace(".", ",");
			String[] z = zR.split(",");
			
			LocalDateTime checkTime =
				LocalDateTime.of(
					Integer.valueOf(z[2]),
					Integer.valueOf(z[1]),
					Integer.valueOf(z[0]),
					Integer.valueOf(lz.tfStunde.getText()),
					Integer.valueOf(lz.tfMinute.getText()));
			
			// isAfter is strict, so a time exactly equal to zpPlus45 is accepted. An earlier time
			// shows a toast and puts the stored values back.
			if(dataBean.zpPlus45.isAfter(checkTime))
				{
				Toast(
					"Bitte w\u00c3\u00a4hlen Sie einen Zeitpunkt > als "
						+ dataBean.getZPplus45());
				
				writeZpPlus45();		
				}
			else
				{
				LocalDateTime newDateTime = dataBean.newDateTime(checkTime);
				
				// If newDateTime moves the time, it is outside the accepted hours; the entry is
				// refused and restored.
				if(!newDateTime.isEqual(checkTime))
					{
					Toast("Beachten Sie die \u00c3\u2013ffnungszeiten");

					writeZpPlus45();	
					}
				else
					{
					// Only a time that passes both checks is stored, as "HH:mm".
					dataBean.lieferZeit = 
						getFormat2(lz.tfStunde.getText())
							+ ":"
							+ getFormat2(lz.tfMinute.getText());
					}
				}
			}
		}
	
	private void writeZpPlus45()
		{
		// Once loader is true, these setText calls fire the hour and minute listeners again, so
		// the restored values are validated once more.
		lz.lieferTextField.setText(dataBean.lieferTag);
		// Expects lieferZeit to contain ":"; without it z[1] throws
		// ArrayIndexOutOfBoundsException.
		String[] z = dataBean.lieferZeit.split(":");
		lz.tfStunde.setText(getFormat2(z[0]));
		lz.tfMinute.setText(getFormat2(z[1]));
		
		lz.labelWT.setText(dataBean.co.getWT(dataBean.lieferWT));
		lz.labelOpen.setText(dataBean.co.getVonBis(dataBean.lieferWT));
	
		String infoText;
		
		if(dataBean.co.getOpenClose(dataBean.lieferWT).equals("close"))
			{
			infoText = "an diesem Tag ist geschlossen";
			lz.lInfo.setStyle("-fx-text-fill: rgb(185, 0, 0);");
			lz.lInfo.setText(infoText);
			lz.tfStunde.setEditable(false);
			lz.tfMinute.setEditable(false);		
			}
		else
			{
			infoText = dataBean.cu.getUmlaut("+++ es ist ge\u00c3\u00b6ffnet +++");
			lz.lInfo.setStyle("-fx-text-fill: rgb(0, 185, 0);");
			lz.lInfo.setText(infoText);
			lz.tfStunde.setEditable(true);
			lz.tfMinute.setEditable(true);
			}
		}

	private void Toast(String text)
		{
		// This local cpt hides the field, so a loading toast held in the field is not replaced.
		ClassPopupToast cpt = 
			new ClassPopupToast(
				dataBean, stage, lz.scene, null, dataBean.cu.getUmlaut(text));
		
		// the toast closes itself after two seconds
		new Timeline(new KeyFrame(
			Duration.millis(2000), 
			ae -> cpt.stop())).play();
		}

	}
