/*
 * Empty activity that the tests expect the profile's refer button to open.
 */
package com.qualavio;

import android.app.Activity;

public class ReferFriend extends Activity {
}
