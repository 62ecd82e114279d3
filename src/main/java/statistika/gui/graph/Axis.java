package statistika.gui.graph;

import java.util.ArrayList;

/**
 * Osa, pro vytvoreni suradneho systemu
 * 
 * 
 */
public class Axis {

	/**
	 * hodnota, kde zacina os
	 */
	private float startPoint;

	/**
	 * hodnota, kde konci os
	 */
	private float endPoint;

	/**
	 * hodnota kroku s dlouhymi carami
	 */
	private float mainStep;

	/**
	 * hodnota kroku s kratkymi carami
	 */
	private float sideStep;

	/**
	 * seznam hodnot, kde jsou dlouhe cary
	 */
	private ArrayList<Float> mainLabel;

	/**
	 * seznam hodnot, kde jsou kratke cary
	 */
	private ArrayList<Float> sideLabel;
	
	/**
	 * seznam vsech hodnot po sideStepu, vcetne tech s dlouhymi carami
	 */
	private ArrayList<Float> onlySideLabel;
	
	public Axis (float startPoint, float endPoint, float mainStep, float sideStep) throws IllegalArgumentException
	{
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.mainStep = mainStep;
		this.sideStep = sideStep;
		createAxis(startPoint, endPoint, mainStep, sideStep);
	}

	/**
	 * Vytvori nastaveni osy. Je-li sideStep zaporny, pouzije se polovina
	 * mainStep. Priklad: startPoint=0, endPoint=12,
	 * mainStep=4, sideStep=1 => mainLabel=[0,4,8,12] a sideLabel=[1,2,3,5,6,7,9,10,11]
	 * 
	 * @param startPoint
	 * @param endPoint
	 * @param mainStep
	 * @param sideStep
	 */
	private void createAxis (float startPoint, float endPoint, float mainStep,
			float sideStep) throws IllegalArgumentException
	{
		// Rules: startPoint must not exceed endPoint, mainStep must be above 0, and sideStep must
		// not exceed mainStep; otherwise an IllegalArgumentException without a message is thrown.
		boolean verification = true;
		verification = startPoint > endPoint ? false : verification;
		verification = mainStep > 0 ? verification : false;
		verification = sideStep > mainStep ? false : verification;
		// A positive sideStep must divide mainStep to within 1e-4. With mainStep 1, sideStep 0.25
		// passes (4) and 0.3 fails (3.33).
		verification = sideStep <= 0 || Math.abs(mainStep / sideStep - Math.round(mainStep / sideStep)) < 1e-4 ? verification : false;

		if (!verification) throw new IllegalArgumentException();
		
		//pokud je sideStep mensi nebo rovno nulde, pak side step je polovina mainStepu
		if (sideStep <= 0) sideStep = mainStep/2;
		// The field is overwritten, so getSideStep returns the step in use, such as half of
		// mainStep when sideStep was 0 or less.
		this.sideStep = sideStep;

		//inicializuj seznamy 
		mainLabel = new ArrayList<Float>();
		sideLabel = new ArrayList<Float>();
		onlySideLabel = new ArrayList<Float>();

		//pocet sideStepu v mainStepu
		int sideStepsInMainStep = (int) (mainStep / sideStep);
		//celkovy pocet sideStepu cele osy
		int numOfSideSteps = (int) ((endPoint - startPoint) / sideStep);
		int j = 0;
		for (int i = 0; i <= numOfSideSteps; i++)
		{
			//pokud je index delitelny poctem sideStepu, pak se jedna o mainStep
			if (i % sideStepsInMainStep == 0)
			{
				mainLabel.add(startPoint + (j * mainStep));
				j++;
			} else
			//v opacnem pripade se jedna o sideStep
			{
				sideLabel.add(startPoint + (i * sideStep));
			}
			//tato hodnota se nachazi vzdy
			onlySideLabel.add(startPoint + (i * sideStep));
		}

	}

	/////////////////////////////////////////
	//////////pristupove metody//////////////
	/////////////////////////////////////////
	public float getEndPoint ()
	{
		return endPoint;
	}

	public float getMainStep ()
	{
		return mainStep;
	}

	public float getSideStep ()
	{
		return sideStep;
	}

	public float getStartPoint ()
	{
		return startPoint;
	}

	public ArrayList<Float> getMainLabel ()
	{
		return mainLabel;
	}

	public ArrayList<Float> getSideLabel ()
	{
		return sideLabel;
	}
	
	public ArrayList<Float> getOnlySideLabel ()
	{
		return onlySideLabel;
	}
}
