package com.fensaro.scm.lib.util;

import java.io.File;

/**
 * Identifica o sistema operacional em execucao e monta o diretorio
 * especifico dele.
 */
public class IdentificadorSO {

	/**
	 * Retorna diretorio seguido do nome da pasta do SO: no Windows a chave
	 * "Win" + o que vem apos o primeiro espaco ("Windows 2000" da "Win2000"),
	 * nos demais o os.name sem espacos ("Linux"). O separador e "/" quando
	 * remoto e o local nos outros casos; um diretorio vazio da so o nome.
	 *
	 * @param barraFinal acrescenta um separador no final
	 */
	public static String getDirSO(String diretorio, boolean remoto,
			boolean barraFinal) {

		String separador = remoto ? "/" : File.separator;
		String nomeSO = System.getProperty("os.name").trim();
		int pos = nomeSO.toLowerCase().indexOf("win");
		int pos2 = nomeSO.indexOf(" ");
		String pasta = nomeSO.replace(" ", "");

		if ((pos > -1) && (pos2 > -1)) {
			pasta = nomeSO.substring(pos, pos + 3) + nomeSO.substring(pos2 + 1);
		}

		String caminho = diretorio.equals("") ? pasta : diretorio + separador + pasta;

		return barraFinal ? caminho + separador : caminho;
	}
}
