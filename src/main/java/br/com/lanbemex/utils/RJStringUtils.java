package br.com.lanbemex.utils;

import org.apache.commons.lang3.StringUtils;

public class RJStringUtils {

	/**
	 * Remove os espaços em branco do fim do texto, quebras de linha inclusive.
	 */
	public static String rtrim(String texto) {
		// A null strip set means any whitespace. Null text returns null.
		return StringUtils.stripEnd(texto, null);
	}

}
