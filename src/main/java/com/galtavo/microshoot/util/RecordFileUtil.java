/*
 * Static helpers for recorded video sections. They scan a directory for section files whose names
 * encode an id and a creation time, fill RecordSections with path, duration and a first-frame
 * thumbnail, and write a Bitmap out as a PNG. Durations come from either MediaMetadataRetriever or
 * PLMediaFile. Each helper opens and releases its own media handle, so calls share no state beyond
 * the three name-pattern fields.
 */
package com.galtavo.microshoot.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.galtavo.microshoot.Config;
import com.galtavo.microshoot.bean.RecordSections;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecordFileUtil {
    /**
     * Separator between id and creation time inside a section file name; split reads it as a
     * regex, which for "-" matches the literal dash.
     */
    public static final String fileNameDelimiter = "-";
    public static String prefix = "zhuge-section-";
    public static String suffix = ".mp4";

    /**
     * Returns null when listFiles gives null, which happens when the path is missing, not a
     * directory or unreadable. Otherwise returns a possibly empty list in listFiles order, which
     * is unspecified.
     */
    public static List<RecordSections> getRecordSections(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if(files != null){
            List<RecordSections> recordSections = new ArrayList<>();
            RecordSections recordSection;
            for(File f : files){
                if (f.getName().startsWith(prefix) && f.getName().endsWith(suffix)) {
                    // Strips prefix and suffix and splits the middle, e.g. prefix + "12-345" +
                    // suffix gives id "12" and createTime "345".
                    String[] fileNemes = f.getName().substring(prefix.length(), f.getName().length() - suffix.length()).split(fileNameDelimiter);
                    int length = fileNemes.length;
                    String id = "";
                    String createTime = "";
                    // Any other part count leaves both fields empty, yet the section is still
                    // added with its path and duration.
                    if (length == 2) {
                        id = fileNemes[0];
                        createTime = fileNemes[1];
                    } else {
                        Log.e("RecordFileUtil", "录制文件命名错误");
                    }
                    recordSection = new RecordSections(id);
                    recordSection.setCreateTime(createTime);
                    recordSection.setSectionsPath(f.getAbsolutePath());
                    recordSection.setDuration(getVideoDuration(f.getAbsolutePath()));
                    recordSections.add(recordSection);
                }
            }
            return recordSections;
        }
        return null;
    }

    /**
     * Fills duration and thumbnail from a PLMediaFile, taking frame index 1 as the thumbnail; the
     * file is released only after the frame has become a Bitmap.
     */
    public static void setVideoInfo2Section(RecordSections recordSections) {
        PLMediaFile plMediaFile = new PLMediaFile(recordSections.getSectionsPath());
        recordSections.setDuration(plMediaFile.getDurationMs());
        PLVideoFrame plVideoFrame = plMediaFile.getVideoFrameByIndex(1, true);
        Bitmap bitmap = plVideoFrame.toBitmap();
        recordSections.setThumb(bitmap);
        plMediaFile.release();
    }

    public static long getVideoDuration(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Missing or empty duration metadata counts as 0 ms. Errors from setDataSource or
            // parseLong reach the caller; only errors while releasing are swallowed.
            return Long.parseLong(TextUtils.isEmpty(duration) ? "0" : duration);
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap getVideoThumbnai(String videoPath) {
        PLMediaFile mediaFile = new PLMediaFile(videoPath);
        Bitmap bitmap = mediaFile.getVideoFrameByIndex(1, true).toBitmap();
        mediaFile.release();
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG named name + ".png" into Config.VIDEO_STORAGE_DIR and returns its
     * absolute path, or "" after an IOException. PNG is lossless, so the quality argument is
     * ignored, and an existing file of that name is overwritten.
     */
    public static String synSaveBitmap(String name, Bitmap bitmap) {
        String fileDir = Config.VIDEO_STORAGE_DIR;
        String fileName = name + ".png";
        File file = new File(fileDir);
        FileOutputStream fout = null;
        try {
            // mkdir creates only the last directory level, so the parent of the storage dir must
            // already exist.
            if (!file.exists()) {
                file.mkdir();
            }
            File pictureFile = new File(fileDir, fileName);
            pictureFile.createNewFile();
            fout = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            // The finally block still closes the stream after this return value is computed.
            return pictureFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }
}
