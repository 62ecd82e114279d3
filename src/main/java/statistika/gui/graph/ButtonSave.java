/*
 * A button showing name as its text; clicking it reads a CSV resource named from prefix and name.
 * The columns are then split among the given graphs, two columns per graph.
 */
package statistika.gui.graph;

import commontools.CSVReader;
import commontools.CSVWriter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;

public class ButtonSave extends JButton implements ActionListener {

	private static final long serialVersionUID = 6928411731052483710L;
	Graph graphs[];
	String name = "";
	String prefix = "";

	public ButtonSave(String name, String prefix, Graph[] graphs) {
		this.graphs = graphs;
		this.name = name;
		this.prefix = prefix;
		this.setText(name);
		this.addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		loadData();
	}

	/**
	 * The path is upper-cased, so prefix a and name b read /resources/A_B.csv. Graph i takes
	 * columns 2i and 2i+1 as x and y, so the second graph gets columns 2 and 3.
	 */
	private void loadData() {
		ArrayList<Float[]> arList = CSVReader.getValues("/resources/" + prefix.toUpperCase() + "_" + name.toUpperCase() + ".csv");

		for (int i = 0; i < graphs.length; i++) {
			ArrayList<Point> data = separeLoadedData(arList, i * 2, i * 2 + 1);
			graphs[i].setPointList(data);
		}
	}

	private ArrayList<Point> separeLoadedData(ArrayList<Float[]> arList, int x, int y) {
		Iterator<Float[]> iterator = arList.iterator();
		Float fs[];
		Point f;
		ArrayList<Point> tmp = new ArrayList<Point>();
		while (iterator.hasNext()) {
			fs = iterator.next();
			// Rows where either column is null are skipped, so the graphs can end up with
			// different point counts.
			if (fs[x] != null && fs[y] != null) {
				f = new Point(fs[x], fs[y]);
				tmp.add(f);
			}
		}
		return tmp;
	}

	/**
	 * Writes each graph's current point list to the same path the loader reads.
	 */
	private void saveActualData() {
		ArrayList<ArrayList<Point>> values = new ArrayList<ArrayList<Point>>();
		for (Graph graph : graphs) {
			values.add(graph.getPointList());
		}
		CSVWriter.writeValues("/resources/" + prefix.toUpperCase() + "_" + name.toUpperCase() + ".csv", values);
	}
}
