/*
 * Holds the result of setBreak: the wrapped text, its number of lines and the length of its
 * longest line.
 */
package de.meltelio.toast;

class Teile
{

	String	message;

	int		anzahl;

	int		maxLaenge;

	public Teile(String _message, int _anzahl, int _maxLaenge)
	{
		this.message = _message;
		this.anzahl = _anzahl;
		this.maxLaenge = _maxLaenge;
	}

	public void setMessage(String str)
	{
		message = str;
	}

	public void setAnzahl(int zahl)
	{
		anzahl = zahl;
	}

	public int getMaxLaenge()
	{
		return maxLaenge;
	}
	
	
}
