/*
 * Checks BasicOperation and Line against small hand-worked samples: correlation and regression,
 * percentiles and fences, skewness, kurtosis and scores, deviations from the median, t values, the
 * ANOVA p-value, line intersection, gamma at halves, and null or empty input. Each test's comment
 * gives the numbers its expectations come from, and float results are compared within the
 * tolerance E.
 */
package statistika.mathutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static statistika.TestHelpers.values;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;

import statistika.gui.graph.Line;
import statistika.gui.graph.Point;

public class BasicOperationTest {

	/**
	 * Half a unit in the fourth decimal.
	 */
	private static final float E = 0.0005f;

	@Test
	public void correlationRegressionLineMseAndRSquared() {
		// x 1..5, y 2, 4, 5, 4, 5: Sxy = 6, Sxx = 10, Syy = 6; y = 2.2 + 0.6 x
		ArrayList<Point> points = new ArrayList<Point>();
		float[] y = {2, 4, 5, 4, 5};
		for (int i = 0; i < y.length; i++) {
			points.add(new Point(i + 1f, y[i]));
		}
		// r = Sxy / sqrt(Sxx * Syy) = 6 / sqrt(60), about 0.775; slope 6 / 10 = 0.6, intercept 4 -
		// 0.6 * 3 = 2.2. Residuals -0.8, 0.6, 1, -0.6, -0.2 square to 2.4, so MSE = 2.4 / 5 = 0.48
		// and R^2 = 1 - 2.4 / 6 = 0.6.
		assertEquals(6 / Math.sqrt(60), BasicOperation.getKorelace(points), E);
		Line line = BasicOperation.getRegreseLine(points);
		assertEquals(5.2f, line.getY(5), E);
		assertEquals(2.2f, line.getY(0), E);
		assertEquals(0.48f, BasicOperation.getMSE(line, points), E);
		assertEquals(0.6f, BasicOperation.getRSQR(line, points), E);
	}

	@Test
	public void percentilesFencesAndExtremesWithoutOutliers() {
		// 2, 4, 5, 5, 8, 19: quartiles 4 and 8, median 5, IQR 4, fences -2 and 14
		ArrayList<Point> points = values(19, 5, 2, 8, 5, 4);
		// Percentiles leave the list order alone, as points.get(0) stays 19. Fences are 4 - 1.5 *
		// 4 = -2 and 8 + 6 = 14, so 19 is an outlier and the maximum without outliers is 8.
		assertEquals(4f, BasicOperation.getXPercentil(points, 25), 0);
		assertEquals(5f, BasicOperation.getXPercentil(points, 50), 0);
		assertEquals(8f, BasicOperation.getXPercentil(points, 75), 0);
		assertEquals(19f, points.get(0).X, 0);
		assertEquals(4f, BasicOperation.getXIQR(points), 0);
		assertEquals(-2f, BasicOperation.getXDolniHradby(points), 0);
		assertEquals(14f, BasicOperation.getXHorniHradby(points), 0);
		assertEquals(2f, BasicOperation.getXMinWithoutOutliners(points), 0);
		assertEquals(8f, BasicOperation.getXMaxWithoutOutliners(points), 0);
		assertEquals(2f, BasicOperation.getXMin(points), 0);
		assertEquals(19f, BasicOperation.getXMax(points), 0);
	}

	@Test
	public void skewnessKurtosisAndScores() {
		// 1, 2, 3, 4, 10: mean 4, variance 10 (sample 12.5), sum of cubes 180, of fourth powers 1394
		ArrayList<Point> points = values(1, 2, 3, 4, 10);
		Point skewness = BasicOperation.getSikmost(points);
		Point kurtosis = BasicOperation.getSpicatost(points);
		// Deviations -3, -2, -1, 0, 6 cube to 180: 5 / 12 * 180 / 12.5^1.5 is about 1.70; kurtosis
		// 1.25 * 1394 / 156.25 - 8 is about 3.15. The z score uses the variance 10: 6 / sqrt(10)
		// is about 1.90. X and Y match here because values gives X = Y, and constant values give a
		// null skewness.
		assertEquals(5f / 12 * 180 / Math.pow(12.5, 1.5), skewness.X, E);
		assertEquals(skewness.X, skewness.Y, E);
		assertEquals(1.25f * 1394 / 156.25f - 8, kurtosis.X, E);
		assertEquals(kurtosis.X, kurtosis.Y, E);
		Point z = BasicOperation.getZSkore(new Point(10f, 10f), points);
		assertEquals(6 / Math.sqrt(10), z.X, E);
		assertEquals(z.X, z.Y, E);
		assertNull(BasicOperation.getSikmost(values(3, 3, 3)).X);
	}

