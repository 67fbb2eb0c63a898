// Stand-in for the file transfer library: a file to send, or a received one (uriStr then a file:// uri).
package com.stark.file.transfer.core;

import stark.common.basic.constant.FileType;

public class FileInfo implements Transferable {
    final String name;
    private final String uriStr;
    final FileType type;
    private final long size;

    public FileInfo(String name, String uriStr, FileType type, long size) {
        this.name = name;
        this.uriStr = uriStr;
        this.type = type;
        this.size = size;
    }

    public String getUriStr() {
        return uriStr;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }
}
