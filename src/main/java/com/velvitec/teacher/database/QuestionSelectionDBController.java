/*
 * Moves chosen questions between Java values and rows of the selected-question table, always
 * through the shared DBHelper. insertSelectQuestion packs its arguments into ContentValues and
 * inserts one row. isAlreadyisExist tests for a stored QuestionID, getQuestionList reads every row
 * back into RfQuestionDataAssignList objects, and questionCount reports the total. The table has
 * no unique constraint on QuestionID, so inserting the same question twice stores two rows;
 * isAlreadyisExist lets a caller test before inserting.
 */
package com.velvitec.teacher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.velvitec.teacher.retrofitcalling.pojo.rfquestionlistassignment.RfQuestionDataAssignList;

import java.util.ArrayList;
import java.util.List;

public class QuestionSelectionDBController implements DBConstant{

    private Context context = null;
    /**
     * Prefix for the console line printed by isAlreadyisExist.
     */
    String TAG="QuestionSelectionDBController ";

    /**
     * Static, so it lives as long as the process and keeps the Context from the first getInstance
     * call.
     */
    private static QuestionSelectionDBController instance;

    private QuestionSelectionDBController(Context context_){
        this.context = context_;
    }

    /**
     * Creates the controller on first use; every later DBHelper.getInstance call from this class
     * passes the context stored by that first call.
     */
    public static QuestionSelectionDBController getInstance(Context context_) {
        if (instance == null) {
            instance = new QuestionSelectionDBController(context_);
        }
        return instance;
    }



