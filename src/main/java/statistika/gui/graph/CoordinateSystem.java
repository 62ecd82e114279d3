/*
 * Holds both axes for a two-dimensional graph, or a single x or y axis with the other left null;
 * the two flags record which case applies.
 */
package statistika.gui.graph;

public class CoordinateSystem {
	private boolean twoDSystem = false;
	private boolean xSystem = false;
	private Axis xAxis = null;
	private Axis yAxis = null;

	public CoordinateSystem(float startX, float endX, float mainStepX, float sideStepX, float startY, float endY,
			float mainStepY, float sideStepY) {
		xAxis = new Axis(startX, endX, mainStepX, sideStepX);
		yAxis = new Axis(startY, endY, mainStepY, sideStepY);
		twoDSystem = true;
	}

	public CoordinateSystem(float startPoint, float endPoint, float mainStep, float sideStep, boolean isXSystem) {
		this.xSystem = isXSystem;
		this.twoDSystem = false;

		if (isXSystem) {
			xAxis = new Axis(startPoint, endPoint, mainStep, sideStep);
		} else {
			yAxis = new Axis(startPoint, endPoint, mainStep, sideStep);
		}
	}

	public Axis getXAxis() {
		return xAxis;
	}

	public Axis getYAxis() {
		return yAxis;
	}

	public boolean isTwoDSystem() {
		return twoDSystem;
	}

	public boolean isXSystem() {
		return xSystem;
	}

	/**
	 * The range is end minus start, for example 100 for an axis from 0 to 100. Only call these for
	 * an axis the system actually holds.
	 */
	public float getXRange() {
		return getXAxis().getEndPoint() - getXAxis().getStartPoint();
	}

	public float getYRange() {
		return getYAxis().getEndPoint() - getYAxis().getStartPoint();
	}
}
