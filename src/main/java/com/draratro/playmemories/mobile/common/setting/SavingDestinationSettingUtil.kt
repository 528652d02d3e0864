package com.draratro.playmemories.mobile.common.setting

import android.net.Uri
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import com.draratro.playmemories.mobile.CameraApp
import com.draratro.playmemories.mobile.utility.BuildImage
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import java.io.File

/**
 * The saving destination setting: which place imported files go to (the device's DCIM folder,
 * the SD card's, or a folder chosen through the Storage Access Framework) and whether it can be
 * written now.
 */
object SavingDestinationSettingUtil {
    private const val FOLDER = "DCIM"

    @JvmStatic
    fun getInstance(): SavingDestinationSettingUtil = this

    private fun preferences() = SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance)

    @JvmStatic
    fun getSavingDestination(): EnumSavingDestination {
        val name = preferences().getString(EnumSharedPreference.SavingDestination, EnumSavingDestination.Default.name)
        return EnumSavingDestination.values().firstOrNull { it.name == name } ?: EnumSavingDestination.Unknown
    }

    @JvmStatic
    fun setSavingDestination(destination: EnumSavingDestination) {
        preferences().putString(EnumSharedPreference.SavingDestination, destination.name)
    }

    /** The root of the device's shared storage. */
    @JvmStatic
    fun getInternalPath(): String = Environment.getExternalStorageDirectory().absolutePath

    /** The root of a removable SD card, or null when none is mounted. */
    @JvmStatic
    fun getSdCardPath(): String? {
        val dirs = CameraApp.mInstance.getExternalFilesDirs(null)
        for (dir in dirs) {
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                // <root>/Android/data/<package>/files: the volume root is four levels up.
                return dir.parentFile?.parentFile?.parentFile?.parentFile?.absolutePath
            }
        }
        return null
    }

    /** The folder files are saved in as a path (the device's DCIM folder for a SAF destination). */
    @JvmStatic
    fun getSavingDestinationPath(): String {
        val root = if (getSavingDestination() == EnumSavingDestination.MediaCollectionExternal
            || getSavingDestination() == EnumSavingDestination.SdCard) getSdCardPath() ?: getInternalPath() else getInternalPath()
        return File(root, FOLDER).absolutePath
    }

    /** The folder chosen through the Storage Access Framework, or null when none is. */
    @JvmStatic
    fun getSavingDestinationFolder(): DocumentFile? {
        val uri = preferences().getString(EnumSharedPreference.SavingDestinationTreeUri, null) ?: return null
        return DocumentFile.fromTreeUri(CameraApp.mInstance, Uri.parse(uri))
    }

    @JvmStatic
    fun isWritable(): Boolean = isWritable(getSavingDestination())

    @JvmStatic
    fun isWritable(destination: EnumSavingDestination): Boolean {
        return when (destination) {
            EnumSavingDestination.StorageAccessFramework -> getSavingDestinationFolder()?.canWrite() ?: false
            EnumSavingDestination.MediaCollectionExternal, EnumSavingDestination.SdCard -> getSdCardPath() != null
            EnumSavingDestination.Default -> Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            else -> false
        }
    }

    /**
     * Whether a file must be written through a Uri (the SAF folder, or MediaStore from Android 10
     * on) rather than through its path.
     */
    @JvmStatic
    fun shouldProcessWithUri(file: File): Boolean {
        return getSavingDestination() == EnumSavingDestination.StorageAccessFramework || BuildImage.isAndroid10OrLater()
    }
}
