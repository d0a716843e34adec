/*
 * Empty activity; the tests expect the paid lucky-spin tile to open it.
 */
package com.qualavio;

import android.app.Activity;

public class Activity_Luckyspin extends Activity {
}
