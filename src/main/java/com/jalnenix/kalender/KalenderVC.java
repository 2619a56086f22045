/*
 * Runs the calendar screen where a delivery date is picked. The constructor takes the date from
 * the DataBean, or today's date if the bean's date is empty, and creates the Kalender view and a
 * ClassKalender model for that month. It then attaches handlers for month navigation and for
 * clicks on each day. monat and jahr hold the month being shown, and ka.checkPlusMonat limits
 * forward paging. An accepted day is written back into the bean, and after the first accepted pick
 * a one-second timer calls callback2, which opens LieferZeitVC. show() must run first, because it
 * assigns the stage that every toast uses.
 */
package com.jalnenix.kalender;

import de.meltelio.toast.ClassPopupToast;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.EventHandler;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.DataBean;
import model.iCallBack;
import model.iCallBack2;

//@formatter:off
/*Mit eigen erstelltem Kalender
 * Kalender-Kontroller:
 * 
 * aus class Kalender kommt checkPressButton
 * und callback()
 */
//@formatter:on
public class KalenderVC implements iCallBack, iCallBack2
{
	ClassPopupToast cpt;
	Stage stage;
	private LieferZeitVC tr;
	/**
	 * Set to false after the first accepted date, so the confirmation toast and the timer that
	 * opens LieferZeitVC fire only once per controller.
	 */
	boolean checkWeiter = true;
	DataBean dataBean;
	private String lieferTag;
	public int monat;
	public int jahr;
	public int heute;
	public int monatBeginn;
	public int jahrBeginn;
	private KalenderVC kavc;
	Kalender ka;
	public ClassKalender kalender;

