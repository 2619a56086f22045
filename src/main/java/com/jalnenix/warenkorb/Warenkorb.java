package com.jalnenix.warenkorb;

/**
 * Cart row that keeps prices as strings formatted with two decimals in the default locale,
 * alongside numeric values.
 */
public class Warenkorb {

  private String artikel;
  private String anzahl;
  private int anzahlInt;
  private String gesamt;
  private float gesamtFloat;
  private String del;
  private String bemerkung;
  private String preis;
  private String plus;
  private String minus;

  public Warenkorb(String artikelName, String bemerkung, float preis, int anz) {
    super();
    this.artikel = artikelName;
    this.bemerkung = bemerkung;
    // In a German locale 2.5f becomes "2,50", which is why the getters below split on a comma.
    this.preis = String.format("%.2f", preis);
    this.anzahl = String.valueOf(anz);
    this.anzahlInt = anz;
    // Line total, for example price 2.5 and quantity 3 give "7,50".
    this.gesamt = String.format("%.2f", (preis * anz));
    this.gesamtFloat = preis * anz;
    this.plus = "\uf067";
    this.minus = "\uf068";
    this.del = "\uf014";
  }

  /**
   * Here preis stays null, so getPreisPoint and setAnzahl throw NullPointerException on such a
   * row.
   */
  public Warenkorb(String artikelName, float gesamt, int anz) {
    super();
    this.artikel = artikelName;
    this.anzahl = String.valueOf(anz);
    this.anzahlInt = anz;
    this.gesamt = String.format("%.2f", gesamt);

    this.gesamtFloat = gesamt;

    this.del = "\uf014";
  }

  public Warenkorb(String artikelName, float gesamt, int anz, String del) {
    super();
    this.artikel = artikelName;
    this.anzahl = String.valueOf(anz);
    this.anzahlInt = anz;
    this.gesamt = String.format("%.2f", gesamt);
    this.gesamtFloat = gesamt;

    this.del = del;
  }

  /**
   * Only the name is set; every other field stays null or zero.
   */
  public Warenkorb(String artikelName) {
    super();
    this.artikel = artikelName;
  }

  public String getArtikel() {
    return artikel;
  }

  public void setArtikel(String artikel) {
    this.artikel = artikel;
  }

  /**
   * @return the bemerkung
   */
  public String getBemerkung() {
    return bemerkung;
  }

  /**
   * @param bemerkung the bemerkung to set
   */
  public void setBemerkung(String bemerkung) {
    this.bemerkung = bemerkung;
  }

  /**
   *
   * @return the preis mit punkt getrennt
   */
  public String getPreisPoint() {
    String ret = preis;
    // With "2,50" this yields "2.50"; without a comma the string is returned as it is.
    String[] split = preis.split(",");
    if (split.length > 1) {
      ret = split[0] + "." + split[1];
    }
    return ret;
  }

  /**
   * @return the gesamtFloat
   */
  public float getPreisFloat() {
    return gesamtFloat;
  }

  /**
   * @return the preis als str
   */
  public String getPreis() {
    return preis + " EUR";
  }

  /**
   * @param preis the preis to set
   */
  public void setPreis(float preis) {
    this.preis = String.format("%.2f", preis);
  }

  /**
   * @return the anzahl
   */
  public String getAnzahl() {
    return anzahl;
  }

  /**
   * @return the anzahl in Zahl
   */
  public int getAnzahlInt() {
    return anzahlInt;
  }

  /**
   * @param anzahl the anzahl to set
   */
  public void setAnzahl(String anzahl) {
    this.anzahl = anzahl;
    // Throws NumberFormatException on input that is not an integer.
    this.anzahlInt = Integer.valueOf(anzahl);
    // The comma is replaced so Float.valueOf can parse a German-formatted price.
    this.gesamtFloat = Float.valueOf(preis.replace(",", ".")) * anzahlInt;
    this.gesamt = String.format("%.2f", gesamtFloat);
  }

  public String getPlus() {
    return plus;
  }

  public String getMinus() {
    return minus;
  }

  public String getDel() {
    return del;
  }

  /**
   * @param gesamt the gesamt to set
   */
  public void setGesamt(float gesamt) {
    this.gesamtFloat = gesamt;
    this.gesamt = String.format("%.2f", gesamt);
  }

  /**
   * @return the gesamtFloat
   */
  public float getGesamtFloat() {
    return gesamtFloat;
  }

  /**
   * @return the gesamt
   */
  public String getGesamt() {
    // Rows built from the name alone have no total, so null is returned instead of "null EUR".
    return gesamt == null ? null : gesamt + " EUR";
  }

  /**
   * @return the gesamt mit punkt getrennt
   */
  public String getGesamtOEuro() {
    String ret = gesamt;
    if (gesamt != null) {
      String[] split = gesamt.split(",");
      if (split.length > 1) {
        ret = split[0] + "." + split[1];
      }
    }
    return ret;
  }

}
