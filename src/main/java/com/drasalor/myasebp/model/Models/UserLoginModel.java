/*
 * Login request body holding a username, password and device name. All three are final and set
 * once by the constructor, and Gson writes them under username, password and device_name.
 */
package com.drasalor.myasebp.model.Models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserLoginModel implements Serializable {

    @SerializedName("username")
    private final String username;

    @SerializedName("password")
    private final String password;

    @SerializedName("device_name")
    private final String device_name;


    public UserLoginModel(String username, String password,String device_name)
            {
                this.username = username;
                this.password = password;
                this.device_name = device_name;
            }
}
