package com.fensaro.scm.lib.ftp;

import com.fensaro.scm.lib.exceptions.ExcecaoObjetoInexistente;
import com.fensaro.scm.lib.ftp.excecoes.ExcecaoConstanteInexistente;
import com.fensaro.scm.lib.util.ConstantesConfiguracao;
import com.fensaro.scm.lib.util.IdentificadorSO;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Singleton holding the updater settings, all read once from the configuration named by
 * NOME_ARQUIVO. Every key read in carregaConstantes is required. The first missing key aborts
 * construction, and no instance is kept.
 */
public class ConstantesAtualizadorVersao {
  private static ConstantesAtualizadorVersao instancia = null;
  private final String NOME_ARQUIVO = "ConstantesAtualizadorVersao";
  private ConstantesConfiguracao constantes = null;
  private String arqAtualizacaoComponentes;
  private String arqVersaoPatchComponentes;
  private String arqVersoesDisponiveis;
  private String loginFTP;
  private String senhaFTP;
  private int portaFTP;
  private String dirRemotoWin98;
  private String dirRemotoWin95;
  private String dirRemotoWin2000;
  private String dirRemotoWinNT;
  private String arqVersaoLocalGeral;
  private String arqVersaoLocalSP;
  private String arqVersaoLocalEP;
  private String dirTempAtualizacaoComponente;
  private String listaArqsAlterados;
  private String dirTemporarioBackup;
  private String descritorEP;
  private String versaoInicialAtualizacao;
  private String templateDirSP;
  private String comandoExecucao;
  private String batchCopiaAtualizacaoComponentes;
  private String batchDescompactacao;
  private String dirAtualizacaoComponentes;
  private String batchIncBaseArqComponente;
  private String descritorArqBaseOperacoes;
  private String nomeArqAlvoAtualizacao;
  private String templateNomeArqLogErros;
  private String templateNomeArqSaidaPadrao;
  /**
   * Set during loading from PADRAO_VERSAO_ANTIGO. It also drives versaoInicialAtualizacao, but
   * only at load time.
   */
  protected boolean padraoVersaoAntigo;
  private String[] errosPossiveis;
  private String[] extensoesIgnoradas;
  private boolean utilizaServidorSeguro;
  private String batchBackup;
  private String nomeArqResAtualizacao;
  private String batchAtualizaBaseOp;
  private String dirLocalWin2000;
  private String dirLocalWin95;
  private String dirLocalWin98;
  private String dirLocalWinNT;
  private String nomeArqGeraBaseOp;
  private String assuntoNotificacao;
  private boolean baseOpTransmitida;
  private String descritorSPEsp;
  private String descritorSPGeral;
  private String dirAlvoComponente;
  private String dirDownload;
  private String dirLocalExecucao;
  private String dirRaizEP;
  private String dirRaizSP;
  private String dirRemoto;
  private String dirRemotoUpload;
  private String dirTrabalhoEP;
  private String dirTrabalhoGeral;
  private String dirTrabalhoSP;
  private Vector emailDestinoNotificacao;
  private String emailRemetenteNotificacao;
  private String ipServidorFTP;
  private String ipServidorSMTP;
  private String ipServidorUploadFTP;
  private String loginUploadFTP;
  private String nomeArqResultadoFinal;
  private int portaUploadFTP;
  private String senhaUploadFTP;
  private boolean notificaResAtualizacao;

  /**
   * Returns the array held by the singleton, not a copy. Changes to its elements are seen by every
   * caller. It may be null when ERROS_POSSIVEIS has no tokens.
   */
  public String[] getErrosPossiveis() {
    return errosPossiveis;
  }

  /**
   * Replaces the list loaded from configuration for every user of the shared instance.
   */
  public void setErrosPossiveis(String[] errosPossiveis) {
    this.errosPossiveis = errosPossiveis;
  }

  /**
   * Returns the singleton's own array, which may be null when EXTENSOES_IGNORADAS has no tokens.
   */
  public String[] getExtensoesIgnoradas() {
    return extensoesIgnoradas;
  }

  /**
   * Replaces the loaded list for every user of the shared instance.
   */
  public void setExtensoesIgnoradas(String[] extensoesIgnoradas) {
    this.extensoesIgnoradas = extensoesIgnoradas;
  }

  public boolean isUtilizaServidorSeguro() {
    return utilizaServidorSeguro;
  }

