/*
 * Sends a promo code to the access-code service and reports the outcome. The constructor shows a
 * progress indicator, and doInBackground fetches the JSON reply and parses it into fields.
 * onPostExecute hides the indicator and either toasts the failure message or shows a success
 * dialog whose Ok button reads promoCode, banner and the community fields back from this task. An
 * accepted code is also stored through the activity's database helper.
 */
package com.brimefen.mystuff;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.AppUtils;
import com.brimefen.R;

import org.json.JSONObject;

class PromoCodeTask extends AsyncTask<Void, Void, Void> {

    /**
     * failed is written by requestPromo on the worker thread and read by showPromoResult on the
     * main thread after doInBackground returns.
     */
    private boolean failed;
    private String message;
    private String communityLogo;
    private String accessCode;

    final MyStuff activity;

    /**
     * These fields are package-visible so PromoCodeSuccessClickListener can persist them after
     * success.
     */
    String promoCode;
    String banner;
    String communityKey;
    String communityName;
    String partnerName;
    private String cityId;

    public PromoCodeTask(MyStuff myStuff, String promo) {
        super();
        activity = myStuff;
        failed = false;
        // Progress is shown at construction, before execute is called; showPromoResult hides it.
        activity.showProgress("Loading..");
        promoCode = promo;
    }

    protected Void requestPromo(Void... params) {
        try {
            // The format is filled with the code, the device id and an empty third value.
            String url = String.format(Global.addAccessCodeUrl, promoCode,
                    activity.deviceId, "");

            JsonFetcher fetcher = new JsonFetcher(url);
            JSONObject response = fetcher.fetch();
            JSONObject statusObj = null;
            try {
                // getString throws when banner is absent. That jumps to the catch below and marks
                // the request failed before the status is read; a null response fails the same
                // way.
                banner = response.getString("banner");
                statusObj = response.getJSONObject("response").getJSONObject(
                        "status");

                String result = Global
                        .getHtmlText(statusObj, "success");
                // The success flag is Y or N. On N the status message is kept for the failure
                // toast.
                if (result.equalsIgnoreCase("N"))
                    message = Global.getHtmlText(statusObj,
                            "message");
                cityId = Global.getHtmlText(statusObj, "city_id");
                // Errors reading the community fields are only logged; the outcome still depends
                // on the flag read above.
                try {
                    banner = Global.getHtmlText(response, "banner");
                    communityLogo = response.optString("community_logo", null);
                    communityKey = Global
                            .getHtmlText(statusObj, "community_key");
                    communityName = Global.getHtmlText(statusObj,
                            "community_name");
                    partnerName = Global.getHtmlText(statusObj, "partner_name");
                    accessCode = Global.getHtmlText(statusObj, "access_code");
                    message = Global.getHtmlText(statusObj,
                            "message");
                    // Only accepted codes are written to the local database.
                    if (result != null && result.equalsIgnoreCase("Y")) {
                       activity.dataHelper.insertPromo(accessCode,
                                communityKey, communityName, partnerName,
                                banner, communityLogo);
                    }

                    AppUtils.logDebug("-----------------add remove-----------");
                    AppUtils.logDebug("banner:" + banner);
                    AppUtils.logDebug("community_key:" + communityKey);
                    AppUtils.logDebug("community_name:" + communityName);
                    AppUtils.logDebug("partner_name:" + partnerName);
                    AppUtils.logDebug("-----------------add remove-----------");
                } catch (Exception e) {
                    AppUtils.logDebug("Cant get banner, community_key, community_name, partner_name");
                }

                // Any value other than Y counts as failure; a null flag already failed at the N
                // check above.
                if (result != null && result.equalsIgnoreCase("Y"))
                    failed = false;
                else
                    failed = true;
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        }

        return null;

    }

    protected void showPromoResult(Void v) {
        activity.hideProgress();
        if (failed) {

            // On failure the toast shows the message from the reply, which is unset when parsing
            // stopped before the status was read.
            Toast.makeText(activity.getApplication(), message, Toast.LENGTH_SHORT)
                    .show();
        } else {

            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.layout_promo_message);
            TextView messageView = (TextView) dialog.findViewById(R.id.txt1);
            messageView.setText(message);
            Button btnOk = (Button) dialog.findViewById(R.id.ok);
            // The listener keeps this task so it can read the parsed fields and the activity when
            // Ok is tapped.
            btnOk.setOnClickListener(new PromoCodeSuccessClickListener(this, dialog));
            dialog.show();

            super.onPostExecute(v);

        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return requestPromo(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showPromoResult(result);
    }
}
