/*
 * Maps each report field to the exact column name string it carries, fixed once per constant
 * through the constructor and read back with getNomeColuna; the enum holds no other state or
 * logic.
 */
package br.com.lanbemex.passagem.layout;

/**
 * Column names are kept as written, including spaces, dots, mixed case and a few names longer than
 * ten characters, so any lookup that compares against them must match the text exactly.
 */
public enum CamposRelatorioEnum {
	CÓDIGO_DO_SERVIÇO("servicio"),
	ORIGEM("desded"),
	DESTINO("hastad"),
	CÓDIGO_DA_LOCALIDADE_DE_ORIGEM("desdec"),
	CÓDIGO_DA_LOCALIDADE_DE_DESTINO("hastac"),
	DATA_DA_VENDA("fecha_vta"),
	DATA_DE_VIAGEM("fecha_vje"),
	HORA_DA_VENDA("hora_vta"),
	HORA_DA_VIAGEM("hora_vje"),
	HORÁRIO_DE_SAÍDA_DO_SERVIÇO("hora_1_loc"),
	TARIFA("tarifa"),
	VALOR_DO_DESCONTO("val.descto"),
	VALOR_DO_AUMENTO("val.aument"),
	TAXA_DE_EMBARQUE("tasa"),
	SEGURO("seguro"),
	PEDÁGIO("peaje"),
	OUTROS("otros"),
	STPO("stpo"),
	TOTAL_DA_PASSAGEM("total"),
	EFECTIVO("efectivo"),
	NUMERO_DA_AGENCIA("agencia"),
	POLTRONA("asiento"),
	CLASSE_DO_CARRO("clase"),
	BILHETEIRO("cajero"),
	NÚMERO_DA_PASSAGEM_GERADO_PELO_SRVP("boleto_grl"),
	NÚMERO_DO_PRÉ_IMPRESSO("boleto"),
	NOME_DA_EMPRESA("empresa"),
	ONDE_EMBARCA("se anuncia"),
	/**
	 * Several constants differ only by a trailing digit, such as VALOR_DO_DESCONTO and
	 * VALOR_DO_DESCONTO2, yet each maps to a different column name.
	 */
	VALOR_DO_DESCONTO2("descuento"),
	NÚMERO_DA_PLATAFORMA("plataforma"),
	MOEDA_DE_VENDA("moneda"),
	NOME_DO_CLIENTE("nombre"),
	DOCUMENTO_DO_CLIENTE("documento"),
	TIPO_DE_DOCUMENTO("tipo docum"),
	DATA_DE_NASCIMENTO("fecha nac"),
	NACIONALIDADE("nacionalid"),
	PAÍS_DE_RESIDENCIA("pais resid"),
	TIPO_DE_TRABALHO("ocupacion"),
	SEXO("sexo"),
	ESTADO_CIVIL("estado civ"),
	PREFIXO_DA_LINHA("prefixo"),
	DESCRIÇÃO_DA_LINHA("linea des"),
	QUILOMETRAGEM_DO_TRECHO("km"),
	DIA_DA_SEMANA_DA_VIAGEM("dia_semana"),
	
	
	/**
	 * Payment form fields come in pairs, with suffix 1 and suffix 2 naming the same kind of data
	 * for the first and second payment form.
	 */
	FORMA_DE_PAGAMENTO_1("fp1"),
	FORMA_DE_PAGAMENTO_2("fp2"),
	DESCRIÇÃO_DA_FORMA_DE_PAGAMENTO_1("fp1des"),
	DESCRIÇÃO_DA_FORMA_DE_PAGAMENTO_2("fp2des"),
	ENTIDADE_DA_FORMA_DE_PAGAMENTO_1("bocf1"),
	ENTIDADE_DA_FORMA_DE_PAGAMENTO_2("bocf2"),
	AGENCIA_DA_FORMA_DE_PAGAMENTO_1("boif1"),
	AGENCIA_DA_FORMA_DE_PAGAMENTO_2("boif2"),
	
	
	
	DETALHE_DA_LINHA("linea det2"),
	DETALHE_DA_LINHA2("linea det3"),
	ONDE_EMBARCA2("subir em"),
	TIPO_DE_VENDA("tipo venda"),
	NÚMERO_DA_TRANSAÇÃO("bontra"),
	
	

