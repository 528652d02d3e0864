/*
 * Turns incoming EventPacket frames from a TcpConnection into EventPacket objects and passes their
 * parameters to listeners registered per EnumEventCode. Parsing happens in the receiving call,
 * while listener calls run later on the thread pool. Registration and dispatch both lock the
 * listener map, so addListener waits while a dispatch is in progress. After each event the
 * receiver asks the connection for the next EventPacket, which keeps the loop going until
 * teardown.
 */
package com.draratro.playmemories.mobile.ptpip.base.event;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumEventCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EventPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class EventReceiver extends AbstractComponent implements TcpConnection.ITcpConnectionCallback {
    /**
     * Maps each event code to its listeners in registration order; a code with no entry has no
     * listeners.
     */
    public final HashMap<EnumEventCode, List<IEventReceiverCallback>> mEventReceiverCallback = new HashMap<>();
    public final TcpConnection mTcpConnection;

    public interface IEventReceiverCallback {
        void onEventReceived(List<Integer> list);
    }

    public EventReceiver(final TcpConnection mTcpConnection) {
        this.mTcpConnection = mTcpConnection;
    }

    /**
     * Adding the same callback twice for a code puts it in that list twice, so it is called twice
     * per event.
     */
    public final void addListener(final EnumSet<EnumEventCode> set, final IEventReceiverCallback callback) {
        synchronized (mEventReceiverCallback) {
            for (final EnumEventCode value : set) {
                if (!mEventReceiverCallback.containsKey(value)) {
                    mEventReceiverCallback.put(value, new ArrayList<IEventReceiverCallback>());
                }
                mEventReceiverCallback.get(value).add(callback);
            }
        }
    }

    @Override
    public final void onRecieved(int packetLength, final EnumPacketType enumPacketType, final ByteBuffer byteBuffer) {
        if (mTearDown) {
            return;
        }
        if (enumPacketType != EnumPacketType.EventPacket) {
            return;
        }
        // The first two bytes are the event code, read unsigned so values above 0x7FFF can still
        // match mCode.
        final int code = byteBuffer.getShort() & 0xFFFF;
        final EnumEventCode[] values = EnumEventCode.values();
        int index = 0;
        EnumEventCode eventCode;
        // A linear search over the enum; an unknown code maps to Undefined, so only listeners
        // registered for Undefined receive it.
        while (true) {
            if (index >= values.length) {
                eventCode = EnumEventCode.Undefined;
                break;
            }
            eventCode = values[index];
            if (eventCode.mCode == code) {
                break;
            }
            ++index;
        }
        final int transactionId = byteBuffer.getInt();
        // Up to three optional event parameters follow.
        final LinkedList<Integer> value = new LinkedList<Integer>();
        // Each check only tests for at least one remaining byte, so a trailing fragment shorter
        // than four bytes makes getInt throw BufferUnderflowException.
        if (byteBuffer.remaining() != 0) {
            value.add(byteBuffer.getInt());
        }
        if (byteBuffer.remaining() != 0) {
            value.add(byteBuffer.getInt());
        }
        if (byteBuffer.remaining() != 0) {
            value.add(byteBuffer.getInt());
        }
        final EventPacket eventPacket = new EventPacket(eventCode, transactionId, value);
        final EnumEventCode packetEventCode = eventPacket.mEventCode;
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                if (EventReceiver.this.mTearDown) {
                    return;
                }
                synchronized (EventReceiver.this.mEventReceiverCallback) {
                    final List<IEventReceiverCallback> list = EventReceiver.this.mEventReceiverCallback.get(packetEventCode);
                    if (list != null) {
                        for (final IEventReceiverCallback callback : list) {
                            callback.onEventReceived(eventPacket.mParameters);
                        }
                    }
                }
            }
        });
        // Asks the connection to hand the next EventPacket to this receiver; teardown and
        // non-event packets return before this point.
        this.mTcpConnection.receive(this, EnumSet.of(EnumPacketType.EventPacket));
    }
}