    /**
     * Each argument fills one column. Because the columns are text, numbers are stored as strings:
     * marks 2.5 becomes "2.5", and myIndex 4 becomes "4". A null marks or questionSource is boxed
     * and stored as NULL. getQuestionList cannot parse a NULL back into a number.
     */
    public void insertSelectQuestion( Double marks,Integer questionSource, String chapterName, String chapterId,
                                      String questionId,String boardId,String mediumId, String classId,
                                      String subjectId,String questionDecsription,String questionAnswer,
                                      String bloomTaxonomyId,String bloomTaxonomyName,String difficultylyLevelId,
                                      String difficultylyLevelName,String questionLengthId,String questionLengthName,String questionNatureId,
                                      String questionNatureName,String textbookChapterName,String textbookChapterId,String QuestionHint,
                                      int myIndex,int queIndex,String queNumber) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_QUESTION_ID, questionId);
            contentValues.put(COLUMN_BOARDID, boardId);
            contentValues.put(COLUMN_MARKS, marks);
            contentValues.put(COLUMN_QUESTION_SOURCE, questionSource);
            contentValues.put(COLUMN_CHAPTER_NAME, chapterName);
            contentValues.put(COLUMN_CHAPTER_ID, chapterId);
            contentValues.put(COLUMN_MEDIUM_ID, mediumId);
            contentValues.put(COLUMN_CLASS_ID, classId);
            contentValues.put(COLUMN_SUBJECT_ID, subjectId);
            contentValues.put(COLUMN_QUESTION_DECSCRIPTION , questionDecsription);
            contentValues.put(COLUMN_QUESTION_ANSWER, questionAnswer);
            contentValues.put(COLUMN_QUESTION_BLOOMTAXONOMY_ID, bloomTaxonomyId);
            contentValues.put(COLUMN_QUESTION_BLOOMTAXONOMY_NAME, bloomTaxonomyName);
            contentValues.put(COLUMN_QUESTION_DIFFICULTLY_LEVELID, difficultylyLevelId);
            contentValues.put(COLUMN_QUESTION_DIFFICULTLY_LEVEL_NAME, difficultylyLevelName);
            contentValues.put(COLUMN_QUESTION_LENGTH_ID, questionLengthId);
            contentValues.put(COLUMN_QUESTION_LENGTH_NAME, questionLengthName);
            contentValues.put(COLUMN_QUESTION_NATURAL_ID, questionNatureId);
            contentValues.put(COLUMN_QUESTION_NATURAL_NAME, questionNatureName);
            contentValues.put(COLUMN_TEXTBOOK_CHAPTER_ID, textbookChapterId);
            contentValues.put(COLUMN_TEXTBOOK_CHAPTER_NAME, textbookChapterName);
            contentValues.put(COLUMN_QUESTION_HINE, QuestionHint);
            contentValues.put(COLUMN_QUESTION_MY_INDEX, myIndex);
            contentValues.put(COLUMN_QUESTION_INDEX, queIndex);
            contentValues.put(COLUMN_QUESTION_NUMBER, queNumber);

            // The row id returned by insertWithoutBMC is not used, and this method returns nothing
            // in either case.
            DBHelper.getInstance(context).insertWithoutBMC(TABLE_SELECT_QUESTION_LIST, contentValues);
            // Logs how many values were put, which is 25 on every call because each of the 25 keys
            // is added even when its value is null; it is not a row id.
            Log.d("insert chapter type", String.valueOf(contentValues.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when at least one row holds this QuestionID, because moveToNext on a fresh
     * cursor lands on the first match if one exists. A null questionId makes the bind fail. That
     * failure, like any other query error, is printed and yields false, the same answer as not
     * found.
     */
    public boolean isAlreadyisExist(String questionId){
        System.out.println(TAG+"AlreadyExist()");
        boolean alreadyExist = false;
        try {
            // The ? placeholder binds questionId as a value, so quotes inside it cannot change the
            // SQL.
            Cursor cursor = DBHelper.getInstance(context).selectAllWhere(TABLE_SELECT_QUESTION_LIST, "QuestionID = ?", new String[]{questionId});
            alreadyExist = cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return alreadyExist;

    }

    /**
     * Builds one RfQuestionDataAssignList per row by walking the cursor with moveToFirst and then
     * moveToNext. Each row has its own try block, so a row that fails to convert is dropped and
     * the remaining rows still load. An empty table gives an empty list, not null.
     */
    public List<RfQuestionDataAssignList> getQuestionList(String usertype){
        List<RfQuestionDataAssignList> dataAssignListList = new ArrayList<>();
        // This method owns the cursor returned by selectAll and closes it after the loop; an
        // exception from the query itself is not caught here.
        Cursor cursor = DBHelper.getInstance(context).selectAll(TABLE_SELECT_QUESTION_LIST);
        // With zero rows both checks fail, the loop is skipped, and an empty list is returned.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    try {
                    // getColumnIndex gives -1 for a column the table lacks, and reading index -1
                    // throws. If the table is missing any of these columns, every row fails and
                    // the list comes back empty. The ImageP column is neither read here nor
                    // written by insertSelectQuestion.
                    RfQuestionDataAssignList dataAssignList = new RfQuestionDataAssignList();
                    dataAssignList.setBoardID(cursor.getString(cursor.getColumnIndex(COLUMN_BOARDID)));
                    dataAssignList.setQuestionid(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_ID)));
                    // Requires Marks and QuestionSource to hold numeric text. A NULL or other
                    // value throws, and that row is skipped.
                    dataAssignList.setMarks(Double.valueOf(cursor.getString(cursor.getColumnIndex(COLUMN_MARKS))));
                    dataAssignList.setQuestionSource( Integer.valueOf(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_SOURCE))));
                    dataAssignList.setChapterName(cursor.getString(cursor.getColumnIndex(COLUMN_CHAPTER_NAME)));
                    dataAssignList.setChapterId(cursor.getString(cursor.getColumnIndex(COLUMN_CHAPTER_ID)));
                    dataAssignList.setMediumID(cursor.getString(cursor.getColumnIndex(COLUMN_MEDIUM_ID)));
                    dataAssignList.setSubjectID(cursor.getString(cursor.getColumnIndex(COLUMN_SUBJECT_ID)));
                    dataAssignList.setClassID(cursor.getString(cursor.getColumnIndex(COLUMN_CLASS_ID)));
                    dataAssignList.setQuestionDescription(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_DECSCRIPTION)));
                    dataAssignList.setQuestionAnswer(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_ANSWER)));
                    dataAssignList.setBloomTaxonomyID(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_BLOOMTAXONOMY_ID)));
                    dataAssignList.setBloomTaxonomyName(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_BLOOMTAXONOMY_NAME)));
                    dataAssignList.setDifficultyLevelID(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_DIFFICULTLY_LEVELID)));
                    dataAssignList.setDifficultyLevelName(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_DIFFICULTLY_LEVEL_NAME)));
                    dataAssignList.setQuestionLengthID(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_LENGTH_ID)));
                    dataAssignList.setQuestionLengthName(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_LENGTH_NAME)));
                    dataAssignList.setQuestionNatureID(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_NATURAL_ID)));
                    dataAssignList.setQuestionNatureName(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_NATURAL_NAME)));
                    dataAssignList.setTextbookChapterId(cursor.getString(cursor.getColumnIndex(COLUMN_TEXTBOOK_CHAPTER_ID)));
                    dataAssignList.setTextbookChapterName(cursor.getString(cursor.getColumnIndex(COLUMN_TEXTBOOK_CHAPTER_NAME)));
                    dataAssignList.setQuestionHint(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_HINE)));
                    // Parsed from the text written by insertSelectQuestion: an int 4 was stored as
                    // "4" and comes back as 4.
                    dataAssignList.setMyIndex( Integer.valueOf(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_MY_INDEX))));
                    dataAssignList.setQueIndex( Integer.valueOf(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_INDEX))));
                    dataAssignList.setQueNumber(cursor.getString(cursor.getColumnIndex(COLUMN_QUESTION_NUMBER)));

                    dataAssignListList.add(dataAssignList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return dataAssignListList;
    }


    /**
     * Counts every row of the table, duplicates included: after three inserts where two share a
     * QuestionID, it returns 3.
     */
    public long questionCount() {
        return DBHelper.getInstance(context).getQuestionCount();
    }


}
