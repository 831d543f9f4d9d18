/*
 * Keeps the activity and hands it, with the unit id, to a private init step; other calls do
 * nothing.
 */
package rennoTec;

import android.app.Activity;

public class InterFacebookY {
	private Activity mActivity;
	public InterFacebookY(Activity activity,String strInterID) {
		this.mActivity = activity;
		fInitInterstitional(activity,strInterID);
	}

	private void fInitInterstitional(Activity activity,String strInterID) {				
	}
	
	public void fCheckInter(){
	}
	
	public void fDestroy(){
	}

}
