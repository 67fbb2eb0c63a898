// Stand-in for the file transfer library: the kinds of things that cross.
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE, CONTACT
}
