/*
 * Builds a JasperReports ticket layout in code from a layout configuration and a list of columns,
 * fills it with a single record taken from the shared mapValue map, and then either exports it as
 * plain text for the default printer or opens it in a preview window. One of the setters must fill
 * mapValue before criarLayout runs, because each report field takes its value class from whatever
 * value the map holds at that moment. criarLayout also writes free-text column contents into that
 * same map. Each call to createJasperPrint, createLayoutTxt, printInPrinter or printTela rebuilds,
 * recompiles and refills the whole report.
 */
package br.com.lanbemex.passagem.layout;

import br.com.lanbemex.exception.ImpressaoException;
import br.com.lanbemex.utils.RJStringUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

import main.jrprintpreview.JRPrintPreview;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JRDesignStyle;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.export.JRTextExporter;
import net.sf.jasperreports.engine.type.HorizontalTextAlignEnum;
import net.sf.jasperreports.engine.type.VerticalTextAlignEnum;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleTextReportConfiguration;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.Logger;
import org.rapidpm.commons.cdi.logger.CDILogger;

public class ImprimirJasperLayout {

    private final ConfiguracaoLayout configuracaoLayout;
    private final List<ColunaLayout> colunasLayout;
    /**
     * Scale factor from layout units (characters and rows) to design units. The text export sets
     * the page to larguraBilhete characters across a page that is larguraBilhete*2 units wide, so
     * every character cell comes out 2 units wide and 2 high.
     */
    private static final Integer proporcao = 2;
    
    @Inject
    @CDILogger
    private Logger log;
    
    public ImprimirJasperLayout(ConfiguracaoLayout configuracaoLayout,
    List<ColunaLayout> colunasLayout) {
    	this.configuracaoLayout = configuracaoLayout;
    	this.colunasLayout = colunasLayout;
    }
    
    /**
     * The single data row of the report, keyed by column name. Entries stay between setter calls,
     * so a later setter only overwrites the keys it sets and leaves the others in place.
     */
    final Map<String, Object> mapValue = new HashMap<String, Object>();

    /**
     * The map key is the enum constant's getNomeColuna(), which must equal the nomeColuna read for
     * a layout column or that column prints blank.
     */
    private void putMapValue(CamposRelatorioEnum campoRelatorioEnum, Object valor){
    	mapValue.put(campoRelatorioEnum.getNomeColuna(), valor);
    }
    
    /**
     * Primitive ints are boxed to Integer and the other arguments are stored as given, nulls
     * included. These types decide the field classes used later by createDesignField.
     */
    public void setMapValue(int boleto_grl, int prefixo, String linea_des, int servicio, String desded,
    String hastad, String fecha_vje, String dia_semana, String hora_vje, 
    int asiento, int agencia, String fecha_vta, String hora_vta, 
    String cajero, String clase, String plataforma, String tipo_pas, 
    Double pre_pro, String fp1des, Double tarifa, Double seguro, 
    Double tasa, Double total, String documento, String nombre){
    	
    	putMapValue(CamposRelatorioEnum.NÚMERO_DA_PASSAGEM_GERADO_PELO_SRVP, boleto_grl);
    	putMapValue(CamposRelatorioEnum.PREFIXO_DA_LINHA, prefixo);
    	putMapValue(CamposRelatorioEnum.DESCRIÇÃO_DA_LINHA, linea_des);
    	putMapValue(CamposRelatorioEnum.CÓDIGO_DO_SERVIÇO, servicio);
    	putMapValue(CamposRelatorioEnum.ORIGEM, desded);
    	putMapValue(CamposRelatorioEnum.DESTINO, hastad);
    	putMapValue(CamposRelatorioEnum.DATA_DE_VIAGEM, fecha_vje);
    	putMapValue(CamposRelatorioEnum.DIA_DA_SEMANA_DA_VIAGEM, dia_semana);
    	putMapValue(CamposRelatorioEnum.HORA_DA_VIAGEM, hora_vje);
    	putMapValue(CamposRelatorioEnum.POLTRONA, asiento);
    	putMapValue(CamposRelatorioEnum.NUMERO_DA_AGENCIA, agencia);
    	putMapValue(CamposRelatorioEnum.DATA_DA_VENDA, fecha_vta);
    	putMapValue(CamposRelatorioEnum.HORA_DA_VENDA, hora_vta);
    	putMapValue(CamposRelatorioEnum.BILHETEIRO, cajero);
    	putMapValue(CamposRelatorioEnum.CLASSE_DO_CARRO, clase);
    	putMapValue(CamposRelatorioEnum.NÚMERO_DA_PLATAFORMA, plataforma);
    	putMapValue(CamposRelatorioEnum.CATEGORIA_DE_VENDA, tipo_pas);
    	putMapValue(CamposRelatorioEnum.PREÇO_PROMOCIONAL, pre_pro);
    	putMapValue(CamposRelatorioEnum.DESCRIÇÃO_DA_FORMA_DE_PAGAMENTO_1, fp1des);
    	putMapValue(CamposRelatorioEnum.TARIFA, tarifa);
    	putMapValue(CamposRelatorioEnum.SEGURO, seguro);
    	putMapValue(CamposRelatorioEnum.TAXA_DE_EMBARQUE, tasa);
    	putMapValue(CamposRelatorioEnum.TOTAL_DA_PASSAGEM, total);
    	putMapValue(CamposRelatorioEnum.DOCUMENTO_DO_CLIENTE, documento);
    	putMapValue(CamposRelatorioEnum.NOME_DO_CLIENTE, nombre);
    	
    }
    
