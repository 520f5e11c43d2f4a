package br.com.lanbemex.passagem.layout;

/**
 * Possui as configurações do layout da impressão do bilhete
 */
public class ConfiguracaoLayout extends AbstractColunasLayout{

	/**
	 * Altura do bilhete
	 */
	private Integer alturaBilhete;
	
	/**
	 * Largura do bilhete
	 */
	private Integer larguraBilhete;
	
	/**
	 * 
	 * @param alturaBilhete altura do bilhete
	 * @param larguraBilhete largura do bilhete
	 */
	public ConfiguracaoLayout(Integer alturaBilhete, Integer larguraBilhete) {
		// Height comes before width and both are Integer, so swapped arguments still compile.
		// Neither value is checked: null, zero or negative is stored as given.
		super();
		this.alturaBilhete = alturaBilhete;
		this.larguraBilhete = larguraBilhete;
	}

	
	public Integer getAlturaBilhete() {
		return alturaBilhete;
	}

	public void setAlturaBilhete(Integer alturaBilhete) {
		this.alturaBilhete = alturaBilhete;
	}

	public Integer getLarguraBilhete() {
		return larguraBilhete;
	}

	public void setLarguraBilhete(Integer larguraBilhete) {
		this.larguraBilhete = larguraBilhete;
	}
	
	
	
}