	@Test
	public void deviationsFromTheMedianMadAndMedianScore() {
		// median 3; deviations 2, 1, 0, 1, 7; their median 1
		ArrayList<Point> points = values(1, 2, 3, 4, 10);
		ArrayList<Point> deviations = BasicOperation.getXOdchylkyOdMedianu(points);
		float[] expected = {2, 1, 0, 1, 7};
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], deviations.get(i).X, 0);
		}
		// Deviations sum to 11 and their median, mAD, is 1; the score of 10 is 7 / (1.483 * 1),
		// about 4.72, and an mAD of 0 gives null.
		assertEquals(11f, BasicOperation.getXSumOdchylekOdMedianu(points), 0);
		assertEquals(1f, BasicOperation.getXmAD(points), 0);
		assertEquals(7 / 1.483f, BasicOperation.getXMedianScore(new Point(10f, 10f), points), E);
		assertNull(BasicOperation.getXMedianScore(new Point(1f, 1f), values(2, 2, 2)));
	}

	@Test
	public void tValuesFromStudentsTableAndNormalAboveThirtyDegrees() {
		// Expected values are two-sided Student t quantiles by level and degrees, such as 3.1693
		// at 1 % and 10 degrees; above 30 degrees the normal 1.959964 is expected, and fewer than
		// 10 degrees or a level outside the table gives null.
		assertEquals(3.1693f, BasicOperation.getNormalCdfAtDefinedValue(1, 10), E);
		assertEquals(2.1314f, BasicOperation.getNormalCdfAtDefinedValue(5, 15), E);
		assertEquals(1.7291f, BasicOperation.getNormalCdfAtDefinedValue(10, 19), E);
		assertEquals(1.4817f, BasicOperation.getNormalCdfAtDefinedValue(15, 27), E);
		assertEquals(1.3104f, BasicOperation.getNormalCdfAtDefinedValue(20, 30), E);
		assertEquals(1.959964f, BasicOperation.getNormalCdfAtDefinedValue(5, 31), E);
		assertNull(BasicOperation.getNormalCdfAtDefinedValue(5, 9));
		assertNull(BasicOperation.getNormalCdfAtDefinedValue(7, 20));
		// y 2, 4, 4, 4, 5, 5, 7, 9: mean 5, standard deviation 2, n 8
		ArrayList<Point> points = values(2, 4, 4, 4, 5, 5, 7, 9);
		// Bounds are mean -/+ t * s / sqrt(n): 5 -/+ 2.2281 * 2 / sqrt(8), about 1.576 each way,
		// where the squares sum 32 / 8 gives s = 2.
		assertEquals(5 - 2.2281f * 2 / Math.sqrt(8), BasicOperation.getTD(points, 5, 10), E);
		assertEquals(5 + 2.2281f * 2 / Math.sqrt(8), BasicOperation.getTH(points, 5, 10), E);
		// no t value (fewer than 10 degrees of freedom) or no mean: no bound
		assertNull(BasicOperation.getTD(points, 5, 9));
		assertNull(BasicOperation.getTH(points, 5, 9));
		assertNull(BasicOperation.getTD(new ArrayList<Point>(), 5, 10));
		assertNull(BasicOperation.getTH(new ArrayList<Point>(), 5, 10));
	}

	@Test
	public void anovaPValueLineIntersectionAndGammaHalf() {
		// F(2, 6) at 2: p = (6 / 10)^3
		assertEquals(0.216f, BasicOperation.getAnovaPValue(2f, 6, 2), E);
		assertEquals(1f, BasicOperation.getAnovaPValue(2f, 0, 2), 0);
		assertNull(BasicOperation.getAnovaPValue(2f, -1, 2));

		// The lines y = x and y = 10 - x cross at (5, 5); parallel lines give no intersection, and
		// a vertical line has no y.
		Line rising = new Line(new Point(0f, 0f), new Point(10f, 10f));
		Line falling = new Line(new Point(0f, 10f), new Point(10f, 0f));
		assertEquals(new Point(5f, 5f), rising.getIntersection(falling));
		assertEquals(3f, rising.getY(3), E);
		assertNull(rising.getIntersection(new Line(new Point(0f, 1f), new Point(10f, 11f))));
		assertNull(new Line(new Point(2f, 0f), new Point(2f, 5f)).getY(2));

		// Gamma of n / 2: Gamma(3) = 2 and Gamma(2.5) = 0.75 * sqrt(pi); compareTo ignores the
		// BigDecimal scale.
		assertEquals(0, BigDecimal.valueOf(2).compareTo(BasicOperation.getGammaHalf(6)));
		assertEquals(0.75 * Math.sqrt(Math.PI), BasicOperation.getGammaHalf(5).doubleValue(), 1e-9);
	}

	@Test(expected = IllegalArgumentException.class)
	public void gammaHalfRefusesNonPositive() {
		BasicOperation.getGammaHalf(0);
	}

	@Test
	public void nullAndEmptyInputs() {
		ArrayList<Point> empty = new ArrayList<Point>();
		// An empty list gives a correlation of 0, and one point gives no regression line or
		// percentile. Sum and ZSkore return a Point with a null X, and SSW and SSBAll are null
		// when any group is empty. getFloatValue reads a decimal comma and returns null for a lone
		// minus.
		assertEquals(0f, BasicOperation.getKorelace(empty), 0);
		assertNull(BasicOperation.getMean(null));
		assertNull(BasicOperation.getRegreseLine(values(1)));
		assertNull(BasicOperation.getMSE(null, values(1, 2)));
		assertNull(BasicOperation.getRSQR(new Line(), values(1, 2)));
		assertNull(BasicOperation.getXPercentil(values(1), 50));
		assertNull(BasicOperation.getXIQR(null));
		assertNull(BasicOperation.getXMin(empty));
		assertNull(BasicOperation.getXmAD(empty));
		assertNull(BasicOperation.getXSumOdchylekOdMedianu(null));
		assertNull(BasicOperation.getSum(empty).X);
		assertNull(BasicOperation.getZSkore(new Point(1f, 1f), empty).X);
		assertNull(BasicOperation.getSSW(values(1), values(2), empty));
		assertNull(BasicOperation.getSSBAll(values(1), empty, values(2)));
		assertEquals("", BasicOperation.formatNumber(null));
		assertNull(BasicOperation.getFloatValue("-"));
		assertEquals(-0.85f, BasicOperation.getFloatValue("-0,85"), 0);
	}
}
