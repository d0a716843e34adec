/*
 * Hosts three tabs in one container. The tasks fragment is added on first creation, and each click
 * on a tab view puts a fresh tasks, contests or profile fragment in its place.
 */
package com.qualavio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.qualavio.luck_draw.MyContests_Fragment;
import com.qualavio.luck_draw.Profile_Fragment;
import com.qualavio.luck_draw.Task_Fragment;

public class Activity_Main extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs only on first creation; after recreation the fragment manager restores the
        // fragment that was showing.
        if (savedInstanceState == null) {
            show(new Task_Fragment());
        }

        View.OnClickListener tab = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tasks) {
                    show(new Task_Fragment());
                } else if (v.getId() == R.id.my_contests) {
                    show(new MyContests_Fragment());
                } else {
                    show(new Profile_Fragment());
                }
            }
        };
        findViewById(R.id.tasks).setOnClickListener(tab);
        findViewById(R.id.my_contests).setOnClickListener(tab);
        findViewById(R.id.profile).setOnClickListener(tab);
    }

    private void show(Fragment fragment) {
        // Replace drops the current fragment, and each click builds a new instance, so the
        // contests tab fetches its list from the server again on every click.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
