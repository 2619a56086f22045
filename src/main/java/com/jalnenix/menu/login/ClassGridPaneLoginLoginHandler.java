/*
 * Runs the login when the user submits. It posts the alias and password fields to checkLogin.php;
 * on success it stores the credentials in the shared bean and registers the session through
 * saveLogin.php. If the saveLogin reply carries a last name and the user confirms, it copies the
 * saved address, surcharge, payment type, delivery type and minimum order into the bean. A failed
 * check counts an attempt. The three static entry points let both fields and the login text share
 * one instance.
 */
package com.jalnenix.menu.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.jalnenix.error.ErrorProtokoll;

import de.meltelio.dialog.ClassResult;
import de.meltelio.dialog.ConfirmationBox;
import de.meltelio.request.HttpRequest;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

class ClassGridPaneLoginLoginHandler implements EventHandler<MouseEvent> {
  final ClassGridPaneLogin login;

  ClassGridPaneLoginLoginHandler(ClassGridPaneLogin login) {
    this.login = login;
  }

  public void handle(MouseEvent event) {
    try {

      String urlParameters2 = "";
      String url2 = "";

      String url = ClassGridPaneLogin.getBean(login).host + "checkLogin.php";

      String urlParameters =
          "&alias=" + encode(login.alias.getText()) + "&pw=" + encode(login.pw.getText()) + "&";
      HttpRequest request = new HttpRequest(url, urlParameters);
      String result = request.excutePost();
      // The pane's ClassResult is replaced here and again after saveLogin, so every check below
      // the first if reads the latest reply.
      ClassGridPaneLogin.setClassResult(login, new ClassResult(result));

      String resCR =
          ClassGridPaneLogin.getClassResult(login).get("result").trim();
      // Stays false after a failed check, which skips the whole address block below.
      boolean checkAnmeldungOK = false;
      if (resCR.equals("ok")) {
        checkAnmeldungOK = true;
        System.out.println(" bin drin ");
        ClassGridPaneLogin.getBean(login).login_result  = true;
        ClassGridPaneLogin.getBean(login).login_alias  = login.alias.getText().trim();
        ClassGridPaneLogin.getBean(login).login_pw  = login.pw.getText().trim();

        // The e-mail is read through getLastName of the delivery address entry at index 2, so the
        // list must hold at least three entries.
        urlParameters2 =
            "&email="
                + encode(ClassGridPaneLogin.getBean(login).dataLieferAdresse.get(2).getLastName())
                + "&pw="
                + encode(ClassGridPaneLogin.getBean(login).login_pw)
                + "&alias="
                + encode(ClassGridPaneLogin.getBean(login).login_alias)
                + "&sessionnr="
                + encode(ClassGridPaneLogin.getBean(login).sessionnr.trim()) + "&";

        url2 = ClassGridPaneLogin.getBean(login).host + "saveLogin.php";
        System.out.println(" urlSave " + url2);
        HttpRequest request2 = new HttpRequest(url2, urlParameters2);
        String result2 = request2.excutePost();
        System.out.println(" +++++++++++++ result2 +++++++++++++++++ "
            + result2);
        ClassGridPaneLogin.setClassResult(login, new ClassResult(result2));
      } else {
        ClassGridPaneLogin.getBean(login).login_result  = false;
        // Each failed check raises the attempt count before ClassGridPaneLoginVersuche is built
        // from the pane's parameter.
        ++ClassGridPaneLogin.getBean(login).login_versuche;
        new ClassGridPaneLoginVersuche(ClassGridPaneLogin.getParameter(login));
      }

      if (checkAnmeldungOK) {
        // This reads the saveLogin reply, not the checkLogin one.
        if (ClassGridPaneLogin.getClassResult(login).get("result").equals("ok")) {
          // The comparison with "" cannot throw on null. Both tests must pass before the user is
          // asked.
          if (!"".equals(ClassGridPaneLogin.getClassResult(login).get("Nachname"))
              && (ClassGridPaneLogin.getClassResult(login).get("Nachname") != null)) {

            String nachricht = ClassGridPaneLogin.getBean(login).cu
                .getUmlaut("Wollen Sie die letzte Adresse laden?");
            boolean okClicked = ConfirmationBox.show(nachricht,
                "Confirmation", "Ja", "Nein");

            if (okClicked) {
              String check = ClassGridPaneLogin.getClassResult(login).getKeys();
              System.out.println("result "
                  + ClassGridPaneLogin.getClassResult(login).get("result"));

              // Each address entry's first name serves as a key. When the name occurs anywhere in
              // the reply's key string, the entry takes the reply value, umlaut-converted. Because
              // this is a substring search, a first name "ort" also matches a key string that
              // holds only "wohnort".
              for (int i = 0; i < ClassGridPaneLogin.getBean(login).dataLieferAdresse.size(); i++)
                if (check.indexOf(ClassGridPaneLogin.getBean(login).dataLieferAdresse.get(i)
                    .getFirstName()) > -1) {
                  System.out.println("ladeAdrr .."
                      + ClassGridPaneLogin.getBean(login).dataLieferAdresse.get(i).getFirstName()
                      + ".. "
                      + ClassGridPaneLogin.getBean(login).cu.getUmlautReturn(ClassGridPaneLogin.getClassResult(login).get(
                          ClassGridPaneLogin.getBean(login).dataLieferAdresse.get(i).getFirstName())));
                  // The surcharge entry is left out here; its value is parsed into
                  // preisLieferZuschlag instead.
                  if (!ClassGridPaneLogin.getBean(login).dataLieferAdresse.get(i).getFirstName()
                      .matches("zuschlaglieferung"))
                    ClassGridPaneLogin.getBean(login).dataLieferAdresse.get(i).setLastName(ClassGridPaneLogin.getBean(login).cu
                        .getUmlautReturn(ClassGridPaneLogin.getClassResult(login).get(ClassGridPaneLogin.getBean(login).dataLieferAdresse.get(i)
                            .getFirstName())));
                }

              // Float.valueOf throws when the surcharge is missing or not a number. That ends the
              // handler in the catch block before the payment and delivery types are read.
              ClassGridPaneLogin.getBean(login).preisLieferZuschlag  = Float
                  .valueOf(ClassGridPaneLogin.getClassResult(login).get("zuschlaglieferung"));

              if (ClassGridPaneLogin.getClassResult(login).get("art_bezahlung") != null) {
                ClassGridPaneLogin.getBean(login).bezahlart  = ClassGridPaneLogin.getClassResult(login).get("art_bezahlung");
              }
              if (ClassGridPaneLogin.getClassResult(login).get("art_lieferung") != null) {
                ClassGridPaneLogin.getBean(login).lieferArt  = ClassGridPaneLogin.getClassResult(login).get("art_lieferung");
              }
              // Only a number is taken: a missing value reads "null" and is skipped, "5" counts.
              if (ClassGridPaneLogin.getClassResult(login).get("Mindestbestellwert").trim().matches("\\d+(\\.\\d+)?")) {
                ClassGridPaneLogin.getBean(login).lieferzoneMindestBestell  = Float.valueOf(ClassGridPaneLogin.getClassResult(login).get("Mindestbestellwert"));
              }
              if (ClassGridPaneLogin.getClassResult(login).get("Nachname") != null) {
                ClassGridPaneLogin.applyLastAddress(login);
              }
              if (ClassGridPaneLogin.getClassResult(login).get("art_bezahlung") != null)
                ClassGridPaneLogin.applyPaymentMethod(login);
            }
          }
          // The updated bean goes back into the shared parameter before ClassGridPaneLoginVersuche
          // is built, whether or not the address was loaded.
          ClassGridPaneLogin.getParameter(login).setDb(ClassGridPaneLogin.getBean(login));
          new ClassGridPaneLoginVersuche(ClassGridPaneLogin.getParameter(login));
        } else {
          // A saveLogin reply that is not ok still builds ClassGridPaneLoginVersuche, but without
          // writing the bean back.
          new ClassGridPaneLoginVersuche(ClassGridPaneLogin.getParameter(login));
        }
      }
    } catch (Exception e) {
      // The message names the method and line of the top stack frame, and the bean is handed to
      // ErrorProtokoll.
      String mess = "Error in: " + getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
      System.err.println(mess);
      new ErrorProtokoll(mess, ClassGridPaneLogin.getBean(login));
    }
  }

  /**
   * Enter in the ID field (ClassGridPaneLoginLoginHandlerFirst): runs the login.
   */
  static void handleAliasAction(ClassGridPaneLoginLoginHandler loginHandler, ActionEvent event) {
    // handle never reads its argument, so passing null sends Enter through the same path as a
    // click.
    loginHandler.handle(null);
  }

  /**
   * Click on the "Login" text (ClassGridPaneLoginLoginHandlerSecond): runs the login.
   */
  static void handleMouse(ClassGridPaneLoginLoginHandler loginHandler, MouseEvent event) {
    loginHandler.handle(event);
  }

  /**
   * Enter in the password field (ClassGridPaneLoginLoginHandlerThird): runs the login.
   */
  static void handlePasswordAction(ClassGridPaneLoginLoginHandler loginHandler, ActionEvent event) {
    loginHandler.handle(null);
  }

  /**
   * A null field value is sent as the text "null".
   */
  private static String encode(String value) throws UnsupportedEncodingException {
    return URLEncoder.encode(String.valueOf(value), "UTF-8");
  }
}
