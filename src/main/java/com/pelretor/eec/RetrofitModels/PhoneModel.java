/*
 * Holds one phone directory entry from getPhoneNumbers, with each field bound to the JSON key of
 * the same name.
 */
package com.pelretor.eec.RetrofitModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneModel {

    @SerializedName("phoneNumb")
    @Expose
    public String phoneNumb = null;
    @SerializedName("name")
    @Expose
    public String name = null;
    @SerializedName("description")
    @Expose
    public String description = null;
}
