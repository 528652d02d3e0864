/*
 * Owns one Transport built by the client's policy factory and tracks its connection state, acting
 * as the transport's InternalConnectionHandler so the transport's open and close events come back
 * here. Callers drive open and close, the transport answers with onOpen and onClose, and all four
 * take mStateSync before moving the state through CLOSED, OPENING, OPENED and CLOSING.
 * Notifications to the user's ConnectionHandler are not made under the lock but handed to the
 * policy's callback runner.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;

import java.net.URI;

/**
 * Thread-safe wrapper of the Transport.
 */
public class TransportHolder implements InternalConnectionHandler {
    private static final String TAG = "TransportHolder";

    private final Transport mTransport;

    private final URI mURI;

    private ConnectionState mConnectionState;

    private ConnectionHandler mConnHandler;

    private final OrbClient mParent;

    private final Object mStateSync;

    public TransportHolder(OrbClient client, URI target) {
        mStateSync = new Object();
        mConnectionState = ConnectionState.CLOSED;
        mURI = target;
        // The protocol is only used in the creation log message below.
        Protocol protocol = Protocol.fromScheme(target.getScheme());
        mParent = client;
        Transport transport;
        try {
            // Passing this as the handler routes the transport's onOpen and onClose callbacks back
            // into this holder.
            transport = client.getPolicy().mTransportFactory.create(client, this);
            transport.setConnectTimeout(OrbGlobalSettings.getDefaultConnectTimeout());
            OrbLogger.debug(TAG, mURI, "Created transport holder: " + protocol);
        } catch (UnsupportedProtocolException e) {
            // The message names the scheme of the client's endpoint, not the scheme of target.
            throw new IllegalArgumentException(client.getEndPoint().getScheme()
                    + " is not supported.");
        }
        mTransport = transport;
    }

    public void setNotificationMethodHandler(NotificationMethodHandler handler) {
        mTransport.setReceivedMethodHandler(handler);
    }


    /**
     * Open is only allowed from CLOSED. The state becomes OPENING before transport.open runs, so
     * an onOpen arriving during that call finds it. If the open fails, the previous handler and
     * the CLOSED state are restored.
     */
    public Status open(ConnectionHandler connHandler) {
        synchronized (mStateSync) {
            switch (mConnectionState) {

            case CLOSED:
                OrbLogger.debug(TAG, mURI, "open transport");
                ConnectionHandler old = mConnHandler;
                mConnHandler = connHandler;
                mConnectionState = ConnectionState.OPENING;
                Status openStatus = mTransport.open();
                if (Status.OK != openStatus) {
                    mConnHandler = old; //roll back.
                    mConnectionState = ConnectionState.CLOSED;
                }
                return openStatus;

            // Any state but CLOSED, including OPENING and CLOSING, refuses the open and leaves the
            // current handler untouched.
            default:
                OrbLogger.error(TAG, mURI, "open fails except CLOSED state.");
                return Status.ILLEGAL_STATE;
            }
        }

    }

    public boolean isOpen() {
        return mConnectionState.isOpen();
    }

    public void close() {
        synchronized (mStateSync) {
            switch (mConnectionState) {
            // The transport is not closed yet; onOpen later sees CLOSING and closes it, so the
            // cancel takes effect once the open finishes.
            case OPENING:
                OrbLogger.warn(TAG, mURI, "close is requested while opening connection.");
                mConnectionState = ConnectionState.CLOSING;
                break;
            case OPENED:
                OrbLogger.debug(TAG, mURI, "close");
                // CLOSING stays until the transport reports onClose, which then sets CLOSED.
                mConnectionState = ConnectionState.CLOSING;
                mTransport.close();
                break;
            default:
                OrbLogger.warn(TAG, mURI, "close does nothing in CLOSED or CLOSING state.");
                break;
            }
        }
    }

    public ConnectionState getConnectionState() {
        return mConnectionState;
    }

    @Deprecated
    public void setConnectionHandler(ConnectionHandler handler) {
        mConnHandler = handler;
    }

    public void removeConnectionHandler() {
        mConnHandler = null;
    }



    @Override
    public void onOpen() {
        synchronized (mStateSync) {
            // A close arrived while OPENING, so the connection is shut at once and OPENED is never
            // entered; the handler gets no onOpen.
            if (mConnectionState == ConnectionState.CLOSING) {
                OrbLogger.warn(TAG, mURI, "force close opened connection according to the last request.");
                mTransport.close();
            } else {
                OrbLogger.verbose(TAG, mURI, "onOpen");
                mConnectionState = ConnectionState.OPENED;
                mParent.getPolicy().callback(new Runnable() {

                    @Override
                    public void run() {
                        // mConnHandler is read when the runnable runs, not when it is queued, so
                        // removing the handler before then suppresses the notification.
                        if (mConnHandler != null) {
                            mConnHandler.onOpen(mParent);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClose() {
        synchronized (mStateSync) {
            OrbLogger.verbose(TAG, mURI, "onClose");
            // CLOSED is set from any prior state, which lets a later open proceed.
            mConnectionState = ConnectionState.CLOSED;
            mParent.getPolicy().callback(new Runnable() {

                @Override
                public void run() {
                    if (mConnHandler != null) {
                        // The handler is cleared before it is called, so a second onClose finds
                        // null and the same handler hears of the close only once.
                        ConnectionHandler old = mConnHandler;
                        mConnHandler = null;
                        old.onClose(mParent); // do not notify onError
                    }
                }
            });
        }
    }

    public boolean onMessageProtocolError() {
        return mTransport.onMessageProtocolError();
    }

    public final URI getURI() {
        return mURI;
    }

	public void setConnectTimeout(int timeoutMs) {
		OrbLogger.debug(TAG, mURI, "Set connect timeout: " + timeoutMs);
		mTransport.setConnectTimeout(timeoutMs);
	}

    public final Transport getTransport() {
        return mTransport;
    }
}
