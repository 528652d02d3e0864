/*
 * Adds no behaviour of its own; it passes the TcpConnection up and uses the base class's response
 * handling.
 */
package com.draratro.playmemories.mobile.ptpip.base.command;

import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;

public final class OperationRequesterDataOut extends AbstractOperationRequester {
    public OperationRequesterDataOut(TcpConnection tcpConnection) {
        super(tcpConnection);
    }
}
