package com.nooshindroidold.assetReader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {

    // The file behind a picked image: a content Uri through MediaStore's data column, a file Uri directly;
    // a content Uri without a row or a path gives its own path, which no file has.
    public static File getFile(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    // The data column can be null for rows that have no file path, so the check
                    // avoids new File(null).
                    if (cursor.moveToFirst() && cursor.getString(0) != null) {
                        return new File(cursor.getString(0));
                    }
                } finally {
                    // Runs on the early return too, so the cursor is always closed.
                    cursor.close();
                }
            }
        }
        // For a file Uri this is the file's path.
        return new File(uri.getPath());
    }
}