  /**
   * Overrides the loaded UTILIZA_SERVIDOR_SEGURO value for every user of the shared instance.
   */
  public void setUtilizaServidorSeguro(boolean utilizaServidorSeguro) {
    this.utilizaServidorSeguro = utilizaServidorSeguro;
  }

  /**
   * Construtor privado para evitar instanciação.
   */
  private ConstantesAtualizadorVersao() throws ExcecaoConstanteInexistente {
        // constantes must be assigned before carregaConstantes runs, since every getDescricao call
        // reads from it.
        this.constantes = new ConstantesConfiguracao(this.NOME_ARQUIVO);
    this.carregaConstantes();
  }

  public String getArqAtualizacaoComponentes() {
    return this.arqAtualizacaoComponentes;
  }

  public String getArqVersaoLocalEP() {
    return this.arqVersaoLocalEP;
  }

  public String getArqVersaoLocalGeral() {
    return this.arqVersaoLocalGeral;
  }

  public String getArqVersaoLocalSP() {
    return this.arqVersaoLocalSP;
  }

  public String getArqVersaoPatchComponentes() {
    return this.arqVersaoPatchComponentes;
  }

  public String getArqVersoesDisponiveis() {
    return this.arqVersoesDisponiveis;
  }

  public String getBatchCopiaAtualizacaoComponentes() {
    return this.batchCopiaAtualizacaoComponentes;
  }

  public String getBatchDescompactacao() {
    return this.batchDescompactacao;
  }

  public String getBatchIncBaseArqComponente() {
    return this.batchIncBaseArqComponente;
  }

  public String getComandoExecucao() {
    return this.comandoExecucao;
  }

  /**
   * Reads one required key and returns its value trimmed. A null or empty key name throws EXC003.
   * A key absent from the configuration throws EXC004 followed by ";" and the key name.
   */
  private String getDescricao(String nomeConstante) throws ExcecaoConstanteInexistente {
    // The key name is checked before the lookup, so a blank name fails with its own code instead
    // of reaching the configuration.
    if ((nomeConstante == null) || (nomeConstante.equals(""))) {
      throw new ExcecaoConstanteInexistente("EXC003");
    }

    String retorno = "";

    try {
      retorno = this.constantes.getDescricao(nomeConstante).trim();
    } catch (ExcecaoObjetoInexistente e) {
      // The key name is appended after ';' so the message shows which entry is missing.
      throw new ExcecaoConstanteInexistente("EXC004;" + nomeConstante);
    }

    return retorno;
  }

  public String getDescritorArqBaseOperacoes() {
    return this.descritorArqBaseOperacoes;
  }

  public String getDescritorEP() {
    return this.descritorEP;
  }

  public String getDirAtualizacaoComponentes() {
    return this.dirAtualizacaoComponentes;
  }

  private String getDirRemotoWin2000() {
    return this.dirRemotoWin2000;
  }

  private String getDirRemotoWin95() {
    return this.dirRemotoWin95;
  }

  private String getDirRemotoWin98() {
    return this.dirRemotoWin98;
  }

  private String getDirRemotoWinNT() {
    return this.dirRemotoWinNT;
  }

  public String getDirTempAtualizacaoComponente() {
    return this.dirTempAtualizacaoComponente;
  }

  public String getDirTemporarioBackup() {
    return this.dirTemporarioBackup;
  }

  public String getListaArqsAlterados() {
    return this.listaArqsAlterados;
  }

  public String getLoginFTP() {
    return this.loginFTP;
  }

  public String getNomeArqAlvoAtualizacao() {
    return this.nomeArqAlvoAtualizacao;
  }

  /**
   * Parsed once at load time. Any numeric text is accepted, with no range check on the port.
   */
  public int getPortaFTP() {
    return this.portaFTP;
  }

  public String getSenhaFTP() {
    return this.senhaFTP;
  }

  public String getTemplateDirSP() {
    return this.templateDirSP;
  }

  public String getTemplateNomeArqLogErros() {
    return this.templateNomeArqLogErros;
  }

  public String getTemplateNomeArqSaidaPadrao() {
    return this.templateNomeArqSaidaPadrao;
  }

  /**
   * Retorna a instância da classe. <br>
   * <p>
   * Padrão <i>Singleton</i> de criação. Método estático que retorna a (única)
   * instância da classe.
   * Se a instância não tiver sido criada, ela será criada pelo método.
   */
  public static ConstantesAtualizadorVersao obterInstancia()
      throws ExcecaoConstanteInexistente {
    // Creation is lazy on first call. If the constructor throws, instancia stays null, and the
    // next call tries the whole load again.
    if (instancia == null) {
      instancia = new ConstantesAtualizadorVersao();
    }
    return instancia;
  }

