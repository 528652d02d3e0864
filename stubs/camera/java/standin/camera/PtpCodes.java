package standin.camera;

/**
 * Stand-in camera, not a camera: the PTP-IP numbers it answers with. They are the values of the
 * app's own ptpip enums (ptpip/base/packet/Enum*, ptpip/base/transaction/Enum{DevicePropCode,
 * ControlCode,ObjectFormatCode,ObjectPropCode,StorageID,ContentsTransferMode} and
 * ptpip/property/dataset/Enum*), standard PTP/PTP-IP/MTP where the standard fixes them. Kept here
 * so the device does not load the app's classes.
 */
final class PtpCodes {
    private PtpCodes() {
    }

    // Packet types (PTP-IP).
    static final int INIT_COMMAND_REQUEST = 1;
    static final int INIT_COMMAND_ACK = 2;
    static final int INIT_EVENT_REQUEST = 3;
    static final int INIT_EVENT_ACK = 4;
    static final int INIT_FAIL = 5;
    static final int OPERATION_REQUEST = 6;
    static final int OPERATION_RESPONSE = 7;
    static final int EVENT = 8;
    static final int START_DATA = 9;
    static final int DATA = 10;
    /**
     * PTP-IP also defines a Cancel packet, type 11, which this stub leaves out, so the responder
     * has no code by which to recognise a cancel.
     */
    static final int END_DATA = 12;
    static final int PROBE_REQUEST = 13;
    static final int PROBE_RESPONSE = 14;

    static final int DATA_OUT_PHASE = 2;
    static final int FAIL_REJECTED_INITIATOR = 1;

    // Operations.
    static final int GET_DEVICE_INFO = 0x1001;
    static final int OPEN_SESSION = 0x1002;
    static final int CLOSE_SESSION = 0x1003;
    static final int GET_STORAGE_IDS = 0x1004;
    static final int GET_OBJECT_HANDLES = 0x1007;
    static final int GET_OBJECT_INFO = 0x1008;
    static final int GET_THUMB = 0x100A;
    static final int GET_PARTIAL_OBJECT = 0x101B;
    static final int GET_OBJECT_PROPS_SUPPORTED = 0x9801;
    static final int GET_OBJECT_PROP_DESC = 0x9802;
    static final int GET_OBJECT_PROP_VALUE = 0x9803;
    static final int GET_OBJECT_PROP_LIST = 0x9805;
    static final int SDIO_CONNECT = 0x9201;
    static final int SDIO_GET_EXT_DEVICE_INFO = 0x9202;
    static final int SDIO_OPEN_SESSION = 0x9203;
    static final int SDIO_GET_ALL_EXT_DEVICE_PROP_INFO = 0x9204;
    static final int SDIO_SET_EXT_DEVICE_PROP_VALUE = 0x9205;
    static final int SDIO_CONTROL_DEVICE = 0x9206;
    static final int SDIO_SET_CONTENTS_TRANSFER_MODE = 0x9207;
    static final int SDIO_GET_PARTIAL_LARGE_OBJECT = 0x9208;
    static final int SDIO_GET_PARTIAL_LARGE_OBJECT_FOR_SHORT_VIDEOS = 0x9209;
    static final int SDIO_FREE_OBJECT_HANDLE = 0x920A;
    /** Supported operations in DeviceInfo; not the display string list (0x9215), never asked. */
    static final int[] OPERATIONS = {GET_DEVICE_INFO, OPEN_SESSION, CLOSE_SESSION, GET_STORAGE_IDS, GET_OBJECT_HANDLES,
            GET_OBJECT_INFO, GET_THUMB, GET_PARTIAL_OBJECT, GET_OBJECT_PROPS_SUPPORTED, GET_OBJECT_PROP_DESC,
            GET_OBJECT_PROP_VALUE, GET_OBJECT_PROP_LIST, SDIO_CONNECT, SDIO_GET_EXT_DEVICE_INFO, SDIO_OPEN_SESSION,
            SDIO_GET_ALL_EXT_DEVICE_PROP_INFO, SDIO_SET_EXT_DEVICE_PROP_VALUE, SDIO_CONTROL_DEVICE,
            SDIO_SET_CONTENTS_TRANSFER_MODE, SDIO_GET_PARTIAL_LARGE_OBJECT, SDIO_GET_PARTIAL_LARGE_OBJECT_FOR_SHORT_VIDEOS,
            SDIO_FREE_OBJECT_HANDLE};

    // Responses.
    static final int OK = 0x2001;
    static final int GENERAL_ERROR = 0x2002;
    static final int SESSION_NOT_OPEN = 0x2003;
    static final int OPERATION_NOT_SUPPORTED = 0x2005;
    static final int INVALID_OBJECT_HANDLE = 0x2009;
    static final int DEVICE_PROP_NOT_SUPPORTED = 0x200A;
    static final int INVALID_OBJECT_FORMAT_CODE = 0x200B;
    static final int ACCESS_DENIED = 0x200F;
    static final int NO_THUMBNAIL_PRESENT = 0x2010;
    static final int INVALID_DEVICE_PROP_VALUE = 0x201C;
    static final int INVALID_PARAMETER = 0x201D;
    static final int SESSION_ALREADY_OPEN = 0x201E;
    static final int INVALID_OBJECT_PROP_CODE = 0xA801;

