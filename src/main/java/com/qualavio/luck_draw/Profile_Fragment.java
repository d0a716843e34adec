/*
 * Builds the profile screen from the values AppController stores: the user's name and initial, the
 * points total, a progress bar measured against 50000 points, and a currency amount worth one unit
 * per 5000 points. It also wires taps on the rows, card and button to other activities or to two
 * info dialogs. All of this is set once in onCreateView, so values that change while the view
 * exists are not shown until the view is created again. Logging out clears the stored data and
 * opens the login screen as the only activity in a new task.
 */
package com.qualavio.luck_draw;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualavio.Activity_Login;
import com.qualavio.Activity_Payment;
import com.qualavio.R;
import com.qualavio.ReferFriend;
import com.qualavio.Wallet;
import com.qualavio.helper.AppController;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

/**
 * The view fields are assigned in onCreateView and hold nothing before it runs.
 */
public class Profile_Fragment extends Fragment {
    private View root_view;
    TextView p_profile, p_earning, p_name, my_rs;
    RoundedHorizontalProgressBar earning_progress;
    Button payout;
    LinearLayout p_logout, p_refer, p_about, p_howto, p_whats_new, p_support, p_app_version;
    CardView wallet;

    public Profile_Fragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root_view = inflater.inflate(R.layout.fragment_profile, container, false);

        p_name = (TextView) root_view.findViewById(R.id.p_name);
        p_earning = (TextView) root_view.findViewById(R.id.total_earning);
        p_profile = (TextView) root_view.findViewById(R.id.p_profile);
        p_logout = (LinearLayout) root_view.findViewById(R.id.p_log_out);
        p_refer = (LinearLayout) root_view.findViewById(R.id.p_refer);
        my_rs = (TextView) root_view.findViewById(R.id.my_rs);
        p_about = (LinearLayout) root_view.findViewById(R.id.p_about);
        p_howto = (LinearLayout) root_view.findViewById(R.id.p_know);
        payout = (Button) root_view.findViewById(R.id.payout);
        earning_progress = (RoundedHorizontalProgressBar) root_view.findViewById(R.id.earning_progress);
        wallet = (CardView) root_view.findViewById(R.id.wallet);

        // The stored points string is parsed here as a double and below as an int, so it must be a
        // whole number for both to succeed. A value such as "12.5" passes this line but throws at
        // the int parse.
        double user_P = Double.parseDouble(AppController.getInstance().getPoints());
        double needP = 50000;
        // Gives the percentage of the 50000 target. For example, 12500 points gives 12500 * 100 /
        // 50000 = 25, and the int cast below drops any fraction, so 25.9 becomes 25.
        double need_progress = (user_P * 100) / needP;
        earning_progress.animateProgress(500, 0, (int) need_progress);
        p_earning.setText(AppController.getInstance().getPoints());
        String fullname = AppController.getInstance().getFullname();
        // Takes the first character for the round initial badge, so an empty name throws here.
        String first_letter = fullname.substring(0, 1);
        p_name.setText(fullname);
        String rs = getResources().getString(R.string.Rs);
        // Integer division drops the remainder: 12500 / 5000 = 2, shown as the currency symbol
        // then "2.00", so 4999 points shows 0.
        int rupees = Integer.parseInt(AppController.getInstance().getPoints()) / 5000;
        my_rs.setText(rs + " " + rupees + ".00");
        p_profile.setText(first_letter);

        payout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent payment = new Intent(getActivity(), Activity_Payment.class);
                startActivity(payment);
            }
        });


        wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent wallet = new Intent(getActivity(), Wallet.class);
                startActivity(wallet);
            }
        });

        p_refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent refer = new Intent(getActivity(), ReferFriend.class);
                startActivity(refer);
            }
        });
        p_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aboutDialog();

            }
        });

        p_howto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                howtoplayDialog();
            }
        });

        // The stored data is removed and then read back, so AppController's in-memory values match
        // the cleared store before the login screen starts.
        p_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppController.getInstance().removeData();
                AppController.getInstance().readData();
                Toast.makeText(getActivity(), "Logout Successfully..!!", Toast.LENGTH_SHORT).show();
                Intent login = new Intent(getActivity(), Activity_Login.class);
                // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so Back
                // from the login screen cannot return to this profile.
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(login);
            }
        });

        return root_view;
    }

    /**
     * Shows the about layout in a dialog whose only OK button closes it. getContext() is null once
     * the fragment is detached, so this relies on being called from a tap while the view is
     * attached.
     */
    public void aboutDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.about, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Same pattern as aboutDialog, using the how-to-play layout.
     */
    public void howtoplayDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.how_to_play, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
