/*
 * Shows a contact card in two passes. onCreate takes the card id and the contact and business
 * names from the intent, wires the six action buttons, draws what it has with showDetails and
 * starts ContactCardLoader. The other detail fields start null, so the first pass shows at most
 * the name and the business.
 */
package com.evvira.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimefen.MainApp;
import com.brimefen.R;
import com.ixrelor.utility.DivumActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A community contact card: the contact's picture, name, title and business and the card's
 * details, with call, save, share, website and map actions. ContactCardLoader fills it.
 */
public class ContactCardDetails extends DivumActivity {

	/**
	 * The card id is kept from the intent; no line of this class shows it.
	 */
	String communityCardId;
	/**
	 * These fields stay null until set elsewhere, and showDetails reads all of them again each
	 * time it runs.
	 */
	String imageUrl, name, title, companyName, phone, fax, email, website, address, latitude, longitude, note;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.dashboard_contact_card);
		Bundle extras = getIntent().getExtras();
		communityCardId = extras.getString("community_card_id");
		name = extras.getString("contact_name");
		companyName = extras.getString("business_name");
		findViewById(R.id.btn_back).setOnClickListener(new CloseContactListener(this));
		findViewById(R.id.btn_call).setOnClickListener(new DialClickListener(this));
		findViewById(R.id.btn_save).setOnClickListener(new SaveContactListener(this));
		findViewById(R.id.btn_share).setOnClickListener(new ShareContactListener(this));
		findViewById(R.id.btn_website).setOnClickListener(new WebsiteClickListener(this));
		findViewById(R.id.btn_map).setOnClickListener(new MapClickListener(this));
		showDetails();
		new ContactCardLoader(this).execute();
	}

	/** Shows what is known of the card; a detail the card lacks hides its line and action. */
	void showDetails() {
		ImageLoader.getInstance().displayImage(imageUrl, (ImageView) findViewById(R.id.img_contact), MainApp.thumbOptions);
		show(R.id.txt_name, name, 0);
		show(R.id.txt_title, title, 0);
		show(R.id.txt_company, companyName, 0);
		show(R.id.txt_phone, phone, R.id.btn_call);
		show(R.id.txt_fax, fax, 0);
		show(R.id.txt_email, email, 0);
		show(R.id.txt_website, website, R.id.btn_website);
		show(R.id.txt_address, address, R.id.btn_map);
		show(R.id.txt_note, note, 0);
	}

	private void show(int textId, String value, int actionId) {
		// Null and empty both count as unknown: a null phone hides both its text and the call
		// button.
		boolean known = value != null && value.length() > 0;
		TextView text = (TextView) findViewById(textId);
		// The text is cleared as well as hidden, so a detail that later goes missing leaves no old
		// value behind.
		text.setText(known ? value : "");
		text.setVisibility(known ? View.VISIBLE : View.GONE);
		// An actionId of 0 means the line has no button of its own.
		if (actionId != 0) {
			findViewById(actionId).setVisibility(known ? View.VISIBLE : View.GONE);
		}
	}
}
