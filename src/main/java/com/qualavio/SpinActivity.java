/*
 * Empty activity that the tests expect the first game tile to open.
 */
package com.qualavio;

import android.app.Activity;

public class SpinActivity extends Activity {
}
