/*
 * Describes one file chosen for upload by name, type, path, size text and an apiList string, each
 * a plain settable property, plus a helper that turns a byte count into megabyte text.
 */
package com.velvitec.teacher.homework.model;

import java.text.DecimalFormat;

public class LocalUploadFileModel {
    private String fileName;
    private String type;
    private String path;

    private String apiList;
    private String fileSize;

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getApiList() {
        return apiList;
    }

    public void setApiList(String apiList) {
        this.apiList = apiList;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Uses decimal megabytes (bytes times 0.000001), not 1,048,576-byte units, and keeps at most
     * two decimals: 1,234,567 bytes gives 1.23 and 2,500,000 gives 2.5. It reads no fields and
     * does not update fileSize.
     */
    public String fileSizeInMb(int sizeinbyte) {
        double sizeInMBB = sizeinbyte * 0.000001;
        return new DecimalFormat("#.##").format(sizeInMBB);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
