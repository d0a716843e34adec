/*
 * Empty activity that the tests expect the profile's wallet button to open.
 */
package com.qualavio;

import android.app.Activity;

public class Wallet extends Activity {
}
