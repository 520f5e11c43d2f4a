package br.com.lanbemex.passagem.layout;

/**
 * Representa a coluna de um relatório: nome, posição, tamanho de fonte e
 * formato ou texto livre da coluna.
 */
public class ColunaLayout extends AbstractColunasLayout {

	private String nomeColuna;

	private Integer alinhamentoLargura;

	private Integer alinhamentoAltura;

	/**
	 * Contêm o tamanho de fonte com que a coluna sera impressa
	 */
	private Integer tamanhoFonte;

	/**
	 * patternFormat da coluna, ou o texto livre quando a coluna for de texto livre
	 */
	private String patternFormat;

	/**
	 * Usado para controlar se a coluna trata de um texto livre ou não
	 */
	private boolean colTextoLivre;

	/**
	 * Arguments are stored unchecked, so any of the Integer values may be null, and unboxing one
	 * later throws NullPointerException.
	 */
	public ColunaLayout(String nomeColuna, Integer alinhamentoLargura, Integer alinhamentoAltura, Integer tamanhoFonte,
			String patternFormatOrTextoLivre, boolean colTextoLivre) {
		super();
		this.nomeColuna = nomeColuna;
		this.alinhamentoLargura = alinhamentoLargura;
		this.alinhamentoAltura = alinhamentoAltura;
		this.tamanhoFonte = tamanhoFonte;
		// This string is either a format pattern or the literal free text, depending on
		// colTextoLivre, so the two must be changed together.
		this.patternFormat = patternFormatOrTextoLivre;
		this.colTextoLivre = colTextoLivre;
	}

	public String getNomeColuna() {
		return nomeColuna;
	}

	public void setNomeColuna(String nomeColuna) {
		this.nomeColuna = nomeColuna;
	}

	public Integer getAlinhamentoLargura() {
		return alinhamentoLargura;
	}

	public void setAlinhamentoLargura(Integer alinhamentoLargura) {
		this.alinhamentoLargura = alinhamentoLargura;
	}

	public Integer getAlinhamentoAltura() {
		return alinhamentoAltura;
	}

	public void setAlinhamentoAltura(Integer alinhamentoAltura) {
		this.alinhamentoAltura = alinhamentoAltura;
	}

	public Integer getTamanhoFonte() {
		return tamanhoFonte;
	}

	public void setTamanhoFonte(Integer tamanhoFonte) {
		this.tamanhoFonte = tamanhoFonte;
	}

	public String getPatternFormat() {
		return patternFormat;
	}

	/**
	 * When colTextoLivre is true, this replaces the free text itself.
	 */
	public void setPatternFormat(String patternFormat) {
		this.patternFormat = patternFormat;
	}

	public boolean isColTextoLivre() {
		return colTextoLivre;
	}

	/**
	 * Flipping this flag reinterprets the stored patternFormat without changing it.
	 */
	public void setColTextoLivre(boolean colTextoLivre) {
		this.colTextoLivre = colTextoLivre;
	}

}