  private void setArqAtualizacaoComponentes(String valor) {
    this.arqAtualizacaoComponentes = valor;
  }

  private void setArqVersaoLocalEP(String valor) {
    this.arqVersaoLocalEP = valor;
  }

  private void setArqVersaoLocalGeral(String valor) {
    this.arqVersaoLocalGeral = valor;
  }

  private void setArqVersaoLocalSP(String valor) {
    this.arqVersaoLocalSP = valor;
  }

  private void setArqVersaoPatchComponentes(String valor) {
    this.arqVersaoPatchComponentes = valor;
  }

  private void setArqVersoesDisponiveis(String valor) {
    this.arqVersoesDisponiveis = valor;
  }

  private void setBatchCopiaAtualizacaoComponentes(String valor) {
    this.batchCopiaAtualizacaoComponentes = valor;
  }

  private void setBatchDescompactacao(String valor) {
    this.batchDescompactacao = valor;
  }

  private void setBatchIncBaseArqComponente(String valor) {
    this.batchIncBaseArqComponente = valor;
  }

  private void setComandoExecucao(String valor) {
    this.comandoExecucao = valor;
  }

  private void setConstantes(ConstantesConfiguracao valor) {
    this.constantes = valor;
  }

  private void setDescritorArqBaseOperacoes(String valor) {
    this.descritorArqBaseOperacoes = valor;
  }

  private void setDescritorEP(String valor) {
    this.descritorEP = valor;
  }

  private void setDirAtualizacaoComponentes(String valor) {
    this.dirAtualizacaoComponentes = valor;
  }

  private void setDirRemotoWin2000(String valor) {
    this.dirRemotoWin2000 = valor;
  }

  private void setDirRemotoWin95(String valor) {
    this.dirRemotoWin95 = valor;
  }

  private void setDirRemotoWin98(String valor) {
    this.dirRemotoWin98 = valor;
  }

  private void setDirRemotoWinNT(String valor) {
    this.dirRemotoWinNT = valor;
  }

  private void setDirTempAtualizacaoComponente(String valor) {
    this.dirTempAtualizacaoComponente = valor;
  }

  private void setDirTemporarioBackup(String valor) {
    this.dirTemporarioBackup = valor;
  }

  private void setListaArqsAlterados(String valor) {
    this.listaArqsAlterados = valor;
  }

  private void setLoginFTP(String valor) {
    this.loginFTP = valor;
  }

  private void setNomeArqAlvoAtualizacao(String valor) {
    this.nomeArqAlvoAtualizacao = valor;
  }

  private void setPortaFTP(int valor) {
    this.portaFTP = valor;
  }

  private void setSenhaFTP(String valor) {
    this.senhaFTP = valor;
  }

  private void setTemplateDirSP(String valor) {
    this.templateDirSP = valor;
  }

  private void setTemplateNomeArqLogErros(String valor) {
    this.templateNomeArqLogErros = valor;
  }

  /**
   * Nome do arquivo de saída do atualizador gravado nos sites.
   */
  private void setTemplateNomeArqSaidaPadrao(String valor) {
    this.templateNomeArqSaidaPadrao = valor;
  }

