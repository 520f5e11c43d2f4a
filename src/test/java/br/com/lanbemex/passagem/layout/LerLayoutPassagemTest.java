/*
 * Checks what LerLayoutPassagem.ler reads from the layout file on disk, and that a missing file
 * makes it fail with NoSuchFileException.
 */
package br.com.lanbemex.passagem.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

public class LerLayoutPassagemTest {

	@Test
	public void leTamanhoDoBilheteEColunas() throws Exception {
		List<AbstractColunasLayout> layout = new LerLayoutPassagem().ler();

		ConfiguracaoLayout configuracaoLayout = (ConfiguracaoLayout) layout.get(0);
		assertEquals(16, configuracaoLayout.getAlturaBilhete().intValue());
		assertEquals(60, configuracaoLayout.getLarguraBilhete().intValue());
		// The list holds one settings entry plus 28 columns.
		assertEquals(29, layout.size());

		ColunaLayout textoLivre = (ColunaLayout) layout.get(1);
		assertEquals("col1", textoLivre.getNomeColuna());
		assertTrue(textoLivre.isColTextoLivre());
		// A free-text column keeps its printed text in the pattern field.
		assertEquals("EMPRESA LANBEMEX - PASSAGEM RODOVIARIA", textoLivre.getPatternFormat());

		ColunaLayout dataViagem = (ColunaLayout) layout.get(7);
		assertEquals("fecha_vje", dataViagem.getNomeColuna());
		assertFalse(dataViagem.isColTextoLivre());
		// Position and font come back through the alinhamento and tamanho getters: column 8, row
		// 4, size 10.
		assertEquals(8, dataViagem.getAlinhamentoLargura().intValue());
		assertEquals(4, dataViagem.getAlinhamentoAltura().intValue());
		assertEquals(10, dataViagem.getTamanhoFonte().intValue());
		assertEquals("dd/MM/yy", dataViagem.getPatternFormat());
	}

	@Test(expected = NoSuchFileException.class)
	public void semArquivoDeLayoutFalha() throws Exception {
		Path layout = Paths.get("C:/Users/operador/SRVP/ASTOR.txt");
		Path guardado = Paths.get("ASTOR.guardado");
		// The layout file is moved aside and restored in finally, so other tests that read it
		// still find it afterwards.
		Files.move(layout, guardado);
		try {
			new LerLayoutPassagem().ler();
		} finally {
			Files.move(guardado, layout);
		}
	}

}
