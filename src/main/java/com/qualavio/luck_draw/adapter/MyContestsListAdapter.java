/*
 * Adapts a list of ContestsItem to a ListView, with one mycontests_item row per entry. The adapter
 * keeps the list reference it is given, so the count and rows follow that same list. The view only
 * redraws after notifyDataSetChanged or a new layout pass. Row views are reused when the ListView
 * passes one back, and their child views are looked up again on every bind.
 */
package com.qualavio.luck_draw.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualavio.R;

import java.util.List;

public class MyContestsListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<ContestsItem> feedItems;
    String Result_date_server = "";

    /**
     * The inflater is not created here; getView creates it the first time it runs.
     */
    public MyContestsListAdapter(Activity activity, List<ContestsItem> feedItems) {
        this.activity = activity;
        this.feedItems = feedItems;
    }

    @Override
    public int getCount() {
        return feedItems.size();
    }

    @Override
    public Object getItem(int location) {
        return feedItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView game_id, game_name, draw_prize, result_date,status,s_draw_prize;

        // Created once and then reused for every later row.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row already has the right layout, so only a null convertView is inflated.
        // Every field is rewritten below, so stale text from the previous item does not remain.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.mycontests_item, null);

        game_id = (TextView) convertView.findViewById(R.id.game_id);
        game_name = (TextView) convertView.findViewById(R.id.game_name);
        draw_prize = (TextView) convertView.findViewById(R.id.draw_prize);
        result_date = (TextView) convertView.findViewById(R.id.result_date);
        status = (TextView) convertView.findViewById(R.id.status);
        s_draw_prize = (TextView) convertView.findViewById(R.id.s_draw_prize);

        ContestsItem item = feedItems.get(position);
        // String concatenation turns a null id name into the text "null", while the other setters
        // pass null straight to setText.
        game_id.setText("" + item.getGame_id_name());
        game_name.setText(item.getGame_name());
        result_date.setText(item.getGame_result_date());
        status.setText(item.getGame_win_status());
        String rs = activity.getResources().getString(R.string.Rs);
        // The prize appears twice: here with the currency symbol and a space in front, and in
        // s_draw_prize without them.
        draw_prize.setText(rs+" "+item.getGame_prize());
        s_draw_prize.setText(item.getGame_prize());


        return convertView;
    }


}