  /**
   * Carrega as constantes. <br>
   * <p>
   * Obtém do arquivo de configuração as constantes que serão utilizadas.
   */
  private void carregaConstantes() throws ExcecaoConstanteInexistente {
    /*
     * Captura os valores obtidos no arquivo de configuração e armazena nas
     * variáveis da classe.
     */
    this.setArqAtualizacaoComponentes(this.getDescricao("ARQ_ATUALIZACAO_COMPONENTE"));
    this.setArqVersaoLocalEP(this.getDescricao("ARQ_VERSAO_LOCAL_EP"));
    this.setArqVersaoLocalGeral(this.getDescricao("ARQ_VERSAO_LOCAL_GERAL"));
    this.setArqVersaoLocalSP(this.getDescricao("ARQ_VERSAO_LOCAL_SP"));
    this.setArqVersaoPatchComponentes(this.getDescricao(
            "ARQ_VERSAO_PATCH_COMPONENTES"));
    this.setArqVersoesDisponiveis(this.getDescricao("ARQ_VERSOES_DISPONIVEIS"));
    this.setAssuntoNotificacao(this.getDescricao("ASSUNTO_NOTIFICACAO"));
    // new Boolean(String) gives true only for "true" in any letter case. Any other text, such as
    // "yes" or "1", gives false and raises no error.
    this.setBaseOpTransmitida(new Boolean(this.getDescricao(
            "IS_BASE_OP_TRANSMITIDA")).booleanValue());
    this.setBatchAtualizaBaseOp(this.getDescricao("BATCH_ATUALIZA_BASE_OP"));
    this.setBatchBackup(this.getDescricao("BATCH_BACKUP"));
    this.setBatchCopiaAtualizacaoComponentes(this.getDescricao(
            "BATCH_COPIA_ARQ_COMPONENTES"));
    this.setBatchDescompactacao(this.getDescricao("BATCH_DESCOMPACTACAO"));
    this.setBatchIncBaseArqComponente(this.getDescricao(
            "BATCH_INCLUI_BASE_COMPONENTES"));
    this.setComandoExecucao(this.getDescricao("COMANDO_EXECUCAO"));
    this.setDescritorArqBaseOperacoes(this.getDescricao(
            "DESCRITOR_ARQ_BASE_OPERACOES"));
    this.setDescritorEP(this.getDescricao("DESCRITOR_EP"));
    this.setDescritorSPEsp(this.getDescricao("DESCRITOR_SP_ESP"));
    this.setDescritorSPGeral(this.getDescricao("DESCRITOR_SP_GERAL"));
    this.setDirAlvoComponente(this.getDescricao("DIR_ALVO_COMPONENTES"));
    this.setDirAtualizacaoComponentes(this.getDescricao(
            "DIR_ATUALIZACAO_COMPONENTES"));
    this.setDirDownload(this.getDescricao("DIR_DOWNLOAD"));
    this.setDirLocalExecucao(this.getDescricao("DIR_LOCAL_EXECUCAO"));
    this.setDirLocalWin2000(this.getDescricao("DIR_LOCAL_WIN_2000"));
    this.setDirLocalWin95(this.getDescricao("DIR_LOCAL_WIN_95"));
    this.setDirLocalWin98(this.getDescricao("DIR_LOCAL_WIN_98"));
    this.setDirLocalWinNT(this.getDescricao("DIR_LOCAL_WIN_NT"));
    this.setDirRaizEP(this.getDescricao("DIR_RAIZ_EP"));
    this.setDirRaizSP(this.getDescricao("DIR_RAIZ_SP"));
    this.setDirRemoto(this.getDescricao("DIR_REMOTO"));
    this.setDirRemotoUpload(this.getDescricao("DIR_REMOTO_UPLOAD"));
    this.setDirRemotoWin2000(this.getDescricao("DIR_REMOTO_WIN_2000"));
    this.setDirRemotoWin95(this.getDescricao("DIR_REMOTO_WIN_95"));
    this.setDirRemotoWin98(this.getDescricao("DIR_REMOTO_WIN_98"));
    this.setDirRemotoWinNT(this.getDescricao("DIR_REMOTO_WIN_NT"));
    this.setDirTempAtualizacaoComponente(this.getDescricao(
            "DIR_TEMP_ATUAL_COMPONENTES"));
    this.setDirTemporarioBackup(this.getDescricao("DIR_TEMP_BACKUP"));
    this.setDirTrabalhoEP(this.getDescricao("DIR_TRABALHO_EP"));
    this.setDirTrabalhoGeral(this.getDescricao("DIR_TRABALHO_GERAL"));
    this.setDirTrabalhoSP(this.getDescricao("DIR_TRABALHO_SP"));
    this.setEmailDestinoNotificacao(this.getDescricao(
            "EMAIL_DESTINO_NOTIFICACAO"));
    this.setEmailRemetenteNotificacao(this.getDescricao(
            "EMAIL_REMETENTE_NOTIFICACAO"));
    this.setIpServidorFTP(this.getDescricao("IP_SERVIDOR_FTP"));
    this.setIpServidorSMTP(this.getDescricao("IP_SERVIDOR_SMTP"));
    this.setIpServidorUploadFTP(this.getDescricao("IP_SERVIDOR_UPLOAD_FTP"));
    this.setListaArqsAlterados(this.getDescricao("LISTA_ARQ_ALTERADOS"));
    this.setLoginFTP(this.getDescricao("LOGIN_FTP"));
    this.setLoginUploadFTP(this.getDescricao("LOGIN_UPLOAD_FTP"));
    this.setNomeArqAlvoAtualizacao(this.getDescricao("NOME_ARQ_ALVO_ATUALIZACAO"));
    this.setNomeArqGeraBaseOp(this.getDescricao("NOME_ARQ_GERA_BASE_OP"));
    this.setNomeArqResAtualizacao(this.getDescricao("NOME_ARQ_RES_ATUALIZACAO"));
    this.setNomeArqResultadoFinal(this.getDescricao("NOME_ARQ_RES_FINAL"));
    // Same parsing rule as IS_BASE_OP_TRANSMITIDA: only "true", ignoring case, turns notification
    // on.
    this.setNotificaResAtualizacao(new Boolean(this.getDescricao(
            "NOTIFICA_RES_ATUALIZACAO")).booleanValue());
    // The value is trimmed before parsing, so " 21 " gives 21. Non-numeric text throws
    // NumberFormatException. That exception is unchecked and not wrapped, so it leaves
    // obterInstancia instead of ExcecaoConstanteInexistente.
    this.setPortaFTP(Integer.parseInt(this.getDescricao("PORTA_FTP")));
    this.setPortaUploadFTP(Integer.parseInt(this.getDescricao("PORTA_UPLOAD_FTP")));
    this.setSenhaFTP(this.getDescricao("SENHA_FTP"));
    this.setSenhaUploadFTP(this.getDescricao("SENHA_UPLOAD_FTP"));
    this.setTemplateDirSP(this.getDescricao("TEMPLATE_DIR_SP"));
    this.setTemplateNomeArqLogErros(this.getDescricao(
            "TEMPLATE_NOME_ARQ_LOG_ERROS"));
    this.setTemplateNomeArqSaidaPadrao(this.getDescricao(
            "TEMPLATE_NOME_ARQ_SAIDA_PADRAO"));
    // The flag is read here only to derive versaoInicialAtualizacao on the next line.
    this.setPadraoVersaoAntigo(new Boolean(this.getDescricao(
            "PADRAO_VERSAO_ANTIGO")).booleanValue());
    // This must stay after the PADRAO_VERSAO_ANTIGO line above, because it reads
    // padraoVersaoAntigo. Run earlier, it would always see false and pick "07.00.00".
    this.setVersaoInicialAtualizacao();
    // Only "true", ignoring case, enables this. Any other text leaves it false.
    this.setUtilizaServidorSeguro(new Boolean(this.getDescricao(
            "UTILIZA_SERVIDOR_SEGURO")).booleanValue());

    // Listas separadas por vírgula
    String tempErrosPossiveis = this.getDescricao("ERROS_POSSIVEIS");

    // StringTokenizer skips empty fields and does not trim tokens. So "a,,b" gives {"a","b"}, and
    // "a, b" gives {"a"," b"}.
    StringTokenizer s = new StringTokenizer(tempErrosPossiveis, ",");

    // A value with no tokens, such as only commas, skips the allocation. errosPossiveis then stays
    // null rather than becoming an empty array, so callers must check for null.
    if (s.countTokens() > 0) {
      this.errosPossiveis = new String[s.countTokens()];

      int cont = 0;

      while (s.hasMoreTokens()) {
        // cont cannot pass the array length, because countTokens was taken before any token was
        // consumed and the loop draws exactly that many.
        this.errosPossiveis[cont] = s.nextToken();
        cont++;
      }
    }

    String tempExtensoesIgnoradas = this.getDescricao("EXTENSOES_IGNORADAS");

    StringTokenizer s1 = new StringTokenizer(tempExtensoesIgnoradas, ",");

    // As with ERROS_POSSIVEIS, a value with no tokens leaves extensoesIgnoradas null.
    if (s1.countTokens() > 0) {
      this.extensoesIgnoradas = new String[s1.countTokens()];

      int cont = 0;

      while (s1.hasMoreTokens()) {
        this.extensoesIgnoradas[cont] = s1.nextToken();
        cont++;
      }
    }
  }