    public void setMapValue(){
    	
    }

    
	/**
	 * Page, column and band sizes are the ticket dimensions times proporcao, with all margins
	 * zero. For example, a 40x20 ticket becomes an 80x40 page holding a single 40-unit-high detail
	 * band, so the one data row fills exactly one page.
	 */
	public JasperDesign criarLayout() throws JRException{

        // 1. Create new jasper design object
        JasperDesign jasperDesign = new JasperDesign();
        jasperDesign.setName("NoXmlDesignReport");
        jasperDesign.setPageWidth(configuracaoLayout.getLarguraBilhete()*proporcao);
        jasperDesign.setPageHeight(configuracaoLayout.getAlturaBilhete()*proporcao);
        jasperDesign.setColumnWidth(configuracaoLayout.getLarguraBilhete()*proporcao);
        jasperDesign.setColumnSpacing(0);
        jasperDesign.setLeftMargin(0);
        jasperDesign.setRightMargin(0);
        jasperDesign.setTopMargin(0);
        jasperDesign.setBottomMargin(0);

        // 2. Add a simple style
        JRDesignStyle normalStyle = new JRDesignStyle();
        normalStyle.setName("Courier_New");
        normalStyle.setDefault(Boolean.TRUE);
        normalStyle.setFontSize(1f);
        normalStyle.setPdfEncoding("Cp1252");
        normalStyle.setPdfEmbedded(false);
        jasperDesign.addStyle(normalStyle);

        // 3. Add band for detail section
        JRDesignBand band = new JRDesignBand();
        band.setHeight(configuracaoLayout.getAlturaBilhete()*proporcao);

        //create all field design objects
        for(ColunaLayout colunaLayout : colunasLayout){
            JRDesignTextField jrDesignTextField = createTextField(jasperDesign, normalStyle, colunaLayout);
            band.addElement(jrDesignTextField);
        }

        //adiciona a banda na secao de detalhe
        ((JRDesignSection)jasperDesign.getDetailSection()).addBand(band);
        return jasperDesign;
    }

