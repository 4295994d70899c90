/*
 * Opens the system contact editor with a ContactsContract insert intent, prefilled with the card's
 * name, phone, postal address, company, email, job title and notes, so the user confirms before
 * anything is saved. Fax and website are not passed. If no activity can handle the intent, an
 * error toast is shown.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Intents;
import android.view.View;
import android.widget.Toast;

class SaveContactListener implements View.OnClickListener {
	final ContactCardDetails details;
	
	 SaveContactListener(ContactCardDetails details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		 try 
		 {  
			    Intent intent = new Intent(Intents.Insert.ACTION);
			    intent.setType(Contacts.CONTENT_TYPE);
			    intent.putExtra(Intents.Insert.NAME, details.name);
			    intent.putExtra(Intents.Insert.PHONE, details.phone);
			    intent.putExtra(Intents.Insert.POSTAL, details.address);
			    intent.putExtra(Intents.Insert.COMPANY, details.companyName);
			    intent.putExtra(Intents.Insert.EMAIL, details.email);
			    intent.putExtra(Intents.Insert.JOB_TITLE, details.title);
			    intent.putExtra(Intents.Insert.NOTES, details.note);
			    details.startActivity(intent);
		 }
		 catch (Exception e)
		 {			
			 Toast.makeText(details.getApplicationContext(), "Error saving contact..", Toast.LENGTH_SHORT).show();			 
		 }
	}
}
