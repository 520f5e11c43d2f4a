/*
 * Reads the ticket layout, splits it into the settings entry and the column entries, then renders
 * one sample ticket in two ways: as plain text through ImprimirLayout, and through
 * ImprimirJasperLayout. The ImprimirJasperLayout object is filled once with setMapValue and then
 * reused for text, the default printer and an on-screen window.
 */
import java.util.ArrayList;
import java.util.List;

import br.com.lanbemex.passagem.layout.AbstractColunasLayout;
import br.com.lanbemex.passagem.layout.ColunaLayout;
import br.com.lanbemex.passagem.layout.ConfiguracaoLayout;
import br.com.lanbemex.passagem.layout.ImprimirJasperLayout;
import br.com.lanbemex.passagem.layout.ImprimirLayout;
import br.com.lanbemex.passagem.layout.LerLayoutPassagem;

/**
 * Exemplo da parte do programa de venda: lê o layout, imprime o bilhete em
 * texto, pelo Jasper, na impressora padrão e na tela.
 */
public class Exemplo {

	public static void main(String[] args) throws Exception {
		List<AbstractColunasLayout> layout = new LerLayoutPassagem().ler();
		// The reader's list holds the settings first, so an empty list fails here with
		// IndexOutOfBoundsException.
		ConfiguracaoLayout configuracaoLayout = (ConfiguracaoLayout) layout.get(0);
		List<ColunaLayout> colunasLayout = new ArrayList<>();
		// Every later entry must be a ColunaLayout, or the cast throws ClassCastException.
		for (AbstractColunasLayout coluna : layout.subList(1, layout.size())) {
			colunasLayout.add((ColunaLayout) coluna);
		}

		System.out.println(new ImprimirLayout(configuracaoLayout, colunasLayout).criarStringImpressaoLayout(123456, 7,
				"SAO PAULO - RIO", 1020, "SAO PAULO", "RIO DE JANEIRO", "24/12/26", "QUINTA", "22:30", 15, 31,
				"11/12/26", "10:05", "MARIA", "LEITO", "12", "NORMAL", 0d, "DINHEIRO", 189.9, 4.5, 7.25, 201.65,
				"12345678", "JOAO DA SILVA"));

		ImprimirJasperLayout imprimirJasperLayout = new ImprimirJasperLayout(configuracaoLayout, colunasLayout);
		imprimirJasperLayout.setMapValue(123456, 7, "SAO PAULO - RIO", 1020, "SAO PAULO", "RIO DE JANEIRO",
				"24/12/26", "QUINTA", "22:30", 15, 31, "11/12/26", "10:05", "MARIA", "LEITO", "12", "NORMAL", 0d,
				"DINHEIRO", 189.9, 4.5, 7.25, 201.65, "12345678", "JOAO DA SILVA");
		System.out.println(imprimirJasperLayout.createLayoutTxt());

		// A printer failure comes out as ImpressaoException, which main lets propagate, so the
		// screen step is then skipped.
		imprimirJasperLayout.printInPrinter();
		imprimirJasperLayout.printTela();
	}

}
