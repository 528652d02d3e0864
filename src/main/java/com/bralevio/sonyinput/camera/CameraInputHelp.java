package com.bralevio.sonyinput.camera;

import com.bralevio.sonyinput.SonyHttpApi;
import com.bralevio.sonyinput.parser.CdsContainerParser;
import com.bralevio.sonyinput.parser.CdsItemListParser;
import com.bralevio.sonyinput.parser.CdsItemParser;
import com.bralevio.sonyinput.response.ResTag;
import com.bralevio.sonyinput.util.InputUtils;
import com.dalbelia.basemodule.utils.DownloadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Imports from the camera in HTTP mode: whole folders, or chosen files of one folder, each file
 * downloaded to its location path one after another.
 */
public class CameraInputHelp {

    /**
     * Lists every file of the folders, page by page, then imports them all.
     */
    public void startInputMenu(List<CdsContainerParser> list, DownloadUtils.DownloadListCallback callback) {
        collect(new ArrayList<>(list), 0, 1, new ArrayList<>(), callback);
    }

    private void collect(List<CdsContainerParser> folders, int folderIndex, int page, List<CdsItemParser> items,
                         DownloadUtils.DownloadListCallback callback) {
        if (folderIndex >= folders.size()) {
            startInputMedia(null, items, callback);
            return;
        }
        CdsContainerParser folder = folders.get(folderIndex);
        SonyHttpApi.getInstance().setCameraPhotoListener(new ICameraPhotoListener() {
            @Override
            public void success(SonyHttpApi cameraControl, CdsItemListParser cdsItemListParser) {
                items.addAll(cdsItemListParser.getList());
                if (cameraControl.hasPhotoNextPage()) {
                    collect(folders, folderIndex, page + 1, items, callback);
                } else {
                    collect(folders, folderIndex + 1, 1, items, callback);
                }
            }

            @Override
            public void fail(SonyHttpApi cameraControl, String errorInfo) {
                collect(folders, folderIndex + 1, 1, items, callback);
            }
        });
        SonyHttpApi.getInstance().qryPhoto(folder, page);
    }

    /**
     * Imports the chosen files of a folder; files without an original resource are skipped.
     */
    public void startInputMedia(CdsContainerParser parser, List<CdsItemParser> list, DownloadUtils.DownloadListCallback callback) {
        List<DownloadUtils.DownloadSet> downloadSetList = new ArrayList<>();
        for (CdsItemParser item : list) {
            ResTag original = item.getOriginalResTag();
            if (original == null) {
                continue;
            }
            DownloadUtils.DownloadSet downloadSet = new DownloadUtils.DownloadSet(original.getOriginalUrl(), item.getLocationPath());
            downloadSet.setData(item);
            downloadSetList.add(downloadSet);
        }
        InputUtils.inputFileList(downloadSetList, callback);
    }
}
