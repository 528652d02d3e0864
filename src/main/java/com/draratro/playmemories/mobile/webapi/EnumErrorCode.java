/*
 * Maps numeric result codes to named constants, each with an explanation, covering HTTP statuses,
 * small client-side codes and five- or six-digit device API codes. valueOf(int) turns a received
 * code into a constant, falling back to UnknownErrorCode, and toString renders a constant for logs
 * or messages.
 */
package com.draratro.playmemories.mobile.webapi;

public enum EnumErrorCode {
    /**
     * Acts as the fallback from valueOf(int), so its code of -1 is not the value that was looked
     * up.
     */
    UnknownErrorCode(-1, "Unknown error"),
    Unauthorized(401, "Unauthorized"),
    Forbidden(403, "Forbidden"),
    NotFound(404, "Not Found"),
    NotAcceptable(406, "Not Acceptable"),
    RequestEntityTooLarge(413, "Request Entity Too Large"),
    RequestURITooLong(414, "Request URI Too Long"),
    InternalServerError(500, "Internal Server Error"),
    NotImplemented(501, "Not Implemented"),
    ServiceUnavailable(503, "Service Unavailable"),
    OK(0, "OK"),
    Any(1, "Any"),
    Timeout(2, "Timeout"),
    IllegalArgument(3, "Illegal Argument"),
    IllegalDataFormat(4, "Illegal Data Format"),
    IllegalRequest(5, "Illegal Request"),
    IllegalResponse(6, "Illegal Response"),
    IllegalState(7, "Illegal State"),
    IllegalType(8, "Illegal Type"),
    IndexOutOfBounds(9, "Index Out Of Bounds"),
    NoSuchElement(10, "No Such Element"),
    noSuchField(11, "no Such Field"),
    NoSuchMethod(12, "No Such Method"),
    NullPointer(13, "Null Pointer"),
    UnsupportedVersion(14, "Unsupported Version"),
    UnsupportedOperation(15, "Unsupported Operation"),
    TransportError(16, "Transport Error"),
    ClientInternalError(17, "Client Internal Error"),
    ResponseTimeout(18, "Response Timeout"),
    Failedtophotograph(40400, "Failed to photograph."),
    CameraNotReady(40401, "Camera is not ready."),
    AlreadyRunningPollingApi(40402, "Already running polling API."),
    StillCaturingNotFinished(40403, "Capturing has not finished."),
    CameraApiIsNotPrepared(40404, "Camera API is not prepared."),
    Somecontentcouldnotbedeleted(41003, "Some content could not be deleted."),
    notifySyncStatusFail(42600, "Client application is not paired width a server device."),
    Serverdeviceisnotunderpairingmode(42601, "Server device is not under pairing mode."),
    UnsupportedMagicWord(100001, "Magic word not supported");
    
    public final int mCode;
    public final String mExplanation;

    /**
     * Stores the numeric code that valueOf(int) matches on and the text that toString prints.
     */
    private EnumErrorCode(final int aCode, final String aExplanation) {
        this.mCode = aCode;
        this.mExplanation = aExplanation;
    }

    /**
     * Prints the explanation followed by the code, for example "Not Found (404)".
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.mExplanation);
        sb.append(" (");
        sb.append(this.mCode).append(")");
        return sb.toString();
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals aCode. Any
     * unlisted code, such as 999, yields UnknownErrorCode, so the original number is lost to the
     * caller. This overload takes an int, unlike the built-in valueOf(String), which looks up by
     * constant name.
     */
    public static EnumErrorCode valueOf(final int aCode) {
        EnumErrorCode[] values;
        for (int length = (values = values()).length, i = 0; i < length; ++i) {
            if (values[i].mCode == aCode) {
                return values[i];
            }
        }
        return EnumErrorCode.UnknownErrorCode;
    }
}
