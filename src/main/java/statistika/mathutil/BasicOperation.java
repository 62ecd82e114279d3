/*
 * Static numeric helpers over lists of Point, whose X and Y coordinates are nullable Floats. They
 * cover means, variances, correlation, a least-squares line, ANOVA sums of squares, quartile
 * fences, median-based scores, skewness, kurtosis, t-bounds and random draws. Most methods return
 * null, or a Point with null coordinates, for a null or empty list instead of throwing. Nearly
 * everything is built on getMean and getVariation, which recompute from the list on every call.
 * The percentile-based helpers read only X and sort a copy, so callers' lists keep their order.
 */
package statistika.mathutil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import statistika.gui.graph.Line;
import statistika.gui.graph.Point;

public class BasicOperation {
	
	/*			STRED HODNOTA								*/
	public static Point getMean(ArrayList<Point> points) {
		Point mean = null;
		if (points == null || points.size() <= 0)
			return mean;
		mean = new Point(0f, 0f);
		for(Point point : points) {
			mean.X += point.X;
			mean.Y += point.Y;
		}
		mean.X = mean.X / count(points);
		mean.Y = mean.Y / count(points);
		return mean;
	}
	
	/*			MEAN HODNOTA							*/
	public static Float getMeanXY(ArrayList<Point> points) {
		Float meanXY = null;
		if (points == null || points.size() <= 0)
			return meanXY;
		meanXY = 0f;
		for(Point point : points) {
			meanXY += point.X * point.Y;
		}
		meanXY = meanXY / count(points);
		return meanXY;
	}
	
	/*			VARIACE - ROZPTYL				*/
	public static Point getVariation(ArrayList<Point> points) {
		Point mean = getMean(points);
		Point variation = new Point(0f, 0f);
		if (points == null || points.size() <= 0)
			return variation;
		for(Point point : points) {
			variation.X += (point.X - mean.X) * (point.X - mean.X);
			variation.Y += (point.Y - mean.Y) * (point.Y - mean.Y);
		}
		variation.X = variation.X / count(points);
		variation.Y = variation.Y / count(points);
		return variation;
	}
	
	/*			COUNT				*/
	public static long count(ArrayList<Point> data) {
		int count = 0;
		if (data != null)
			count = data.size();
		return count;
	}
	
	
	/*		SSB		*/
	public static Point getSSB(ArrayList<Point> data, Point mean) {
		Point ssb = new Point(null, null);
		Point meani = getMean(data);
		if (meani != null)
			ssb = new Point(
					round(count(data)*(meani.X - mean.X)*(meani.X - mean.X))
					, round(count(data)*(meani.Y - mean.Y)*(meani.Y - mean.Y)));
		return ssb;
	}
	
	/*	Pokud nektera data jsou prazdna vraci NULL		*/
	public static Float getSSBAll(ArrayList<Point> data1, ArrayList<Point> data2, ArrayList<Point> data3) {
		ArrayList<Point> tmp = new ArrayList<Point>();
		tmp.addAll(data1);
		tmp.addAll(data2);
		tmp.addAll(data3);
		Float value = null;
		if (data1.size() <= 0 || data2.size() <= 0 || data3.size() <= 0)
			return value;
		
		value = getSSB(data1, getMean(tmp)).Y;
		value += getSSB(data2, getMean(tmp)).Y;
		value += getSSB(data3, getMean(tmp)).Y;
		value =  round(value);
		return value;
	}
	
	/*		ROUND		*/
	public static Point round(Point toRound) {
		if (toRound == null)
			throw new IllegalArgumentException();
		return new Point(round(toRound.X), round(toRound.Y));
	}
	
	/* Vraci zaokrouleni na 2 desetiny //TODO upravit moznost zmeny zaokrouleni*/
	public static Float round(Float toRound) {
		return round(toRound, 2);
	}
	
	/* Metoda pro zaokrouleni Float na zadany pocet desetinnych mist*/
	public static Float round(Float toRound, int precision) {
		Float rounded = null;
		if (toRound != null && !toRound.equals(Float.NaN) && !toRound.isInfinite()) {
			BigDecimal bd = new BigDecimal(toRound);
		    bd = bd.setScale(precision, BigDecimal.ROUND_HALF_UP);
			rounded = bd.floatValue();
		}
		return rounded;
	}
	
