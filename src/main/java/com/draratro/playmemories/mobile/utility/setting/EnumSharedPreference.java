/*
 * Lists the keys that SharedPreferenceReaderWriter reads and writes. It stores each value under
 * name() and never under the ordinal, so the order can change freely, but renaming a constant
 * moves its key and leaves values saved under the old name unread.
 */
package com.draratro.playmemories.mobile.utility.setting;

/**
 * Keys of the SDK's settings; each is stored under its name.
 */
public enum EnumSharedPreference {
    AccessTokenAuthError,
    ApMultiEnabled,
    ApMultiProtocol,
    CameraConnectErrorLog,
    ContentFilter,
    DeveloperOption_ShowWiFiPowerOffEnableStatusToast,
    DoNotShowAgain_ShareFromPostView,
    DoNotShowAgain_ShareMultipleImages,
    EmphasizedRecDisplay,
    GridLine,
    LastConnectedCameraSsid,
    LocationInfoTransferEnabled,
    MtpGridViewFilterValue,
    OriginalTransferImageSize,
    PairedDeviceList,
    Postview_DisplayTime,
    Postview_SaveOption,
    RemoteControl_LiveviewOrientation,
    RemotePowerOnOffEnabled,
    SavingDestination,
    SavingDestinationTreeUri,
    TransferImageSize,
    Uuid,
    agreedCustomize,
    agreedDelivery,
    agreedDevelop,
    agreedPpDate,
    agreedPpRegion,
    agreedPpRegionGroup,
    agreedPpVersion
}
