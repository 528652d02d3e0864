/*
 * Copies a file chosen through a content Uri into an app cache subfolder chosen by where its path
 * points, and lists those copies back sorted. inputFile resolves the Uri to a path, opens its
 * stream, checks the path against a caller pattern, classifies it with getFileType and writes it
 * through DownloadUtils.copyFile to a unique name from getTypeFileCachePath. qryTypeFileList reads
 * the same folders and sorts by FileSortUtil's shared mode. getOpenSystemSelectLauncher registers
 * a system content picker that opens in the app's base folder.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.mode.FileBean;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * 文件导入工具
 */
public class FileInputUtil {
    public static final String TYPE_ALL = "ALL";
    public static final String TYPE_DD = "DD";
    public static final String TYPE_OTHER = "OTHER";
    public static final String TYPE_QQ = "QQ";
    public static final String TYPE_WX = "WX";

    /**
     * Annotated String parameters are limited to these five constants by lint only; at runtime any
     * string can still be passed.
     */
    @StringDef(value = {TYPE_ALL, TYPE_WX, TYPE_QQ, TYPE_DD, TYPE_OTHER})
    public @interface TypeFile {
    }

    /**
     * 类型导入缓存路径
     *
     * @param type
     * @return
     */
    public static String getTypeCacheDir(@TypeFile String type) {
        // Each known type maps to a same-named folder under the cache dir, e.g. TYPE_QQ gives
        // "<cacheDir>/QQ"; any unknown value falls back to the OTHER folder.
        switch (type) {
            case TYPE_WX:
                return BaseApplication.getApp().getCacheDir().getAbsolutePath() + File.separator + type;
            case TYPE_QQ:
                return BaseApplication.getApp().getCacheDir().getAbsolutePath() + File.separator + type;
            case TYPE_DD:
                return BaseApplication.getApp().getCacheDir().getAbsolutePath() + File.separator + type;
            case TYPE_ALL:
                return BaseApplication.getApp().getCacheDir().getAbsolutePath() + File.separator + type;
            case TYPE_OTHER:
            default:
                return BaseApplication.getApp().getCacheDir().getAbsolutePath() + File.separator + TYPE_OTHER;
        }
    }

    private static String getTypeFileCachePath(@TypeFile String type, String name) {
        String path = getTypeCacheDir(type);
        String filePath = path + File.separator + name;
        // Name clashes are resolved by suffixing the base name starting at _2: if "a.pdf" exists,
        // "a_2.pdf" is tried, then "a_3.pdf", until a free name is found.
        int i = 1;
        while (new File(filePath).exists()) {
            i++;
            String fileName = name.substring(0, name.lastIndexOf("."));
            String fileTyoe = name.substring(name.lastIndexOf("."));
            filePath = path + File.separator + fileName + "_" + i + fileTyoe;
        }
        return filePath;
    }

    /**
     * 根据类型查询文件
     *
     * @param type
     * @return
     */
    public static List<FileBean> qryTypeFileList(@TypeFile String type) {
        List<FileBean> fileList = new ArrayList<>();
        // TYPE_ALL reads the four concrete folders instead of its own ALL folder, so files are
        // listed once per source type.
        if (TYPE_ALL.equals(type)) {
            addTypeFileList(TYPE_WX, fileList);
            addTypeFileList(TYPE_QQ, fileList);
            addTypeFileList(TYPE_DD, fileList);
            addTypeFileList(TYPE_OTHER, fileList);
        } else {
            addTypeFileList(type, fileList);
        }
        // Sorting uses the shared static FileSortUtil.mSortTypeCode, so changing it there changes
        // the order of every later query.
        FileSortUtil.sort(FileSortUtil.mSortTypeCode, fileList);
        return fileList;
    }

