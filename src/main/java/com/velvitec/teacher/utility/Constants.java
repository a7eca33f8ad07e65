/*
 * Shared constants for storage directories, fixed GUID strings, status codes, intent and bundle
 * keys, date-format patterns and request codes. Many fields are public static but not final, so
 * any code can reassign them at runtime and every reader sees the change.
 */
package com.velvitec.teacher.utility;

public class Constants {

    public static final String DIRECTORY_DOWLOAD_FILE = "/Teacher/downloadFile";
    String DIRECTORY_PICTURES = "/Teacher/Pictures";
    public static final String DEFAULT_ID = "00000000-0000-0000-0000-000000000000";

    /**
     * Upper-case GUID text; String.equals is case sensitive, so compare with equalsIgnoreCase if
     * the other side may be lower case.
     */
    public static final String VIDEO_GROUP_ID = "EA6B6A7A-9110-4CAD-AD21-95E9FF653C38";
    public static int white = 3;
    public static int pink = 2;
    public static int grey = 1;

    public static int GIVE_HOME_ASSIGNMENT_ACITVITY = 2000;
    public static int CHECKBOXE_CLCIK = 1;
    public static String VALUES_CALENDER_SCREEN = "CALENDER_SCREEN";
    public static String VALUES_HOME_SCREEN = "HOME_SCREEN";
    public static String VALUES_ADHOC_SCREEN = "ADHOC_SCREEN";

    /**
     * The Unix epoch written as day/month/year with 24-hour time; none of the TIME_FORMAT patterns
     * below has this shape, so parsing it needs its own pattern.
     */
    public static String SYNC_DATE = "01/01/1970 00:00:00";

    /**
     * Codes 1 through 14 are distinct; the first four are not final, so unlike the rest they are
     * not compile-time constants and cannot serve as switch case labels.
     */
    public static int STATUS_ACTIVE = 1;
    public static int STATUS_DEACTIVE = 2;
    public static int STATUS_SUSPENd = 3;
    public static int STATUS_PROCESS = 4;
    public static final int STATUS_APPROAVED = 5;
    public static final int STATUS_REJECTED = 6;
    public static final int STATUS_PENDING = 7;
    public static final int STATUS_READY = 8;
    public static final int STATUS_COMPLETED = 9;
    public static final int STATUS_INPROCESS = 10;
    public static final int STATUS_DUPLICATE = 11;
    public static final int STATUS_RECIEVED = 12;
    public static final int STATUS_SUBMITTED = 13;
    public static final int STATUS_RE_SUBMITTED = 14;

    public static String PARAM_CALLBACK = "PARAM_CALLBACK";
    public static String PARAM_IMAGE_URL = "PARAM_IMAGE_URL";
    public static String PARAM_HEADER = "PARAM_HEADER";
    public static String FILE_IMAGE = "image";
    public static String FILE_DOCUMENT = "document";
    public static String FROM_EDIT = "from_edit";
    public static String FROM_MARK_ATTENDANCE = "1";
    public static String FILETYPE = "FILETYPE";
    public static String FILE_NAME = "FILE_NAME";
    public static String FILEPATH = "FILEPATH";
    public static String FILE_SIZE = "FILE_SIZE";
    public static String SELECTCOUNT = "SELECTCOUNT";
    /**
     * The key text differs from the field name, so use this constant rather than a literal.
     */
    public static String PARAM_ADHOC = "Addoc";

    public static String PARAM_INSTITUTE_ID = "instituteId";
    public static String PARAM_ACADEMIC_YEAR_ID = "academicYearId";
    public static String PARAM_MEDIUM_ID = "mediumId";
    public static String PARAM_BORAD_ID = "boardId";
    public static String PARAM_CLASS_ID = "classId";
    public static String PARAM_IS_COMING_FROM = "isComingFrom";
    public static String PARAM_SECTION_ID = "sectionId";
    public static String PARAM_SUBJECT_ID = "subjectId";
    public static String PARAM_SUBJECT_ID_LIST = "subjectIdList";
    public static String PARAM_SESSION_NAME = "sessionName";
    public static String PARAM_SESSION_DESCRIPTION = "sessionDescription";
    public static String PARAM_ATTENDANCE_DATE = "attendanceDate";
    public static String PARAM_ATTENDANCE_MASTER_ID = "attendanceMasterId";
    public static String PARAM_DATE = "date";
    /**
     * With SimpleDateFormat, Z means an RFC 822 offset such as +0530, so text ending in +05:30 or
     * a literal Z fails to parse.
     */
    public static String TIME_FORMAT_YYYY_MM_DD_T_HH_MM_SS_Z = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * LLL is the stand-alone month abbreviation, which in some locales differs from the MMM form
     * used inside a date.
     */
    public static String TIME_FORMAT_DD_MMM_YYYY = "dd-LLL-yyyy";
    /**
     * hh is the 12-hour clock with aa as the AM/PM marker: 13:05 formats as 01:05 PM, while the HH
     * pattern below keeps 13.
     */
    public static String TIME_FORMAT_HH_MM_AA = "hh:mm aa";
    public static String TIME_FORMAT_MMMM_YYYY = "MMMM, yyyy";
    public static String TIME_FORMAT_DD_MMMM_YYYY = "dd MMMM, yyyy";
    public static String TIME_FORMAT_yyyy_MMMM = "yyyy, MMMM";
    public static String TIME_FORMAT_yyyy_MMMM_DD = "yyyy-MMMM-dd";
    public static String TIME_FORMAT_yyyy_MM_dd = "yyyy-MM-dd";
    public static String TIME_FORMAT_HH_MM_SS = "HH:mm:ss";

    public static String SESSION_START_DATE = "start_date";
    public static String SESSION_END_DATE = "end_date";

    public static String OTP_EMAIL = "email_otp";
    public static String SUBMIT_OTP = "submit_otp";

    public static int REQUEST_CALENDER_VIEW_CALLBACK = 1000;
    public static final int REQUEST_ADD_HOC_CALLBACK = 1001;
    public static int REQUEST_VIEW_ASSIGNMENT_CALLBACK = 1006;
    public static final int REQUEST_ADD_HOC_MARK_ATTENDANCE_CALLBACK_ = 1007;
    public static final int REQUEST_ATTENDANCE_CALLBACK = 1008;
    /**
     * Request codes passed through FragmentActivity must fit in the lower 16 bits; every code here
     * does.
     */
    public static final int PERMISSION_REQUEST_CAMERA_GALLERY = 127;
    public static final int PERMISSION_REQUEST_READ_WRITE = 128;
    public static final int REQUEST_IMAGE_CALLBACK = 1002;
    public static final int REQUEST_FILE_PDF_CALLBACK = 1001;
    public static final int REQUEST_CAMERA_CODE = 6600;
}
