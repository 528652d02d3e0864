package com.draratro.scalar.webapi.lib.devicefinder;

/**
 * One device found by SSDP: the network interface it answered on and the USN, uuid, LOCATION,
 * SERVER and ST (or NT) values of its message.
 */
public class DeviceInfo {
    public final String interfaceName;
    public final String usn;
    public final String uuid;
    public final String location;
    public final String server;
    public final String st;

    public DeviceInfo(String interfaceName, String usn, String uuid, String location, String server, String st) {
        this.interfaceName = interfaceName;
        this.usn = usn;
        this.uuid = uuid;
        this.location = location;
        this.server = server;
        this.st = st;
    }
}
