// Stand-in for the restaurant's server, NOT the real one: a small local HTTP server for development
// and tests. It answers the app's form POSTs to the *.php scripts from the menu data in a text file
// (stubs/menu.txt) and keeps sessions, customers and orders in memory only (lost on exit).
// No mail is sent: passwortZusenden.php prints the access ID to stdout instead.
//
// Start from the repository root (JDK 17, no other dependencies):
//     java stubs/StubServer.java [port] [datafile]        (defaults: 8080, stubs/menu.txt)
// then start the app with JALNENIX_HOST=http://localhost:8080/ . Only 127.0.0.1 is bound; any path
// ending in a known script name is answered (the last path segment is matched).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

public class StubServer {

	/** Keys of the delivery address, as the app names them (DataBean.dataLieferAdresse). */
	static final List<String> ADRESSE = List.of("Nachname", "Vorname", "Email", "Strasse", "Hausnummer",
			"Ort", "PLZ", "Zuschlag", "Telefon", "Bemerkung");
	/** What a customer's sessions leave behind for the next login: address, payment, delivery type. */
	static final List<String> LETZTE = new ArrayList<>(ADRESSE);
	static {
		LETZTE.add("art_bezahlung");
		LETZTE.add("art_lieferung");
	}

	record Artikel(String name, String inhalt, String preis) {}
	record Zone(String ort, String plz, String zuschlag, String mindest) {}

	static class Kunde {
		String id, pw, email;
		final Map<String, String> letzte = new HashMap<>();
	}

	static class Sitzung {
		final String nr;
		Kunde kunde;
		final Map<String, String> werte = new HashMap<>();
		Sitzung(String nr) { this.nr = nr; }
	}

	// menu data, read from the data file
	static final Map<String, List<Artikel>> artikel = new LinkedHashMap<>();
	static final Map<String, List<String[]>> belag = new LinkedHashMap<>();
	static final List<Zone> zonen = new ArrayList<>();

