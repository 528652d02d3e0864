package com.bralevio.sonyinput.parser;

import com.dalbelia.basemodule.utils.LogUtils;

/**
 * Reads the sort criteria from a GetSortCapabilitiesResponse, as the SDK's parser does: the first
 * of dc:date or dc:title, descending; empty when neither is offered.
 */
public class SortCapabilitiesParser {

    public static String parse(String result) {
        try {
            return com.draratro.playmemories.mobile.cds.action.parser.SortCapabilitiesParser.parse(Didl.newParser(result));
        } catch (Exception e) {
            LogUtils.showLog("SortCapabilitiesParser " + e);
            return "";
        }
    }
}
