package com.fensaro.scm.lib.util;

import com.fensaro.scm.lib.exceptions.ExcecaoObjetoInexistente;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Constantes lidas do arquivo de configuracao nomeArquivo + ".properties",
 * procurado no classpath. Sem o arquivo, nenhuma constante existe.
 */
public class ConstantesConfiguracao {

	private final Properties constantes = new Properties();

	public ConstantesConfiguracao(String nomeArquivo) {

		try (InputStream entrada = ConstantesConfiguracao.class
				.getResourceAsStream("/" + nomeArquivo + ".properties")) {

			if (entrada != null) {
				constantes.load(entrada);
			}

		} catch (IOException e) {

			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Retorna o valor da constante, ou lanca ExcecaoObjetoInexistente com o
	 * nome da chave que nao existe.
	 */
	public String getDescricao(String chave) throws ExcecaoObjetoInexistente {

		String valor = constantes.getProperty(chave);

		if (valor == null) {
			throw new ExcecaoObjetoInexistente(chave);
		}
		return valor;
	}
}
