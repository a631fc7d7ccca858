/*
 * Shows the resume preview: on first creation it loads the saved resume and adds a
 * PreviewFragmentMe over the whole content area, with sel_pos carrying the chosen template in.
 */
package com.lantenia.resumesaz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lantenia.resumesaz.datamodel.Resume;

public class PreviewActivity extends AppCompatActivity {

    // The template chosen in SelectResumeActivity (0 to 3), read by PreviewFragmentMe.
    public static int sel_pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment itself and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, PreviewFragmentMe.newInstance(Resume.load(this)))
                    .commit();
        }
    }
}
