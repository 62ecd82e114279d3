/*
 * Fits the correlation exercise into AbstractController by supplying its main panel and help image
 * name, and can run it as a standalone window.
 */
package statistika.korelace;

import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPanel;

import statistika.AbstractController;
import statistika.gui.GuiConstants;

/**
 * Kontrolér spojující jednotlivé části aplikace.
 */
public class KorelaceController extends AbstractController {

	private static final long serialVersionUID = 8805818634776056155L;

	@Override
	protected JPanel getMainPanel(Locale locale) {
		return new KorelacePanel(locale);
	}

	@Override
	protected String getNapovedaFileName() {
		return "Korelace_help.jpg";
	}
	public static void main(String[] args) {
		AbstractController controller = new KorelaceController();
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setMinimumSize(GuiConstants.KORELACE_FRAME_DIMENSION);		
		// initGui gets the Czech locale and a frame already set to exit the program on close and
		// given its minimum size.
		controller.initGui(new Locale("cs", "CZ"), frame);
	}
	
}
