/*
 * Records the tapped list index as the activity's selectedGender. Nothing is sent until
 * GenderConfirmListener runs, and the index itself becomes the gender code that is submitted.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

import com.brinetor.power.app.util.Logger;

class GenderSelectListener implements DialogInterface.OnClickListener {

	 @Override
     public void onClick(DialogInterface dialog, int which) {
             // The 'which' argument contains the index position
             // of the selected item
		 Logger.logVerbose(">>>>>>"+which);
		 this.activity.selectedGender = which;
     }
	 
	 
	 final MySettingActivity activity;
	    GenderSelectListener(
	    		MySettingActivity activity) {
	    	this.activity = activity;
		}
	 
}
