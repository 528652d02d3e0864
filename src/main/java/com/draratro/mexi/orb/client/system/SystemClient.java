/*
 * Exposes the system service's web API methods as asynchronous requests made through the inherited
 * OrbClient.call, with a pair of overloads per method. The short overload forwards
 * Integer.MIN_VALUE as the request id. The full overload throws IllegalArgumentException on a null
 * callback and builds a JSON params array holding either the converted argument or nothing. It
 * then passes call that array, an API version string and a CallbackProxy. The proxy requires a
 * reply of zero elements for setAccessPointInfo, setClientInfo and setCurrentTime, and of one
 * element for every other method. It turns that element into a struct or an array of structs for
 * the typed callback.
 */
package com.draratro.mexi.orb.client.system;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.system.v1_0.ActBluetoothLEPairingCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetBluetoothPairingInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetClientInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.RequestToNotifyAppSpecificEventCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetClientInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetCurrentTimeCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventPollingFlag;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsResponse;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsTarget;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsValue;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothDeviceAddress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothLEDeviceAddress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothLEDeviceInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothPairingInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ClientInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentAccessPointInfoParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;
import com.draratro.scalar.webapi.service.system.v1_1.GetSettingsTreeCallback;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsTree;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsUsage;
import com.draratro.scalar.webapi.service.system.v1_2.GetSystemInformationCallback;
import com.draratro.scalar.webapi.service.system.v1_2.common.struct.SystemInformation;

import java.net.URI;
import java.util.List;

import org.json.JSONArray;

public class SystemClient extends OrbClient {
	public SystemClient(URI webApiSpecUri) {
		super(webApiSpecUri);
	}

	public SystemClient(final URI webApiSpecUri,
			final SessionContext sessionCtx) {
		super(webApiSpecUri, sessionCtx);
	}

	/**
	 * Performs pairing with Bluetooth LE device.
	 **/
	public Status actBluetoothLEPairing(
			final BluetoothLEDeviceAddress bluetoothLEDeviceAddress,
			ActBluetoothLEPairingCallback cb) {
		// Convenience overload: Integer.MIN_VALUE is passed through unchanged as the request id to
		// the full overload.
		return actBluetoothLEPairing(bluetoothLEDeviceAddress, cb,
				Integer.MIN_VALUE);
	}

	public Status actBluetoothLEPairing(
			final BluetoothLEDeviceAddress bluetoothLEDeviceAddress,
			final ActBluetoothLEPairingCallback cb, int reqId) {
		// Validation covers only the callback; the device address is not checked here. A null
		// callback throws IllegalArgumentException before call is reached.
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		JsonUtil.put(_data, BluetoothLEDeviceAddress.Converter.REF
				.toJson(bluetoothLEDeviceAddress));
		// The Status returned by call goes back to the caller. The pairing result reaches cb only
		// through handleResult, as a BluetoothLEDeviceInfo rather than the address that was sent.
		return call("actBluetoothLEPairing", _data, "1.0", new CallbackProxy(
				cb) {
			@Override
			public void handleResult(JSONArray _data) {
				// A null reply and a wrong-length reply produce the same ILLEGAL_RESPONSE status,
				// so the callback cannot tell them apart. The return keeps returnCb from running
				// after handleStatus.
				if ((_data == null) || (_data.length() != 1)) {
					cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
					return;
				}
				cb.returnCb(BluetoothLEDeviceInfo.Converter.REF.fromJson(JsonUtil
						.getObject(_data, 0)));
			}
		}, reqId);
	}

	/**
	 * Acquires the information of Access Point.
	 **/
	public Status getAccessPointInfo(GetAccessPointInfoCallback cb) {
		return getAccessPointInfo(cb, Integer.MIN_VALUE);
	}

	public Status getAccessPointInfo(final GetAccessPointInfoCallback cb,
			int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		// This method takes no arguments, so the params array stays empty.
		final JSONArray _data = new JSONArray();
		return call("getAccessPointInfo", _data, "1.0", new CallbackProxy(cb) {
			@Override
			public void handleResult(JSONArray _data) {
				if ((_data == null) || (_data.length() != 1)) {
					cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
					return;
				}
				// The one reply element is converted to CurrentAccessPointInfoParams. That type is
				// distinct from the AccessPointInfoParams that setAccessPointInfo sends.
				cb.returnCb(CurrentAccessPointInfoParams.Converter.REF
						.fromJson(JsonUtil.getObject(_data, 0)));
			}
		}, reqId);
	}

