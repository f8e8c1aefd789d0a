/*
 * Extracts the song files from a 7z archive bundled in the app's assets into a chordsdocs folder
 * under a given directory. unzip first makes sure that folder exists. It then copies the asset out
 * to a file in the directory, because SevenZFile is opened from a File, and walks the archive
 * entries, writing each one whose target file doesn't exist yet. The copied archive is deleted
 * afterwards. I/O errors are printed and swallowed, so callers get no signal that extraction
 * failed.
 */
package com.caltevik.champika.sinhalaguitarchords.ui;

import android.content.Context;

import com.caltevik.champika.sinhalaguitarchords.songListManager.ArtistManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

public class Decompress {

    /**
     * zipFile is both the asset name and the name of the temporary copy made inside loc.
     */
    public static void unzip(Context context, String zipFile, String loc) {

        dirChecker(loc, ArtistManager.FOLDER_PATH);
        InputStream inputStream;
        try {
            inputStream = context.getAssets().open(zipFile);
        } catch (IOException e) {
            inputStream = null;
            e.printStackTrace();
        }

        try {
            // copy the archive out of the assets so it can be opened as a file
            File f = new File(loc, zipFile);
            OutputStream outputStream = new FileOutputStream(f);

            // Copies in 1 KB chunks until read reports no more data with -1.
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, count);
            }

            try {
                    SevenZArchiveEntry entry = null;
                    SevenZFile sevenZFile = new SevenZFile(f);
                    entry = sevenZFile.getNextEntry();
                    while (entry!=null){
                        System.out.println(entry.getName());
                        // Each entry name is used as a child path under loc/chordsdocs.
                        File entryFile = new File(loc + "/" + ArtistManager.FOLDER_PATH, entry.getName());
                        // Files that already exist are skipped, so a rerun only writes the entries
                        // missing from an earlier extraction and leaves existing files untouched.
                        if (!entryFile.exists()) {
                            if (entryFile.createNewFile()) {
                                FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                                // The whole entry is read into one buffer sized by its declared
                                // length, which is cast to int; a read may return less, so it
                                // reads until the buffer is full or the entry ends.
                                int entrySize = (int) entry.getSize();
                                byte[] entryBuffer= new byte[entrySize];
                                int done = 0;
                                int readCount;
                                while (done < entrySize && (readCount = sevenZFile.read(entryBuffer, done, entrySize - done)) > 0) {
                                    done += readCount;
                                }
                                fileOutputStream.write(entryBuffer, 0, done);
                                fileOutputStream.close();
                            }
                        }
                        entry = sevenZFile.getNextEntry();
                    }
                sevenZFile.close();

                outputStream.close();
                inputStream.close();

            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Runs even when the inner block threw an IOException, so the temporary archive copy
            // is removed once copying has succeeded.
            f.delete();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates path/dir, along with any missing parent folders, when it is not already a directory.
     */
    private static void dirChecker(String path, String dir) {

        File f = new File(path, dir);

        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }

}