    /**
     * strColuna only determines the field width: it is the free-text content, the value itself
     * when it is a String, or null for any other type.
     */
    private JRDesignTextField createTextField(JasperDesign jasperDesign, JRDesignStyle normalStyle, ColunaLayout colunaLayout) throws JRException {
        Object valueColuna = mapValue.get(colunaLayout.getNomeColuna());
        String strColuna = null;

        if (colunaLayout.isColTextoLivre()) {
            strColuna = colunaLayout.getPatternFormat().trim();
            // Stores the untrimmed free text under the generated column name, so the $F{}
            // expression below prints that literal text from the data row.
            mapValue.put(colunaLayout.getNomeColuna(), colunaLayout.getPatternFormat());
        }else if(valueColuna instanceof String){
            strColuna = (String) valueColuna;
        }

        // valueColuna was read before the put above, so for a free-text column the field class
        // comes from the earlier map value, or String when there was none.
        createDesignField(jasperDesign, colunaLayout, valueColuna);
        
        JRDesignTextField jrDesignTextField = new JRDesignTextField();
        // Example: a column at position 10, row 3 with the String "ABC" gets x=20, y=6, width=6
        // and height=2. An Integer value instead gets the default width of 16, room for 8
        // characters.
        jrDesignTextField.setX(colunaLayout.getAlinhamentoLargura() * proporcao);
        jrDesignTextField.setY(colunaLayout.getAlinhamentoAltura()*proporcao);
        jrDesignTextField.setHeight(1*proporcao);
        jrDesignTextField.setHorizontalTextAlign(HorizontalTextAlignEnum.LEFT);
        jrDesignTextField.setVerticalTextAlign(VerticalTextAlignEnum.TOP);
        if(strColuna != null){
            jrDesignTextField.setWidth(strColuna.length() * proporcao);
        }else{
            jrDesignTextField.setWidth(8*proporcao);
        }

        // The pattern text is applied as a format pattern only to data columns. For free-text
        // columns the same text is the printed content.
        if (!colunaLayout.getPatternFormat().isEmpty() && !colunaLayout.isColTextoLivre()) {
            jrDesignTextField.setPattern(colunaLayout.getPatternFormat());
        }
        jrDesignTextField.setStyle(normalStyle);
        jrDesignTextField.setExpression(new JRDesignExpression("$F{"+colunaLayout.getNomeColuna()+"}"));
        // A column whose name has no entry in mapValue prints as blank instead of the text "null".
        jrDesignTextField.setBlankWhenNull(true);
        return jrDesignTextField;
    }

    /**
     * Declares the report field that the $F{} expression refers to. Its class follows the runtime
     * class of the value, for example Integer for an int argument, Double or BigDecimal for the
     * money arguments depending on the setter used, or String for null.
     */
    private void createDesignField(JasperDesign jasperDesign, ColunaLayout colunaLayout, Object valueColuna) throws JRException {
        JRDesignField jrDesignField = new JRDesignField();
        jrDesignField.setName(colunaLayout.getNomeColuna());
        jrDesignField.setValueClass(valueColuna != null ? valueColuna.getClass() : String.class);

        // Only the first column with a given name registers the field, so repeated names share the
        // field type chosen on that first occurrence.
        if (!jasperDesign.getFieldsMap().containsKey(colunaLayout.getNomeColuna())){
            jasperDesign.addField(jrDesignField);
        }
    }
    
    /**
     * Writes a compiled copy of the design to a file and then compiles the same design again in
     * memory, returning the in-memory report.
     */
    public JasperReport compileLayoutReport() throws JRException{
        JasperDesign jasperDesign = this.criarLayout();
        JasperCompileManager.compileReportToFile(jasperDesign, "C:/SRVP/report.jasper");
        return JasperCompileManager.compileReport(jasperDesign);
    }
    
    public JasperPrint createJasperPrint() throws JRException{
    	JasperReport jasperReport = this.compileLayoutReport();
    	// The data source has exactly one row, the live mapValue, and the fill passes no report
    	// parameters.
    	Collection<Map<String, ?>> collectionDataSource = new ArrayList<Map<String, ?>>();
    	collectionDataSource.add(mapValue);
    	JRMapCollectionDataSource jrMapCollectionDataSource = new JRMapCollectionDataSource(collectionDataSource);
        return JasperFillManager.fillReport(jasperReport, new HashMap<String, Object>(), jrMapCollectionDataSource);
    }

    public String createLayoutTxt() throws JRException{
        JasperPrint jasperPrint = this.createJasperPrint();
        JRTextExporter exporter = new JRTextExporter();
        SimpleTextReportConfiguration textReportConfiguration = new SimpleTextReportConfiguration();
        // Sets the page size in characters to the ticket's own width and height. Together with the
        // doubled design size this maps each design position back to the character grid of the
        // layout file.
        textReportConfiguration.setPageWidthInChars(configuracaoLayout.getLarguraBilhete());
        textReportConfiguration.setPageHeightInChars(configuracaoLayout.getAlturaBilhete());
        
        exporter.setConfiguration(textReportConfiguration);
        exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
        // The exporter writes into this buffer, so the whole ticket text is available as a String
        // once exportReport returns.
        StringBuffer sbOutput = new StringBuffer();
        exporter.setExporterOutput(new SimpleWriterExporterOutput(sbOutput));

        exporter.exportReport();
        
        return sbOutput.toString();
    }
    
