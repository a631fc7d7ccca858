/*
 * Lets the user pick one of four resume templates: a click on a template view stores that
 * template's index in PreviewActivity.sel_pos, then starts PreviewActivity, which reads the static
 * value.
 */
package com.lantenia.resumesaz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class SelectResumeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_resume);

        int[] templates = {R.id.template1, R.id.template2, R.id.template3, R.id.template4};
        for (int i = 0; i < templates.length; i++) {
            // A final copy of i for the anonymous listener, so each listener keeps its own index,
            // for example template3 stores 2.
            final int position = i;
            findViewById(templates[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Written before the activity starts, so the preview sees this choice rather
                    // than an earlier one.
                    PreviewActivity.sel_pos = position;
                    startActivity(new Intent(SelectResumeActivity.this, PreviewActivity.class));
                }
            });
        }
    }
}
