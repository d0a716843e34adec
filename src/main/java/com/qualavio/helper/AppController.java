/*
 * Process-wide singleton. onCreate stores the instance, opens the "user" preferences and caches
 * the username, full name and points from them. Other classes reach it through getInstance, both
 * for that cached profile and for one lazily created Volley request queue. The cached fields
 * change only when readData runs again.
 */
package com.qualavio.helper;

import android.app.Application;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {
    private static AppController mInstance;
    private RequestQueue mRequestQueue;
    private SharedPreferences preferences;
    private String username, fullname, points;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        preferences = getSharedPreferences("user", MODE_PRIVATE);
        readData();
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public void readData() {
        username = preferences.getString("username", null);
        fullname = preferences.getString("fullname", null);
        // Points default to "0" while both names default to null; a null username is what the
        // login screen treats as signed out.
        points = preferences.getString("points", "0");
    }

    public void removeData() {
        // This clears only the stored values; the cached fields keep their old values until
        // readData runs.
        preferences.edit().clear().commit();
    }

    public String getUsername() {
        return username;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPoints() {
        return points;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }
}
