/*
 * Checks that IniFile.load reads key lines only up to the next section header and leaves the
 * reader on that header. It also checks that key lookups ignore case and surrounding spaces, and
 * that save writes only the keys that remain.
 */
package fr.pcsoft.wdjava.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class IniFileTest {
	@Test
	public void uneSectionChargeeModifieeEtEnregistreeLaisseLaSuivante() throws Exception {
		BufferedReader lecteur = new BufferedReader(new StringReader(
				"; commentaire\nNom =Dupont\nVille=Lyon\n\n[Suivante]\nAutre=1\n"));
		IniFile section = new IniFile("Perso");
		section.load(lecteur);
		assertEquals("[Suivante]", lecteur.readLine());
		assertEquals("Dupont", section.getValue(" NOM "));

		section.setValue("VILLE", "Paris");
		section.removeKey("nom");
		assertFalse(section.hasKey("Nom"));
		StringWriter texte = new StringWriter();
		section.save(new PrintWriter(texte));
		assertEquals("Ville=Paris" + System.lineSeparator(), texte.toString());
	}
}