	/*		SW				*/
	public static Float getSW(ArrayList<Point> data) {
		Float value = null;
		Point mean = getMean(data);
		if (mean == null)
			return value;
		value = 0f;
		for (Point point : data) {
			value += round(round((float) Math.pow(point.Y-mean.Y, 2)));
		}
		return value;
	}
	
	
	/*		SSW		*/
	public static Float getSSW(ArrayList<Point> data1, ArrayList<Point> data2,
			ArrayList<Point> data3) {
		Float value = null;
		Float value1 = getSW(data1);
		Float value2 = getSW(data2);
		Float value3 = getSW(data3);
		
		if (value1 != null && value2 != null && value3 != null)
			value = value1 + value2 + value3;
		
		return value;
	}
	
	/*		ANOVA P VALUE				*/
	public static Float getAnovaPValue(Float f, int a, int b) {
		Float pValue = null;
		Float fValue = FDistribution.getFValue(f,a);
		if (fValue != null)
			pValue = 1 - fValue;
		return pValue;
	}
	
	/*		NUMBER FRMATTING						*/
	public static String formatNumber(Float value) {
		return formatNumber(value, "########0.00");
	}
	
	/*		NUMBER FRMATTING					*/
	public static String formatNumber(Float value, String mask) {
		String sValue = "";
		if (value != null) {
			DecimalFormat df = new DecimalFormat(mask);
			sValue = String.format(df.format(value));
		}
		return sValue;
	}
	
	/* 	 	Vraci korelaci vsech dat */
	public static float getKorelace(ArrayList<Point> pointList) {
		 float korelace = 0;
		 Float D1 = null;
		 Point D = null;
		 Point mean = getMean(pointList);
		 if (mean != null)
			 D1 = getMeanXY(pointList) - ( mean.X * mean.Y );
		 D = getVariation(pointList);
		 if (D1 != null && D != null)
			 korelace = (float) (D1 / (Math.sqrt(D.X*D.Y)));
		 return korelace;
	}
	
	/**
	 * Replacing the comma lets "3,5" parse as 3.5. Null or unparsable text gives null.
	 */
	public static Float getFloatValue(String value) {
		if (value != null)
			value  = value.replace(',', '.');
		Float f = null;
		try {
			if (value != null)
				f = new Float(value);
		} catch (NumberFormatException e) {
			//do nothing
		}
		return f;
	}
	
	/*			RELATIVNI CHYBA 		*/
	public static Float getRelError(Float korelace, Float odhad) {
		Float error = null;
		if (korelace != null && odhad != null)
			error = (Math.abs(korelace - odhad) / Math.abs(korelace)) * 100;
		return error;
	}
	
	/*			MSE 		*/
	public static Float getMSE(Line line, ArrayList<Point> pointList) {
		Float sumSquare = null;
		if (line == null || !line.allNotNull() || pointList == null || pointList.size() <= 0)
			return sumSquare;
		sumSquare = 0f;
		for(Point point : pointList)
			sumSquare += (point.Y - line.getY(point.X)) * (point.Y - line.getY(point.X));
		
		sumSquare = sumSquare / pointList.size();
		return sumSquare;
	}
	
	/*			RSQR 		*/
	public static Float getRSQR(Line line, ArrayList<Point> pointList) {
		Float meanY = null;
		// getMean handles a null list itself, so this runs safely before the guard below.
		Float meany = getMean(pointList) != null ? getMean(pointList).Y : null;
		Float ssY = null;
		Float ssy = null;
		Float rSQR = null;
		if (line == null || !line.allNotNull() || pointList == null || pointList.size() <= 0 || meany == null)
			return rSQR;
		ssY = 0f;
		ssy = 0f;
		meanY = 0f;
		for(Point point : pointList)
			meanY += line.getY(point.X);
		meanY = meanY / pointList.size();
		
		for(Point point : pointList) {
			ssY += (line.getY(point.X) - meanY) * (line.getY(point.X) - meanY);
			ssy += (point.Y - meany) * (point.Y - meany);
		}
		
		rSQR = ssY / ssy;
		return rSQR;
	}
	
