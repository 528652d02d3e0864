/*
 * Moves camera-transfer records in and out of CdsItemTable. Each convert overload turns a
 * CdsItemParser or an AggregatorFileObjectInfo into a CdsItemEntry tagged with a state. The save,
 * update, query and delete helpers each start their own thread to call the DAO, because Room
 * rejects queries on the main thread by default. Results and completion notices return through
 * Activity.runOnUiThread. The states written here are 0 from the in-progress savers, 1 from
 * insertTransCompleteData and -1 from the failure paths. Every call starts a separate thread, so
 * two calls have no guaranteed order between their writes.
 */
package com.pelraren.playmemorise.db;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelraren.playmemorise.Contents;
import com.pelraren.playmemorise.db.entry.CdsItemEntry;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.parser.CdsItemParser;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CdsItemHelper {//数据库存取辅助类

    /**
     * Writes each parsed item with state 0 and skips null elements. run is posted to the UI thread
     * only after every write has finished. A null list still triggers run, but with a null
     * activity run is never invoked.
     */
    public static void saveToTransIngDB(Activity activity, List<CdsItemParser> extraList, Runnable run){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                if (extraList != null){
                    for (CdsItemParser cdsItemParser : extraList) {
                        CdsItemEntry entry = convert(cdsItemParser,0);
                        if (entry == null){
                            continue;
                        }
                        AppRoomDataBase.getDataBase().getCdsItemDao().replace(entry);
                    }
                }
                if (activity != null){//数据保存完后通知更新ui
                    activity.runOnUiThread(() ->{
                        if (run != null){
                            run.run();
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Same flow as saveToTransIngDB, but for aggregator file objects, whose fileName becomes the
     * row's mTitle key.
     */
    public static void fixedSaveToTransIngDB(Activity activity, List<AggregatorFileObjectInfo> extraList, Runnable run){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                if (extraList != null){
                    for (AggregatorFileObjectInfo fileObjectInfo : extraList) {
                        CdsItemEntry entry = convert(fileObjectInfo,0);
                        if (entry == null){
                            continue;
                        }
                        AppRoomDataBase.getDataBase().getCdsItemDao().replace(entry);
                    }
                }
                if (activity != null){//数据保存完后通知更新ui
                    activity.runOnUiThread(() ->{
                        if (run != null){
                            run.run();
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Loads every row that getTransIngData returns, sets its state to -1 and writes it back one
     * update at a time. A null or empty result skips the updates.
     */
    public static void updateFailureState(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                List<CdsItemEntry> ingData = AppRoomDataBase.getDataBase().getCdsItemDao().getTransIngData();
                LogUtils.showLog("updateFailureState ingData:"+(ingData == null ? 0 :ingData.size()));
                if (ingData == null || ingData.isEmpty()){
                    return;
                }
                for (CdsItemEntry ingDatum : ingData) {
                    ingDatum.state = -1;
                    AppRoomDataBase.getDataBase().getCdsItemDao().update(ingDatum);
                }
            }
        }.start();
    }

    /**
     * Performs the state-1 write on a new thread. Code that is already off the main thread can
     * call insertTransCompleteDataInThread directly.
     */
    public static void insertTransCompleteData(CdsItemParser cdsItemParser){
        new Thread(){
            @Override
            public void run() {
                super.run();
                insertTransCompleteDataInThread(cdsItemParser);
            }
        }.start();
    }

    /**
     * Must run off the main thread. It writes the item with state 1, and because mTitle is the
     * table's primary key, the title identifies the row.
     */
    public static void insertTransCompleteDataInThread(CdsItemParser cdsItemParser){
        CdsItemEntry entry = convert(cdsItemParser,1);
        if (entry == null){
            return;
        }
        AppRoomDataBase.getDataBase().getCdsItemDao().replace(entry);
    }

    public static void saveToDBAndSynMemory(){

    }

    /**
     * Converts the item with state -1, then checks by title whether it already has a finished
     * record before writing anything.
     */
    public static void insertTransFailureData(CdsItemParser cdsItemParser){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                CdsItemEntry entry = convert(cdsItemParser, -1);
                if (entry == null){
                    return;
                }
                // A null result from the lookup counts as not found, so in that case the failure
                // row is written.
                List<CdsItemEntry> isExistInTransFinish = AppRoomDataBase.getDataBase().getCdsItemDao().isExistInTransFinish(entry.mTitle);
                //在已传输列表中找不到才保存失败的数据记录
                if (isExistInTransFinish == null || isExistInTransFinish.isEmpty()){
                    AppRoomDataBase.getDataBase().getCdsItemDao().replace(entry);
                }
            }
        };
        thread.start();
    }

    public interface CdsItemCallback{
        void result(List<CdsItemEntry> list);
    }

    /**
     * The finished rows are sorted newest first on the worker thread, and only the sorted list is
     * handed to callback on the UI thread. context must be non-null, because runOnUiThread is
     * called on it without a check.
     */
    public static void getCompleteList(Activity context, CdsItemCallback callback){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                List<CdsItemEntry> transFinishData = AppRoomDataBase.getDataBase().getCdsItemDao().getTransFinishData();
                Collections.sort(transFinishData, buildInvertedOrderInTimeComparator());
                context.runOnUiThread(() ->{
                    if (callback != null){
                        callback.result(transFinishData);
                    }
                });
            }
        };
        thread.start();
    }

    /**
     * Same as getCompleteList, but over the rows returned by getTransFailData.
     */
    public static void getFailureList(Activity context, CdsItemCallback callback){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                List<CdsItemEntry> transFailData = AppRoomDataBase.getDataBase().getCdsItemDao().getTransFailData();
                Collections.sort(transFailData,buildInvertedOrderInTimeComparator());
                context.runOnUiThread(() ->{
                    if (callback != null){
                        callback.result(transFailData);
                    }
                });
            }
        };
        thread.start();
    }

    public static void deleteFailureAllData(){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                AppRoomDataBase.getDataBase().getCdsItemDao().deleteFailureAllData();
            }
        };
        thread.start();
    }

    /**
     * The title is normalised through getTitleForFileName before the delete. A null or empty title
     * therefore returns early without touching the DAO.
     */
    public static void deleteTransFinishDataOnFileDelete(String title){
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                String titleForFileName = getTitleForFileName(title);
                if (TextUtils.isEmpty(titleForFileName)){
                    return;
                }
                LogUtils.showLog("deleteTransFinishDataOnFileDelete:"+titleForFileName);
                AppRoomDataBase.getDataBase().getCdsItemDao().deleteTransFinishDataOnFileDelete(titleForFileName);
            }
        };
        thread.start();
    }

    /**
     * Returns "" for null or empty input. A name ending in ".arw.jpg" in any letter case loses its
     * last four characters; for example, "DSC001.ARW.JPG" becomes "DSC001.ARW". Any other name
     * comes back unchanged.
     */
    public static String getTitleForFileName(String titleName){
        if (TextUtils.isEmpty(titleName)){
            return "";
        }
        if (titleName.toLowerCase().endsWith(".arw.jpg")){
            titleName = titleName.substring(0,titleName.length()-4);
        }
        return titleName;
    }

    /**
     * Returns null for a null parser. size is taken from the original resource tag and becomes 0
     * when mSize is null. cameraSSID is read from Contents.mSsid at the moment of the call, and
     * updateTimestamp is the current wall-clock time, which the newest-first sort relies on.
     */
    public static CdsItemEntry convert(CdsItemParser cdsItemParser, int state) {
        if (cdsItemParser == null){
            return null;
        }
        CdsItemEntry entry = new CdsItemEntry();
        entry.mID = cdsItemParser.mId;
        entry.mTitle = cdsItemParser.mTitle;
        entry.cameraSSID = Contents.mSsid;
        entry.state = state;
        entry.cover = cdsItemParser.getCover();
        entry.size = cdsItemParser.getOriginalResTag().mSize == null ? 0L : cdsItemParser.getOriginalResTag().mSize.longValue();
        entry.videoTime = cdsItemParser.getVideoTime();
        entry.updateTimestamp = System.currentTimeMillis();
        return entry;
    }

    /**
     * The aggregator version: fileName becomes mTitle, the save path becomes cover, and size and
     * video duration are copied straight across.
     */
    public static CdsItemEntry convert(AggregatorFileObjectInfo fileObjectInfo, int state) {
        if (fileObjectInfo == null){
            return null;
        }
        CdsItemEntry entry = new CdsItemEntry();
        entry.mID = fileObjectInfo.mId;
        entry.mTitle = fileObjectInfo.fileName;
        entry.cameraSSID = Contents.mSsid;
        entry.state = state;
        entry.cover =  fileObjectInfo.getSavePath();
        entry.size = fileObjectInfo.size;
        entry.videoTime = fileObjectInfo.videoDuration;
        entry.updateTimestamp = System.currentTimeMillis();
        return entry;
    }

    /**
     * Matches by title using TextUtils.equals, so two null titles count as equal. The loop stops
     * at the first match, so callback runs at most once. It returns false for a null parser or a
     * null list.
     */
    public static boolean isExist(@Nullable CdsItemParser cdsItemParser, @Nullable List<CdsItemEntry> localData, @Nullable Runnable callback){
        if (cdsItemParser == null){
            return false;
        }
        boolean contains = false;
        if (localData != null){
            for (CdsItemEntry localDatum : localData) {
                if (TextUtils.equals(localDatum.mTitle, cdsItemParser.mTitle)){
                    contains = true;
                    if (callback != null){
                        callback.run();
                    }
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Sorts in descending order of updateTimestamp, so a row stamped 2000 comes before one stamped
     * 1000. Long.compare avoids the overflow that subtracting two longs could cause.
     */
    public static Comparator<CdsItemEntry> buildInvertedOrderInTimeComparator(){
        return (o1, o2) -> Long.compare(o2.updateTimestamp,o1.updateTimestamp);
    }
}