	/**
	 * Gets settings' value which based on application.
	 **/
	public Status getAppSpecificSettings(
			final AppSpecificSettingsTarget appSpecificSettingsTarget,
			GetAppSpecificSettingsCallback cb) {
		return getAppSpecificSettings(appSpecificSettingsTarget, cb,
				Integer.MIN_VALUE);
	}

	public Status getAppSpecificSettings(
			final AppSpecificSettingsTarget appSpecificSettingsTarget,
			final GetAppSpecificSettingsCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		// The target is converted and added as the only param.
		JsonUtil.put(
				_data,
				AppSpecificSettingsTarget.Converter.REF
						.toJson(appSpecificSettingsTarget));
		return call("getAppSpecificSettings", _data, "1.0", new CallbackProxy(
				cb) {
			@Override
			public void handleResult(JSONArray _data) {
				if ((_data == null) || (_data.length() != 1)) {
					cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
					return;
				}
				// The single reply element is itself a JSON array, so it is read with getArray
				// rather than getObject, and its entries are converted with the
				// AppSpecificSettingsInfo converter. For example, a reply shaped [[x, y]] passes
				// the length check because the outer array holds one element, and it yields a
				// two-entry list.
				List<AppSpecificSettingsInfo> arrOfAppSpecificSettingsInfo = JsonUtil
						.fromJsonArray(JsonUtil.getArray(_data, 0),
								AppSpecificSettingsInfo.Converter.REF);
				// A null list from fromJsonArray reaches returnCb as a null array, not an empty
				// one. Otherwise toArray fills an array sized exactly to the list, so two entries
				// give an array of length two.
				AppSpecificSettingsInfo[] appSpecificSettingsInfoList = (arrOfAppSpecificSettingsInfo == null) ? null
						: arrOfAppSpecificSettingsInfo
								.toArray(new AppSpecificSettingsInfo[arrOfAppSpecificSettingsInfo
										.size()]);
				cb.returnCb(appSpecificSettingsInfoList);

			}
		}, reqId);
	}

	/**
	 * Gets Bluetooth pairing information.
	 **/
	public Status getBluetoothPairingInfo(
			final BluetoothDeviceAddress bluetoothDeviceAddress,
			GetBluetoothPairingInfoCallback cb) {
		return getBluetoothPairingInfo(bluetoothDeviceAddress, cb,
				Integer.MIN_VALUE);
	}