	/*			LINIE REGRESE 		*/
	public static Line getRegreseLine(ArrayList<Point> pointList) {
		Point mean = getMean(pointList);
		Float citatel = 0f;
		Float jmenovatel = 0f;
		Line l = null;
		Float b1 = null;
		Float b0 = null;
		
		if (pointList.size() <= 1 || mean == null)
			return l;
		
		for (Point point : pointList) {
			citatel += ((point.X - mean.X) * point.Y);
			jmenovatel += ((point.X - mean.X) * (point.X - mean.X));
		}
		
		b1 = citatel / jmenovatel;
		b0 = mean.Y - (mean.X * b1);
		// The Line is built from its values at x = 0 and x = 10, which give (0,0) and (10,20) for
		// the example above.
		Point p1 = new Point(0.0f, b1 * 0.0f + b0);
		Point p2 = new Point(10.0f, b1 * 10.0f + b0);
		
		l = new Line(p1,p2);
		return l;
	}
	
	/**			xProcentil 			*/
	public static Float getXPercentil(ArrayList<Point> points, int percentil){
		Float p = null;
		
		if (points == null || points.size() <= 1)
			return p;
		
		points = new ArrayList<Point>(points);
		Collections.sort(points);
		float z = (float) (points.size() * percentil/100.0f + 0.5);
		// An integral z picks one element, so n = 5, p = 50 gives z = 3 and the third value.
		// Otherwise the two neighbours are averaged: n = 4, p = 25 gives z = 1.5 and averages
		// indices 1 and 0.
		if(z%1 == 0){
			p = points.get((int)z-1).X;
		} else{
			p = (points.get((int)Math.floor(z)).X + points.get((int)Math.floor(z)-1).X)/2;
		}
		
		return  p;
		
	}
	
	/**			getXIQR 			*/
	public static Float getXIQR(ArrayList<Point> points){
		Float dolniKvartil = getXPercentil(points, 25);
		Float horniKvartil = getXPercentil(points, 75);
		
		Float iQR = null;
		if (dolniKvartil != null && horniKvartil != null)
			iQR = horniKvartil - dolniKvartil;
		
		return iQR;
	}
	
	/**			getXDolniHradby 			*/
	public static Float getXDolniHradby(ArrayList<Point> points){
		Float percentil = getXPercentil(points, 25);
		
		Float iQR = getXIQR(points);
		Float dolniHradby = null;
		
		if(percentil != null && iQR != null ) {
			// The arithmetic runs in double because 1.5 is a double literal, and the result is
			// then boxed.
			dolniHradby = new Float(percentil - 1.5 * iQR);
		}
		
		return dolniHradby;
	}
	
	/**			getXHorniHradby 			*/
	public static Float getXHorniHradby(ArrayList<Point> points){
		Float percentil = getXPercentil(points, 75);
		
		Float iQR = getXIQR(points);
		Float horniHradby = null;
		
		if(percentil != null && iQR != null)
			horniHradby = new Float(percentil + 1.5 * iQR);
		
		return horniHradby;
	}
	
	/**			XMinWithoutOutliners			*/
	public static Float getXMinWithoutOutliners(ArrayList<Point> points){
		Float dolniHradby = getXDolniHradby(points);
		Float horniHradby = getXHorniHradby(points);
		Float min = Float.POSITIVE_INFINITY;

		if(dolniHradby == null || horniHradby == null)
			return min;
		
		for(Point point : points)
			if(point.X >= dolniHradby && horniHradby >= point.X)
				if(min > point.X)
					min = point.X;

		return min;
	}
	
	/* 			getXMin 			*/
	public static Float getXMin(ArrayList<Point> points){
		Float min = Float.POSITIVE_INFINITY;
		if (points == null || points.size() == 0)
			return null;
		for(Point point : points)
			if(min > point.X)
				min = point.X;
			
	return min;
	}
	
	/*			XMaxWithoutOutliners			*/
	public static Float getXMaxWithoutOutliners(ArrayList<Point> points){
		Float dolniHradby = getXDolniHradby(points);
		Float horniHradby = getXHorniHradby(points);
		Float max = Float.NEGATIVE_INFINITY;
		
		if(dolniHradby == null || horniHradby == null)
			return max;
		for(Point point : points)
			if(point.X >= dolniHradby && horniHradby >= point.X)
				if(point.X > max)
					max = point.X;
		
	return max;
	}
	
