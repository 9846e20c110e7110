// Stand-in for the maker's music library (com.winjit.musiclib), which is not served:
// the download folder on external storage and a file copy into it.
package com.winjit.musiclib.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadHelper {
    private final Context context;

    public DownloadHelper(Context context) {
        this.context = context;
    }

    /** An absolute folder under external storage, ending in "/". */
    public String getStrDefaultFolder() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + context.getPackageName() + "/";
    }

    /** Writes the stream to the default folder under the given name; true on success. */
    public boolean CopyXmlFileFromServer(String name, InputStream in) {
        try {
            File folder = new File(getStrDefaultFolder());
            folder.mkdirs();
            OutputStream out = new FileOutputStream(new File(folder, name));
            try {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
