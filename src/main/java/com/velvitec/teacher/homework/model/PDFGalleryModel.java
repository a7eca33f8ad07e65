package com.velvitec.teacher.homework.model;

/**
 * One file listed by the PDF and image pickers: display name, file path and type.
 */
public class PDFGalleryModel {

    private String name;
    private String path;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }
}
