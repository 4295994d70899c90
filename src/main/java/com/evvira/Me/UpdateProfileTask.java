/*
 * Sends the request stored in page.url and reports the outcome. doInBackground stores the
 * response's user_array and message on the page and saves ProfilePicture and FirstName into
 * preferences5. onPostExecute shows user_array in a toast when it contains one of two error
 * phrases; otherwise it shows the message and dismisses the page's popup.
 */
package com.evvira.Me;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class UpdateProfileTask extends AsyncTask<Void, Void, Void> {
    final MeAccountSettingPage page;

    UpdateProfileTask(MeAccountSettingPage page) {
        this.page = page;
    }

    protected Void doInBackground(Void... params) {
        try {
            JsonFetcher fetcher = new JsonFetcher(this.page.url);
            // A fetch failure is only logged, and page.userArray then keeps its earlier value,
            // which onPostExecute acts on.
            parseUpdateResponse(fetcher.fetch());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void parseUpdateResponse(JSONObject json) {
        try {
            JSONObject response = json.getJSONObject("response");
            this.page.userArray = Global.getHtmlText(response, "user_array");
            this.page.message = Global.getHtmlText(response, "message");
            // json is reassigned to the same response object read above, so ProfilePicture and
            // FirstName are looked up inside response.
            json = json.getJSONObject("response");
            SharedPreferences.Editor editor = this.page.preferences5.edit();
            editor.putString("ProfilePicture", Global.getHtmlText(json, "ProfilePicture"));
            editor.putString("FirstName", Global.getHtmlText(json, "FirstName"));
            editor.commit();
        } catch (Exception e) {
        }
    }

    protected void onPostExecute(Void result) {
        try {
            this.page.hideProgress();
        } catch (Exception ex) {
        }

        try {
            // A null userArray throws here, and the catch below ends the step with no toast.
            if (this.page.userArray.contains("wrong current password") || this.page.userArray.contains("Pass valid userid")) {
                Toast.makeText(this.page.getApplication(), this.page.userArray, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.page.getApplication(), page.message, Toast.LENGTH_SHORT).show();
                // A null popupWindow also lands in the catch below, after the message toast has
                // been shown.
                this.page.popupWindow.dismiss();
            }
        } catch (Exception e) {
        }
        super.onPostExecute(result);
    }
}
