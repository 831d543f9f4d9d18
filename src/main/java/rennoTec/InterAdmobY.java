/*
 * Holds a random generator and always reports no ad loaded, while fShow does nothing.
 */
package rennoTec;

import android.app.Activity;

import java.util.Random;

public class InterAdmobY {
	private final Random RANDOM;
	public InterAdmobY(Activity activity,String []arrAdUnit){
		RANDOM = new Random();
	}
	
	public void fShow(){
		
	}
	
	public boolean fIsLoaded(){
		return false;
	}

}
