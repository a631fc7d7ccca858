package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity (not served here): the SDK's own Activity
 * already has every member the app calls.
 */
public class AppCompatActivity extends Activity {
}
