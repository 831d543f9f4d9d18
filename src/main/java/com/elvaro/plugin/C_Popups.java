/*
 * Builds modal Android alert dialogs on Unity's current activity and sends the user's choice back
 * to Unity as a string code, delivered to the "objOnPopUps" object's "f_OnResultPopUps" method.
 * Each public show method wraps the activity in the theme from f_GetTheme, attaches one of the
 * shared static listeners and makes the dialog non-cancelable, so only the buttons or the back key
 * close it. The plain dialog and the message report "0" for positive and "1" for negative. The
 * rate dialog reports "0", "2" and "1" for positive, negative and neutral, and the back key
 * reports "1" on every dialog.
 */
package com.elvaro.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

public class C_Popups {

	/**
	 * Every dialog uses this activity as its base context, so the show methods need Unity to have
	 * set a current activity.
	 */
	public static Activity GetLauncherActivity() {
		return UnityPlayer.currentActivity;
	}

	/********************************????public????********************************/

		public static void fShowDialog(String aTitulo, String aMsg, String aOk, String aNo) {
			// The ContextThemeWrapper applies the chosen dialog style without changing the
			// activity's own theme.
			AlertDialog.Builder Dialog = new AlertDialog.Builder(new ContextThemeWrapper(GetLauncherActivity(), f_GetTheme()));
			Dialog.setTitle(aTitulo);
			Dialog.setMessage(aMsg);
			Dialog.setPositiveButton(aOk, dialogClickListener);
			Dialog.setNegativeButton(aNo, dialogClickListener);
			Dialog.setOnKeyListener(KeyListener);
	        // With cancel disabled, neither an outside touch nor the default back handling closes
	        // the dialog, so KeyListener is what turns back into the "1" result.
	        Dialog.setCancelable(false);
	        
			Dialog.show();
		}
		
		
		public static void fShowDialogRate(String aTitulo, String aMsg, String aOk, String aNo, String aCancel) {
			AlertDialog.Builder Dialog = new AlertDialog.Builder(new ContextThemeWrapper(GetLauncherActivity(), f_GetTheme()));
			Dialog.setTitle(aTitulo);
			Dialog.setMessage(aMsg);
			Dialog.setPositiveButton(aOk, rateDialogListener);
			Dialog.setNegativeButton(aNo, rateDialogListener);
			// The neutral button reports "1", the same code as back, while the negative button
			// here reports "2".
			Dialog.setNeutralButton(aCancel, rateDialogListener);
			Dialog.setOnKeyListener(KeyListener);
			Dialog.setCancelable(false);

			Dialog.show();
		}
		
		
		public static void fShowMessage(String aTitulo, String aMsg, String aLabel) {
			AlertDialog.Builder Dialog = new AlertDialog.Builder(new ContextThemeWrapper(GetLauncherActivity(), f_GetTheme()));
			Dialog.setTitle(aTitulo);
			Dialog.setMessage(aMsg);
			// There is only a positive button, so this dialog reports "0", or "1" when back is
			// pressed.
			Dialog.setPositiveButton(aLabel, dialogClickListener);
			Dialog.setOnKeyListener(KeyListener);
			Dialog.setCancelable(false);

			Dialog.show();
		}
		
	/********************************????private????********************************/

		private static DialogInterface.OnKeyListener KeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
                // Back counts as cancel: "1" is sent and then the dialog is dismissed. Returning
                // false leaves every key to the default handling as well.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                	UnityPlayer.UnitySendMessage("objOnPopUps", "f_OnResultPopUps", "1");
			    	dialog.dismiss();
                }
                    return false;
            }
        };
		
        @SuppressLint("NewApi")
		private static int f_GetTheme()
        {
       	 int VersionAndroid = Build.VERSION.SDK_INT;

   		 // Both branches return the same expression: Material Light dialog on API 21 and later,
   		 // Holo dialog below it.
   		 if (VersionAndroid >= android.os.Build.VERSION_CODES.LOLLIPOP) 
   			 return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.style.Theme_Material_Light_Dialog : android.R.style.Theme_Holo_Dialog;
                  
   		 else {
   			 return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.style.Theme_Material_Light_Dialog : android.R.style.Theme_Holo_Dialog;	 
       	}
        }
        
        private static DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {	    
		    	
        	 @Override
   	         public void onClick(DialogInterface dialog, int which) {
   	        	 
   	             // The which value is the pressed button's constant, and any value not listed
   	             // sends nothing.
   	             switch (which){
   	             case DialogInterface.BUTTON_POSITIVE:
   	            	UnityPlayer.UnitySendMessage("objOnPopUps", "f_OnResultPopUps", "0"); //OK
   	                 break;
   	     
   	             case DialogInterface.BUTTON_NEGATIVE:
   	            	UnityPlayer.UnitySendMessage("objOnPopUps", "f_OnResultPopUps", "1"); //CANCEL
   	                 break;
   	             }
   	         }
		};
        
		private static DialogInterface.OnClickListener rateDialogListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				switch (which){
					case DialogInterface.BUTTON_POSITIVE:
						UnityPlayer.UnitySendMessage("objOnPopUps", "f_OnResultPopUps", "0");
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						UnityPlayer.UnitySendMessage("objOnPopUps", "f_OnResultPopUps", "2");
						break;

					case DialogInterface.BUTTON_NEUTRAL:
						UnityPlayer.UnitySendMessage("objOnPopUps", "f_OnResultPopUps", "1");
						break;

				}
			}
		};
		
		
}
