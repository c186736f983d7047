package ixlavik.hanteng.app.android.ui;

import android.app.Activity;

/**
 * Opened from a condition screen; it shows the title that the manifest gives it.
 */
public class SendToCarActivity extends Activity {
}
