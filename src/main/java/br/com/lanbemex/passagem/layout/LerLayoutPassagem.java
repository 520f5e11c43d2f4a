/*
 * Parses a fixed-column layout text file into a list whose first element, when the file has any
 * line, is the ticket configuration from the first line. It is followed by one column layout for
 * each remaining line, in file order.
 */
package br.com.lanbemex.passagem.layout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public class LerLayoutPassagem {

	public static void main(String[] args) throws IOException {
		new LerLayoutPassagem().ler();
	}
	
	public List<AbstractColunasLayout> ler() throws IOException{
		Path path = Paths.get("C:/Users/operador/SRVP/ASTOR.txt");
		Stream<String> linesStream = Files.lines(path);
		
        List<AbstractColunasLayout> listLayout = getListLayout(linesStream);
		
		// Files.lines keeps the file open until the stream is closed, and the iterator in
		// getListLayout has already consumed it by this point.
		linesStream.close();
		return listLayout;
	}

    private List<AbstractColunasLayout> getListLayout(Stream<String> linesStream) {
        Iterator<String> iteratorLines = linesStream.iterator();
        List<AbstractColunasLayout> listColunasLayout = new ArrayList<>();

        //primeira linha: configuracao do bilhete
        if(iteratorLines.hasNext()){
            listColunasLayout.add(extractConfiguracaoLayout(iteratorLines.next()));
        }

        // Numbering counts every column line, named or not. So a nameless third column line
        // becomes "col3".
        int col = 1;
        while (iteratorLines.hasNext()){
            listColunasLayout.add(extractColumnLayout(iteratorLines.next(), col++));
        }

        return listColunasLayout;
    }

	private ConfiguracaoLayout extractConfiguracaoLayout(String linhaConfig) {
		// Height is taken from characters 24–28 and width from 30–34. Integer.parseInt does not
		// trim, so each field must contain only digits with an optional sign.
		String alturaBilhete = linhaConfig.substring(24, 29);
		String larguraBilhete = linhaConfig.substring(30, 35);

		return new ConfiguracaoLayout(Integer.parseInt(alturaBilhete), Integer.parseInt(larguraBilhete));
	}
	
	private ColunaLayout extractColumnLayout(String linhaColuna, int col){
        //linha com campos em posicoes fixas; sem nome de coluna indica texto livre
        String nomeColuna = linhaColuna.substring(0,10).trim();
        boolean colTextoLivre = false;
        if(nomeColuna.isEmpty()){
            nomeColuna = "col" + col;
            colTextoLivre = true;
        }
        // Character positions 10–15 give the horizontal position, 17–22 the row and 36–37 the font
        // size, each parsed without trimming. Everything from index 39 on is the pattern or free
        // text, so every column line must be at least 39 characters long.
        Integer alinhamentoLargura = Integer.parseInt(linhaColuna.substring(10, 16));
        Integer alinhamentoAltura = Integer.parseInt(linhaColuna.substring(17, 23));
        Integer tamanhoFonte = Integer.parseInt(linhaColuna.substring(36, 38));
        String patternFormatOrTextoLivre = linhaColuna.substring(39).trim();

        return new ColunaLayout(nomeColuna, alinhamentoLargura, alinhamentoAltura, tamanhoFonte,
                patternFormatOrTextoLivre, colTextoLivre);
        
    }
	
	
}
