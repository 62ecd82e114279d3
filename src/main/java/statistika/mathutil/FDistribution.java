package statistika.mathutil;

public class FDistribution {

	/* 			F distribution value			*/
	/*X:    f variable from ANOVA			*/
	/*a:     Numerator df					*/
	public static Float getFValue(float x, int a){
		Float f_value = null;
		
		// a = 0 gives 0 and negative a gives null. a = 2 with x = 1 gives 1 - (2/4)^1 = 0.5.
		if(a == 0) {
			f_value = 0f;
		} else if(a > 0) {
			f_value = new Float(1 - Math.pow(((double)a / (a + 2 * x)),(a / 2.0)));
		}
		else
			return f_value;
		
		return f_value;
	}
}