	public KalenderVC(DataBean bean)
	{
		dataBean = bean;
		// Es wird geprüft, ob es ein lieferTag gibt, oder von der Liste
		// genommen wird
		if (dataBean.lieferTag.equals(""))
		{
			// An empty lieferTag means no date has been chosen yet, so today's date is padded to
			// dd.MM.yyyy (day 5, month 3 gives "05.03." plus the year) and stored back into the
			// bean.
			LocalDate ld = LocalDate.now();
			lieferTag = getFormat2(String.valueOf(ld.getDayOfMonth())) + "."
					+ getFormat2(String.valueOf(ld.getMonthValue())) + "."
					+ String.valueOf(ld.getYear());
			dataBean.lieferTag = lieferTag;
			monat = ld.getMonthValue();
			jahr = ld.getYear();
			heute = ld.getDayOfMonth();

		}
		else
		{
			// Dots become commas before splitting because split takes a regex and "." would match
			// every character; index 0 is the day, 1 the month and 2 the year.
			lieferTag = dataBean.lieferTag.replace(".", ",");
			String[] dat = lieferTag.split(",");
			monat = Integer.valueOf(dat[1]);
			jahr = Integer.valueOf(dat[2]);
			heute = Integer.valueOf(dat[0]);
		}
		// Startmonat merken, damit "top" dorthin zurückspringen kann
		monatBeginn = monat;
		jahrBeginn = jahr;

		kavc = this;

		// The view is built before the model because ClassKalender receives it, and the handlers
		// below are attached to the view's labels.
		ka = new Kalender(kavc, dataBean);
		kalender = new ClassKalender(monat, jahr, ka);
		// Only errors raised while handlers are being attached are caught here; any handler not
		// yet registered stays missing.
		try
		{

			ka.top.setOnMousePressed(new EventHandler<MouseEvent>()
			{

				@Override
				public void handle(MouseEvent event)
				{
					// Acts only when another month is shown. It jumps to the current month by the
					// system clock, clears the forward flag and redraws.
					if (monatBeginn != monat || jahrBeginn != jahr)
					{
						ka.checkPlusMonat = false;
						ka.beginn = -1;
						LocalDate ld1 = LocalDate.now();
						monat = ld1.getMonthValue();
						jahr = ld1.getYear();
						kalender = new ClassKalender(monat, jahr, ka);
						ka.zeichneKalender();
					}

				}
			});
			ka.leftLabel.setOnMousePressed(new EventHandler<MouseEvent>()
			{

				@Override
				public void handle(MouseEvent event)
				{
					LocalDate ld1 = LocalDate.now();
					// Paging back from the current month is refused. Otherwise the month wraps
					// from 1 to 12 of the previous year.
					if (ld1.getMonthValue() == monat
							&& ld1.getYear() == jahr)
					{
						Toast("Wir liefern nur in der Zukunft");
					}
					else
					{
						ka.checkPlusMonat = false;
						ka.beginn = -1;
						monat--;
						if (monat < 1)
						{
							monat = 12;
							jahr--;
						}
						kalender = new ClassKalender(monat, jahr, ka);
						ka.zeichneKalender();
					}
				}
			});
			ka.rightLabel.setOnMousePressed(event ->
			{
				LocalDate ld1 = LocalDate.now();
				ld1 = ld1.plusMonths(1);
				int monatTest = monat;
				int jahrTest = jahr;
				monatTest++;
				monatTest++;
				if (monatTest == 13)
				{
					jahrTest++;
				}
				else if (monatTest == 14)
				{
					jahrTest++;
				}
				// checkPlusMonat stays set after one forward step, so a second forward click only
				// shows the toast; top and left clear the flag again.
				if (ka.checkPlusMonat)
				{
					Toast("Wir liefern nicht so weit voraus");
				}
				else
				{
					ka.checkPlusMonat = true;
					ka.beginn = -1;
					monat++;
					// The month wraps from 12 to 1 and the year goes up by one.
					if (monat > 12)
					{
						monat = 1;
						jahr++;
					}
					kalender = new ClassKalender(monat, jahr, ka);
					ka.zeichneKalender();
				}

			});

			for (int go = 0; go < ka.KalLabel.length; go++)
			{

				// The label is captured per iteration so each handler reads its own day number.
				Label la = ka.KalLabel[go];
				// Ereignis Ebene: verarbeitet Klick auf Kalender-Datum
				ka.KalLabel[go].setOnMousePressed(new EventHandler<MouseEvent>()
				{

					@Override
					public void handle(MouseEvent event)
					{
						// The index into inhaltTag is the label's day number plus ka.beginn minus
						// 1. For example, label "10" with beginn 4 gives index 13.
						int pos = Integer.valueOf(la.getText()) + ka.beginn - 1;
						KalenderTag kk = (KalenderTag) kalender.inhaltTag.get(pos);
						// A first opening time of "00:00" for that weekday marks the day as
						// closed.
						if (dataBean.co.getListVon(kk.getWt()).get(0).equals("00:00"))
						{
							Toast("An diesem Tag ist geschlossen");
						}
						else if (dataBean.isBevorNow(kk.getDatum()))
						{
							Toast("Bitte den Zeitpunkt nach dem " + dataBean.getZPplus45() + " wÃ¤hlen");
						}
						else
						{

							// Joins the clicked date with the current lieferZeit "HH:mm" so the
							// opening-hours check can run on a full date and time.
							String zZ[] = dataBean.lieferZeit.split(":");
							String[] zR = kk.getDatum().replace(".", ",").split(",");

							LocalDateTime secondTime =
									LocalDateTime.of(Integer.valueOf(zR[2]),
											Integer.valueOf(zR[1]),
											Integer.valueOf(zR[0]),
											Integer.valueOf(zZ[0]),
											Integer.valueOf(zZ[1]));

							LocalDateTime newDateTime = dataBean.newDateTime(secondTime);

							// Wenn nicht gleich ? der neue Wert : auf eigenen
							// Wunsch

							if (!newDateTime.isEqual(secondTime))
							{
								Toast("Beachten Sie die Ã–ffnungszeiten");

								dataBean.lieferTag =
										getFormat2(String.valueOf(newDateTime.getDayOfMonth()))
												+ "."
												+ getFormat2(String.valueOf(newDateTime.getMonthValue()))
												+ "."
												+ newDateTime.getYear();
								// Stores the DayOfWeek name, for example "MONDAY", while the other
								// branch stores kk.getWt().
								dataBean.lieferWT = String.valueOf(newDateTime.getDayOfWeek());

								dataBean.lieferZeit =
										getFormat2(String.valueOf(newDateTime.getHour()))
												+ ":"
												+ getFormat2(String.valueOf(newDateTime.getMinute()));

							}
							else
							{
								dataBean.lieferTag = kk.getDatum();
								dataBean.lieferWT = kk.getWt();

								if (checkWeiter)
								{
									cpt = new ClassPopupToast(dataBean,
											stage,
											ka.scene,
											null,
											dataBean.cu.getUmlaut("Sie haben den " + kk.getDatum() + " ausgewÃ¤hlt"));
									checkWeiter = false;
									Timeline timeline = new Timeline(
											new KeyFrame(
													Duration.millis(1000),
													event2 -> callback2()));
									// After 1000 ms callback2 closes this toast and opens the
									// delivery-time view.
									timeline.play();
								}
							}
						}
					}
				});
			}
		}
		catch (Exception e)
		{
			System.out.println("error Kalender_eigen VC " + e.getMessage());
		}
	}// ende Konstruktor

