/*
 * Describes one media file, either a filesystem path or a DocumentFile URI, with its name, size,
 * timestamp and list UI state, and passes it between Android components as a Parcelable. When
 * fileUri is set, streams and the duration lookup go through the ContentResolver; otherwise they
 * open filePath directly. compareTo orders files by fileTime, or by the fileDate text when
 * fileTime is 0, newest first. getVideoDuration reads the length on a new thread and reports it to
 * a listener without storing it.
 */
package com.dalbelia.basemodule.mode;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.listener.OnVideoDurationListener;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileBean implements Parcelable, Comparable {
    private String filePath;
    private Uri fileUri;
    private String fileName;
    private String fileDate;
    /**
     * Epoch milliseconds; 0 means unknown, and then getFileTime and compareTo fall back to
     * fileDate.
     */
    private long fileTime = 0;//媒体创建时间
    private int fileIcon;//锁定图标
    private boolean isCheck;//是否选中
    private long fileSize;
    /**
     * fileState and showTip are only carried through the parcel in this class; no accessor reads
     * them.
     */
    private int fileState;
    private boolean showTip;
    private long duration;

    public FileBean(String path) {
        // Goes through the File constructor; for a path that does not exist, File reports length
        // and lastModified as 0, so fileTime stays 0.
        this(new File(path));
    }

    public FileBean(DocumentFile file) {
        // filePath gets the URI's path component, not a filesystem path, so code that opens the
        // file must check fileUri first, as getInputStream and getVideoDuration do.
        fileUri = file.getUri();
        filePath = file.getUri().getPath();
        fileName = file.getName();
        fileSize = file.length();
        fileTime = file.lastModified();
        fileDate = FileUtils.longToString(fileTime);
    }

    public FileBean(String path, long createTime) {
        this(new File(path));
        // Overrides the file's modification time, but fileDate was already formatted from that
        // modification time; getFileTime reformats from fileTime, so it reflects this value.
        fileTime = createTime;
    }

    public FileBean(File file) {
        filePath = file.getAbsolutePath();
        fileName = file.getName();
        fileSize = file.length();
        fileTime = file.lastModified();
        fileDate = FileUtils.longToString(fileTime);
    }

    protected FileBean(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them; changing one side
        // without the other misreads every later field.
        filePath = in.readString();
        fileUri = in.readParcelable(Uri.class.getClassLoader());
        fileName = in.readString();
        fileDate = in.readString();
        fileIcon = in.readInt();
        fileTime = in.readLong();
        fileSize = in.readLong();
        fileState = in.readInt();
        isCheck = in.readByte() != 0;
        showTip = in.readByte() != 0;
        duration = in.readLong();
    }

    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel in) {
            return new FileBean(in);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };

    public String getFileTime() {
        return (fileTime > 0 ? FileUtils.longToString(fileTime) : fileDate);
    }


    /**
     * While the stored size is 0 it is read again from filePath on each call; a missing file keeps
     * it at 0.
     */
    public long getFileSize() {
        if (fileSize == 0) {
            fileSize = new File(filePath).length();
        }
        return fileSize;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    /**
     * Returns null if the file cannot be opened; the caller must close the stream it receives.
     */
    public InputStream getInputStream(Context context) {
        InputStream inputStream = null;
        try {
            if (fileUri != null) {
                ContentResolver contentResolver = context.getContentResolver();
                inputStream = contentResolver.openInputStream(fileUri);
            } else {
                inputStream = new FileInputStream(filePath);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        if (TextUtils.isEmpty(fileName)) {
            // Falls back to the text after the last slash, so "/sdcard/DCIM/a.mp4" gives "a.mp4";
            // with no slash, lastIndexOf returns -1 and the whole path is returned.
            return filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileDate() {
        return fileDate == null ? "" : fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public int getFileIcon() {
        return fileIcon;
    }

    public void setFileIcon(int fileIcon) {
        this.fileIcon = fileIcon;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * 是否是图片.
     *
     * @return
     */
    public boolean isImg() {
        // Matches suffixes on the lowercased full path without requiring a dot, so "photo.JPG"
        // counts as an image and "clip.mp4" does not.
        String name = filePath.toLowerCase();
        return name.endsWith("jpg") || name.endsWith("jpeg")
                || name.endsWith("png") || name.endsWith("webp")
                || name.endsWith("gif") || name.endsWith("arw") || name.endsWith("heif") || name.endsWith("hif");
    }

    /**
     * 获取媒体视频时间长.
     *
     * @param onVideoDurationListener
     */
    public void getVideoDuration(OnVideoDurationListener onVideoDurationListener) {
        // Images and empty paths report 0 on the calling thread; every other case reports from the
        // new thread, so the listener must switch threads before touching views.
        if (isImg()) {
            onVideoDurationListener.videoDuration(0);
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            onVideoDurationListener.videoDuration(0);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    if (fileUri != null) {
                        mmr.setDataSource(BaseApplication.getApp(), fileUri);
                    } else {
                        mmr.setDataSource(filePath);
                    }
                    // The duration metadata is milliseconds as text; an empty value, a parse error
                    // or any failure in setDataSource each report 0.
                    String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (TextUtils.isEmpty(time)) {
                        onVideoDurationListener.videoDuration(0);
                    } else {
                        long videoTime = Long.parseLong(time);
                        LogUtils.showLog("videoTime:" + videoTime);
                        onVideoDurationListener.videoDuration(videoTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onVideoDurationListener.videoDuration(0);
                } finally {
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(filePath);
        parcel.writeParcelable(fileUri, i);
        parcel.writeString(fileName);
        parcel.writeString(fileDate);
        parcel.writeInt(fileIcon);
        parcel.writeLong(fileTime);
        parcel.writeLong(fileSize);
        parcel.writeInt(fileState);
        parcel.writeByte((byte) (isCheck ? 1 : 0));
        parcel.writeByte((byte) (showTip ? 1 : 0));
        parcel.writeLong(duration);

    }

    @Override
    public int compareTo(Object o) {
        // Compares the other file's date with this one's, which reverses the natural order: with
        // this file at 1000 and the other at 2000 the result is positive, so sorting puts the
        // newer file first.
        FileBean otherFile = (FileBean) o;
        Date date1 = (otherFile.fileTime > 0 ? new Date(otherFile.fileTime) : stringToDate(otherFile.fileDate));
        Date date2 = (fileTime > 0 ? new Date(fileTime) : stringToDate(fileDate));
        return date1.compareTo(date2);
    }

    public Date stringToDate(String time) {
        // Parses text in "yyyy-MM-dd HH:mm" form with a new formatter on each call, and returns
        // null when the text does not match.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public long getFileTimeLong() {
        return fileTime;
    }

    public void setFileTime(long fileTime) {
        this.fileTime = fileTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
