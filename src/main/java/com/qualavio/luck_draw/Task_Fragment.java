/*
 * Shows the task list and sends each choice somewhere else. The daily check-in row posts a request
 * through AppController's request queue and reports the server's answer in a toast. The two game
 * buttons only show a "coming soon" toast, and the two remaining rows start spin activities. The
 * request is asynchronous, and no state is kept between taps.
 */
package com.qualavio.luck_draw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualavio.Activity_Luckyspin;
import com.qualavio.R;
import com.qualavio.SpinActivity;
import com.qualavio.helper.AppController;
import com.qualavio.helper.Constatnt;
import com.qualavio.helper.JsonRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Task_Fragment extends Fragment {
    private View root_view;
    LinearLayout daily_check, game_one, lucky;
    Button tic_toe, candy_crush;

    public Task_Fragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root_view = inflater.inflate(R.layout.fragment_task, container, false);

        daily_check = (LinearLayout) root_view.findViewById(R.id.daily_check_in);
        lucky = (LinearLayout) root_view.findViewById(R.id.spin_lucky_paid);
        game_one = (LinearLayout) root_view.findViewById(R.id.game_one);
        tic_toe = (Button) root_view.findViewById(R.id.tic_toe);
        candy_crush = (Button) root_view.findViewById(R.id.candy_crush);


        // Each tap queues a new check-in request, because the fragment keeps no flag showing that
        // one is already in flight.
        daily_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daily_Point();

            }
        });

        tic_toe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Tic Toe Coming Soon", Toast.LENGTH_LONG).show();
            }
        });

        candy_crush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Candy Crush Coming Soon", Toast.LENGTH_LONG).show();
            }
        });

        lucky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent luckyspin = new Intent(getActivity(), Activity_Luckyspin.class);
                startActivity(luckyspin);
            }
        });

        game_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent spin = new Intent(getActivity(), SpinActivity.class);
                startActivity(spin);

            }
        });

        return root_view;
    }

    /**
     * Builds a POST to the base URL whose form fields come from the overridden getParams, then
     * hands it to the shared queue. Volley delivers onResponse or onErrorResponse on the main
     * thread, so the toasts can be shown directly.
     */
    private void daily_Point() {
        JsonRequest json = new JsonRequest(Request.Method.POST, Constatnt.Base_Url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Both branches show the server's "message". The "error" value only chooses
                    // the branch, so any value other than "false", in any letter case, takes the
                    // else path. A response that lacks either key throws and falls through to the
                    // generic failure toast.
                    String error = response.getString("error");
                    if (error.equalsIgnoreCase("false")) {
                        Toast.makeText(AppController.getInstance(), response.getString("message"), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AppController.getInstance(), response.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(AppController.getInstance(), "Daily check-in failed", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failures and non-success HTTP responses, which never reach
                // onResponse.
                Toast.makeText(AppController.getInstance(), "Daily check-in failed", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The points amount and type label are fixed strings. Only the username varies,
                // and it is read when the request is sent.
                Map<String, String> params = new HashMap<String, String>();
                params.put("access_key", "ACCESS_KEY_PLACEHOLDER");
                params.put("daily_checkin", "1");
                params.put("username", AppController.getInstance().getUsername());
                params.put("points", "50");
                params.put("type", "Daily checkin bonus");
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(json);
    }


}