    public void printInPrinter() throws ImpressaoException, JRException{
        String layoutTxt = this.createLayoutTxt();
        // The exported text goes through removeBlankLinesEnd before printing.
        String printTxt = this.removeBlankLinesEnd(layoutTxt);
        
        print(printTxt);
    }

    private void print(String printTxt) throws ImpressaoException {
        PrintService defaultPrintService = PrintServiceLookup.lookupDefaultPrintService();
        try {
            DocPrintJob dpj = defaultPrintService.createPrintJob();
            // getBytes() uses the platform default charset, and AUTOSENSE leaves it to the print
            // service to interpret the raw bytes.
            InputStream stream = new ByteArrayInputStream(printTxt.getBytes());
            Doc doc = new SimpleDoc(stream, DocFlavor.INPUT_STREAM.AUTOSENSE, null);
            dpj.print(doc, null);
            
        } catch (PrintException e) {
            // Print failures are wrapped in ImpressaoException. JRException from building the
            // report propagates unchanged to the caller of printInPrinter.
            throw new ImpressaoException("Erro de comunicação ao imprimir", e);
        }
    }
    
    public void printTela() throws JRException{
    	JasperPrint jasperPrint = this.createJasperPrint();
    	JRPrintPreview jrPrintPreview = new JRPrintPreview(jasperPrint);
    	jrPrintPreview.show();
    }
    
    /**
     * splitPreserveAllTokens keeps empty lines, so the line count is preserved.
     * RJStringUtils.rtrim is applied to every line and then once more to the rejoined text, which
     * also covers the newline added after the last line.
     */
    private String removeBlankLinesEnd(String layoutTxt){
        String[] split = StringUtils.splitPreserveAllTokens(layoutTxt, "\n");
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < split.length; i++){
            sb.append(RJStringUtils.rtrim(split[i])).append("\n");
        }
        return RJStringUtils.rtrim(sb.toString());
    }

	/**
	 * Fills a subset of the keys with different types than setMapValue: Date for the dates and
	 * times, BigDecimal for the amounts, a String service code, and an extra PEDÁGIO value. The
	 * report fields then get those classes.
	 */
	public void setsetMapValue(String desded, String hastad, String linea_des, String servicio,
			BigDecimal tarifa, Date fecha_vje, String dia_semana, Date hora_vje,
			BigDecimal seguro, int asiento, String plataforma, String clase, BigDecimal tasa,
			Date fecha_vta, Date hora_vta, String cajero, int boleto_grl, BigDecimal peaje) {
	
		putMapValue(CamposRelatorioEnum.ORIGEM, desded);
		putMapValue(CamposRelatorioEnum.DESTINO, hastad);
    	putMapValue(CamposRelatorioEnum.DESCRIÇÃO_DA_LINHA, linea_des);
    	putMapValue(CamposRelatorioEnum.CÓDIGO_DO_SERVIÇO, servicio);
    	putMapValue(CamposRelatorioEnum.TARIFA, tarifa);
    	putMapValue(CamposRelatorioEnum.DATA_DE_VIAGEM, fecha_vje);
    	putMapValue(CamposRelatorioEnum.DIA_DA_SEMANA_DA_VIAGEM, dia_semana);
    	putMapValue(CamposRelatorioEnum.HORA_DA_VIAGEM, hora_vje);
    	putMapValue(CamposRelatorioEnum.SEGURO, seguro);
    	putMapValue(CamposRelatorioEnum.POLTRONA, asiento);
    	putMapValue(CamposRelatorioEnum.NÚMERO_DA_PLATAFORMA, plataforma);
    	putMapValue(CamposRelatorioEnum.CLASSE_DO_CARRO, clase);
    	putMapValue(CamposRelatorioEnum.TAXA_DE_EMBARQUE, tasa);
		putMapValue(CamposRelatorioEnum.DATA_DA_VENDA, fecha_vta);
		putMapValue(CamposRelatorioEnum.HORA_DA_VENDA, hora_vta);
		putMapValue(CamposRelatorioEnum.BILHETEIRO, cajero);
		putMapValue(CamposRelatorioEnum.NÚMERO_DA_PASSAGEM_GERADO_PELO_SRVP, boleto_grl);
		putMapValue(CamposRelatorioEnum.PEDÁGIO, peaje);
	}
}
