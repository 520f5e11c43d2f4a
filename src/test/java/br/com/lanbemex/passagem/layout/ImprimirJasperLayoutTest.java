/*
 * Tests ImprimirJasperLayout through its outputs: text placement and formatting from small
 * hand-built layouts, the printed bytes read back from impressora.txt, a write failure turned into
 * ImpressaoException, and the preview window. preenchido builds the shared four-row, thirty-column
 * layout.
 */
package br.com.lanbemex.passagem.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import br.com.lanbemex.exception.ImpressaoException;

public class ImprimirJasperLayoutTest {

	private final Path impressora = Paths.get("impressora.txt");

	private ImprimirJasperLayout preenchido() {
		ImprimirJasperLayout imprimirJasperLayout = new ImprimirJasperLayout(new ConfiguracaoLayout(4, 30),
				Arrays.asList(new ColunaLayout("col1", 0, 0, 10, "DE:", true),
						new ColunaLayout("desded", 4, 0, 10, "", false),
						new ColunaLayout("hastad", 2, 2, 10, "", false),
						new ColunaLayout("asiento", 20, 2, 10, "00", false)));
		// Only the fifth, sixth and tenth arguments carry values; the tenth, 5, lands in the
		// asiento column and its 00 pattern renders it as 05.
		imprimirJasperLayout.setMapValue(0, 0, null, 0, "SAO PAULO", "RIO", null, null, null, 5, 0, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null);
		return imprimirJasperLayout;
	}

	@Test
	public void textoTemValoresETextoLivreNasLinhasEColunas() throws Exception {
		String[] linhas = preenchido().createLayoutTxt().split("\n");

		assertEquals("DE: SAO PAULO                 ", linhas[0]);
		// Row 2 holds RIO at position 2 and 05 at position 20, padded with spaces to the full
		// width of 30.
		assertEquals("  RIO               05        ", linhas[2]);
		assertTrue(Files.exists(Paths.get("C:/SRVP/report.jasper")));
	}

	@Test
	public void datasEValoresSaemNoPadraoDoLayoutEColunaSemValorEmBranco() throws Exception {
		ImprimirJasperLayout imprimirJasperLayout = new ImprimirJasperLayout(new ConfiguracaoLayout(2, 30),
				Arrays.asList(new ColunaLayout("fecha_vje", 0, 0, 10, "dd/MM/yy", false),
						new ColunaLayout("hora_vje", 10, 0, 10, "HH:mm", false),
						new ColunaLayout("tarifa", 20, 0, 10, "#,##0.00", false),
						new ColunaLayout("nombre", 0, 1, 10, "", false)));
		// Calendar months count from zero, so 11 picks the twelfth month.
		Date viagem = new GregorianCalendar(2026, 11, 24, 22, 30).getTime();
		imprimirJasperLayout.setsetMapValue("SAO PAULO", "RIO", null, null, new BigDecimal("1234.5"), viagem, null,
				viagem, null, 5, null, null, null, null, null, null, 0, null);

		String[] linhas = imprimirJasperLayout.createLayoutTxt().split("\n");

		// Date, time and fare start at positions 0, 10 and 20; the fare expects a dot for grouping
		// and a comma for decimals.
		assertEquals("24/12/26  22:30     1.234,50  ", linhas[0]);
		assertEquals("                              ", linhas[1]);
	}

	@Test
	public void impressoraRecebeBilheteSemLinhasEmBrancoNoFim() throws Exception {
		preenchido().printInPrinter();

		// Unlike the text layout, each row loses its trailing spaces and the empty last row is
		// dropped, while the empty second row stays as a blank line.
		assertEquals("DE: SAO PAULO\n\n  RIO               05",
				new String(Files.readAllBytes(impressora), StandardCharsets.UTF_8));
	}

	@Test(expected = ImpressaoException.class)
	public void falhaDaImpressoraViraImpressaoException() throws Exception {
		Files.deleteIfExists(impressora);
		// A directory holding a file at the output path makes the write fail; the file is deleted
		// first because a non-empty directory cannot be deleted.
		Path ocupado = Files.createDirectories(impressora).resolve("ocupado");
		Files.createFile(ocupado);
		try {
			preenchido().printInPrinter();
		} finally {
			Files.delete(ocupado);
			Files.delete(impressora);
		}
	}

	@Test
	public void telaAbreJanelaComOBilhete() throws Exception {
		preenchido().printTela();

		assertTrue(Arrays.stream(Window.getWindows()).anyMatch(Window::isShowing));
		// Disposes every window so the preview does not outlive the test.
		Arrays.stream(Window.getWindows()).forEach(Window::dispose);
	}

}