	/*			getXMax 			*/
	public static Float getXMax(ArrayList<Point> points){
		Float max = Float.NEGATIVE_INFINITY;
		if (points == null || points.size() == 0)
			return null;
		for(Point point : points)
			if(point.X > max)
				max = point.X;
		
	return max;
	}
	
	
	/**			Variacni koeficient 			*/
	public static Float getXVariacniKoeficient(ArrayList<Point> points){
		Float var = null;
		for (Point point : points) {
			if(point.X <= 0)
				return var;
		}
		var = (float) Math.sqrt(getVariation(points).X) / getMean(points).X;
		return var;
	}
	
	/**			SumPointMinusMeanPowK 			*/
	public static Point getSumPointMinusMeanPowK(ArrayList<Point> points, int k) {
		Point sum = new Point(null,null);
		if (points == null || points.size() <= 0)
			return sum;
		sum = new Point(0,0);
		Point mean = getMean(points);
		Point odchylka;
 		for(Point point : points){
			odchylka = getPointMinusMeanPowK(point, mean, k);
			sum.X += odchylka.X;
			sum.Y += odchylka.Y;
		}
		return sum;
	}
	
	/**			PointMinusMeanPowK 			*/
	public static Point getPointMinusMeanPowK(Point point, Point mean, int k) {
		Point sum = new Point(null,null);
		if (mean != null) {
			sum.X = (float)Math.pow((point.X - mean.X), k);
			sum.Y = (float)Math.pow((point.Y - mean.Y), k);
		}
		return sum;
	}
	
	/*			SIKMOST 				*/
	public static Point getSikmost(ArrayList<Point> points) {
		Point sikmost = new Point(null, null);

		if (points == null || points.size() <= 0)
			return sikmost;
		
		if(getVariation(points).X != 0){
			// The cast covers only the first count, so the division runs in float. Long division
			// would truncate n/((n-1)(n-2)) to 0 for any n above 3.
			sikmost.X = (float) count(points)/((count(points) - 1)*(count(points)-2));
			sikmost.X = sikmost.X * (getSumPointMinusMeanPowK(points, 3).X / (float)Math.pow(getVariation(points).X * count(points) / (count(points) - 1), 1.5));
		}
		if(getVariation(points).Y != 0){
			sikmost.Y = (float) count(points)/((count(points) - 1)*(count(points)-2));
			sikmost.Y = sikmost.Y * (getSumPointMinusMeanPowK(points, 3).Y / (float)Math.pow(getVariation(points).Y * count(points) / (count(points) - 1), 1.5));
		}
		return sikmost;
	}
	
