/*
 * Holds the SQLite file name, schema version, table name and column names for a single table of
 * selected questions, plus the CREATE statement built from those names. Classes that implement
 * this interface read the names unqualified, so DBHelper and QuestionSelectionDBController write
 * and read rows through the same strings. A renamed column only reaches an existing install once
 * DB_VERSION rises and the upgrade path rebuilds the table, because onCreate does not run again on
 * a database file that already exists.
 */
package com.velvitec.teacher.database;

public interface DBConstant {

    String DB_NAME = "TeacherDBASE.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; raising it makes
     * DBHelper.onUpgrade drop and recreate the table, losing every saved row.
     */
    int DB_VERSION = 1;
    String TABLE_SELECT_QUESTION_LIST = "select_question_table";
    /**
     * SQLite fills this key itself; the insert code never puts it, so each new row gets a fresh,
     * increasing id.
     */
    String COLUMN_AUTO_INCREMENT_ID = "Id";
    String COLUMN_QUESTION_ID = "QuestionID";
    String COLUMN_BOARDID = "boardID";
    String COLUMN_MEDIUM_ID = "MediumID";
    String COLUMN_CLASS_ID = "ClassID";
    String COLUMN_SUBJECT_ID = "SubjectID";
    String COLUMN_MARKS = "Marks";
    String COLUMN_QUESTION_SOURCE = "QuestionSource";
    String COLUMN_CHAPTER_NAME = "ChapterName";
    String COLUMN_CHAPTER_ID = "ChapterId";
    String COLUMN_QUESTION_DECSCRIPTION  = "Question_Decsription";
    String COLUMN_QUESTION_ANSWER = "QuestionAnswer";
    String COLUMN_QUESTION_BLOOMTAXONOMY_ID = "BloomTaxonomyID";
    String COLUMN_QUESTION_BLOOMTAXONOMY_NAME = "BloomTaxonomyName";
    String COLUMN_QUESTION_DIFFICULTLY_LEVELID = "DifficultyLevelID";
    String COLUMN_QUESTION_DIFFICULTLY_LEVEL_NAME = "DifficultyLevelName";
    String COLUMN_QUESTION_LENGTH_ID = "QuestionLengthID";
    String COLUMN_QUESTION_LENGTH_NAME = "QuestionLengthName";
    String COLUMN_QUESTION_NATURAL_ID = "QuestionNatureID";
    String COLUMN_QUESTION_NATURAL_NAME = "QuestionNatureName";
    String COLUMN_TEXTBOOK_CHAPTER_NAME = "TextbookChapterName";
    String COLUMN_TEXTBOOK_CHAPTER_ID = "TextbookChapterId";
    String COLUMN_QUESTION_HINE = "QuestionHint";
    /**
     * myIndex and QueIndex are written from ints and parsed back with Integer.valueOf, while
     * QueNumber stays a string both ways.
     */
    String COLUMN_QUESTION_MY_INDEX = "myIndex";
    String COLUMN_QUESTION_INDEX = "QueIndex";
    String COLUMN_QUESTION_NUMBER = "QueNumber";
    /**
     * insertSelectQuestion does not put this column, so rows it writes leave it NULL.
     */
    String COLUMN_PDF_AND_IMAGE_COUNT = "ImageP";




    /**
     * Every column, the numeric ones included, is declared text, so SQLite stores Marks 2.5 as
     * "2.5" and QuestionSource 1 as "1", and the reader parses them back from strings. IF NOT
     * EXISTS makes a second run a no-op.
     */
    String CREATE_TABLE_QUESTION_SELECTION = " CREATE TABLE IF NOT EXISTS " +
            TABLE_SELECT_QUESTION_LIST+"( " +
            COLUMN_AUTO_INCREMENT_ID+" integer primary key autoincrement, " +
            COLUMN_QUESTION_ID + " text, " +
            COLUMN_BOARDID + " text, " +
            COLUMN_MEDIUM_ID + " text, " +
            COLUMN_CLASS_ID + " text, " +
            COLUMN_SUBJECT_ID + " text, " +
            COLUMN_MARKS + " text, " +
            COLUMN_QUESTION_SOURCE + " text, " +
            COLUMN_CHAPTER_NAME + " text, " +
            COLUMN_CHAPTER_ID + " text, " +
            COLUMN_QUESTION_DECSCRIPTION + " text, " +
            COLUMN_QUESTION_ANSWER + " text, " +
            COLUMN_QUESTION_BLOOMTAXONOMY_ID + " text, " +
            COLUMN_QUESTION_BLOOMTAXONOMY_NAME + " text, " +
            COLUMN_QUESTION_DIFFICULTLY_LEVELID + " text, " +
            COLUMN_QUESTION_DIFFICULTLY_LEVEL_NAME + " text, " +
            COLUMN_QUESTION_LENGTH_ID + " text, " +
            COLUMN_QUESTION_LENGTH_NAME + " text, " +
            COLUMN_QUESTION_NATURAL_ID + " text, " +
            COLUMN_QUESTION_NATURAL_NAME + " text, " +
            COLUMN_TEXTBOOK_CHAPTER_NAME + " text, " +
            COLUMN_TEXTBOOK_CHAPTER_ID + " text, " +
            COLUMN_QUESTION_HINE + " text, " +
            COLUMN_QUESTION_MY_INDEX + " text, " +
            COLUMN_QUESTION_INDEX + " text, " +
            COLUMN_QUESTION_NUMBER + " text, " +
            COLUMN_PDF_AND_IMAGE_COUNT + " text ); ";
   }
