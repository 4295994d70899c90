/*
 * Fills the Info activity's place-detail views, or shows an error toast and finishes when
 * loadFailed is set. It applies cached fonts and shows the name and an address block. When a phone
 * number is present, it normalises the number, wires it to dial on tap and stores it in
 * dialNumber. It ends by cancelling the progress dialog and refreshing the favourite icon.
 */
package com.brimefen;

import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.utility.FontCache;

class PlaceDetailsLoader implements Runnable {
    final Info info;

    PlaceDetailsLoader(Info info) {
        this.info = info;
    }

    public void run() {
        // Checked first so no views are touched when loading failed.
        if (info.loadFailed) {
            Toast.makeText(info, R.string.toast_msg_for_exception, Toast.LENGTH_SHORT).show();
            info.finish();
            return;
        }
        TextView name = (TextView) info.findViewById(R.id.name);
        name.setTypeface(FontCache.getInstance().getMediumTypeface(info));
        TextView address = (TextView) info.findViewById(R.id.address);
        address.setTypeface(FontCache.getInstance().getRegularTypeface(info));
        TextView phone = (TextView) info.findViewById(R.id.phone);
        phone.setTypeface(FontCache.getInstance().getRegularTypeface(info));
        ((TextView) info.findViewById(R.id.phoneconstant)).setTypeface(FontCache.getInstance().getRegularTypeface(info));
        info.callText.setVisibility(View.VISIBLE);
        System.out.println("WEBSITE" + info.venueName + "web");
        if (info.website == null || info.website.length() <= 3) {
            info.findViewById(R.id.web_flag).setVisibility(View.GONE);
        } else {
            info.findViewById(R.id.web_flag).setVisibility(View.VISIBLE);
        }
        name.setText(info.venueName);
        // Null parts become empty strings so the address block never prints null.
        if (info.city == null) {
            info.city = "";
        }
        if (info.zipCode == null) {
            info.zipCode = "";
        }
        if (info.address == null) {
            info.address = "";
        }
        // Markup and entities in the address become text, and the concatenation keeps the plain
        // characters: address A &amp; B, zip 1000, city Paris gives A & B, a newline, then 1000
        // and two spaces before Paris.
        address.setText(Html.fromHtml(info.address) + "\n" + info.zipCode + "  " + info.city);
        if (info.phone == null) {
            info.findViewById(R.id.phoneconstant).setVisibility(View.GONE);
            info.callText.setVisibility(View.GONE);
            info.findViewById(R.id.contact).setVisibility(View.VISIBLE);
        } else {
            System.out.println("phone number" + info.phone);
            // Two characters or fewer is handled like a missing number.
            if (info.phone.length() > 2) {
                String s = info.phone.substring(0, 1);
                // A number starting with 0 or ( is kept; otherwise 0 is prefixed, so 612 345
                // becomes 0612 345.
                if (s.equals("0") || s.equals("(")) {
                    info.phone = info.phone;
                } else {
                    info.phone = "0" + info.phone;
                }
                phone.setText("Phone: " + info.phone);
                phone.setVisibility(View.VISIBLE);
                info.phoneLayout.setVisibility(View.VISIBLE);
                phone.setOnClickListener(new PhoneDialListener(info, info.phone));
                info.callText.setOnClickListener(new PhoneDialListener(info, info.phone));
                info.findViewById(R.id.phoneconstant).setVisibility(View.VISIBLE);
                info.callText.setVisibility(View.VISIBLE);
                // Spaces and dashes are dropped, so 0612 345-67 becomes 061234567.
                info.dialNumber = info.phone.replace(" ", "");
                info.dialNumber = info.dialNumber.replace("-", "");
            } else {
                System.out.println("Enter 2 else");
                info.findViewById(R.id.phoneconstant).setVisibility(View.GONE);
                info.callText.setVisibility(View.GONE);
                info.findViewById(R.id.contact).setVisibility(View.VISIBLE);
            }
        }
        // Makes web_flag visible whatever the website check above decided.
        info.findViewById(R.id.web_flag).setVisibility(View.VISIBLE);
        if (info.progressDialog != null) {
            info.progressDialog.cancel();
        }
        info.updateFavouriteIcon();
    }
}
