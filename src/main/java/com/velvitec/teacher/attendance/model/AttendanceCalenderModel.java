/*
 * Groups a header label with the class attendance details that one adapter row shows beneath it.
 */
package com.velvitec.teacher.attendance.model;

import java.util.ArrayList;

public class AttendanceCalenderModel {
    private String headerName;
    int adhoc;
    public int getAdhoc() {
        return adhoc;
    }

    public void setAdhoc(int adhoc) {
        this.adhoc = adhoc;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public ArrayList<AttendanceCalenderClassDetailsModel> getAttendanceClassDetailsModels() {
        return attendanceClassDetailsModels;
    }

    public void setAttendanceClassDetailsModels(ArrayList<AttendanceCalenderClassDetailsModel> attendanceClassDetailsModels) {
        this.attendanceClassDetailsModels = attendanceClassDetailsModels;
    }

    /**
     * Has no initializer, so it is null until setAttendanceClassDetailsModels runs, and the
     * adapter reads its size while binding.
     */
    ArrayList<AttendanceCalenderClassDetailsModel> attendanceClassDetailsModels;
}
