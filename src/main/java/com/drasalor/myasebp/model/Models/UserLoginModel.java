package com.drasalor.myasebp.model.Models;

import java.io.Serializable;

import t3.c_2;

/**
 * All three fields are final, have no getters and are set only by the constructor.
 */
public class UserLoginModel implements Serializable {

    @c_2("username")
    private final String username;

    @c_2("password")
    private final String password;

    @c_2("device_name")
    private final String device_name;


    public UserLoginModel(String username, String password,String device_name)
            {
                this.username = username;
                this.password = password;
                this.device_name = device_name;
            }
}
