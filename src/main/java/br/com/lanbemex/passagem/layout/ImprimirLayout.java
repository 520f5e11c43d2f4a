/*
 * Renders a ticket as fixed-width text without JasperReports. Values go into a local map under
 * fixed keys, layout columns are sorted by row and then by position, and each value is written
 * into its row string at its column offset. Rows 0 through alturaBilhete-1 are then joined with
 * newlines, and rows with no column become lines of spaces. Free-text columns print their pattern
 * text instead of a map value.
 */
package br.com.lanbemex.passagem.layout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ImprimirLayout {

    private final ConfiguracaoLayout configuracaoLayout;
    private final List<ColunaLayout> colunasLayout;

    public ImprimirLayout(ConfiguracaoLayout configuracaoLayout,
    List<ColunaLayout> colunasLayout) {
    	this.configuracaoLayout = configuracaoLayout;
    	this.colunasLayout = colunasLayout;
    }

    public String criarStringImpressaoLayout(int boleto_grl, int prefixo, String linea_des, int servicio, String desded,
    String hastad, String fecha_vje, String dia_semana, String hora_vje, 
    int asiento, int agencia, String fecha_vta, String hora_vta, 
    String cajero, String clase, String plataforma, String tipo_pas, 
    Double pre_pro, String fp1des, Double tarifa, Double seguro, 
    Double tasa, Double total, String documento, String nombre){
    
        Map<String, Object> mapValue = new HashMap<String, Object>();
    	
    	mapValue.put("boleto_grl", boleto_grl);
        mapValue.put("prefixo", prefixo);
        mapValue.put("linea des", linea_des);
        mapValue.put("servicio", servicio);
        mapValue.put("desded", desded);
        mapValue.put("hastad", hastad);
        mapValue.put("fecha_vje", fecha_vje);
        mapValue.put("dia_semana", dia_semana);
        mapValue.put("hora_vje", hora_vje);
        mapValue.put("asiento", asiento);
        mapValue.put("agencia", agencia);
        mapValue.put("fecha_vta", fecha_vta);
        mapValue.put("hora_vta", hora_vta);
        mapValue.put("cajero", cajero);
        mapValue.put("clase", clase);
        mapValue.put("plataforma", plataforma);
        mapValue.put("tipo_pas", tipo_pas);
        mapValue.put("pre_pro", pre_pro);
        mapValue.put("fp1des", fp1des);
        mapValue.put("tarifa", tarifa);
        mapValue.put("seguro", seguro);
        mapValue.put("tasa", tasa);
        mapValue.put("total", total);
        mapValue.put("documento", documento);
        mapValue.put("nombre", nombre);
        
        // Sorts the list passed to the constructor in place, by row and then by position. Columns
        // on the same row are therefore applied left to right.
        colunasLayout.sort((colunaA, colunaB)->{
            int compareAltura = colunaA.getAlinhamentoAltura().compareTo(colunaB.getAlinhamentoAltura());
            if(compareAltura == 0){
                return colunaA.getAlinhamentoLargura().compareTo(colunaB.getAlinhamentoLargura());
            }
            return compareAltura;
        });

        Map<Integer, String> mapLinhas = new HashMap<>();

        // Filled rows are right-padded to one character less than the ticket width. A row longer
        // than that is not cut.
        Integer larguraBilheteProxima = configuracaoLayout.getLarguraBilhete()-1;

        int colunasSize = colunasLayout.size();

        for(int i = 0; i < colunasSize; i++){
            ColunaLayout colunaLayout = colunasLayout.get(i);
		
            // A null map value and a column name missing from the map both print as an empty
            // string.
            Object valorColuna = colunaLayout.isColTextoLivre() ? colunaLayout.getPatternFormat() : mapValue.get(colunaLayout.getNomeColuna());
            String strColuna = valorColuna != null ? valorColuna.toString() : "";
            int lengthColuna = strColuna.length();

            if (mapLinhas.containsKey(colunaLayout.getAlinhamentoAltura())/*Contem Linha*/){
                String strLinha = mapLinhas.get(colunaLayout.getAlinhamentoAltura());
                StringBuilder sb = new StringBuilder(strLinha);
                // Later columns overwrite the existing row characters from their offset onward. If
                // the value runs past the row's end, StringBuilder.replace extends the row.
                // Example: row "     ABC" plus "XY" at position 6 gives "     AXY".
                sb.replace(colunaLayout.getAlinhamentoLargura(), colunaLayout.getAlinhamentoLargura() + lengthColuna, strColuna);
                mapLinhas.put(colunaLayout.getAlinhamentoAltura(), sb.toString());
            }else{
                // Pads the value to position plus length. Example: "ABC" at position 5 becomes
                // five spaces then "ABC", and with a ticket width of 40 the row is then padded to
                // 39 characters.
                String colunaValor = StringUtils.leftPad(strColuna, colunaLayout.getAlinhamentoLargura() + lengthColuna, ' ');

                String linhaValor = StringUtils.rightPad(colunaValor, larguraBilheteProxima, ' ');
                mapLinhas.put(colunaLayout.getAlinhamentoAltura(), linhaValor);
            }
        }

        StringBuilder sbBoleto = new StringBuilder();

        int alturaBilhete = configuracaoLayout.getAlturaBilhete();
        for(int i = 0; i < alturaBilhete; i++){
            // Only rows 0 to alturaBilhete-1 are emitted, so columns placed on a negative row or
            // on a row beyond the height never appear.
            if(mapLinhas.containsKey(i)){
                sbBoleto.append(mapLinhas.get(i)).append("\n");
            }else{
                // leftPad("\n", width) gives width-1 spaces followed by the newline, the same
                // width as a padded filled row.
                sbBoleto.append(StringUtils.leftPad("\n", configuracaoLayout.getLarguraBilhete(), ' '));
            }
        }
        // Drops the final newline. alturaBilhete must be at least 1, since otherwise the builder
        // is empty and there is no character to delete.
        sbBoleto.deleteCharAt(sbBoleto.length()-1);
        
        return sbBoleto.toString();
    }

	public ConfiguracaoLayout getConfiguracaoLayout() {
		return configuracaoLayout;
	}

	public List<ColunaLayout> getColunasLayout() {
		return colunasLayout;
	}
    
}