	// state, in memory only (the server handles one request at a time)
	static final Map<String, Sitzung> sitzungen = new HashMap<>();
	static final Map<String, Kunde> kunden = new LinkedHashMap<>();
	static final List<String> bestellungen = new ArrayList<>();
	static long naechsteSitzung = System.currentTimeMillis() / 1000;
	static final Random zufall = new Random();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path datei = Path.of(args.length > 1 ? args[1] : "stubs/menu.txt");
		ladeMenu(datei);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", StubServer::behandle);
		server.start();
		System.out.println("Stand-in server (not the restaurant's server) on http://127.0.0.1:" + port + "/, data "
				+ datei + ": " + artikel.size() + " Rubriken, " + zonen.size() + " Zonen");
	}

	static void ladeMenu(Path datei) throws IOException {
		String rubrik = null;
		for (String zeile : Files.readAllLines(datei, StandardCharsets.UTF_8)) {
			zeile = zeile.trim();
			if (zeile.isEmpty() || zeile.startsWith("#"))
				continue;
			int p = zeile.indexOf(':');
			String art = p < 0 ? zeile : zeile.substring(0, p).trim();
			String[] f = zeile.substring(p + 1).split("\\|", -1);
			for (int i = 0; i < f.length; i++)
				f[i] = f[i].trim();
			switch (art) {
				case "rubrik" -> artikel.put(rubrik = f[0], new ArrayList<>());
				case "artikel" -> artikel.get(rubrik).add(new Artikel(f[0], f[1], preis(f[2])));
				case "belag" -> belag.computeIfAbsent(rubrik, k -> new ArrayList<>()).add(new String[] { f[0], preis(f[1]) });
				case "zone" -> zonen.add(new Zone(f[0], f[1], preis(f[2]), preis(f[3])));
				default -> throw new IOException("Unbekannte Zeile in " + datei + ": " + zeile);
			}
		}
	}

	static String preis(String s) {
		return String.format(Locale.ROOT, "%.2f", Double.parseDouble(s));
	}

	static void behandle(HttpExchange ex) throws IOException {
		String pfad = ex.getRequestURI().getPath();
		String skript = pfad.substring(pfad.lastIndexOf('/') + 1);
		// bytes kept 1:1 in the string; dekodiere() turns them back into UTF-8 text
		Map<String, String> p = parameter(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
		Map<String, String> log = new LinkedHashMap<>(p);
		log.computeIfPresent("pw", (k, v) -> "***");
		String zeile = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + " " + ex.getRequestMethod()
				+ " " + skript + " " + log;
		System.out.println(zeile.length() > 200 ? zeile.substring(0, 200) + "..." : zeile);
		int status = 200;
		String antwort;
		try {
			antwort = antwort(skript, p);
			if (antwort == null) {
				status = 404;
				antwort = "error: unbekanntes Skript " + skript;
			}
		} catch (RuntimeException e) {
			status = 500;
			antwort = "error: " + e;
		}
		if (status != 200)
			System.out.println("  -> " + status + " " + antwort);
		byte[] b = antwort.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}

	/** Lenient form parsing: empty parts (leading/trailing "&") are skipped, raw values accepted. */
	static Map<String, String> parameter(String body) {
		Map<String, String> p = new LinkedHashMap<>();
		for (String teil : body.split("&")) {
			if (teil.isBlank())
				continue;
			int i = teil.indexOf('=');
			p.put(dekodiere(i < 0 ? teil : teil.substring(0, i)).trim(), i < 0 ? "" : dekodiere(teil.substring(i + 1)));
		}
		return p;
	}

	/** Decodes "+" and valid "%XX"; anything else stays as sent. UTF-8, else Latin-1. */
	static String dekodiere(String s) {
		byte[] roh = s.getBytes(StandardCharsets.ISO_8859_1);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < roh.length; i++) {
			if (roh[i] == '+')
				b.write(' ');
			else if (roh[i] == '%' && i + 2 < roh.length && hex(roh[i + 1]) >= 0 && hex(roh[i + 2]) >= 0) {
				b.write(hex(roh[i + 1]) * 16 + hex(roh[i + 2]));
				i += 2;
			} else
				b.write(roh[i]);
		}
		try {
			return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b.toByteArray())).toString();
		} catch (CharacterCodingException e) {
			return new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
		}
	}

	static int hex(byte c) {
		return Character.digit((char) c, 16);
	}

	/** A reply as ClassResult reads it: no "," or ":" inside values, "|" standing for a comma. */
	static String ergebnis(Map<String, String> werte) {
		return werte.entrySet().stream()
				.map(e -> "\"" + e.getKey() + "\":\"" + e.getValue().replaceAll("[\"{}]", "").replace(":", " ").replace(",", "|") + "\"")
				.collect(Collectors.joining(",", "{", "}"));
	}

	static String ergebnis(String result) {
		return ergebnis(Map.of("result", result));
	}

	static String wert(Map<String, String> p, String key) {
		return p.getOrDefault(key, "").trim();
	}

	static Sitzung sitzung(Map<String, String> p) {
		return sitzungen.computeIfAbsent(wert(p, "sessionnr"), Sitzung::new);
	}

	/** Stores the given keys for the session and, when it is bound to a customer, as the customer's last ones. */
	static String speichere(Map<String, String> p, String... keys) {
		Sitzung s = sitzung(p);
		for (String k : keys) {
			if (!p.containsKey(k))
				continue;
			s.werte.put(k, p.get(k));
			if (s.kunde != null && LETZTE.contains(k))
				s.kunde.letzte.put(k, p.get(k));
		}
		return ergebnis("ok");
	}

	static Kunde angemeldet(Map<String, String> p) {
		Kunde k = kunden.get(wert(p, "alias"));
		return k != null && k.pw.equals(wert(p, "pw")) ? k : null;
	}

	/** The zone of a place and postcode; without a match the first (default) zone. */
	static Zone zone(String ort, String plz) {
		return zonen.stream().filter(z -> z.ort().equals(ort) && z.plz().equals(plz)).findFirst().orElse(zonen.get(0));
	}

	static String antwort(String skript, Map<String, String> p) {
		String rubrik = wert(p, "rubrik");
		switch (skript) {
			case "getSessionID.php": {
				String nr = String.valueOf(naechsteSitzung++);
				sitzungen.put(nr, new Sitzung(nr));
				return nr;
			}
			case "write_error.php":
				System.out.println("  Fehlermeldung der App: " + p.get("fMeldung"));
				return ergebnis("ok");
			case "sendInfo.php":
				System.out.println("  Info der App: " + p.get("info"));
				return ergebnis("ok");
			case "read_rubriken.php":
				return String.join("::", artikel.keySet());
			case "check_belag_per_rubriken.php":
				return belag.containsKey(rubrik) ? "1" : "0";
			case "read_belag_per_rubriken.php":
				if (!belag.containsKey(rubrik))
					return "error: kein Belag fuer Rubrik " + rubrik;
				return belag.get(rubrik).stream().map(b -> b[0] + ",," + b[1]).collect(Collectors.joining("::"));
			case "read_artikel_per_rubriken.php":
				if (artikel.getOrDefault(rubrik, List.of()).isEmpty())
					return "error: keine Artikel fuer Rubrik " + rubrik;
				return artikel.get(rubrik).stream().map(a -> a.name() + ",," + a.inhalt() + ",," + a.preis())
						.collect(Collectors.joining("::"));
			case "read_zuschlag_orte.php":
				return zonen.stream().map(z -> z.ort() + ",," + z.plz() + ",," + z.zuschlag() + ",," + z.mindest())
						.collect(Collectors.joining("::"));
			case "getCode.php": {
				Kunde k = new Kunde();
				do
					k.id = String.valueOf(100000 + zufall.nextInt(900000));
				while (kunden.containsKey(k.id));
				k.pw = wert(p, "pw");
				k.email = wert(p, "email");
				// the registering session is the customer's: what it stored so far is the last data
				Sitzung s = sitzung(p);
				LETZTE.stream().filter(s.werte::containsKey).forEach(f -> k.letzte.put(f, s.werte.get(f)));
				k.letzte.put("Nachname", wert(p, "nachname"));
				if (!k.email.isEmpty())
					k.letzte.put("Email", k.email);
				s.kunde = k;
				kunden.put(k.id, k);
				System.out.println("  neuer Kunde " + k.id + ": " + wert(p, "nachname") + " <" + k.email + ">");
				return k.id;
			}
			case "checkLogin.php":
				return ergebnis(angemeldet(p) != null ? "ok" : "error");
			case "saveLogin.php": {
				Kunde k = angemeldet(p);
				if (k == null)
					return ergebnis("error");
				sitzung(p).kunde = k;
				Map<String, String> r = new LinkedHashMap<>();
				r.put("result", "ok");
				// empty fields are left out, so the app keeps what the session already has there
				for (String f : ADRESSE)
					if (f.equals("Nachname") || !k.letzte.getOrDefault(f, "").isEmpty())
						r.put(f, k.letzte.getOrDefault(f, ""));
				Zone z = zone(k.letzte.getOrDefault("Ort", ""), k.letzte.getOrDefault("PLZ", ""));
				r.put("zuschlaglieferung", z.zuschlag());
				// a customer who never chose gets the restaurant's defaults (the app takes any value)
				r.put("art_bezahlung", k.letzte.getOrDefault("art_bezahlung", "Bar"));
				r.put("art_lieferung", k.letzte.getOrDefault("art_lieferung", "Lieferung"));
				r.put("Mindestbestellwert", z.mindest());
				return ergebnis(r);
			}
			case "passwortZusenden.php": {
				String mail = wert(p, "email");
				List<String> ids = kunden.values().stream()
						.filter(k -> !mail.isEmpty() && (mail.equalsIgnoreCase(k.email) || mail.equalsIgnoreCase(k.letzte.get("Email"))))
						.map(k -> k.id).collect(Collectors.toList());
				if (ids.isEmpty())
					return ergebnis("error");
				System.out.println("  (kein Mailserver) E-Mail an " + mail + ": Ihre ZugangsID " + String.join(", ", ids));
				return ergebnis("ok");
			}
			case "saveLieferzeit.php":
				return speichere(p, "zeit", "datum", "wt");
			case "saveBezahlart.php":
				return speichere(p, "art_bezahlung", "art_lieferung");
			case "saveBemerkung.php":
				if (p.containsKey("bemerkung"))
					p.put("Bemerkung", p.get("bemerkung"));
				return speichere(p, "Bemerkung");
			case "saveAdresse.php":
				return speichere(p, ADRESSE.toArray(new String[0]));
			case "saveArtikel.php":
				return bestellung(p);
			default:
				return null;
		}
	}

	/** Records the order with the session's address, time, payment and remark, and logs it. */
	static String bestellung(Map<String, String> p) {
		Sitzung s = sitzung(p);
		Map<String, String> w = s.werte;
		if (s.kunde != null)
			LETZTE.stream().filter(w::containsKey).forEach(f -> s.kunde.letzte.put(f, w.get(f)));
		String[] anzahl = wert(p, "anzahl").split("\\|"), name = wert(p, "artikel").split("\\|"),
				preis = wert(p, "preis").split("\\|"), gesamt = wert(p, "gesamtartikel").split("\\|");
		StringBuilder b = new StringBuilder("BESTELLUNG Nr. " + (bestellungen.size() + 1) + ", Sitzung " + s.nr
				+ (s.kunde != null ? ", Kunde " + s.kunde.id : ""));
		for (int i = 0; i < name.length; i++)
			if (!name[i].isEmpty())
				b.append("\n    ").append(i < anzahl.length ? anzahl[i] : "?").append(" x ").append(name[i]).append(" zu ")
						.append(i < preis.length ? preis[i] : "?").append(" = ").append(i < gesamt.length ? gesamt[i] : "?");
		b.append("\n    Warenwert ").append(wert(p, "gesamt")).append(", Lieferzuschlag ").append(wert(p, "zuschlaglieferung"));
		b.append("\n    ").append(w.getOrDefault("art_lieferung", "")).append(", Zahlart ").append(w.getOrDefault("art_bezahlung", ""))
				.append(", Zeit ").append(w.getOrDefault("wt", "")).append(" ").append(w.getOrDefault("datum", ""))
				.append(" ").append(w.getOrDefault("zeit", ""));
		b.append("\n    Adresse: ").append(ADRESSE.stream().filter(f -> !f.equals("Bemerkung"))
				.map(f -> f + "=" + w.getOrDefault(f, "")).collect(Collectors.joining("; ")));
		b.append("\n    Bemerkung: ").append(w.getOrDefault("Bemerkung", ""));
		bestellungen.add(b.toString());
		System.out.println(b);
		return ergebnis("ok");
	}
}