	public Status getBluetoothPairingInfo(
			final BluetoothDeviceAddress bluetoothDeviceAddress,
			final GetBluetoothPairingInfoCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		// A classic BluetoothDeviceAddress is sent here, unlike the BluetoothLEDeviceAddress of
		// actBluetoothLEPairing.
		JsonUtil.put(_data, BluetoothDeviceAddress.Converter.REF
				.toJson(bluetoothDeviceAddress));
		return call("getBluetoothPairingInfo", _data, "1.0",
				new CallbackProxy(cb) {
					@Override
					public void handleResult(JSONArray _data) {
						if ((_data == null) || (_data.length() != 1)) {
							cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
									"Invalid length or null");
							return;
						}
						// The single reply object is converted to BluetoothPairingInfo and handed
						// to returnCb.
						cb.returnCb(BluetoothPairingInfo.Converter.REF
								.fromJson(JsonUtil.getObject(_data, 0)));
					}
				}, reqId);
	}

	/**
	 * Gets the information of Client Information.
	 **/
	public Status getClientInfo(GetClientInfoCallback cb) {
		return getClientInfo(cb, Integer.MIN_VALUE);
	}

	public Status getClientInfo(final GetClientInfoCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		// No params are sent. The reply is unpacked the same way as in getAppSpecificSettings.
		return call("getClientInfo", _data, "1.0", new CallbackProxy(cb) {
			@Override
			public void handleResult(JSONArray _data) {
				if ((_data == null) || (_data.length() != 1)) {
					cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
					return;
				}
				// The one element must be an array of ClientInfo objects. This is the same type
				// that setClientInfo sends, so results read here can be passed back to it.
				List<ClientInfo> arrOfClientInfo = JsonUtil.fromJsonArray(
						JsonUtil.getArray(_data, 0), ClientInfo.Converter.REF);
				// A null list is forwarded as null. Otherwise it is copied into a ClientInfo array
				// of matching size.
				ClientInfo[] clientInfoList = (arrOfClientInfo == null) ? null
						: arrOfClientInfo.toArray(new ClientInfo[arrOfClientInfo
								.size()]);
				cb.returnCb(clientInfoList);

			}
		}, reqId);
	}

	/**
	 * Gets setting's UX tree information.
	 **/
	public Status getSettingsTree(final SettingsUsage settingsUsage,
			GetSettingsTreeCallback cb) {
		return getSettingsTree(settingsUsage, cb, Integer.MIN_VALUE);
	}

	public Status getSettingsTree(final SettingsUsage settingsUsage,
			final GetSettingsTreeCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		JsonUtil.put(_data,
				SettingsUsage.Converter.REF.toJson(settingsUsage));
		// The version string '1.1' matches the v1_1 package of SettingsTree and
		// GetSettingsTreeCallback. Most other methods in this class use '1.0'.
		return call("getSettingsTree", _data, "1.1", new CallbackProxy(cb) {
			@Override
			public void handleResult(JSONArray _data) {
				if ((_data == null) || (_data.length() != 1)) {
					cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
					return;
				}
				cb.returnCb(SettingsTree.Converter.REF.fromJson(JsonUtil
						.getObject(_data, 0)));
			}
		}, reqId);
	}

	/**
	 * Acquires the system information of this unit.
	 **/
	public Status getSystemInformation(GetSystemInformationCallback cb) {
		return getSystemInformation(cb, Integer.MIN_VALUE);
	}

	public Status getSystemInformation(final GetSystemInformationCallback cb,
			int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		// The version string '1.2' matches the v1_2 package of SystemInformation and its callback.
		// This is the only method here sent with that version.
		return call("getSystemInformation", _data, "1.2", new CallbackProxy(cb) {
			@Override
			public void handleResult(JSONArray _data) {
				if ((_data == null) || (_data.length() != 1)) {
					cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
					return;
				}
				// The single reply object is converted to SystemInformation.
				cb.returnCb(SystemInformation.Converter.REF.fromJson(JsonUtil
						.getObject(_data, 0)));
			}
		}, reqId);
	}

	/**
	 * Requests response when a setting value is changed.
	 **/
	public Status requestToNotifyAppSpecificEvent(
			final AppSpecificEventPollingFlag appSpecificEventPollingFlag,
			RequestToNotifyAppSpecificEventCallback cb) {
		return requestToNotifyAppSpecificEvent(appSpecificEventPollingFlag, cb,
				Integer.MIN_VALUE);
	}

	public Status requestToNotifyAppSpecificEvent(
			final AppSpecificEventPollingFlag appSpecificEventPollingFlag,
			final RequestToNotifyAppSpecificEventCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		// The polling flag is the only param.
		JsonUtil.put(
				_data,
				AppSpecificEventPollingFlag.Converter.REF
						.toJson(appSpecificEventPollingFlag));
		return call("requestToNotifyAppSpecificEvent", _data, "1.0",
				new CallbackProxy(cb) {
					@Override
					public void handleResult(JSONArray _data) {
						if ((_data == null) || (_data.length() != 1)) {
							cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
									"Invalid length or null");
							return;
						}
						// The reply is one object converted to AppSpecificEventParams.
						cb.returnCb(AppSpecificEventParams.Converter.REF
								.fromJson(JsonUtil.getObject(_data, 0)));
					}
				}, reqId);
	}

	/**
	 * Sets the information of Access Point.
	 **/
	public Status setAccessPointInfo(
			final AccessPointInfoParams accessPointInfoParams,
			SetAccessPointInfoCallback cb) {
		return setAccessPointInfo(accessPointInfoParams, cb, Integer.MIN_VALUE);
	}

	public Status setAccessPointInfo(
			final AccessPointInfoParams accessPointInfoParams,
			final SetAccessPointInfoCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		// The access point settings are sent as one converted object.
		JsonUtil.put(_data, AccessPointInfoParams.Converter.REF
				.toJson(accessPointInfoParams));
		return call("setAccessPointInfo", _data, "1.0", new CallbackProxy(cb) {
			@Override
			public void handleResult(JSONArray _data) {
				// This setter carries no result. Only an empty reply array counts as success and
				// triggers the no-argument returnCb; a one-element reply is rejected as
				// ILLEGAL_RESPONSE.
				if ((_data == null) || (_data.length() != 0)) {
					cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
					return;
				}
				cb.returnCb();
			}
		}, reqId);
	}

	/**
	 * Sets settings' value which based on application.
	 **/
	public Status setAppSpecificSettings(
			final AppSpecificSettingsValue appSpecificSettingsValue,
			SetAppSpecificSettingsCallback cb) {
		return setAppSpecificSettings(appSpecificSettingsValue, cb,
				Integer.MIN_VALUE);
	}

	public Status setAppSpecificSettings(
			final AppSpecificSettingsValue appSpecificSettingsValue,
			final SetAppSpecificSettingsCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		// The settings value is converted and sent as the only param.
		JsonUtil.put(_data, AppSpecificSettingsValue.Converter.REF
				.toJson(appSpecificSettingsValue));
		return call("setAppSpecificSettings", _data, "1.0", new CallbackProxy(
				cb) {
			@Override
			public void handleResult(JSONArray _data) {
				// Unlike the other setters, setAppSpecificSettings expects exactly one element: an
				// array of AppSpecificSettingsResponse entries. It is unpacked into a typed array
				// the same way getAppSpecificSettings unpacks its result.
				if ((_data == null) || (_data.length() != 1)) {
					cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
					return;
				}
				List<AppSpecificSettingsResponse> arrOfAppSpecificSettingsResponse = JsonUtil
						.fromJsonArray(JsonUtil.getArray(_data, 0),
								AppSpecificSettingsResponse.Converter.REF);
				// A null list reaches the callback as a null array. Otherwise the list is copied
				// into an array of its own size.
				AppSpecificSettingsResponse[] appSpecificSettingsResponseList = (arrOfAppSpecificSettingsResponse == null) ? null
						: arrOfAppSpecificSettingsResponse
								.toArray(new AppSpecificSettingsResponse[arrOfAppSpecificSettingsResponse
										.size()]);
				cb.returnCb(appSpecificSettingsResponseList);

			}
		}, reqId);
	}

	/**
	 * Sets the information of Client Information.
	 **/
	public Status setClientInfo(final ClientInfo[] clientInfoList,
			SetClientInfoCallback cb) {
		return setClientInfo(clientInfoList, cb, Integer.MIN_VALUE);
	}

	public Status setClientInfo(final ClientInfo[] clientInfoList,
			final SetClientInfoCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		// The whole ClientInfo array becomes a single nested JSON array, so params has one
		// element. For example, two entries give [[c1, c2]] rather than [c1, c2].
		JsonUtil.put(_data, JsonUtil.toJsonArray(clientInfoList,
				ClientInfo.Converter.REF));
		return call("setClientInfo", _data, "1.0", new CallbackProxy(cb) {
			@Override
			public void handleResult(JSONArray _data) {
				// As with the other void setters, any non-empty or null reply is reported as
				// ILLEGAL_RESPONSE instead of reaching returnCb.
				if ((_data == null) || (_data.length() != 0)) {
					cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
					return;
				}
				cb.returnCb();
			}
		}, reqId);
	}

	/**
	 * Sets current time information of the product.
	 **/
	public Status setCurrentTime(final CurrentTime currentTime,
			SetCurrentTimeCallback cb) {
		return setCurrentTime(currentTime, cb, Integer.MIN_VALUE);
	}

	public Status setCurrentTime(final CurrentTime currentTime,
			final SetCurrentTimeCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		// The time value is converted and sent as the single param.
		JsonUtil.put(_data, CurrentTime.Converter.REF.toJson(currentTime));
		return call("setCurrentTime", _data, "1.0", new CallbackProxy(cb) {
			@Override
			public void handleResult(JSONArray _data) {
				// The reply must be an empty array for the no-argument returnCb to run. Any other
				// length, or null, goes to handleStatus instead.
				if ((_data == null) || (_data.length() != 0)) {
					cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
					return;
				}
				cb.returnCb();
			}
		}, reqId);
	}

}