  public String getBatchBackup() {
    return this.batchBackup;
  }

  private ConstantesConfiguracao getConstantes() {
    return this.constantes;
  }

  public String getNomeArqResAtualizacao() {
    return this.nomeArqResAtualizacao;
  }

  private void setBatchBackup(String valor) {
    this.batchBackup = valor;
  }

  private void setNomeArqResAtualizacao(String valor) {
    this.nomeArqResAtualizacao = valor;
  }

  /**
   * Gera a chave do diretório específico do sistema operacional detectado.
   */
  private String gerarChaveDirOS() {
    String chave = "";

    /*
     * Obtém o nome do SO.
     */
    String nomeSO = System.getProperty("os.name").trim();

    /*
     * Verifica a palavra "win" e o primeiro espaço.
     */
    int pos = nomeSO.toLowerCase().indexOf("win");
    int pos2 = nomeSO.indexOf(" ");

    // The key is built only when the name contains "win" in any case and also has a space.
    // Otherwise the empty string is returned.
    if ((pos > -1) && (pos2 > -1)) {
      // Builds the key from the first three characters at the "win" match, with their original
      // case, plus everything after the first space. "Windows 2000" gives pos=0, pos2=7 and
      // "Win2000". "Windows NT" gives "WinNT".
      chave = nomeSO.substring(pos, pos + 3) + nomeSO.substring(pos2 + 1);
    }

    return chave;
  }

