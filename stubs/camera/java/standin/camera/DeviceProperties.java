package standin.camera;

import static standin.camera.PtpCodes.*;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in camera, not a camera: the device properties and the remote-control buttons of the
 * socket mode. The real properties the control screens read (exposure program with its movie
 * modes, shutter speed, aperture, ISO, exposure bias, white balance, focus mode, still capture
 * mode, metering, dynamic range optimizer, aspect ratio, the settings menu's picture, movie and
 * setup properties, plus the status properties the app watches) with their allowed values;
 * setting one changes it and raises the property-changed event. Shutter buttons take a picture
 * that appears on the card and as the postview; the movie button starts and stops a recording
 * that appears on the card when it stops.
 */
final class DeviceProperties {

    /** One property: its PTP data type, whether the app may set it, value and allowed values. */
    static final class Prop {
        final int code;
        final int type;
        final boolean settable;
        long value;
        String text;
        final long[] allowed;

        Prop(int code, int type, boolean settable, long value, long... allowed) {
            this.code = code;
            this.type = type;
            this.settable = settable;
            this.value = value;
            this.allowed = allowed;
        }
    }

    private static final long AE_UNLOCKED = 2;
    private static final long AE_LOCKED = 1;
    private static final long FOCUS_UNLOCKED = 1;
    private static final long FOCUS_LOCKED = 2;
    private static final int BUTTON_DOWN = 2;
    private static final long TRANSFER_DISABLED = 1;
    private static final long TRANSFER_ENABLED = 2;
    private static final long POSTVIEW_READY = 0x8000;

    private final StandinCamera camera;
    private final Runnable changed;
    private final Map<Integer, Prop> props = new LinkedHashMap<>();
    /** Buttons sent without a value alternate down / up, per control code. */
    private final Set<Integer> held = new HashSet<>();
    private CameraMedia.Entry postview;
    private boolean recording;

    DeviceProperties(StandinCamera camera, Runnable changed) {
        this.camera = camera;
        this.changed = changed;
        // M, P, A, S and the movie modes P, A, S, M (vendor codes 0x8000001F-0x80000022).
        add(new Prop(EXPOSURE_PROGRAM_MODE, UINT32, true, 2, 1, 2, 3, 4,
                0x8000001FL, 0x80000020L, 0x80000021L, 0x80000022L));
        add(new Prop(SHUTTER_SPEED, UINT32, true, 0x0001007DL,
                0x00010001L, 0x0001003CL, 0x0001007DL, 0x000100FAL, 0x000101F4L, 0x000103E8L));
        add(new Prop(F_NUMBER, UINT16, true, 400, 280, 400, 560, 800, 1100));
        add(new Prop(ISO_SENSITIVITY, UINT32, true, 400, 0x00FFFFFFL, 100, 200, 400, 800, 1600, 3200));
        // From plus to minus: the EV popup turns the camera's list round to run from minus to plus.
        add(new Prop(EXPOSURE_BIAS_COMPENSATION, INT16, true, 0,
                2000, 1667, 1333, 1000, 667, 333, 0, -333, -667, -1000, -1333, -1667, -2000));
        add(new Prop(WHITE_BALANCE, UINT16, true, 2, 2, 4, 6, 7, 0x8001, 0x8002, 0x8004));
        add(new Prop(FOCUS_MODE, UINT16, true, 2, 1, 2, 0x8001));
        add(new Prop(STILL_CAPTURE_MODE, UINT32, true, 1, 1, 65538, 98323, 229380, 229381));
        add(new Prop(EXPOSURE_METERING_MODE, UINT16, true, 0x8001, 0x8001, 0x8002, 0x8004));
        add(new Prop(DYNAMIC_RANGE_OPTIMIZER, UINT8, true, 1, 1, 9));
        add(new Prop(ASPECT_RATIO, UINT8, true, 1, 1, 2, 3, 4));
        add(new Prop(FLASH_MODE, UINT16, true, 2, 1, 2, 3, 0x8001, 0x8002, 0x8003));
        add(new Prop(WIRELESS_FLASH_SETTING, UINT8, true, 1, 1, 2));
        add(new Prop(RED_EYE_REDUCTION, UINT8, true, 1, 1, 2));
        add(new Prop(FUNCTION_OF_TOUCH_OPERATION, UINT8, true, 3, 1, 2, 3, 4));
        add(new Prop(COMPRESSION_FILE_FORMAT, UINT8, true, 2, 1, 2, 3, 4, 5));
        add(new Prop(FILE_FORMAT_STILL, UINT8, true, 3, 1, 2, 3, 4, 5));
        add(new Prop(RAW_FILE_TYPE, UINT8, true, 1, 1, 2, 3));
        add(new Prop(JPEG_QUALITY, UINT8, true, 2, 1, 2, 3, 4));
        add(new Prop(IMAGE_SIZE, UINT8, true, 1, 1, 2, 3));
        add(new Prop(ZOOM_SETTING, UINT8, true, 1, 1, 2, 3, 4));
        add(new Prop(HIGH_RESOLUTION_SS_SETTING, UINT8, true, 1, 1, 2));
        add(new Prop(FILE_FORMAT_MOVIE, UINT8, true, 4, 3, 4));
        add(new Prop(RECORDING_FRAME_RATE_SETTING, UINT16, true, 3, 3, 5, 7));
        add(new Prop(POSITION_KEY_SETTING, UINT8, true, 1, 1, 2));
        add(new Prop(LIVEVIEW_IMAGE_QUALITY, UINT8, true, 1, 1, 2));
        add(new Prop(FOCUS_INDICATION, UINT8, false, FOCUS_UNLOCKED));
        add(new Prop(AE_LOCK_INDICATION, UINT8, false, AE_UNLOCKED));
        add(new Prop(BATTERY_REMAINING, INT8, false, 80));
        add(new Prop(SHOOTING_FILE_INFO, UINT16, false, 0));
        add(new Prop(LIVE_VIEW_STATUS, UINT8, false, 3));
        add(new Prop(CONTENTS_TRANSFER_ENABLE_STATUS, UINT8, false, TRANSFER_DISABLED));
        Prop date = new Prop(DATE_TIME_SETTING, STR, true, -1);
        date.text = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(new Date());
        add(date);
    }

