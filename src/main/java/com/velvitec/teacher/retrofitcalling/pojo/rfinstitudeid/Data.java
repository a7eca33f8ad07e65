/*
 * An empty class with no fields, so Gson leaves every JSON key unread when filling it.
 */
package com.velvitec.teacher.retrofitcalling.pojo.rfinstitudeid;

public class Data {

}