  /**
   * Nome do arquivo batch que atualiza a base de dados.
   */
  public String getBatchAtualizaBaseOp() {
    return this.batchAtualizaBaseOp;
  }

  /**
   * Resolved through IdentificadorSO on every call, not taken from the DIR_LOCAL_WIN_* values
   * loaded here.
   */
  public String getDirLocalSO() {
    return IdentificadorSO.getDirSO("", false, false);
  }

  private String getDirLocalWin95() {
    return this.dirLocalWin95;
  }

  private String getDirLocalWin98() {
    return this.dirLocalWin98;
  }

  private String getDirLocalWinNT() {
    return this.dirLocalWinNT;
  }

  /**
   * Retorna o diretório remoto correspondente ao SO detectado.
   */
  public String getDirRemotoSO() {
    // Resolved through IdentificadorSO on every call, not taken from the DIR_REMOTO_WIN_* values
    // loaded here.
    return IdentificadorSO.getDirSO("", true, false);
  }

  /**
   * Nome do módulo responsável pela geração da base de dados.
   */
  public String getNomeArqGeraBaseOp() {
    return this.nomeArqGeraBaseOp;
  }

  /**
   * Versão inicial da atualização.
   */
  public String getVersaoInicialAtualizacao() {
    return this.versaoInicialAtualizacao;
  }

  private void setBatchAtualizaBaseOp(String valor) {
    this.batchAtualizaBaseOp = valor;
  }

  /**
   * Diretório específico para o Windows 2000.
   */
  private void setDirLocalWin2000(String newDirLocalWin2000) {
    dirLocalWin2000 = newDirLocalWin2000;
  }

  /**
   * Diretório específico para o Windows 95.
   */
  private void setDirLocalWin95(String newDirLocalWin95) {
    dirLocalWin95 = newDirLocalWin95;
  }

  /**
   * Diretório específico para o Windows 98.
   */
  private void setDirLocalWin98(String newDirLocalWin98) {
    dirLocalWin98 = newDirLocalWin98;
  }

  /**
   * Diretório específico para o Windows NT.
   */
  private void setDirLocalWinNT(String newDirLocalWinNT) {
    dirLocalWinNT = newDirLocalWinNT;
  }

  private void setNomeArqGeraBaseOp(String valor) {
    this.nomeArqGeraBaseOp = valor;
  }

  /**
   * Define a versão inicial da atualização. <br>
   * <p>
   * Verifica o valor da variável <tt>padraoVersaoAntigo</tt> e define o valor
   * da versão inicial da atualização em <tt>versaoInicialAtualizacao</tt>.
   * <ul>
   * <li><p>Caso <tt>padraoVersaoAntigo</tt> <b>true</b> -> versão <b>
   * inicio_000</b></p>
   * <li><p>Caso <tt>padraoVersaoAntigo</tt> <b>false</b> -> versão <b>
   * 07.00.00</b></p>
   * </ul>
   */
  private void setVersaoInicialAtualizacao() {
    /*
     * Retorna o texto padronizado para a versão inicial, baseado no padrão
     * escolhido (antigo ou novo).
     */
    if (this.padraoVersaoAntigo) {
      this.versaoInicialAtualizacao = "inicio_000";
    } else {
      this.versaoInicialAtualizacao = "07.00.00";
    }
  }

  /**
   * Padrão de geração da versão do sistema para as SP especiais.
   */
  public String getDescritorSPEsp() {
    return this.descritorSPEsp;
  }