	/*			SPICATOST 				*/
	public static Point getSpicatost(ArrayList<Point> points) {
		Point spicatost = new Point(null, null);

		if (points == null || points.size() <= 0)
			return spicatost;
		
		if(getVariation(points).X != 0){
			spicatost.X = (float) ((double) (count(points)*(count(points) + 1))/((count(points) - 1)*(count(points)-2)*(count(points)-3)));
			spicatost.X = spicatost.X * (getSumPointMinusMeanPowK(points, 4).X/(float)Math.pow(getVariation(points).X * count(points) / (count(points) - 1), 2));
			spicatost.X = spicatost.X - (float) (3*Math.pow((count(points) - 1),2))/((count(points) - 2)*(count(points)-3));
		}
		if(getVariation(points).Y != 0){
			spicatost.Y = (float) (count(points)*(count(points) + 1))/((count(points) - 1)*(count(points)-2)*(count(points)-3));
			spicatost.Y = spicatost.Y * (getSumPointMinusMeanPowK(points, 4).Y/(float)Math.pow(getVariation(points).Y * count(points) / (count(points) - 1), 2));
			spicatost.Y = spicatost.Y - (float) (3*Math.pow((count(points) - 1),2))/((count(points) - 2)*(count(points)-3));
		}
		return spicatost;
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
	//	Spocitani xOdchylek od mediánu									/
	/////////////////////////////////////////////////////////////////////////////////////////////////
	/*MédiánOdchylekMinimalizuje součet absolutních hodnot regresních nebo reziduálních rozdílů.
	Tedy "baví se" pouze s X hodnotami. */
	
	
	/** Ziskani absolutni odchylky X hodnoty bodu od medianu mnoziny points */
	public static Float getXOdchylkaOdMedianu(Point point, ArrayList<Point> points){
		Float odchylka = null;
				
		if (getXPercentil(points, 50) != null && point != null && points != null && points.size() > 0)
			odchylka = Math.abs(point.X - getXPercentil(points, 50));
		
		  return odchylka;
	}
	
	/** Získání hodnot odchylek každého bodu v množině points od mediánu */
	public static ArrayList<Point> getXOdchylkyOdMedianu(ArrayList<Point> points){
		Float odchylka = null;
		ArrayList<Point> tmp = new ArrayList<Point>();
		
		for(Point point: points){
				odchylka = getXOdchylkaOdMedianu(point, points);
				tmp.add(new Point(odchylka, 0f));
			} 
		
		return tmp;
	}
	
	/** Získání součtu odchylek každého bodu v množině points od mediánu*/
	public static Float getXSumOdchylekOdMedianu(ArrayList<Point> points){
		Float sum = null;
		if (points == null || points.size() <= 1)
			return sum;
		sum = 0.0f;
		
		for(Point point : points)
			sum += getXOdchylkaOdMedianu(point, points);
		
		return sum;
	}
	
	/* Ziskani medianu odchylek od medianu (MAD)*/
	public static Float getXmAD(ArrayList<Point> points){
		Float mad = null;
		if (points == null || points.size() <= 0)
			return mad;
		
		ArrayList<Point> tmp = new ArrayList<Point>();
		
		for(Point point: points){
			tmp.add(new Point(getXOdchylkaOdMedianu(point, points), 0f));}
		
			mad = getXPercentil(tmp, 50);
			
		return  mad;
		
	}
	
	///////////////////////
	////  Scaling 	/////
	/////////////////////
	
	/* 				ZScore					*/
	public static Point getZSkore(Point point, ArrayList<Point> points){
		Point zScore = new Point(null,null);
		
		if (points == null || points.size() <= 0)
			return zScore;
		
		Point mean = getMean(points);
		Point variance = getVariation(points);
		
		if(mean == null || variance == null)
			return zScore;
		
		if(mean.X != null && variance.X != null && variance.X != 0)
			zScore.X = (point.X - mean.X)/(float) Math.pow(variance.X, 0.5);

		if(mean.Y != null && variance.Y != null && variance.Y != 0)
			zScore.Y = (point.Y - mean.Y)/(float) Math.pow(variance.Y, 0.5);
	
	return zScore;
	}
	
	/*			Median Score				*/
	public static Float getXMedianScore(Point point, ArrayList<Point> points){
		Float medianScore = null;
		if (points == null || points.size() <= 0)
			return medianScore;
		
		Float median = getXPercentil(points,50);
		Float mad = getXmAD(points);
		
		if(median == null || mad == null || mad == 0)
			return medianScore;
		
		medianScore = (point.X - median)/(1.483f*mad);
	
	return medianScore;
	}
	
	/* 			SUMA				*/
	/* Pokud je mnozina bodu prazdna vraci bod s NULL hodnotami		*/
	public static Point getSum(ArrayList<Point> points){
		Point sum = new Point(null,null);
		if (points == null || points.size() <= 0)
			return sum;
		
		sum = new Point(0f, 0f);
		for(Point point : points){
			sum.X += point.X;
			sum.Y += point.Y;
		}
		return sum;
	}
	
	/************************************************************************************/
	/*								Vypocet T Hodnot									*/
	/************************************************************************************/
	/**
	 * Vratime hodnotu pro normalni decilovy rozvrh.
	 * Pokud degreeOfFreedom > 30 zanedbavame chybu
	 * 
	 * @param x procentualni hladina vyznamnosti alpha
	 */
	public static Float getNormalCdfAtDefinedValue(int x, int degreeOfFreedom) {
		Float normalCdfValueAtX = null;
		if (degreeOfFreedom > 30) {
			switch(x) {
			case 1:
				normalCdfValueAtX = 2.5758293f; break;
			case 5:
				normalCdfValueAtX = 1.9599640f; break;
			case 10:
				normalCdfValueAtX = 1.6448536f; break;
			case 15:
				normalCdfValueAtX = 1.4395314f; break;
			case 20:
				normalCdfValueAtX = 1.2815516f; break;
			default: break;
			}
		//Pokud se data ( kvali stupni volnosti) nachazi mezi 10 az 30
		// tyroji T rozdeleni normovane
		} else if (degreeOfFreedom >= 10) {
			switch(x) {
			case 1:
				normalCdfValueAtX = (float)StudentsValues.STUDENTS_VALUES[degreeOfFreedom-10][4];
				break;
			case 5:
				normalCdfValueAtX = (float)StudentsValues.STUDENTS_VALUES[degreeOfFreedom-10][3];
				break;
			case 10:
				normalCdfValueAtX = (float)StudentsValues.STUDENTS_VALUES[degreeOfFreedom-10][2];
				break;
			case 15:
				normalCdfValueAtX = (float)StudentsValues.STUDENTS_VALUES[degreeOfFreedom-10][1];
				break;
			case 20:
				normalCdfValueAtX = (float)StudentsValues.STUDENTS_VALUES[degreeOfFreedom-10][0];
				break;
			default: break;
			}
		}
		return normalCdfValueAtX;
	}
	
	
	/**			getGammaHalf 			*/
	public static BigDecimal getGammaHalf(int n){
		
		if(n <= 0)
			throw new IllegalArgumentException();
	
		BigDecimal dva = new BigDecimal(2);
		BigDecimal gammaHalf = null;

		BigDecimal sqrtPI = new BigDecimal(java.lang.Math.sqrt(java.lang.Math.PI));
		if (n % 2 == 0) {
			gammaHalf = getFactorial(n / 2 - 1);
		} else {
			gammaHalf = (getDoubleFactorial(n - 2).divide(
					dva.pow((n - 1) / 2))).multiply(sqrtPI);
		}
		return gammaHalf;
	}

	/**			getFactorial 			*/
	public static BigDecimal getFactorial(int value) {
		BigDecimal bigDecimal = new BigDecimal(1);
		for (int i = value; i > 1; i--) {
			bigDecimal = bigDecimal.multiply(new BigDecimal(i));
		}
		return bigDecimal;
	}

	/**			getDoubleFactorial 			*/
	public static BigDecimal getDoubleFactorial(int value) {
		BigDecimal bigDecimal = new BigDecimal(1);
		for (int i = value; i > 1; i -= 2) {
			bigDecimal = bigDecimal.multiply(new BigDecimal(i));
		}
		return bigDecimal;
	}


	/*------------------------kmeans------------------------ */
	/**			vraci nejakou hodnotu na normalnim rozdeleni o predanem strednim rozptylem */
	public static float getRandomValueFromNormalDistribution(Float mean, Float std) {
		Random r = new Random();
		double d = r.nextGaussian();
		return ((float)d)*std + mean;
	}
	
	/**		hodnota T^d									*/
	public static Float getTD(ArrayList<Point> pointList,int alpha, int degreeOfFreedom) {
		Point variation = getVariation(pointList);
		float count = count(pointList);
		Float mean = getMean(pointList) != null ? getMean(pointList).Y : null;
		Float t = getNormalCdfAtDefinedValue(alpha, degreeOfFreedom);
		Float td = null;
		
		if (variation == null || mean == null || t == null)
			return td;
		
		td = (float) (mean - ((t * Math.sqrt(variation.Y)) / Math.sqrt(count)));
		return td;
	}

	/**		hodnota T^h										*/
	public static Float getTH(ArrayList<Point> pointList, int alpha, int degreeOfFreedom) {
		Point variation = getVariation(pointList);
		float count = count(pointList);
		Float t = getNormalCdfAtDefinedValue(alpha, degreeOfFreedom);
		if (getMean(pointList) == null || t == null)
			return null;
		Float th = (float) (getMean(pointList).Y + ((t * Math.sqrt(variation.Y)) / Math.sqrt(count)));
		return th;
	}

	/** Metoda pro vraceni nahodne hodnoty z mnoziny vsech bodu							*/
	/* vlozime ji do predane mnoziny bodu jako nahradu za czero_cluster					*/
	public static Point getRandomValueFromList(ArrayList<Point> fullDataList) {
		Random generator = new Random();
        int randomIndex = generator.nextInt(fullDataList.size());
	    Point p = new Point(new Float(fullDataList.get(randomIndex).X.floatValue()),1.f);
		return p;
	}

	/** Metoda pro vraceni hodnoty pro danou normalni krivku				*/
	public static float getNormalDistributionValue(float x, float mean, float sigma ) {
		double y = 1/(Math.sqrt(2*Math.PI) * sigma);
		double exponent = Math.pow((x-mean),2)/(2*Math.pow(sigma,2));
		y = y * Math.pow(Math.E, -(exponent));
		return (float) y;
	}
}//class
