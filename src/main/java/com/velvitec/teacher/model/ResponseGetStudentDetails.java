package com.velvitec.teacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the student-details call: when one student's homework was submitted and the PDF and
 * image files of that submission.
 */
public class ResponseGetStudentDetails {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Boxed, so it is null when "success" is absent.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("CreateddateTimeText")
        @Expose
        private String createddateTimeText;
        @SerializedName("lstpdfFiles")
        @Expose
        private List<LstpdfFile> lstpdfFiles = null;
        @SerializedName("lstimgFiles")
        @Expose
        private List<LstimgFile> lstimgFiles = null;

        public String getCreateddateTimeText() {
            return createddateTimeText;
        }

        public List<LstpdfFile> getLstpdfFiles() {
            return lstpdfFiles;
        }

        public List<LstimgFile> getLstimgFiles() {
            return lstimgFiles;
        }
    }

    /**
     * One submitted PDF; FilePath is its absolute URL.
     */
    public static class LstpdfFile {

        @SerializedName("FilePath")
        @Expose
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }

    /**
     * One submitted image; FilePath is its absolute URL.
     */
    public static class LstimgFile {

        @SerializedName("FilePath")
        @Expose
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