  /**
   * Padrão de geração da versão do sistema para as SP gerais.
   */
  public String getDescritorSPGeral() {
    return this.descritorSPGeral;
  }

  /**
   * Diretório de download.
   */
  public String getDirDownload() {
    return this.dirDownload;
  }

  /**
   * Diretório local de execução do Atualizador de Versão.
   */
  public String getDirLocalExecucao() {
    return this.dirLocalExecucao;
  }

  /**
   * Diretório raiz para as versões EP.
   */
  public String getDirRaizEP() {
    return this.dirRaizEP;
  }

  /**
   * Diretório raiz para as versões SP.
   */
  public String getDirRaizSP() {
    return this.dirRaizSP;
  }

  /**
   * Diretório remoto de disponibilização de versões.
   */
  public String getDirRemoto() {
    return this.dirRemoto;
  }

  /**
   * Diretório remoto de upload.
   */
  public String getDirRemotoUpload() {
    return this.dirRemotoUpload;
  }

  public String getDirTrabalhoEP() {
    return this.dirTrabalhoEP;
  }

  /**
   * Diretório de trabalho para as versões gerais.
   */
  public String getDirTrabalhoGeral() {
    return this.dirTrabalhoGeral;
  }

  /**
   * Diretório de trabalho para as versões SP.
   */
  public String getDirTrabalhoSP() {
    return this.dirTrabalhoSP;
  }

  /**
   * IP do servidor FTP principal.
   */
  public String getIpServidorFTP() {
    return this.ipServidorFTP;
  }

  /**
   * IP do servidor SMTP.
   */
  public String getIpServidorSMTP() {
    return this.ipServidorSMTP;
  }

  /**
   * IP do servidor FTP de upload.
   */
  public String getIpServidorUploadFTP() {
    return this.ipServidorUploadFTP;
  }

  /**
   * Login no servidor FTP de upload.
   */
  public String getLoginUploadFTP() {
    return this.loginUploadFTP;
  }

  /**
   * Nome do arquivo de resultado final.
   */
  public String getNomeArqResultadoFinal() {
    return this.nomeArqResultadoFinal;
  }

  /**
   * Porta do servidor FTP de upload.
   */
  public int getPortaUploadFTP() {
    // Parsed once at load time from PORTA_UPLOAD_FTP, with no range check.
    return this.portaUploadFTP;
  }

  /**
   * Senha no servidor FTP de upload.
   */
  public String getSenhaUploadFTP() {
    return this.senhaUploadFTP;
  }

  /**
   * Indica se a base operacional foi transmitida.
   */
  public boolean isBaseOpTransmitida() {
    return this.baseOpTransmitida;
  }

  /**
   * Assunto de notificação que será enviada por e-mail.
   */
  private void setAssuntoNotificacao(String newAssuntoNotificacao) {
    assuntoNotificacao = newAssuntoNotificacao;
  }

  /**
   * Indica se a base operacional foi transmitida.
   */
  private void setBaseOpTransmitida(boolean valor) {
    this.baseOpTransmitida = valor;
  }

  /**
   * Padrão de geração da versão do sistema para as SP especiais.
   */
  private void setDescritorSPEsp(String valor) {
    this.descritorSPEsp = valor;
  }

  /**
   * Padrão de geração da versão do sistema para as SP gerais.
   */
  private void setDescritorSPGeral(String valor) {
    this.descritorSPGeral = valor;
  }

  /**
   * Diretório alvo para os componentes do sistema.
   */
  public String getDirAlvoComponente() {
    return dirAlvoComponente;
  }

  /**
   * Diretório alvo para os componentes do sistema.
   */
  private void setDirAlvoComponente(String newDirAlvoComponente) {
    dirAlvoComponente = newDirAlvoComponente;
  }

  private void setDirDownload(String valor) {
    this.dirDownload = valor;
  }

  /**
   * Diretório local de execução do atualizador.
   */
  private void setDirLocalExecucao(String valor) {
    this.dirLocalExecucao = valor;
  }

  /**
   * Diretório raiz para as versões EP.
   */
  private void setDirRaizEP(String valor) {
    this.dirRaizEP = valor;
  }

  /**
   * Diretório raiz para as versões SP.
   */
  private void setDirRaizSP(String valor) {
    this.dirRaizSP = valor;
  }

