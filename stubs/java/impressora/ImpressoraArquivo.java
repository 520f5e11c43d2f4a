package impressora;

/*
 * Stand-in da impressora padrão (um dispositivo): um PrintServiceLookup,
 * registrado em META-INF/services, com uma impressora cujo trabalho de
 * impressão grava os bytes do documento em impressora.txt, na pasta de
 * trabalho, e falha com PrintException quando não consegue gravar o arquivo,
 * como uma impressora desligada. Uma impressora real, onde houver, é achada
 * antes. Só o que ImprimirJasperLayout.print() chama faz algum trabalho.
 */

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

public class ImpressoraArquivo extends PrintServiceLookup {

	private static final String ARQUIVO = "impressora.txt";

	private final DocPrintJob trabalho = (DocPrintJob) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { DocPrintJob.class }, (proxy, metodo, args) -> {
				if ("print".equals(metodo.getName())) {
					imprimir((Doc) args[0]);
				}
				return null;
			});

	/**
	 * Every method but createPrintJob answers null, so boolean ones such as isDocFlavorSupported
	 * throw NullPointerException, unlike a real print service.
	 */
	private final PrintService impressora = (PrintService) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { PrintService.class },
			(proxy, metodo, args) -> "createPrintJob".equals(metodo.getName()) ? trabalho : null);

	private void imprimir(Doc doc) throws PrintException {
		try (InputStream stream = doc.getStreamForBytes()) {
			Files.copy(stream, Paths.get(ARQUIVO), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new PrintException(e);
		}
	}

	@Override
	public PrintService getDefaultPrintService() {
		return impressora;
	}

	@Override
	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
		return new PrintService[] { impressora };
	}

	@Override
	public PrintService[] getPrintServices() {
		return new PrintService[] { impressora };
	}

	@Override
	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
		return new MultiDocPrintService[0];
	}

}
