package com.draratro.playmemories.mobile.ptpip.base.packet;

/**
 * PTP response codes, in code order from 0x2000, so that ordinal = code - 0x2000 up to 0x2020;
 * PtpIpManager relies on it (ordinal 30 = SessionAlreadyOpen: close and reopen the session).
 * Ordinal 33 is this SDK's vendor answer "not ready yet", on which initialization is retried.
 * The MTP object property responses follow.
 */
public enum EnumResponseCode {
    Undefined(0x2000),
    OK(0x2001),
    GeneralError(0x2002),
    SessionNotOpen(0x2003),
    InvalidTransactionID(0x2004),
    OperationNotSupported(0x2005),
    ParameterNotSupported(0x2006),
    IncompleteTransfer(0x2007),
    InvalidStorageID(0x2008),
    InvalidObjectHandle(0x2009),
    DevicePropNotSupported(0x200A),
    InvalidObjectFormatCode(0x200B),
    StoreFull(0x200C),
    ObjectWriteProtected(0x200D),
    StoreReadOnly(0x200E),
    AccessDenied(0x200F),
    NoThumbnailPresent(0x2010),
    SelfTestFailed(0x2011),
    PartialDeletion(0x2012),
    StoreNotAvailable(0x2013),
    SpecificationByFormatUnsupported(0x2014),
    NoValidObjectInfo(0x2015),
    InvalidCodeFormat(0x2016),
    UnknownVendorCode(0x2017),
    CaptureAlreadyTerminated(0x2018),
    DeviceBusy(0x2019),
    InvalidParentObject(0x201A),
    InvalidDevicePropFormat(0x201B),
    InvalidDevicePropValue(0x201C),
    InvalidParameter(0x201D),
    SessionAlreadyOpen(0x201E),
    TransactionCanceled(0x201F),
    SpecificationOfDestinationUnsupported(0x2020),
    SDIR_NotReady(0xA101),
    InvalidObjectPropCode(0xA801),
    InvalidObjectPropFormat(0xA802),
    InvalidObjectPropValue(0xA803);

    public final int mCode;

    EnumResponseCode(final int code) {
        mCode = code;
    }

    public static EnumResponseCode valueOf(final int code) {
        for (final EnumResponseCode value : values()) {
            if (value.mCode == code) {
                return value;
            }
        }
        return Undefined;
    }
}
