/*
 * Holds the server's reply to a password reset. Gson fills each field from the JSON key named in
 * its @SerializedName. The class has no logic of its own: each getter returns the field as it was
 * deserialized, and each setter overwrites it.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfresetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RfResetPassword {

    /**
     * Boxed Boolean, so a missing key leaves it null and unboxing it in a condition throws
     * NullPointerException; test with Boolean.TRUE.equals instead.
     */
    @SerializedName("EntryStatus")
    @Expose
    public Boolean entryStatus;
    @SerializedName("isExecption")
    @Expose
    public Boolean isExecption;
    /**
     * Key Message holds a JSON array and key Messages a single string. The two keys differ by one
     * letter, so each annotation must keep its key exactly as it is.
     */
    @SerializedName("Message")
    @Expose
    public List<String> message = null;
    @SerializedName("Messages")
    @Expose
    public String messages;
    @SerializedName("MessageHtml")
    @Expose
    public String messageHtml;
    @SerializedName("ReturnID")
    @Expose
    public String returnID;
    @SerializedName("isReadData")
    @Expose
    public Boolean isReadData;

    public Boolean getEntryStatus() {
        return entryStatus;
    }

    public void setEntryStatus(Boolean entryStatus) {
        this.entryStatus = entryStatus;
    }

    public Boolean getIsExecption() {
        return isExecption;
    }

    public void setIsExecption(Boolean isExecption) {
        this.isExecption = isExecption;
    }

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public String getMessageHtml() {
        return messageHtml;
    }

    public void setMessageHtml(String messageHtml) {
        this.messageHtml = messageHtml;
    }

    public String getReturnID() {
        return returnID;
    }

    public void setReturnID(String returnID) {
        this.returnID = returnID;
    }

    public Boolean getIsReadData() {
        return isReadData;
    }

    public void setIsReadData(Boolean isReadData) {
        this.isReadData = isReadData;
    }

}