	/**
	 * Returns true and shows a toast when zpPlus45 lies after the given date at the current
	 * lieferZeit. In other words, true means the time is too early.
	 */
	public boolean checkDateTime(String inputDate)
	{
		boolean check = false;

		String[] datum = inputDate.replace(".", ",").split(",");
		String zeit[] = dataBean.lieferZeit.split(":");
		LocalDateTime ldt = LocalDateTime
				.of(Integer.valueOf(datum[2]),
						Integer.valueOf(datum[1]),
						Integer.valueOf(datum[0]),
						Integer.valueOf(zeit[0]),
						Integer.valueOf(zeit[1]));
		if (dataBean.zpPlus45.isAfter(ldt))
		{
			Toast("Bitte wÃ¤hlen Sie einen Zeitpunkt > als " + dataBean.getZPplus45());
			check = true;
		}
		return check;
	}

	/**
	 * Pads a one-character value with a leading zero ("7" becomes "07"). Longer or empty text is
	 * returned unchanged.
	 */
	final String getFormat2(String text)
	{
		String w = text;
		if (w.length() == 1)
		{
			w = "0" + w;
		}
		return w;
	}

	public void show()
	{
		// The stage is stored here because Toast and the confirmation pass it to ClassPopupToast.
		stage = dataBean.getPrimaryStage();
		ka.show(stage);
		ka.zeichneKalender();
	}// ende show

	public void close()
	{

	}

	@Override
	public void callback()
	{
		// Lets the view accept its button press again by clearing checkPressButton.
		ka.checkPressButton = false;
	}

	// schließt den Toast und öffnet die Lieferzeit-Ansicht
	@Override
	public void callback2()
	{
		// cpt is always assigned just before the timer that leads here, so the confirmation toast
		// is stopped first.
		cpt.stop();
		new LieferZeitVC(dataBean, dataBean.ru, dataBean.ruAnz).show();

	}// ende callback2()

	final void Toast(String text)
	{
		// The local cpt shadows the field, so this message never replaces the confirmation toast.
		// It is stopped after 2000 ms.
		ClassPopupToast cpt = new ClassPopupToast(dataBean,
				stage,
				ka.scene,
				null,
				dataBean.cu.getUmlaut(text));
		Timeline timeline = new Timeline(
				new KeyFrame(Duration.millis(2000), event -> cpt.stop()));
		timeline.play();
	}

}// ende class
