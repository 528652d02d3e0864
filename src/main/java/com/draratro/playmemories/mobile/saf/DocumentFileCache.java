/*
 * Remembers DocumentFile lookups by name inside the configured saving-destination folder in a
 * static map, so a name that was found once skips the folder search on later calls, while a name
 * that was not found is searched again each time.
 */
package com.draratro.playmemories.mobile.saf;

import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.util.HashMap;

public final class DocumentFileCache
{
    public static HashMap<String, DocumentFile> sCache = new HashMap<>();

    public static DocumentFile get(String fileName)
    {
        // Null or empty names return null without touching the cache or the folder.
        if(TextUtils.isEmpty(fileName))
        {
            return null;
        }
        if(!sCache.containsKey(fileName))
        {
            SavingDestinationSettingUtil.getInstance();
            DocumentFile savingDestinationFolder = SavingDestinationSettingUtil.getSavingDestinationFolder();
            // A missing, nonexistent or non-directory destination returns null and caches nothing.
            if(savingDestinationFolder == null || !savingDestinationFolder.exists() || !savingDestinationFolder.isDirectory())
            {
                return null;
            }
            DocumentFile file = savingDestinationFolder.findFile(fileName);
            // Only a found file is stored; on a miss the map is unchanged, so the final get
            // returns null.
            if(!TextUtils.isEmpty(fileName) && file != null)
            {
                sCache.put(fileName, file);
            }
        }
        return sCache.get(fileName);
    }
}
