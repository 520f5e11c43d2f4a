package br.com.lanbemex.exception;

/**
 * Erro ao enviar o bilhete para a impressora.
 */
public class ImpressaoException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the cause so the printer's own failure stays in the stack trace.
	 */
	public ImpressaoException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

}