    private void add(Prop p) {
        props.put(p.code, p);
    }

    synchronized List<Integer> codes() {
        return new ArrayList<>(props.keySet());
    }

    /** SDIO_GetExtDeviceInfo: u16 version, u32 count + u16 property codes, u32 count + u16 controls. */
    synchronized byte[] extDeviceInfo() {
        List<Integer> controls = new ArrayList<>();
        for (int c = FIRST_CONTROL; c <= LAST_CONTROL; c++) {
            controls.add(c);
        }
        return new PtpIpResponder.Dataset().u16(300).array16(codes()).array16(controls).bytes();
    }

    /**
     * SDIO_GetAllExtDevicePropInfo: u64 count, then per property u16 code, u16 data type, u8
     * get/set, u8 is-enable, default and current value, u8 form flag and the form (an
     * enumeration: u16 count + values, twice: settable now, and all).
     */
    synchronized byte[] allPropInfo() {
        PtpIpResponder.Dataset d = new PtpIpResponder.Dataset();
        d.u64(props.size());
        for (Prop p : props.values()) {
            d.u16(p.code).u16(p.type).u8(p.settable ? GET_SET : GET).u8(ENABLE_TRUE);
            put(d, p, p.value);
            put(d, p, p.value);
            if (p.allowed.length == 0) {
                d.u8(FORM_NONE);
            } else {
                d.u8(FORM_ENUMERATION);
                for (int list = 0; list < 2; list++) {
                    d.u16(p.allowed.length);
                    for (long v : p.allowed) {
                        put(d, p, v);
                    }
                }
            }
        }
        return d.bytes();
    }

    private static void put(PtpIpResponder.Dataset d, Prop p, long v) {
        switch (p.type) {
            case INT8:
            case UINT8:
                d.u8((int) v & 0xFF);
                break;
            case INT16:
            case UINT16:
                d.u16((int) v);
                break;
            case STR:
                d.str(p.text);
                break;
            default:
                d.u32((int) v);
        }
    }

    /** SDIO_SetExtDevicePropValue [code] with the value as data; a control code is a button. */
    PtpIpResponder.Answer set(int code, byte[] data, PtpIpResponder.Session session) throws IOException {
        if (code >= FIRST_CONTROL && code <= LAST_CONTROL) {
            return control(code, data, session);
        }
        synchronized (this) {
            Prop p = props.get(code);
            if (p == null) {
                return PtpIpResponder.Answer.fail(DEVICE_PROP_NOT_SUPPORTED);
            }
            if (!p.settable) {
                return PtpIpResponder.Answer.fail(ACCESS_DENIED);
            }
            if (p.type == STR) {
                p.text = readString(data);
            } else {
                long v = read(p.type, data);
                boolean ok = p.allowed.length == 0;
                for (long a : p.allowed) {
                    ok |= a == v;
                }
                if (!ok) {
                    return PtpIpResponder.Answer.fail(INVALID_DEVICE_PROP_VALUE);
                }
                p.value = v;
            }
        }
        changed.run();
        return PtpIpResponder.Answer.ok();
    }

