package main.jrprintpreview;

/*
 * Stand-in da janela de pré-visualização JRPrintPreview, de terceiros, que os
 * projetos copiam como um arquivo e nenhum repositório serve. Só os membros
 * chamados; mostra o bilhete no visualizador do próprio JasperReports.
 */

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class JRPrintPreview {

	private final JasperViewer jasperViewer;

	public JRPrintPreview(JasperPrint jasperPrint) {
		this.jasperViewer = new JasperViewer(jasperPrint, false);
	}

	public void show() {
		jasperViewer.setVisible(true);
	}

}
