/*
 * Model with no fields and only an empty constructor, so an adapter tells this row by its class.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

/**
 * The employee and family assistance row of the benefits list. Carries no data; its type is its
 * only content.
 */
public class MyBenefitsEFAPSection implements Model {

    public MyBenefitsEFAPSection() {

    }

}
