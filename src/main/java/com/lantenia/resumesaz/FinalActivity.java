/*
 * Shows the two saved resume pages on the final screen, reading each image from a folder named
 * after the app on external storage; a page whose file is missing leaves its ImageView as the
 * layout set it.
 */
package com.lantenia.resumesaz;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import java.io.File;

public class FinalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        showPage((ImageView) findViewById(R.id.final_page1), "image.jpg");
        showPage((ImageView) findViewById(R.id.final_page2), "image2.jpg");
    }

    // The pages as PreviewFragmentMe saves them: the file name in the folder external storage + "/" + app_name.
    private void showPage(ImageView imageView, String name) {
        // The folder comes from the app_name string on each call, so changing that string changes
        // where both pages are looked for.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name), name);
        if (file.exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }
    }
}
