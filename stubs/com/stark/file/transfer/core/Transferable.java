// Stand-in for the file transfer library: something the sender hands over to the receiver.
package com.stark.file.transfer.core;

public interface Transferable {
    TransferableType getTransferType();
}
