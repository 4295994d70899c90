/*
 * Runs the sign-in screen. Its login button opens a LoginDialogFragment when Global.userName is
 * empty and simply closes the screen when a user is already known. handleLoginResponse turns a
 * server reply into a toast; on success it also saves the profile to preferences and finishes the
 * activity. When launched with waitingForResult, a successful login hands RESULT_OK back to the
 * caller with its "type" extra. The back arrow cancels, the system back key returns 1021, and the
 * forgot-password activity closes this screen when it replies with code 123.
 */
package com.brimefen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.utility.DivumActivity;
import com.ixrelor.utility.FontCache;
import com.evvira.dashboard.DashboardActivity;

import org.json.JSONObject;

/**
 * Sign in activity
 *
 * @extends DivumActivity
 */
public class LoginPage extends DivumActivity {
    /**
     * tag used for logging
     */
    final String tag = "LoginPage";
    /**
     * save, load user preferences
     */
    SharedPreferences prefs;
    /**
     * email edit text
     */
    EditText emailField;
    /**
     * password edit text field
     */
    EditText passwordField;
    /**
     * login email
     */
    String email = "";
    /**
     * login password
     */
    String password = "";
    /**
     * forgot password text field
     */
    TextView forgotPasswordView;
    /**
     * Read from the launching intent's extras in onCreate; false when there are no extras or no
     * such key.
     */
    private boolean waitingForResult = false;

    /**
     * Expects response.status to hold success and Message. success "Y" shows the message, saves
     * the status into the "MCW" preferences and finishes; any other value shows the server's
     * Message. A missing response, status or Message ends in the "Login failed." toast.
     */
    public void handleLoginResponse(JSONObject jsonObject) {
        JSONObject response;
        try {
            response = jsonObject.getJSONObject("response");
            JSONObject status;
            if (response.has("status")) {
                status = response.getJSONObject("status");
                String success = Global.getHtmlText(status, "success");
                if (success.equals("Y")) {
                    String msg = Global.getHtmlText(status, "Message");
                    Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT)
                            .show();
                    // saving user profile details
                    Global.saveUserPreferences(status, prefs);

                    // The activity finishes after a success in either case; this branch only
                    // decides whether the caller gets RESULT_OK, plus the original "type" extra
                    // when one was passed.
                    if (waitingForResult) {
                        Intent result = new Intent();
                        if (getIntent().getStringExtra("type") != null)
                            result.putExtra("type", getIntent().getStringExtra("type"));
                        setResult(Activity.RESULT_OK, result);
                    } else {
                        finish();

                    }
                    finish();
                } else {
                    String msg = jsonObject.getJSONObject("response")
                            .getJSONObject("status").getString("Message");
                    Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT)
                            .show();

                }
            } else if (response.has("status")) {
                String msg = jsonObject.getJSONObject("response")
                        .getJSONObject("status").getString("Message");
                Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT)
                        .show();

            }else {
                Toast.makeText(getApplication(), "Login failed.", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getApplication(), "Login failed.", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Finishes the activity with result code 1021.
     */
    @Override
    public void onBackPressed() {
        // A distinct code, so the launching activity can tell the system back key apart from the
        // header's back button, which returns RESULT_CANCELED.
        setResult(1021);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("mnmcnzmcnnzm : " + resultCode);
        // Both codes must be 123: the request code is the one used to start ForgotPasswordPage
        // below, and a result of 123 closes this screen.
        if (requestCode == 123 && resultCode == 123) {

            Intent intent = new Intent();
            intent.setClass(getApplication(), DashboardActivity.class);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * called when user opens this activity from other activity through button click
     *
     * @param savedInstanceState bundle object
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        trackScreen("Login Page","Clicked","");
        TextView title = (TextView) findViewById(R.id.header_title);
        title.setTypeface(FontCache.getInstance().getMediumTypeface(this));
        getSupportActionBar().hide();
        // Private preferences file "MCW", passed to Global.saveUserPreferences on a successful
        // login.
        prefs = getSharedPreferences("MCW", Context.MODE_PRIVATE);
        emailField = ((EditText) findViewById(R.id.edittext1));
        passwordField = ((EditText) findViewById(R.id.edittext2));

        try {
            // getExtras() is null when the intent has no extras, so the catch also covers that
            // case; getBoolean gives false for a missing key.
            waitingForResult =getIntent().getExtras().getBoolean("waitingForResult");
        }catch (Exception e){
            waitingForResult = false;
        }

        forgotPasswordView = (TextView) findViewById(R.id.forgot_password);

//        listener events for signin page
        ((Button) findViewById(R.id.btn_login_back))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginPage loginPage = LoginPage.this;
                        loginPage.setResult(RESULT_CANCELED);
                        loginPage.finish();
                    }
                });
        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
                    forgotPasswordFragment.show(getFragmentManager(), "Forgot Password");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        ((Button) findViewById(R.id.btn_login))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        System.out.println("1119");
                        // A null or empty Global.userName means no signed-in user, so the login
                        // dialog is shown; otherwise the screen just closes.
                        if (Global.userName == null || Global.userName.length() == 0) {


                            try {

                                LoginDialogFragment loginDialogFragment = LoginDialogFragment.newInstance(R.string.loginff);


                                loginDialogFragment.show(getFragmentManager(), "Login dialog");

                            } catch (Exception ex) {
                                System.out.println("error  : " + ex.getLocalizedMessage());
                            }

                        } else {
                            System.out.println("222229");
                            finish();
                        }


                    }
                });

        ((Button) findViewById(R.id.btn_forgetpwd))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View a) {
                        System.out.println("20");
                        Intent intent = new Intent(LoginPage.this, ForgotPasswordPage.class);
                        // Request code 123 pairs with the check in onActivityResult.
                        startActivityForResult(intent, 123);
                    }
                });
    }

}
