package statistika.gui;

import javax.swing.text.StyledEditorKit;

/**
 * Editor kit of StatistikaLabel: renders the bold, italic, colour and alignment
 * attributes that StatistikaLabel.setText inserts into its document.
 */
public class MyEditorKit extends StyledEditorKit {

	/**
	 * Fixed so serialized instances stay readable after compatible class changes.
	 */
	private static final long serialVersionUID = 2043578417935262143L;

}
