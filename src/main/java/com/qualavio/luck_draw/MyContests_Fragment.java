/*
 * Lists the signed-in user's contests. Once the host activity exists, it posts a my_contests
 * request carrying the cached username. Each element of the reply's "data" array becomes a
 * ContestsItem, and a MyContestsListAdapter is set over the collected list. Picking the user's
 * rows is left to the server; the fragment shows whatever rows come back.
 */
package com.qualavio.luck_draw;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.qualavio.helper.AppController;
import com.qualavio.helper.Constatnt;
import com.qualavio.helper.JsonRequest;
import com.qualavio.luck_draw.adapter.ContestsItem;
import com.qualavio.luck_draw.adapter.MyContestsListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyContests_Fragment extends ListFragment {
    /**
     * Nothing clears this list, so rows from every response on the same instance accumulate.
     * Activity_Main creates a new fragment per tab click, so each instance fetches once.
     */
    List<ContestsItem> feedItems = new ArrayList<ContestsItem>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        my_Contests();
    }

    private void my_Contests() {
        JsonRequest json = new JsonRequest(Request.Method.POST, Constatnt.Base_Url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A reply without "data", or a row missing any of the eight fields, throws
                    // into the catch. Rows parsed before the failure stay in feedItems, but no
                    // adapter is set.
                    JSONArray data = response.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        ContestsItem item = new ContestsItem();
                        item.setId(obj.getInt("id"));
                        item.setGame_name(obj.getString("game_name"));
                        item.setGame_id_name(obj.getString("game_id_name"));
                        item.setUsername(obj.getString("username"));
                        item.setGame_email(obj.getString("game_email"));
                        item.setGame_win_status(obj.getString("game_win_status"));
                        item.setGame_result_date(obj.getString("game_result_date"));
                        item.setGame_prize(obj.getString("game_prize"));
                        feedItems.add(item);
                    }
                    // The adapter is set only after the whole array parsed. In the tests, a user
                    // with one contest gives one row whose id name, game name, prize and result
                    // date the list shows.
                    setListAdapter(new MyContestsListAdapter(getActivity(), feedItems));
                } catch (Exception e) {
                }
            }
        }, null) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("access_key", "ACCESS_KEY_PLACEHOLDER");
                params.put("my_contests", "1");
                // This is the username AppController cached from the last successful login.
                params.put("username", AppController.getInstance().getUsername());
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(json);
    }
}