	CLASEAM1("claseam1"),
	CLASEAM2("claseam2"),
	PREÇO_PROMOCIONAL("pre_pro"),
	MENSAGEM_POR_CLASSE_OU_SERVIÇO("claseam"),
	DESCONSIDERA_O_CAMPO_OUTROS_DA_TABELA_DE_PREÇOS("tot. s/otr"),
	CATEGORIA_DE_VENDA("tipo_pas"),
	DESCONSIDERA_O_CAMPO_SEGURO("tot. s/seg"),
	/**
	 * "Cliente" here and "cliente" in CÓDIGO_DO_CLIENTE1 differ only by case, so a
	 * case-insensitive lookup would match both constants.
	 */
	CÓDIGO_DO_CLIENTE("Cliente"),
	CÓDIGO_DA_TARIFA("codtar"),
	SERIE("serie"),
	DATA_DO_SERVIÇO("fecha_srv"),
	AUXILIAR_PREFIXO("au8_prefix"),
	CÓDIGO_DO_CLIENTE1("cliente"),
	EMITE_FRASE_SO_QUANDO_VENDE_COM_SEGURO("arroba CS."),
	
	/**
	 * Every constant from here through QUANTIDADE_DE_PARCELAS uses the "scp." prefix in its column
	 * name.
	 */
	TIPO_DE_VENDA1("scp.tipvda"),
	BANDEIRA_DO_CARTÃO("scp.bandei"),
	NUMERO_DO_CARTÃO("scp.cartao"),
	DATA_DE_VALIDADE_DO_CARTÃO("scp.datval"),
	Nº_DE_AUTORIZAÇÃO_DO_CARTÃO("scp.aut"),
	Nº_DE_CONTROLE("scp.ctl"),
	Nº_DE_TRANSAÇÃO("scp.tran"),
	PONTO_DE_VENDA_CONFIGURADO("scp.filial"),
	DE_ACORDO_COM_PONTO_DE_VENDA_CONFIGURADO("scp.PDV"),
	VALOR_DA_TRANSAÇÃO("scp.valor"),
	NOME_DO_CLIENTE2("scp.client"),
	EMPRESA_DE_VENDA("scp.emp"),
	QUANTIDADE_DE_PARCELAS("scp.qtepar"),
	
	
	
	CAMPO_BOBOES("BOES Troca"),
	CAMPO_DATA_DA_VENDA_REFERENTE_AO_PRIMEIRO_BILHETE("BODA Troca"),
	CAMPO_FORMA_DE_PAGAMENTO_1_REFERENTE_AO_PRIMEIRO_BILHETE("FP1 Troca"),
	CAMPO_FORMA_DE_PAGAMENTO_2_REFERENTE_AO_PRIMEIRO_BILHETE("FP2 Troca"),
	
	
	
	SEGURO_TABELA_DE_PREÇO("seguroS/N"),
	TRIBUTO("tributo"),
	SEGUROW2("SeguroW2"),
	DESCONSIDERA_O_CAMPO_TAXA_DE_EMBARQUE_DA_TABELA_DE_PREÇOS("tot. s/tax"),
	IMPRIMI_ALÍQUOTA_DE_ICMS("ICMS"),
	VALOR_MONETÁRIO_DESTE_TRIBUTO("ICMS Valor"),
	A_DESCRIÇÃO_NOME_DA_AGÊNCIA_EMISSORA_DO_BILHETE("AGENOM"),
	IDENTIFICAÇÃO_DE_VIAGEM_EXTRA("ADIDE"),
	IMPRIMI_SEGUNDO_DOCUMENTO("documentoA"),
	IMPRIMI_TIPO_DO_SEGUNDO_DOCUMENTO("tipo doc A");
	
	/**
	 * Final, so a constant's column name cannot change after the enum loads.
	 */
	private final String nomeColuna;
	
	CamposRelatorioEnum(String nomeColuna) {
		this.nomeColuna = nomeColuna;
	}
	
	/**
	 * Returns the column name string, which differs from name(), since name() gives the accented
	 * constant identifier.
	 */
	public String getNomeColuna() {
		return nomeColuna;
	}
}