    private static long read(int type, byte[] data) {
        // Padded, so a value sent narrower than its type still reads.
        ByteBuffer b = ByteBuffer.wrap(Arrays.copyOf(data, Math.max(8, data.length))).order(ByteOrder.LITTLE_ENDIAN);
        switch (type) {
            case INT8:
                return b.get();
            case UINT8:
                return b.get() & 0xFF;
            case INT16:
                return b.getShort();
            case UINT16:
                return b.getShort() & 0xFFFF;
            case INT32:
                return b.getInt();
            default:
                return b.getInt() & 0xFFFFFFFFL;
        }
    }

    private static String readString(byte[] data) {
        if (data.length < 1) {
            return "";
        }
        int chars = data[0] & 0xFF;
        StringBuilder sb = new StringBuilder();
        ByteBuffer b = ByteBuffer.wrap(data, 1, data.length - 1).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < chars && b.remaining() >= 2; i++) {
            char c = b.getChar();
            if (c != 0) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** A button or notch: u16 value 2 = down, 1 = up; no value alternates down / up. */
    PtpIpResponder.Answer control(int code, byte[] data, PtpIpResponder.Session session) throws IOException {
        if (code < FIRST_CONTROL || code > LAST_CONTROL) {
            return PtpIpResponder.Answer.fail(INVALID_PARAMETER);
        }
        Integer control = code;
        boolean down;
        synchronized (this) {
            if (data.length == 0) {
                down = held.add(control) || !held.remove(control);
            } else {
                down = (read(UINT16, data) == BUTTON_DOWN);
                if (down) {
                    held.add(control);
                } else {
                    held.remove(control);
                }
            }
        }
        boolean change = false;
        switch (code) {
            case S1_BUTTON:
                change = setValue(FOCUS_INDICATION, down ? FOCUS_LOCKED : FOCUS_UNLOCKED);
                break;
            case S2_BUTTON:
            case REQUEST_ONE_SHOOTING:
                if (down) {
                    shoot();
                    change = true;
                }
                break;
            case AEL_BUTTON:
                if (down) {
                    synchronized (this) {
                        Prop p = props.get(AE_LOCK_INDICATION);
                        p.value = p.value == AE_LOCKED ? AE_UNLOCKED : AE_LOCKED;
                    }
                    change = true;
                }
                break;
            case MOVIE_REC_BUTTON:
                if (down) {
                    synchronized (this) {
                        recording = !recording;
                        if (!recording) {
                            camera.media.addMovie(new Date());
                            camera.mediaChanged();
                        }
                    }
                }
                break;
            default:
                // Other buttons and notches are taken and change nothing here.
                break;
        }
        if (change) {
            changed.run();
        }
        return PtpIpResponder.Answer.ok();
    }

    private synchronized boolean setValue(int code, long value) {
        Prop p = props.get(code);
        boolean differs = p.value != value;
        p.value = value;
        return differs;
    }

    /** A shot: a new picture on the card, kept as the postview until the app has read it. */
    private void shoot() throws IOException {
        synchronized (this) {
            postview = camera.media.addPicture(new Date());
            props.get(SHOOTING_FILE_INFO).value = POSTVIEW_READY | 1;
        }
        camera.mediaChanged();
    }

    synchronized CameraMedia.Entry postview() {
        return postview;
    }

    /** The app read the whole postview (or freed it): no more waiting, tell the app. */
    void postviewTaken() {
        synchronized (this) {
            if (postview == null) {
                return;
            }
            postview = null;
            props.get(SHOOTING_FILE_INFO).value = 0;
        }
        changed.run();
    }

    /** SDIO_SetContentsTransferMode ON / OFF switches ContentsTransferEnableStatus. */
    void setTransferEnabled(boolean on) {
        if (setValue(CONTENTS_TRANSFER_ENABLE_STATUS, on ? TRANSFER_ENABLED : TRANSFER_DISABLED)) {
            changed.run();
        }
    }
}