    private static void addTypeFileList(@TypeFile String type, List<FileBean> fileList) {
        String path = getTypeCacheDir(type);
        File file = new File(path);
        // A missing folder or a null listing adds nothing; entries arrive in listFiles order,
        // which the later sort replaces.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    FileBean fileBean = new FileBean(f);
                    fileList.add(fileBean);
                }
            }
        }
    }

    /**
     * 导入文件
     *
     * @param mActivity
     * @param data
     */
    public static String inputFile(@NonNull Context mActivity, Uri data, String iFilePattern, @TypeFile String appType) {
        String inputPath = null;
        if (data == null) {
            LogUtils.showLog("uri 为空");
            return null;
        }
        // The resolved path drives both the pattern check and the target folder, so the copy lands
        // by where the source lived; appType only chooses the permission message.
        String uriPath = FileUtils.getPath(mActivity, data);
        LogUtils.showLog("导入 uriPath ：" + uriPath + ", " + GsonUtils.toJson(data));
        InputStream is = null;
        try {
            is = mActivity.getContentResolver().openInputStream(data);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure whose message contains "permission deni" is treated as another app's
            // private file and gets a type-specific hint, any other failure a generic one; both
            // return null.
            if (e.getMessage() != null && e.getMessage().toLowerCase(Locale.ROOT).contains("permission deni")) {
                if (Objects.equals(appType, TYPE_WX)) {
                    ToastUtil.showToast("该文件为微信的内部文件，请查看微信文件导入说明");
                } else if (Objects.equals(appType, TYPE_QQ)) {
                    ToastUtil.showToast("该文件为QQ的内部文件，请查看QQ文件导入说明");
                } else if (Objects.equals(appType, TYPE_DD)) {
                    ToastUtil.showToast("该文件为钉钉的内部文件，请查看钉钉文件导入说明");
                } else {
                    ToastUtil.showToast("该文件为目标App的内部文件，暂无权限获取，请前往对应App内发送该文件");
                }
            } else {
                ToastUtil.showToast("文件导入失败");
            }
            return null;
        }
        // Pattern.matches requires iFilePattern to match the whole path, not just part of it.
        if (Pattern.matches(iFilePattern, uriPath)) {
            int split = uriPath.lastIndexOf(File.separator);
            String fileName = uriPath.substring(split + 1);
            // The name is the last path segment, so ".../QQfile_recv/a.pdf" is written to
            // "<cacheDir>/QQ/a.pdf", or a suffixed name if that is taken.
            String path = getTypeFileCachePath(getFileType(uriPath), fileName);
            if (DownloadUtils.copyFile(is, path)) {
                inputPath = path;
            } else {
                LogUtils.showLog("文件导入失败");
                ToastUtil.showToast("文件导入失败");
            }
        } else {
            ToastUtil.showToast("不支持的文件");
            // On rejection the opened stream is closed here; on the accepted path it is handed to
            // DownloadUtils.copyFile instead.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return inputPath;
    }

    public static String getFileType(@NonNull Context mActivity, Uri data) {
        return getFileType(FileUtils.getPath(mActivity, data));
    }

    public static String getFileType(String uriPath) {
        // Tests run in the order WX, QQ, DD as case-sensitive substring searches, so a path
        // holding markers of several types gets the first one matched.
        if (uriPath.contains("/attachment/") || uriPath.contains("WeiXin") || uriPath.contains("WeChat") || uriPath.contains("tencent/MicroMsg") || uriPath.contains("com.tencent.mm")) {
            return TYPE_WX;
        } else if (uriPath.contains("QQfile_recv")) {
            return TYPE_QQ;
        } else if (uriPath.contains("DingTalk")) {
            return TYPE_DD;
        } else {
            return TYPE_OTHER;
        }
    }

    public static ActivityResultLauncher<String> getOpenSystemSelectLauncher(BaseActivity mActivity, String[] mimeTypes, ActivityResultCallback<Uri> callback) {
        // GetContent is extended only to add extras; the launcher's input string is the MIME type
        // handed on to super.createIntent.
        return mActivity.registerForActivityResult(new ActivityResultContracts.GetContent() {
            @Override
            public Intent createIntent(@NonNull Context context, @NonNull String input) {
                Intent intent = super.createIntent(context, input);
                if (mimeTypes != null) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
                // BASE_PATH is made relative to the primary volume with slashes encoded as %2f;
                // EXTRA_INITIAL_URI is only honored from Android O, so older versions open the
                // picker at its default location.
                Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + FileUtils.FilePath.BASE_PATH.replace("/storage/emulated/0", "").replace("/", "%2f"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                    LogUtils.showLog("设置默认地址：" + uri.getPath());
                }
                return intent;
            }
        }, callback);
    }
}