  /**
   * Diretório remoto de disponibilização das versões.
   */
  private void setDirRemoto(String valor) {
    this.dirRemoto = valor;
  }

  /**
   * Diretório remoto de upload.
   */
  private void setDirRemotoUpload(String newDiretorioRemotoUpload) {
    dirRemotoUpload = newDiretorioRemotoUpload;
  }

  private void setDirTrabalhoEP(String valor) {
    this.dirTrabalhoEP = valor;
  }

  /**
   * Diretório de trabalho para as versões gerais.
   */
  private void setDirTrabalhoGeral(String valor) {
    this.dirTrabalhoGeral = valor;
  }

  /**
   * Diretório de trabalho para as versões SP.
   */
  private void setDirTrabalhoSP(String valor) {
    this.dirTrabalhoSP = valor;
  }

  /**
   * E-mails de destino da notificação de finalização de atualização,
   * separados por ponto e vírgula.
   */
  private void setEmailDestinoNotificacao(String valor) {
    // Addresses are split on ';', with empty fields skipped and each address kept untrimmed.
    // "a@x;;b@y" gives two entries.
    StringTokenizer strTok = new StringTokenizer(valor, ";");
    // A new Vector is created on every call, so getEmailDestinoNotificacao never returns null
    // after loading, even when the value has no addresses.
    this.emailDestinoNotificacao = new Vector();

    while (strTok.hasMoreTokens()) {
      this.emailDestinoNotificacao.add(strTok.nextToken());
    }
  }

  public final String SUFIXO_ARQ_LOG = ".log";

  /**
   * E-mail remetente das notificações de finalização de atualização.
   */
  private void setEmailRemetenteNotificacao(String valor) {
    this.emailRemetenteNotificacao = valor;
  }

  /**
   * IP do servidor FTP principal.
   */
  private void setIpServidorFTP(String valor) {
    this.ipServidorFTP = valor;
  }

  /**
   * IP do servidor SMTP.
   */
  private void setIpServidorSMTP(String newIpServidorSMTP) {
    ipServidorSMTP = newIpServidorSMTP;
  }

  /**
   * IP do servidor FTP de upload.
   */
  private void setIpServidorUploadFTP(String newServidorUploadFTP) {
    ipServidorUploadFTP = newServidorUploadFTP;
  }

  private void setLoginUploadFTP(String newLoginUploadFTP) {
    loginUploadFTP = newLoginUploadFTP;
  }

  private void setNomeArqResultadoFinal(String newNomeArqResultadoFinal) {
    nomeArqResultadoFinal = newNomeArqResultadoFinal;
  }

  private void setPortaUploadFTP(int newPortaUploadFTP) {
    portaUploadFTP = newPortaUploadFTP;
  }

  private void setSenhaUploadFTP(String newSenhaUploadFTP) {
    senhaUploadFTP = newSenhaUploadFTP;
  }

  /**
   * Diretório local do Windows 2000.
   */
  private String getDirLocalWin2000() {
    return dirLocalWin2000;
  }

  /**
   * Assunto de notificação que será enviada por e-mail.
   */
  public String getAssuntoNotificacao() {
    return assuntoNotificacao;
  }

  /**
   * E-mails de destino da notificação de finalização de atualização.
   */
  public Vector getEmailDestinoNotificacao() {
    // Returns the singleton's own Vector, so adding or removing entries changes the recipients for
    // every caller.
    return this.emailDestinoNotificacao;
  }

  /**
   * E-mail remetente das notificações de finalização de atualização.
   */
  public String getEmailRemetenteNotificacao() {
    return this.emailRemetenteNotificacao;
  }

  /**
   * Indica se o atualizador deve notificar por e-mail o resultado obtido ao
   * final da execução.
   */
  public boolean isNotificaResAtualizacao() {
    return notificaResAtualizacao;
  }

  /**
   * Indica se o atualizador deve notificar por e-mail o resultado obtido ao
   * final da execução.
   */
  private void setNotificaResAtualizacao(boolean newNotificaResAtualizacao) {
    notificaResAtualizacao = newNotificaResAtualizacao;
  }


  public boolean isPadraoVersaoAntigo() {
    return padraoVersaoAntigo;
  }

  /**
   * Changing the flag after loading does not change getVersaoInicialAtualizacao, which keeps the
   * value derived at load time.
   */
  public void setPadraoVersaoAntigo(boolean padraoVersaoAntigo) {
    this.padraoVersaoAntigo = padraoVersaoAntigo;
  }
}
