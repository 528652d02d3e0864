/*
 * Sorts FileBean lists in place by name, size or modification time in either direction, chosen by
 * an int code. mSortTypeCode is a shared static holding the current mode, and FileInputUtil passes
 * it whenever it lists imported files, so changing it changes every later listing.
 */
package com.dalbelia.basemodule.utils;

import com.dalbelia.basemodule.mode.FileBean;

import java.text.Collator;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FileSortUtil {
    // 文件排序顺序
    public static final int SORT_SIZE_SMALL_TO_BIG = 0x01; // 文件大小 从小 到大
    public static final int SORT_SIZE_BIG_TO_SMALL = 0x02; // 文件大小 从大 到小
    public static final int SORT_TIME_NEW_TO_OLD = 0x03; // 文件日期 从新 到旧
    public static final int SORT_TIME_OLD_TO_NEW = 0x04; // 文件日期 从旧 到新
    public static final int SORT_NAME_A_TO_Z = 0x05; // 文件名称 A~Z
    public static final int SORT_NAME_Z_TO_A = 0x06; // 文件名称 Z~A

    // 当前文件排序顺序
    public static int mSortTypeCode = SORT_TIME_NEW_TO_OLD;

    /**
     * 排序列表
     *
     * @param sortTypeCode
     * @param list
     */
    public static void sort(int sortTypeCode, List<FileBean> list) {
        // Unknown codes fall through to oldest-first time order, the same as SORT_TIME_OLD_TO_NEW.
        switch (sortTypeCode) {
            case SORT_NAME_A_TO_Z:
                nameSort(true, list);
                break;
            case SORT_NAME_Z_TO_A:
                nameSort(false, list);
                break;
            case SORT_SIZE_BIG_TO_SMALL:
                sizeSort(false, list);
                break;
            case SORT_SIZE_SMALL_TO_BIG:
                sizeSort(true, list);
                break;
            case SORT_TIME_NEW_TO_OLD:
                timeSort(false, list);
                break;
            case SORT_TIME_OLD_TO_NEW:
            default:
                timeSort(true, list);
                break;
        }
    }

    /**
     * 文件名称排序
     *
     * @param isAsc
     * @param list
     */
    public static void nameSort(boolean isAsc, List<FileBean> list) {
        // A Collator for Locale.CHINA orders names by that locale's collation rules instead of raw
        // char values.
        Collator instance = Collator.getInstance(Locale.CHINA);
        Collections.sort(list, (o1, o2) -> {
            int compare = instance.compare(o1.getFileName(), o2.getFileName());
            // Negating the result reverses the order; Collections.sort is stable, so entries with
            // equal names keep their previous relative order.
            return isAsc ? compare : -compare;
        });
    }

    /**
     * 文件大小排序
     *
     * @param isAsc
     * @param list
     */
    public static void sizeSort(boolean isAsc, List<FileBean> list) {
        Collections.sort(list, (o1, o2) -> {
            int compare = Long.compare(o1.getFileSize(), o2.getFileSize());
            return isAsc ? compare : -compare;
        });
    }

    /**
     * 文件修改时间排序
     *
     * @param isAsc 是否从小到大
     * @param list  原始列表
     */
    public static void timeSort(boolean isAsc, List<FileBean> list) {
        Collections.sort(list, (o1, o2) -> {
            // Ascending puts a file timed 1000 before one timed 2000; descending puts the newest
            // first.
            int compare = Long.compare(o1.getFileTimeLong(), o2.getFileTimeLong());
            return isAsc ? compare : -compare;
        });
    }
}
