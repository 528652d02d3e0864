/*
 * Wraps three contentsync web API methods as asynchronous requests made through the inherited
 * OrbClient.call. Each method has two overloads. The short overload forwards Integer.MIN_VALUE as
 * the request id. The full overload rejects a null callback, puts the converted argument (if there
 * is one) into a JSON params array, and passes call a CallbackProxy. That proxy's handleResult
 * checks the reply's length before it converts the reply for the typed callback. The Status that
 * call returns goes straight back to the caller, and the reply data reaches the caller only
 * through the callback.
 */
package com.draratro.mexi.orb.client.contentsync;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.contentsync.v1_0.ActPairingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.NotifySyncStatusCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.InterfaceInformation;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatus;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;

import java.net.URI;

import org.json.JSONArray;

public class ContentsyncClient extends OrbClient {
	public ContentsyncClient(URI webApiSpecUri) {
		super(webApiSpecUri);
	}

	public ContentsyncClient(final URI webApiSpecUri,
			final SessionContext sessionCtx) {
		super(webApiSpecUri, sessionCtx);
	}

	/**
	 * Performs a pairing.
	 **/
	public Status actPairing(final Pairing pairing, ActPairingCallback cb) {
		return actPairing(pairing, cb, Integer.MIN_VALUE);
	}

	/**
	 * Only the callback is validated, and this happens before any JSON is built. A null callback
	 * throws IllegalArgumentException, and call is never reached. The pairing itself is not
	 * checked here.
	 */
	public Status actPairing(final Pairing pairing, final ActPairingCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		JsonUtil.put(_data, Pairing.Converter.REF.toJson(pairing));
		return call("actPairing", _data, "1.0", new CallbackProxy(cb) {
			@Override
			public void handleResult(JSONArray _data) {
				// actPairing carries no result. A null reply or a reply with any element is
				// reported through handleStatus as ILLEGAL_RESPONSE. Returning right away keeps
				// returnCb from also firing. Only an empty array leads to the no-argument
				// returnCb.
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
	 * Acquires the Interface Information of this service.
	 **/
	public Status getInterfaceInformation(GetInterfaceInformationCallback cb) {
		return getInterfaceInformation(cb, Integer.MIN_VALUE);
	}

	public Status getInterfaceInformation(
			final GetInterfaceInformationCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		// This method takes no parameters, so an empty params array is sent.
		final JSONArray _data = new JSONArray();
		return call("getInterfaceInformation", _data, "1.0",
				new CallbackProxy(cb) {
					@Override
					public void handleResult(JSONArray _data) {
						// Exactly one element is accepted. A two-element reply is rejected even if
						// its first entry would convert. The single entry is read as an object and
						// turned into InterfaceInformation.
						if ((_data == null) || (_data.length() != 1)) {
							cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
									"Invalid length or null");
							return;
						}
						cb.returnCb(InterfaceInformation.Converter.REF
								.fromJson(JsonUtil.getObject(_data, 0)));
					}
				}, reqId);
	}

	/**
	 * Notifies the sync status.
	 **/
	public Status notifySyncStatus(final SyncStatusSource syncStatusSource,
			NotifySyncStatusCallback cb) {
		return notifySyncStatus(syncStatusSource, cb, Integer.MIN_VALUE);
	}

	public Status notifySyncStatus(
			final SyncStatusSource syncStatusSource,
			final NotifySyncStatusCallback cb, int reqId) {
		if (cb == null) {
			throw new IllegalArgumentException(
					"required parameter is not set.");
		}
		final JSONArray _data = new JSONArray();
		JsonUtil.put(_data, SyncStatusSource.Converter.REF
				.toJson(syncStatusSource));
		// The single param is the converted SyncStatusSource. The reply is checked for one element
		// and comes back as a SyncStatus, a different type from the one sent.
		return call("notifySyncStatus", _data, "1.0", new CallbackProxy(cb) {
			@Override
			public void handleResult(JSONArray _data) {
				if ((_data == null) || (_data.length() != 1)) {
					cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
					return;
				}
				cb.returnCb(SyncStatus.Converter.REF.fromJson(JsonUtil
						.getObject(_data, 0)));
			}
		}, reqId);
	}

}
