/*
 * Signs a user in. If the application singleton already holds a username, it goes straight to the
 * main screen. Otherwise it shows a form and posts the entered credentials with a login flag to
 * the shared base URL. A reply whose "error" field is "false" has its username, full name and
 * points saved to the "user" preferences, the singleton is reloaded from them, and the main screen
 * opens; any other reply shows its "message" as a toast.
 */
package com.qualavio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.qualavio.helper.AppController;
import com.qualavio.helper.Constatnt;
import com.qualavio.helper.JsonRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Activity_Login extends Activity {
    EditText username, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppController reads this username from preferences at application start, so a user who
        // signed in earlier skips the form. Returning before setContentView leaves the finishing
        // activity without a layout.
        if (AppController.getInstance().getUsername() != null) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_login);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_Login();
            }
        });
    }

    private void user_Login() {
        // Params are null here because the anonymous subclass overrides getParams. Volley calls it
        // when it builds the POST body, so the field texts are read at send time.
        JsonRequest json = new JsonRequest(Request.Method.POST, Constatnt.Base_Url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The comparison is case-insensitive on the string form. A missing field makes
                    // getString throw, and the catch below then ends the callback with no toast
                    // and no navigation.
                    if (response.getString("error").equalsIgnoreCase("false")) {
                        getSharedPreferences("user", MODE_PRIVATE).edit()
                                .putString("username", response.getString("username"))
                                .putString("fullname", response.getString("fullname"))
                                .putString("points", response.getString("points")).commit();
                        // This must follow the commit, because the singleton's cached fields
                        // refresh only from preferences.
                        AppController.getInstance().readData();
                        openMain();
                    } else {
                        Toast.makeText(Activity_Login.this, response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
        }, null) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("access_key", "ACCESS_KEY_PLACEHOLDER");
                params.put("login", "1");
                params.put("username", username.getText().toString());
                params.put("password", password.getText().toString());
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(json);
    }

    private void openMain() {
        startActivity(new Intent(this, Activity_Main.class));
        // Finishing removes the login screen, so Back from the main screen does not return to the
        // form.
        finish();
    }
}
