/*
 * Checks that ImprimirLayout places free text and values by each column's coordinates, whatever
 * the order of the column list.
 */
package br.com.lanbemex.passagem.layout;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ImprimirLayoutTest {

	@Test
	public void colocaCadaValorETextoLivreNaSuaLinhaEPosicao() {
		ImprimirLayout imprimirLayout = new ImprimirLayout(new ConfiguracaoLayout(4, 30),
				new ArrayList<>(Arrays.asList(new ColunaLayout("asiento", 20, 3, 10, "", false),
						new ColunaLayout("desded", 10, 0, 10, "", false),
						new ColunaLayout("hastad", 2, 3, 10, "", false),
						new ColunaLayout("col4", 4, 0, 10, "DE:", true))));

		// The tenth argument, 15, appears as 15 at position 20 of the last row.
		String bilhete = imprimirLayout.criarStringImpressaoLayout(0, 0, null, 0, "SAO PAULO", "RIO", null, null,
				null, 15, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

		// For width 30 the expected rows are 29 characters long, and the last row has no trailing
		// newline.
		String vazia = "                             ";
		assertEquals("    DE:   SAO PAULO          \n" + vazia + "\n" + vazia + "\n"
				+ "  RIO               15       ", bilhete);
	}

}
