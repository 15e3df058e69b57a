/*
 * Fieldless Model implementation with an empty constructor; instances carry no data.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

public class MyBenefitsSpace implements Model {

    public MyBenefitsSpace() {

    }

}