    // Events.
    static final int SDIE_OBJECT_PROP_CHANGED = 0xC201;
    static final int[] EVENTS = {0x4004, 0x4005, 0x4008, SDIE_OBJECT_PROP_CHANGED, 0xC202, 0xC203, 0xC204, 0xC205};

    // Device properties.
    static final int WHITE_BALANCE = 0x5005;
    static final int F_NUMBER = 0x5007;
    static final int FOCUS_MODE = 0x500A;
    static final int EXPOSURE_METERING_MODE = 0x500B;
    static final int EXPOSURE_PROGRAM_MODE = 0x500E;
    static final int FLASH_MODE = 0x500C;
    static final int EXPOSURE_BIAS_COMPENSATION = 0x5010;
    static final int STILL_CAPTURE_MODE = 0x5013;
    static final int DYNAMIC_RANGE_OPTIMIZER = 0xD201;
    static final int IMAGE_SIZE = 0xD202;
    static final int SHUTTER_SPEED = 0xD203;
    static final int ASPECT_RATIO = 0xD205;
    static final int FOCUS_INDICATION = 0xD206;
    static final int LIVE_VIEW_STATUS = 0xD207;
    static final int COMPRESSION_FILE_FORMAT = 0xD208;
    static final int FILE_FORMAT_STILL = 0xD209;
    static final int RAW_FILE_TYPE = 0xD20A;
    static final int JPEG_QUALITY = 0xD20B;
    static final int AE_LOCK_INDICATION = 0xD20D;
    static final int BATTERY_REMAINING = 0xD20E;
    static final int ISO_SENSITIVITY = 0xD20F;
    static final int SHOOTING_FILE_INFO = 0xD210;
    static final int DATE_TIME_SETTING = 0xD211;
    static final int LIVEVIEW_IMAGE_QUALITY = 0xD212;
    static final int FILE_FORMAT_MOVIE = 0xD214;
    static final int RECORDING_FRAME_RATE_SETTING = 0xD216;
    static final int POSITION_KEY_SETTING = 0xD217;
    static final int HIGH_RESOLUTION_SS_SETTING = 0xD218;
    static final int RED_EYE_REDUCTION = 0xD21A;
    static final int WIRELESS_FLASH_SETTING = 0xD21B;
    static final int FUNCTION_OF_TOUCH_OPERATION = 0xD21C;
    static final int ZOOM_SETTING = 0xD21D;
    static final int CONTENTS_TRANSFER_ENABLE_STATUS = 0xD21E;

    // Controls: 0xD2C1 (S1) to 0xD2DE (Wi-Fi power off).
    static final int FIRST_CONTROL = 0xD2C1;
    static final int LAST_CONTROL = 0xD2DE;
    static final int S1_BUTTON = 0xD2C1;
    static final int S2_BUTTON = 0xD2C2;
    static final int AEL_BUTTON = 0xD2C3;
    static final int MOVIE_REC_BUTTON = 0xD2C7;
    static final int REQUEST_ONE_SHOOTING = 0xD2C8;

    // Data types, form flags, get/set, is-enable.
    static final int INT8 = 0x0001;
    static final int UINT8 = 0x0002;
    static final int INT16 = 0x0003;
    static final int UINT16 = 0x0004;
    static final int INT32 = 0x0005;
    static final int UINT32 = 0x0006;
    static final int UINT64 = 0x0008;
    static final int STR = 0xFFFF;
    static final int FORM_NONE = 0;
    static final int FORM_ENUMERATION = 2;
    static final int GET = 0;
    static final int GET_SET = 1;
    static final int ENABLE_TRUE = 1;

    // Objects.
    static final int ASSOCIATION = 0x3001;
    static final int EXIF_JPEG = 0x3801;
    static final int MP4_CONTAINER = 0xB982;
    static final int STORAGE_SLOT1 = 0x00010001;
    static final int OBJECT_FORMAT = 0xDC02;
    static final int PROTECTION_STATUS = 0xDC03;
    static final int OBJECT_SIZE = 0xDC04;
    static final int OBJECT_FILE_NAME = 0xDC07;
    static final int DATE_CREATED = 0xDC08;
    static final int WIDTH = 0xDC87;
    static final int HEIGHT = 0xDC88;
    static final int DURATION = 0xDC89;
    /** Vendor object property: the rotated thumbnail, an AUINT8 array. */
    static final int ROTATED_THUMBNAIL = 0xD8B1;

    static final int TRANSFER_MODE_ON = 1;
}
