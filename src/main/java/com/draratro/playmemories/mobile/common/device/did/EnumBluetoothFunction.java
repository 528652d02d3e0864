/*
 * Lists the Bluetooth function flags collected from X_Function elements; constants for one
 * function share a name string, which the constructor receives but does not keep.
 */
package com.draratro.playmemories.mobile.common.device.did;

public enum EnumBluetoothFunction
{
    Unknown("Unknown"),
    LocationInfoFromSmartPhone_1_0("LocationInfoFromSmartPhone"),
    LocationInfoFromSmartPhone_1_1("LocationInfoFromSmartPhone"),
    LocationInfoFromSmartPhone_Unsupported("LocationInfoFromSmartPhone"),
    RemotePowerControl_1_0("RemotePowerControl"),
    RemotePowerControl_Unsupported("RemotePowerControl"),
    WifiPowerControl_1_0("WifiPowerControl"),
    WifiPowerControl_Unsupported("WifiPowerControl");

    EnumBluetoothFunction(String functionName)
    {
    }

}
