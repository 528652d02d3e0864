/*
 * Makes DeviceInfo parcelable so it can travel inside Intents. writeToParcel writes the six string
 * fields in a fixed order. The private Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two lists must be changed together.
 */
package com.draratro.scalar.webapi.lib.devicefinder.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.draratro.scalar.webapi.lib.devicefinder.DeviceInfo;

/**
 * Parcelable implementation of DeviceInfo
 */
public class PDeviceInfo extends DeviceInfo implements Parcelable {

    public PDeviceInfo(String interfaceName, String usn, String uuid, String location, String server, String st) {
        super(interfaceName, usn, uuid, location, server, st);
    }

    public PDeviceInfo(DeviceInfo info) {
        // Copies the six fields of any DeviceInfo, which lets a plain instance be sent as a
        // Parcelable.
        super(info.interfaceName, info.usn, info.uuid, info.location, info.server, info.st);
    }

    // ---------- Parcelable ----------

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The write order here must match the read order in the Parcel constructor, or fields
        // would be swapped on unparceling.
        dest.writeString(interfaceName);
        dest.writeString(usn);
        dest.writeString(uuid);
        dest.writeString(location);
        dest.writeString(server);
        dest.writeString(st);
    }

    /**
     * Android locates this through a public static field that must be named CREATOR in order to
     * rebuild instances.
     */
    public static final Parcelable.Creator<PDeviceInfo> CREATOR = new Parcelable.Creator<PDeviceInfo>() {

        @Override
        public PDeviceInfo createFromParcel(Parcel src) {
            return new PDeviceInfo(src);
        }

        @Override
        public PDeviceInfo[] newArray(int size) {
            return new PDeviceInfo[size];
        }
    };

    private PDeviceInfo(Parcel src) {
        // Java evaluates arguments left to right, so the six reads fill interfaceName, usn, uuid,
        // location, server and st in the order they were written.
        this(src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString());
    }
}
